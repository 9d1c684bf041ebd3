/*
 * Inflates the tarot dialogue binding by calling its static inflate(LayoutInflater) method through
 * reflection. It then makes the binding's root the activity's content view and returns the
 * binding.
 */
package com.evnozo.yuejian.tarot

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.evnozo.yuejian.databinding.ActivityTarotDialogueBinding

class ActivityBindingInflater(private val activity: Activity) : Function0<ViewBinding> {
    override fun invoke(): ViewBinding {
        val inflater = activity.layoutInflater
        val bindingClass = ActivityTarotDialogueBinding::class.java
        val inflateMethod = bindingClass.getMethod("inflate", LayoutInflater::class.java)
        // The reflected method is static, so the receiver passed to invoke is null.
        val binding = inflateMethod.invoke(null, inflater) as ActivityTarotDialogueBinding
        activity.setContentView(binding.root)
        return binding
    }
}
