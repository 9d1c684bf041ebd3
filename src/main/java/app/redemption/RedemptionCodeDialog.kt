package app.redemption

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import api.ApiCallback
import api.ApiError
import app.auth.NetworkServiceInitializer
import app.common.util.DensityUtils
import app.common.util.ScreenUtils
import app.common.util.ToastUtils
import app.rx.MainSchedulerProvider
import app.rx.SchedulerProvider
import com.evnozo.yuejian.R
import com.evnozo.yuejian.databinding.DialogRedemptionCodeBinding
import com.evnozo.yuejian.mine.redemption.RedemptionCodeClaimCmd
import com.evnozo.yuejian.mine.redemption.RedemptionCodeClaimDTO
import io.reactivex.rxjava3.disposables.Disposable

class RedemptionCodeDialog : DialogFragment() {
    private var binding: DialogRedemptionCodeBinding? = null
    private var disposable: Disposable? = null
    /**
     * True while a claim request is in flight. It blocks repeat submits and locks close, back and
     * editing.
     */
    private var submitting: Boolean = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val activeBinding = DialogRedemptionCodeBinding.inflate(inflater, container, false)
        binding = activeBinding
        activeBinding.ivClose.setOnClickListener {
            // The close icon is also disabled by updateUi. This check covers a click delivered
            // before that took effect.
            if (!submitting) {
                dismiss()
            }
        }
        activeBinding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = updateUi()
        })
        activeBinding.btConfirm.setOnClickListener { submitCode() }
        activeBinding.etCode.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitCode()
                true
            } else {
                false
            }
        }
        return activeBinding.root
    }

    /**
     * This also runs on first creation, so the button starts disabled for empty input and matches
     * any restored text.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        updateUi()
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Outside taps never dismiss. Back dismisses only when isCancelable is true.
            setCanceledOnTouchOutside(false)
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val dialogWidth = DensityUtils.dp2px(DIALOG_WIDTH_DP.toFloat())
                val horizontalPadding = DensityUtils.dp2px(DIALOG_HORIZONTAL_PADDING_DP.toFloat())
                // Width is clamped to leave padding on narrow screens. On a 360dp screen, min(335,
                // 360 - 40) gives 320dp.
                setLayout(
                    minOf(dialogWidth, ScreenUtils.getScreenWidth() - horizontalPadding),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setDimAmount(DIM_AMOUNT)
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }
    }

    override fun onDestroyView() {
        // Binding is cleared before disposing, so the updateUi triggered by doFinally on dispose
        // returns early.
        binding = null
        disposable?.dispose()
        disposable = null
        submitting = false
        super.onDestroyView()
    }

    private fun submitCode() {
        val activeBinding = binding ?: return
        // Ignores repeat taps and IME Done while a request runs.
        if (submitting) return
        // Blank input sends nothing.
        val code = RedemptionCodeNormalizer.normalize(activeBinding.etCode.text.toString()) ?: return
        submitting = true
        updateUi()
        NetworkServiceInitializer.newService
            .claimRedemptionCode(RedemptionCodeClaimCmd(code))
            .subscribeOn(SchedulerProvider.io())
            .observeOn(MainSchedulerProvider.mainThread())
            .doFinally {
                submitting = false
                updateUi()
            }
            .subscribe(object : ApiCallback<RedemptionCodeClaimDTO>() {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onSuccess(result: RedemptionCodeClaimDTO?) {
                    val resultDto = result
                    // The result can arrive after the view is gone. In that case getString and the
                    // toasts are skipped.
                    if (!isAdded || binding == null) return
                    when (resultDto?.status) {
                        STATUS_CLAIMED -> {
                            val rewardName = resultDto.rewardName
                            val creditedQuantity = resultDto.creditedQuantity
                            // Falls back to the generic message when the name is blank or the
                            // quantity is missing or not positive.
                            val message = if (rewardName.isNullOrBlank() || creditedQuantity == null || creditedQuantity <= 0) {
                                getString(R.string.redemption_code_claim_success_default)
                            } else {
                                getString(R.string.redemption_code_claim_success, creditedQuantity, rewardName)
                            }
                            ToastUtils.showText(message)
                            // Only the key matters to listeners. It is posted before dismissing.
                            parentFragmentManager.setFragmentResult(RESULT_KEY_CLAIMED, Bundle.EMPTY)
                            dismissAllowingStateLoss()
                        }

                        STATUS_ALREADY_CLAIMED -> ToastUtils.showRes(R.string.redemption_code_already_claimed)
                        else -> ToastUtils.showRes(R.string.redemption_code_invalid)
                    }
                }

                override fun onError(error: ApiError?) {
                    if (!isAdded || binding == null) return
                    // Shows a non-blank message from the error and falls back to the invalid-code
                    // text otherwise.
                    ToastUtils.showText(error?.message?.takeIf { it.isNotBlank() } ?: getString(R.string.redemption_code_invalid))
                }
            })
    }

    private fun updateUi() {
        val activeBinding = binding ?: return
        val canSubmit = !submitting && RedemptionCodeNormalizer.normalize(activeBinding.etCode.text.toString()) != null
        activeBinding.btConfirm.isEnabled = canSubmit
        activeBinding.btConfirm.alpha = if (canSubmit) 1f else DISABLED_ALPHA
        activeBinding.btConfirm.setText(
            if (submitting) R.string.redemption_code_submitting else R.string.redemption_code_confirm
        )
        activeBinding.etCode.isEnabled = !submitting
        activeBinding.ivClose.isEnabled = !submitting
        // Blocks back-press dismissal while submitting.
        isCancelable = !submitting
    }

    companion object {
        private const val TAG = "RedemptionCodeDialog"
        const val RESULT_KEY_CLAIMED = "redemption_code_claimed"
        private const val STATUS_CLAIMED = "CLAIMED"
        private const val STATUS_ALREADY_CLAIMED = "ALREADY_CLAIMED"
        private const val DIALOG_WIDTH_DP = 335
        private const val DIALOG_HORIZONTAL_PADDING_DP = 40
        private const val DIM_AMOUNT = 0.75f
        private const val DISABLED_ALPHA = 0.3f

        fun show(manager: FragmentManager) {
            // Showing after state is saved would throw. A dialog already under TAG would be
            // stacked twice.
            if (manager.isStateSaved || manager.findFragmentByTag(TAG) != null) return
            RedemptionCodeDialog().show(manager, TAG)
        }
    }
}
