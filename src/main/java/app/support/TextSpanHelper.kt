package app.support

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * Colours parts of a text shown in a TextView.
 */
object TextSpanHelper {
    /**
     * Shows text in baseColor, with [firstStart, firstEnd) in firstColor and [secondStart, secondEnd)
     * in secondColor (all colours are resource ids).
     */
    @JvmStatic
    fun setTwoColorText(
        context: Context, textView: TextView, baseColor: Int, firstColor: Int, secondColor: Int,
        firstStart: Int, firstEnd: Int, secondStart: Int, secondEnd: Int, text: String
    ) {
        val spannable = SpannableString(text)
        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, baseColor)), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, firstColor)), firstStart, firstEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, secondColor)), secondStart, secondEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannable
    }
}
