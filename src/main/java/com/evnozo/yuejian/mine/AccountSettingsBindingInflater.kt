/*
 * Supplies the account-settings view binding on demand: each invocation inflates a fresh binding
 * and installs its root as the activity's content view.
 */
package com.evnozo.yuejian.mine

import android.app.Activity
import androidx.viewbinding.ViewBinding
import com.evnozo.yuejian.databinding.ActivityAccountSettingsBinding

class AccountSettingsBindingInflater(private val activity: Activity) : () -> ViewBinding {
    override operator fun invoke(): ViewBinding {
        return ActivityAccountSettingsBinding.inflate(activity.layoutInflater).also {
            activity.setContentView(it.root)
        }
    }
}
