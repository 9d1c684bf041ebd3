/*
 * Brings the title and subtitle to full alpha, then makes the image view visible and has
 * ImageLoader, tied to the activity, load the given URL into that view.
 */
package com.evnozo.yuejian.tarot

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import image.ImageLoader

/** 展示标题和图片 */
class FadeInTitlesAndImageFourthAction(
    private val textView: AppCompatTextView,
    private val subTextView: AppCompatTextView,
    private val imageView: AppCompatImageView,
    private val activity: TarotDialogueActivity,
    private val url: String
) : () -> Unit {
    override fun invoke() {
        textView.alpha = 1.0f
        subTextView.alpha = 1.0f
        imageView.visibility = View.VISIBLE
        ImageLoader.with(activity).load(url).into(imageView)
    }
}
