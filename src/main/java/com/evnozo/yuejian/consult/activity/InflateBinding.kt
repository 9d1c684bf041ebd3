/*
 * Inflates the consult screen's view binding with the activity's layout inflater, installs its
 * root as the content view and returns the binding to the caller.
 */
package com.evnozo.yuejian.consult.activity

import android.app.Activity
import androidx.viewbinding.ViewBinding
import com.evnozo.yuejian.databinding.ActivityConsultNewBinding

class InflateBinding(private val activity: Activity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val inflated = ActivityConsultNewBinding.inflate(activity.layoutInflater)
        activity.setContentView(inflated.root)
        return inflated
    }
}
