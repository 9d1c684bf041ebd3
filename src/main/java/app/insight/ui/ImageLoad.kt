package app.insight.ui

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import network.NetworkConfig

/**
 * The same drawable is shown while loading and on failure. The default 0 sets no drawable.
 */
fun ImageView.loadImage(imageUrl: String?, @DrawableRes placeholder: Int = 0) {
    Glide.with(this)
        .asBitmap()
        .load(NetworkConfig.imageUrl(imageUrl))
        .centerCrop()
        .placeholder(placeholder)
        .error(placeholder)
        .into(this)
}
