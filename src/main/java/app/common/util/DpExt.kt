package app.common.util

/** This many dp in pixels, rounded. */
val Float.dp: Int
    get() = DensityUtils.dp(this)
