/*
 * Creates the card-draw binding by calling its static inflate(LayoutInflater) through reflection,
 * installs the root as the activity's content view, and returns the binding typed as ViewBinding.
 */
package com.evnozo.yuejian.tarot

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.evnozo.yuejian.databinding.ActivityCardDrawBinding

class ViewBindingInflater(
    private val activity: Activity
) : () -> ViewBinding {

    override fun invoke(): ViewBinding {
        // The binding is created through its static inflate(LayoutInflater) method via reflection
        val binding = ActivityCardDrawBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, activity.layoutInflater) as ActivityCardDrawBinding
        // Without this, the inflated views would never be attached to the activity's window or
        // shown.
        activity.setContentView(binding.root)
        return binding
    }
}
