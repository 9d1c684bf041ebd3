/*
 * Everything the dialog needs to show is built in onCreateView each time its view is created, with
 * agreementText and link turning the two bracketed policy titles into coloured links. The action
 * to run on agreement is held in the companion, not in the fragment, so callers call show first
 * and onAgree after it: show clears whatever action an earlier showing left behind.
 */
package login.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.core.LinkClickMovement
import app.core.PolicyLinks
import com.evnozo.yuejian.R
import com.evnozo.yuejian.databinding.DialogLoginAgreementBinding

/**
 * Asks the user to accept the user agreement and privacy policy before a login goes on. The
 * login screens show it when their agreement box is unticked and hand it the action that ticks
 * the box and continues; agreeing runs that action once.
 */
class AgreementDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogLoginAgreementBinding.inflate(inflater, container, false)
        binding.tvOrderTitle.text = getString(R.string.agreement_tip)
        // A ClickableSpan only receives taps when its TextView has a movement method, so the links
        // agreementText adds depend on this line.
        binding.tvAgreement.movementMethod = LinkClickMovement()
        binding.tvAgreement.text = agreementText()
        binding.tvCancel.text = getString(android.R.string.cancel)
        binding.tvCancel.setOnClickListener { dismissAllowingStateLoss() }
        binding.tvAgree.text = getString(android.R.string.ok)
        binding.tvAgree.setOnClickListener {
            dismissAllowingStateLoss()
            // The action is read and cleared before it runs, so a second tap on agree cannot run
            // it again. Cancel leaves it stored until the next show clears it.
            val action = pendingAction
            pendingAction = null
            action?.invoke()
        }
        return binding.root
    }

    private fun agreementText(): SpannableString {
        val text = getString(R.string.agreement_tip)
        val spannable = SpannableString(text)
        link(spannable, text, "《用户协议》") { PolicyLinks.openUserAgreement(it) }
        link(spannable, text, "《隐私政策》") { PolicyLinks.openPrivacyPolicy(it) }
        return spannable
    }

    private fun link(spannable: SpannableString, text: String, part: String, open: (android.content.Context) -> Unit) {
        // Only the first occurrence is linked. A string without the part (indexOf gives -1) stays
        // plain text.
        val start = text.indexOf(part)
        if (start < 0) return
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = open(widget.context)
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(requireContext(), R.color.secondary)
                ds.isUnderlineText = false
            }
        }, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    companion object {
        /**
         * Held in the companion, so it outlives the fragment instance that shows it.
         */
        private var pendingAction: (() -> Unit)? = null

        fun show(manager: FragmentManager?) {
            // Committing a show after the manager has saved its state would throw, so the dialog
            // is not shown then. An onAgree that follows still stores its action.
            if (manager == null || manager.isStateSaved || manager.isDestroyed) return
            pendingAction = null
            AgreementDialog().show(manager, "AgreementDialog")
        }

        /** The action run when the user agrees in the dialog last shown. */
        fun onAgree(action: () -> Unit) {
            pendingAction = action
        }
    }
}
