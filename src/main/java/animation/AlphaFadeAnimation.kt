package animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * Анимация, изменяющая альфа-канал (прозрачность) view от [startAlpha] до 1.
 *
 * Если передать [startAlpha]: 0f (по умолчанию) — будет «проявляться».
 *
 * @property startAlpha Начальное значение альфа-канала.
 */
internal class AlphaFadeAnimation(
    private val startAlpha: Float = 0f
) : AnimatorFactory {
    /**
     * Each call builds a new animator, so one factory instance can serve several views.
     */
    override fun createAnimators(view: View): Array<Animator> {
        return arrayOf(
            ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f).apply {
                duration = DEFAULT_DURATION
                interpolator = LinearInterpolator()
            }
        )
    }

    companion object {
        private const val DEFAULT_DURATION = 300L
    }
}
