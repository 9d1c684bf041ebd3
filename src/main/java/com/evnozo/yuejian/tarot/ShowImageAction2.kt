/*
 * Makes the image view visible and loads the given URL into it; unlike RevealCardAction, it leaves
 * the text views as they are.
 */
package com.evnozo.yuejian.tarot

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import image.ImageLoader

internal class ShowImageAction2(
    val imageView: AppCompatImageView,
    val activity: TarotDialogueActivity,
    val imageUrl: String
) : () -> Unit {
    override fun invoke() {
        imageView.visibility = View.VISIBLE
        ImageLoader.with(activity).load(imageUrl).into(imageView)
    }
}
