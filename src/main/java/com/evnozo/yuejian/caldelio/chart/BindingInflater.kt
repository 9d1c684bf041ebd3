package com.evnozo.yuejian.caldelio.chart

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.evnozo.yuejian.databinding.ActivityAstroProfileBinding

class BindingInflater(
    private val activity: Activity
) : () -> ViewBinding {
    /**
     * Calls the binding's static inflate method by reflection. getMethod throws if that overload
     * is absent.
     */
    override fun invoke(): ViewBinding {
        val inflater = activity.layoutInflater
        // 通过反射调用生成的 inflate(LayoutInflater) 方法
        val binding = ActivityAstroProfileBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, inflater) as ActivityAstroProfileBinding
        // The root is set as content before returning, so callers get an attached binding.
        activity.setContentView(binding.root)
        return binding
    }
}
