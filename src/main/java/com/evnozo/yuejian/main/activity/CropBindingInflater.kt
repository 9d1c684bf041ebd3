package com.evnozo.yuejian.main.activity

import android.app.Activity
import androidx.viewbinding.ViewBinding
import com.evnozo.yuejian.databinding.ActivityTarotPhotoCropBinding

/**
 * Inflates the crop screen binding and sets it as the activity's content view.
 */
class CropBindingInflater(private val activity: Activity) : () -> ViewBinding {
    // 加载裁剪页面布局
    override operator fun invoke(): ViewBinding {
       // Each call sets a new content view, replacing any earlier binding's layout.
       val binding = ActivityTarotPhotoCropBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        return binding
    }
}
