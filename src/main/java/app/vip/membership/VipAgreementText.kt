/*
 * Turns the agreement sentence from string resources into tappable text. Each of two keywords gets
 * a click span with no underline, which runs the caller's callback and then opens a policy page.
 * The whole text is then tinted with a two-color gradient chosen by center type.
 * applyAgreementText drives the work, and linkAgreement only attaches a span to the first place a
 * keyword appears.
 */
package app.vip.membership

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.core.LinkClickMovement
import app.core.PolicyLinks
import com.synonor.common.utils.applyLinearGradient
import com.synonor.common.widget.view.widget.RoundTextView
import com.evnozo.yuejian.R
import com.evnozo.yuejian.vip.VipCenterType

object VipAgreementText {
    fun applyAgreementText(
        textView: AppCompatTextView,
        centerType: VipCenterType,
        onAgreementClick: () -> Unit
    ) {
        val context = textView.context
        val fullText = context.getString(R.string.vip_agreement_text)
        val spannableString = SpannableString(fullText)

        // Only the first occurrence of each keyword is linked, and the caller's callback runs
        // before the policy page opens.
        linkAgreement(spannableString, fullText, "隐私协议") {
            onAgreementClick()
            PolicyLinks.openChildrenPrivacy(context)
        }
        linkAgreement(spannableString, fullText, "会员服务协议") {
            onAgreementClick()
            PolicyLinks.openUserAgreement(context)
        }

        textView.text = spannableString
        // Without a link-aware movement method the spans would never get clicks; the transparent
        // highlight stops a tapped span from being tinted.
        textView.movementMethod = LinkClickMovement()
        textView.highlightColor = ContextCompat.getColor(context, R.color.transparent)
        val gradientColors = context.resources.getIntArray(
            if (centerType == VipCenterType.VIP) R.array.array_eeba8346_f6d574 else R.array.array_d3906bd1_f2639b
        )
        // Assumes the array has at least two entries: index 0 is the gradient start and index 1
        // its end.
        val start = gradientColors[0]
        val end = gradientColors[1]
        // RoundTextView takes the whole array, while other views get only the first two colors.
        if (textView is RoundTextView) {
            textView.setTextGradientColors(gradientColors)
        } else {
            textView.applyLinearGradient(start, end, 0f)
        }
    }

    fun linkAgreement(
        spannableString: SpannableString,
        fullText: String,
        keyword: String,
        onAgreementClick: () -> Unit
    ) {
        val start = fullText.indexOf(keyword)

        // A keyword missing from the resource text makes indexOf return -1, so that text is left
        // unlinked without error.
        if (start >= 0) {
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onAgreementClick()
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Not calling super keeps the default link color off the keyword; only the
                    // underline is explicitly turned off.
                    ds.isUnderlineText = false
                }
            }, start, start + keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
