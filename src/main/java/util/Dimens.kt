package util

import app.common.util.DensityUtils
import kotlin.math.roundToInt

/** This many dp, in whole pixels of the screen. */
fun Float.dp(): Int = DensityUtils.dp2px(this)

/** This many sp, in whole pixels of the screen (the user's font scale included). */
fun Float.sp(): Int = DensityUtils.spToPx(this).roundToInt()
