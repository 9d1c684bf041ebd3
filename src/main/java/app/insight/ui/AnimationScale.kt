package app.insight.ui

import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.provider.Settings

object AnimationScale {
    /**
     * Before API 26, areAnimatorsEnabled is unavailable, so this reads the animator duration scale
     * (default 1). A scale of 0 means animations are off.
     */
    fun areAnimationsEnabled(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ValueAnimator.areAnimatorsEnabled()
        } else {
            Settings.Global.getFloat(
                context.contentResolver,
                Settings.Global.ANIMATOR_DURATION_SCALE,
                1f,
            ) > 0f
        }
}
