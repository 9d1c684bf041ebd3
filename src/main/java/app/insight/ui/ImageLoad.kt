package app.insight.ui

import android.widget.ImageView
import androidx.annotation.DrawableRes
import image.glide.GlideHelper
import network.NetworkConfig

/**
 * The same drawable is shown while loading and on failure. The default 0 sets no drawable.
 */
fun ImageView.loadImage(imageUrl: String?, @DrawableRes placeholder: Int = 0) {
    GlideHelper.with(this)
        .asBitmap()
        .load(NetworkConfig.imageUrl(imageUrl))
        .centerCrop()
        .placeholder(placeholder)
        .error(placeholder)
        .into(this)
}
