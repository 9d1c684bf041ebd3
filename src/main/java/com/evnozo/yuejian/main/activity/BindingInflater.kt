/*
 * Lazily supplies the photo recognition screen's binding: each call inflates it, makes its root
 * the activity's content view, and returns it.
 */
package com.evnozo.yuejian.main.activity

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.evnozo.yuejian.databinding.ActivityTarotPhotoRecognitionBinding

class BindingInflater(
    private val activity: Activity
) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val binding = ActivityTarotPhotoRecognitionBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, activity.layoutInflater) as ActivityTarotPhotoRecognitionBinding
        // Calling this twice replaces the content view with a second, separate binding.
        activity.setContentView(binding.root)
        return binding
    }
}
