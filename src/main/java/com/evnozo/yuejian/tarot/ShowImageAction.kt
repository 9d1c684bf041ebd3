/*
 * Makes the image view visible and loads the given URL into it with ImageLoader; unlike the
 * fade-in actions, it leaves text alpha untouched.
 */
package com.evnozo.yuejian.tarot

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import image.ImageLoader

class ShowImageAction(
    private val imageView: AppCompatImageView,
    private val activity: TarotDialogueActivity,
    private val url: String
) : () -> Unit {
    override fun invoke() {
        imageView.visibility = View.VISIBLE
        ImageLoader.with(activity).load(url).into(imageView)
    }
}
