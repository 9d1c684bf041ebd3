package app.insight.ui

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import android.widget.ImageView
import app.common.util.DensityUtils
import com.bumptech.glide.Glide
import network.NetworkConfig

fun loadCoverBlur(imageView: ImageView, imageUrl: String?) {
    // coerceAtLeast(1) keeps the blur radius from rounding to zero on low-density screens.
    Glide.with(imageView)
        .asBitmap()
        .load(NetworkConfig.imageUrl(imageUrl))
        .centerCrop()
        .transform(
            CenterCrop(),
            CoverBlurTransformation(
                radius = DensityUtils.dp(1.1f).coerceAtLeast(1)
            )
        )
        .into(imageView)
}
