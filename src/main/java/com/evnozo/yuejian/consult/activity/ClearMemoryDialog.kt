/*
 * A bottom-sheet confirmation for clearing memory that enables its confirm button only when the
 * input exactly equals CONFIRM_TEXT. On confirm, it locks itself into a clearing state and posts
 * an empty fragment result under "consult_memory_clear_result" on the parent fragment manager. The
 * dialog stays open until the host either calls notifyClearFailed, which unlocks it and switches
 * the button to the retry label, or calls dismiss. The clearing and retryable flags are the shared
 * state, and every state change funnels through refreshViews. refreshViews recomputes the button's
 * enabled state, alpha and label and the loading animation from those flags and the current text.
 */
package com.evnozo.yuejian.consult.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.synonor.common.widget.view.widget.RoundEditText
import com.evnozo.yuejian.R
import app.core.SpanUtils
import app.common.util.DensityUtils
import app.common.util.ToastUtils

class ClearMemoryDialog : BottomSheetDialogFragment() {

    private var input: RoundEditText? = null
    private var cancelButton: View? = null
    private var confirmButton: AppCompatTextView? = null
    private var loadingView: LottieAnimationView? = null
    /**
     * True from showLoading until markClearFailed runs; while it is set, both confirm and cancel
     * clicks return early.
     */
    private var clearing = false
    /**
     * Set only by a reported failure, and cleared by the next text change or a new confirm;
     * refreshViews reads it only to pick the retry label.
     */
    private var retryable = false

    /**
     * Reached only through notifyClearFailed; it undoes every lock showLoading applied, so the
     * user can edit, cancel or retry.
     */
    private fun markClearFailed() {
        retryable = true
        clearing = false
        setCancelable(true)
        input?.isEnabled = true
        cancelButton?.isEnabled = true
        refreshViews()
        showClearFailedToast()
    }

    private fun showClearFailedToast() {
        // Inflated with no parent, so the XML root's layout params are not applied; the 40dp
        // minimum height is set in code instead.
        val toastView = LayoutInflater.from(requireContext()).inflate(R.layout.consult_toast_memory_clear_failed, null, false)
        toastView.minimumHeight = DensityUtils.dpToPx(40f)
        ToastUtils.setView(toastView)
        ToastUtils.setGravity(Gravity.CENTER, 0, 0)
        ToastUtils.show("没清成功，记忆还在")
        // Clearing the custom view right after showing keeps this layout from being left in place
        // for other toasts.
        ToastUtils.setView(null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Requested before the content view is returned, because window features must be set
        // before content is added.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = inflater.inflate(R.layout.consult_dialog_clear_memory, container, false)
        input = view.findViewById(R.id.etWord)
        cancelButton = view.findViewById(R.id.tvCancel)
        confirmButton = view.findViewById(R.id.tvConfirm)
        loadingView = view.findViewById(R.id.lottieLoading)
        highlightWarnings(view)
        // Any edit clears retryable, so after a failure the label goes back to the normal one as
        // soon as the text changes.
        input?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            // 输入变化时解除「重试」状态
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                retryable = false
                refreshViews()
            }
            override fun afterTextChanged(s: Editable?) = Unit
        })
        confirmButton?.setOnClickListener { onConfirmClick(it) }
        cancelButton?.setOnClickListener { onCancelClick(it) }
        // Initial state with empty input: button disabled at alpha 0.3 with the normal label, and
        // loading hidden.
        refreshViews()
        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setDimAmount(0.85f)
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
        // Expanded with skipCollapsed, so a swipe down hides the sheet directly instead of
        // stopping at a peek height.
        bottomSheet?.let { BottomSheetBehavior.from(it) }?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
            isHideable = true
        }
    }

    override fun onDestroyView() {
        input = null
        cancelButton = null
        confirmButton = null
        // The animation is stopped before the reference is dropped.
        loadingView?.cancelAnimation()
        loadingView = null
        super.onDestroyView()
    }

    private fun onConfirmClick(view: View) {
        // The match is exact, including case and whitespace; the clearing check ensures only one
        // result is posted per attempt.
        if (input?.text?.toString() != CONFIRM_TEXT || clearing) return
        showLoading()
        // The bundle carries no data, because the key alone signals the request; the listener
        // registered for this key on the parent manager performs the clear.
        parentFragmentManager.setFragmentResult("consult_memory_clear_result", Bundle.EMPTY)
    }

    private fun onCancelClick(view: View) {
        // Matches setCancelable(false) in showLoading, so the dialog cannot be closed while a
        // clear is in flight.
        if (clearing) return
        dismissAllowingStateLoss()
    }

    private fun showLoading() {
        clearing = true
        retryable = false
        setCancelable(false)   // 清除中禁止关闭；失败后在 markClearFailed 中恢复
        input?.isEnabled = false
        cancelButton?.isEnabled = false
        refreshViews()
    }

    private fun refreshViews() {
        val matched = input?.text?.toString() == CONFIRM_TEXT
        // 清除中按钮不显示文字并播放加载动画，失败后按钮显示「重试」
        confirmButton?.run {
            isEnabled = matched && !clearing
            // The button stays fully opaque while clearing even though it is disabled. Example:
            // text matches, not clearing gives enabled and alpha 1; text empty gives disabled and
            // alpha 0.3; after a failure with unchanged text it is enabled with the retry label.
            alpha = if (matched || clearing) 1f else 0.3f
            text = if (clearing) "" else if (retryable) "重试" else "忘掉吧"
        }
        loadingView?.run {
            visibility = if (clearing) View.VISIBLE else View.GONE
            if (clearing) playAnimation() else pauseAnimation()
        }
    }

    private fun highlightWarnings(view: View) {
        // The layout must contain tvWarning, or this throws.
        val textView = view.findViewById<AppCompatTextView>(R.id.tvWarning)!!
        val content = textView.text.toString()
        // Each warning is located by its first occurrence, and phrases not found are dropped; a
        // phrase found at index 5 with length 10 gives the pair 5 to 15.
        val highlightRanges = warnings.mapNotNull { value ->
            content.indexOf(value).takeIf { it >= 0 }?.let {
                it to it + value.length
            }
        }
        SpanUtils.highlightRanges(
            context = requireContext(),
            textView = textView,
            normalColor = R.color.colorTextPrimary,
            highlightColor = R.color.colorTextBrandPrimary,
            text = content,
            ranges = highlightRanges
        )
    }

    companion object {
        private const val CONFIRM_TEXT = "清空记忆"
        private val warnings = listOf("所有事情都会被清除掉", "不能恢复。")
        private const val TAG = "ConsultMemoryClearDialog"

        /**
         * Does nothing once state is saved, since committing the show transaction then would
         * throw. It also does nothing if a dialog with this tag already exists, so repeated calls
         * do not stack dialogs.
         */
        fun show2(fragmentManager: FragmentManager) {
            if (fragmentManager.isStateSaved) return
            if (fragmentManager.findFragmentByTag(TAG) != null) return
            ClearMemoryDialog().show(fragmentManager, TAG)
        }

        /** 清除失败后恢复弹窗的输入与按钮状态，并弹出失败提示。 */
        fun notifyClearFailed(fragmentManager: FragmentManager) {
            (fragmentManager.findFragmentByTag(TAG) as? ClearMemoryDialog)?.markClearFailed()
        }

        /**
         * Does nothing when no dialog with the tag is attached.
         */
        fun dismiss(fragmentManager: FragmentManager) {
            (fragmentManager.findFragmentByTag(TAG) as? ClearMemoryDialog)?.dismissAllowingStateLoss()
        }
    }
}
