/*
 * Reveals a card: its text and title are made fully opaque, the image view is made visible, and
 * the image from the given URL is loaded into that view.
 */
package com.evnozo.yuejian.tarot

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import image.ImageLoader

internal class RevealCardAction(
    val textView: AppCompatTextView,
    val titleView: AppCompatTextView,
    val imageView: AppCompatImageView,
    val activity: TarotDialogueActivity,
    val imageUrl: String
) : () -> Unit {
    override fun invoke() {
        textView.alpha = 1f
        titleView.alpha = 1f
        imageView.visibility = View.VISIBLE
        ImageLoader.with(activity).load(imageUrl).into(imageView)
    }
}
