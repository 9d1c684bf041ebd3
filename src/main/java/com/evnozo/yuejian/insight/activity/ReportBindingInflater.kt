/*
 * Inflates the report sell layout by calling the binding's static inflate(LayoutInflater) through
 * reflection, sets the binding's root as the activity's content view and returns the binding.
 */
package com.evnozo.yuejian.insight.activity

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.evnozo.yuejian.databinding.ActivityReportSellBinding

internal class ReportBindingInflater(private val activity: Activity) : Function0<ViewBinding> {
    override fun invoke(): ViewBinding {
        @Suppress("UNCHECKED_CAST")
        val binding = ActivityReportSellBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, activity.layoutInflater) as ActivityReportSellBinding
        activity.setContentView(binding.root)
        return binding
    }
}
