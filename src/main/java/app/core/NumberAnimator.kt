/*
 * TextView extensions that count a displayed number toward a target with an accelerating
 * ValueAnimator, writing each frame's value as text. One variant counts up from zero with printf
 * formatting and leaves the last frame shown. The other counts between two values with a
 * DecimalFormat, then replaces the text with finalText, and returns the animator so callers can
 * cancel it.
 */
package app.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import java.math.RoundingMode
import java.text.DecimalFormat

fun TextView.startNumberDanceAnimation(number: Number, animTime: Long) {
    val animator = ValueAnimator.ofFloat(0f, number.toFloat()).setDuration(animTime)
    // Only a Float gets two decimals; Int or Double values show none, so a Double 3.5 ends as 4.
    val decimals = if (number is Float) 2 else 0
    val format = "%1\$01." + decimals + "f"
    animator.interpolator = AccelerateInterpolator()
    animator.addUpdateListener {
        applyFormatFrame(this, format, it)
    }
    animator.start()
}

fun TextView.animateNumberTo(fromNumber: Number, toNumber: Number, animTime: Long, decimals: Int, finalText: String): ValueAnimator {
    val formatter = DecimalFormat(decimalPattern(decimals)).apply {
        roundingMode = RoundingMode.HALF_UP
    }
    val animator = ValueAnimator.ofFloat(fromNumber.toFloat(), toNumber.toFloat()).setDuration(animTime)
    animator.interpolator = AccelerateInterpolator()
    animator.addUpdateListener {
        applyFormatterFrame(this, formatter, it)
    }
    animator.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // onAnimationEnd also runs when the animator is cancelled, so finalText replaces the
            // frame text either way.
            text = finalText
        }
    })
    animator.start()
    return animator
}

fun applyFormatFrame(textView: TextView, format: String, animator: ValueAnimator) {
    val str = String.format(format, animator.animatedValue)
    textView.text = str
}

fun decimalPattern(decimals: Int): String {
    // Example: 2 gives 0.##, which drops trailing zeros so 1.50 shows as 1.5; 0 or a negative
    // count gives 0, with no fraction.
    return if (decimals <= 0) "0" else "0.${"#".repeat(decimals)}"
}

fun applyFormatterFrame(textView: TextView, formatter: DecimalFormat, animator: ValueAnimator) {
    // The cast relies on the animator being built with ofFloat, as animateNumberTo does.
    textView.text = formatter.format(animator.animatedValue as Float)
}
