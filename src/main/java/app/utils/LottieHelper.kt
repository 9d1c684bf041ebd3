package app.utils

import com.airbnb.lottie.LottieAnimationView
import log.Logger

/** Prepares a Lottie view: an animation that fails to load is logged instead of crashing the page. */
object LottieHelper {
    fun setup(view: LottieAnimationView) {
        view.setFailureListener { Logger.e(it, "lottie") }
    }
}
