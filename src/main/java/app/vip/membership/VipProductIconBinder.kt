/*
 * Binds a product's recommendation line into a text view. When the presentation has a highlight,
 * an arrow icon picked by center type is shown, and the first highlight-length characters of the
 * recommendation are colored and bolded. The icon goes either into the text view's start compound
 * drawable or into a separate image view, which is hidden when there is no highlight.
 */
package app.vip.membership

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.evnozo.yuejian.R
import com.evnozo.yuejian.vip.VipCenterType

object VipProductIconBinder {
    fun bindPresentation(
        textView: AppCompatTextView,
        centerType: VipCenterType,
        presentation: VipProductPresentation,
        compoundDrawableView: AppCompatImageView? = null
    ) {
        val context = textView.context
        val recommendationHighlight = presentation.recommendationHighlight
        val drawableRes = if (recommendationHighlight != null) {
            if (centerType == VipCenterType.VIP) R.drawable.ico_vip_recommend_arrow_vip else R.drawable.ico_vip_recommend_arrow_svip
        } else {
            null
        }
        val highlightColorRes = if (centerType == VipCenterType.VIP) R.color.color_ffc338 else R.color.color_6ba8ff
        // Passing 0 when there is no highlight clears any start drawable left over from an earlier
        // bind of a reused view.
        if (compoundDrawableView == null) {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes ?: 0, 0, 0, 0)
        } else {
            compoundDrawableView.isVisible = drawableRes != null
            drawableRes?.let(compoundDrawableView::setImageResource)
            // Compound drawables are cleared so the icon does not appear twice when the separate
            // image view is used.
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }
        if (recommendationHighlight == null) {
            textView.text = presentation.recommendation
            return
        }
        // Spans cover positions 0 up to the highlight length, which relies on the recommendation
        // starting with the highlight text; e.g. a 12-character highlight styles the first 12
        // characters.
        textView.text = SpannableString(presentation.recommendation).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, highlightColorRes)),
                0,
                recommendationHighlight.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                recommendationHighlight.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
