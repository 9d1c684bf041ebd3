/*
 * Shows a centered tip dialog that cannot be closed by back press or outside touch, so only its
 * two buttons end it. Each button posts a fragment result under one request key, carrying either
 * the acknowledge or the don't-remind action, and then dismisses the dialog. The companion's
 * showIfNotShown reuses an instance already registered under the tag instead of stacking a second
 * one. onStart sizes the window on every start, after the dialog exists.
 */
package dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.evnozo.yuejian.R
import app.common.util.DensityUtils
import app.common.util.ScreenUtils

class ConsultAnonymousTipDialog : DialogFragment() {

    companion object {
        fun showIfNotShown(fragmentManager: FragmentManager): ConsultAnonymousTipDialog? {
            // show() commits a transaction, and a commit after state is saved throws, so callers
            // get null and nothing is shown.
            if (fragmentManager.isStateSaved()) {
                return null
            }

            val existing = fragmentManager.findFragmentByTag("ConsultAnonymousTipDialog") as? ConsultAnonymousTipDialog
            if (existing != null) {
                return existing
            }

            return ConsultAnonymousTipDialog().also {
                it.show(fragmentManager, "ConsultAnonymousTipDialog")
            }
        }

        private const val REQUEST_KEY = "consult_anonymous_tip_result"
        private const val BUNDLE_KEY_ACTION = "consult_anonymous_tip_action"
        private const val ACTION_ACKNOWLEDGE = "acknowledge"
        private const val ACTION_DONT_REMIND = "dont_remind"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This blocks dismissal by the back button. Outside touches are blocked separately in
        // onStart, because the dialog object is only reliably available there.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.dialog_consult_anonymous_tip, container, false).apply {
            findViewById<View>(R.id.btn_one_minute)?.setOnClickListener {
                sendResult(ACTION_ACKNOWLEDGE)
            }
            findViewById<View>(R.id.btn_no_remind)?.setOnClickListener {
                sendResult(ACTION_DONT_REMIND)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        val screenMargin = DensityUtils.dpToPx(40f)
        val preferredWidth = DensityUtils.dpToPx(335f)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.apply {
            // The width is 335dp, capped at the screen width minus 40dp. For example, on a
            // 360px-wide screen at density 1, min(335, 320) gives 320.
            val dialogWidth = preferredWidth.coerceAtMost(ScreenUtils.screenWidth() - screenMargin)
            setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = attributes.apply {
                dimAmount = 0.9f
                gravity = Gravity.CENTER
            }
        }
    }

    fun sendResult(action: String) {
        // The listener must be registered on the parent fragment manager under REQUEST_KEY. It
        // reads BUNDLE_KEY_ACTION to tell the two buttons apart.
        parentFragmentManager.setFragmentResult(
            REQUEST_KEY,
            bundleOf(BUNDLE_KEY_ACTION to action)
        )
        dismiss()
    }
}
