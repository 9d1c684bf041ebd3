/*
 * Collects a three-level consultation rating plus optional reasons in a bottom sheet and reports
 * one result per instance. Choosing the top rating submits on its own after a short delay. The
 * middle and low ratings reveal six reason chips whose labels come from a string array per rating,
 * and the user then submits with the button. Every path, including a dismiss without submitting,
 * goes through submit, whose submitted flag lets only the first result reach submitListener and
 * the parent fragment manager's fragment result.
 */
package app.dialog

import com.evnozo.yuejian.R
import android.graphics.Color
import android.os.Bundle
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.content.DialogInterface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RadioGroup
import androidx.fragment.app.FragmentManager
import app.common.util.DensityUtils
import app.common.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.synonor.common.utils.MultipleClickUtil
import com.synonor.common.widget.view.widget.RoundTextView
import androidx.core.content.ContextCompat

class ConsultationFeedbackDialog : BottomSheetDialogFragment() {

    /**
     * Receives the rating string and the chosen reason labels; it is invoked before the fragment
     * result is set.
     */
    var submitListener: ((String, List<String>) -> Unit)? = null

    private var rating: String? = null
    /**
     * Set by the first submit and never reset, so it blocks every later submit, including the one
     * onDismiss would send.
     */
    private var submitted = false
    /**
     * Indices into reasonViews, kept in the order they were picked, so collected reasons come out
     * in click order.
     */
    private val selectedReasons = linkedSetOf<Int>()
    private val reasonViews = arrayListOf<RoundTextView>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_consultation_feedback, container, false)
        val ratingGroup = view.requireViewById<RadioGroup>(R.id.rg_ratings)
        val reasonSection = view.requireViewById<View>(R.id.ll_reason_section)
        val btnSubmit = view.requireViewById<RoundTextView>(R.id.btn_submit)

        // Cleared first so that a recreated view does not leave chip views from an earlier
        // inflation in the list.
        reasonViews.clear()
        reasonViews.addAll(listOf(
            view.requireViewById(R.id.tv_reason_1),
            view.requireViewById(R.id.tv_reason_2),
            view.requireViewById(R.id.tv_reason_3),
            view.requireViewById(R.id.tv_reason_4),
            view.requireViewById(R.id.tv_reason_5),
            view.requireViewById(R.id.tv_reason_6)
        ))
        reasonViews.forEachIndexed { index, item ->
            item.setOnClickListener { onReasonClick(index, item, btnSubmit, view) }
        }

        // Runs before any selection, so the button starts at half opacity.
        updateSubmitState(btnSubmit)

        ratingGroup.setOnCheckedChangeListener { _, checkedId ->
            onRatingChecked(btnSubmit, view, reasonSection, ratingGroup, checkedId)
        }

        btnSubmit.setOnClickListener { onSubmitClick(it) }

        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { sheet ->
            sheet.setBackgroundColor(Color.TRANSPARENT)
            val behavior = BottomSheetBehavior.from(sheet)
            behavior.setState(3)
            behavior.setSkipCollapsed(true)
            behavior.setHideable(true)
        }
    }

    /**
     * A dismiss with no prior submit reports CLOSED with no reasons. shouldDismiss is false
     * because the dialog is already closing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (!submitted) {
            submit("CLOSED", emptyList(), shouldDismiss = false)
        }
        super.onDismiss(dialog)
    }

    private fun onReasonClick(
        index: Int,
        reasonView: RoundTextView,
        btnSubmit: RoundTextView,
        root: View
    ) {
        if (selectedReasons.contains(index)) {
            selectedReasons.remove(index)
        } else {
            selectedReasons.add(index)
        }
        updateReasonStyle(reasonView, selectedReasons.contains(index))
        updateSubmitState(btnSubmit)
    }

    private fun onRatingChecked(
        btnSubmit: RoundTextView,
        root: View,
        reasonSection: View,
        ratingGroup: RadioGroup,
        checkedId: Int
    ) {
        when (checkedId) {
            R.id.rb_excellent -> {
                rating = "POSITIVE"
                // The top rating takes no reasons, so any earlier picks are cleared before the
                // result is sent.
                clearReasons()
                updateSubmitState(btnSubmit)
                updateBottomBar(root, reasonSection, false)
                // For example, tapping excellent sends POSITIVE with an empty list about 250 ms
                // later and then dismisses. onDismiss then finds submitted true and sends nothing
                // more.
                submit("POSITIVE", emptyList(), shouldDismiss = true, delayMillis = 250L, root = root)
            }

            R.id.rb_medium -> {
                rating = "NEUTRAL"
                // Selected indices are kept when switching between medium and bad, so a chip
                // picked under one rating stays picked under the other with its new label.
                setReasonOptions(R.array.consult_feedback_improve)
                updateSubmitState(btnSubmit)
                updateBottomBar(root, reasonSection, true)
            }

            R.id.rb_bad -> {
                rating = "NEGATIVE"
                setReasonOptions(R.array.consult_feedback_low)
                updateSubmitState(btnSubmit)
                updateBottomBar(root, reasonSection, true)
            }
        }
    }

    private fun onSubmitClick(view: View) {
        with(MultipleClickUtil) { view.click {
            // Middle and low ratings need at least one reason. With no rating chosen, the button
            // submits CLOSED together with any picked reasons.
            if ((rating == "NEGATIVE" || rating == "NEUTRAL") && selectedReasons.isEmpty()) {
                ToastUtils.showToast(getString(R.string.consult_feedback_select_reason))
                return@click
            }

            submit(rating ?: "CLOSED", collectReasonTexts())
        } }
    }

    private fun setReasonOptions(reasonArrayResId: Int) {
        val reasonTexts = resources.getStringArray(reasonArrayResId)
        reasonViews.forEachIndexed { index, reasonView ->
            reasonView.text = reasonTexts.getOrNull(index).orEmpty()
            updateReasonStyle(reasonView, selectedReasons.contains(index))
        }
    }

    private fun clearReasons() {
        selectedReasons.clear()
        reasonViews.forEach { updateReasonStyle(it, false) }
    }

    private fun updateReasonStyle(view: RoundTextView, selected: Boolean) {
        if (selected) {
            view.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_1ABD6D))
            view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_102945))
            view.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.color_1ABD6D))
        } else {
            view.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_BCC0E4))
            view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_102945))
            view.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.color_2B5280))
        }
    }

    private fun updateSubmitState(btnSubmit: RoundTextView) {
        // The button is never disabled. Its alpha only hints whether a reason is picked, and
        // onSubmitClick enforces the rule with a toast.
        btnSubmit.isEnabled = true
        btnSubmit.isClickable = true
        btnSubmit.alpha = if (selectedReasons.isNotEmpty()) 1f else 0.5f
    }

    private fun updateBottomBar(root: View, reasonSection: View, expanded: Boolean) {
        val targetVisibility = if (expanded) View.VISIBLE else View.GONE
        // Bottom padding is 26 dp while the reasons are shown and 56 dp while they are hidden.
        val targetPadding = DensityUtils.dpToPx(if (expanded) 26f else 56f)
        // Returning early when both values already match avoids starting a transition that would
        // change nothing.
        if (reasonSection.visibility == targetVisibility && root.paddingBottom == targetPadding) {
            return
        }

        // The transition is started only once the root has been laid out; before that, the change
        // is applied without animation.
        if (root is ViewGroup && root.isLaidOut) {
            TransitionManager.beginDelayedTransition(
                root,
                AutoTransition().apply {
                    duration = 220L
                    interpolator = AccelerateDecelerateInterpolator()
                }
            )
        }

        reasonSection.visibility = targetVisibility
        root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, targetPadding)
    }

    private fun collectReasonTexts(): List<String> {
        // Indices without a chip and blank labels are dropped, so the list can be shorter than the
        // selection.
        return selectedReasons.mapNotNull { index ->
            reasonViews.getOrNull(index)?.text?.toString()?.takeIf { it.isNotBlank() }
        }
    }

    private fun submit(
        result: String,
        reasons: List<String>,
        shouldDismiss: Boolean = true,
        delayMillis: Long = 0L,
        root: View? = null
    ) {
        if (submitted) {
            return
        }
        submitted = true
        // The manager is captured now, so a delayed dispatch still targets the manager the
        // fragment had when submit was called.
        val resultManager = parentFragmentManager
        fun dispatchResult() {
            submitListener?.invoke(result, reasons)
            resultManager.setFragmentResult(
                "consultation_feedback_result",
                Bundle().apply {
                    putString("consultation_feedback_rating", result)
                    putStringArrayList(
                        "consultation_feedback_reasons",
                        ArrayList(reasons)
                    )
                }
            )

            // isAdded is checked at dispatch time because a delayed post may run after the
            // fragment is detached.
            if (shouldDismiss && isAdded) {
                dismissAllowingStateLoss()
            }
        }

        if (delayMillis > 0L) {
            // The passed root is preferred, then the fragment's view. If neither exists, the delay
            // is skipped and the result goes out at once.
            val targetView = root ?: view
            if (targetView != null) {
                targetView.postDelayed({ dispatchResult() }, delayMillis)
            } else {
                dispatchResult()
            }
        } else {
            dispatchResult()
        }
    }

    companion object {
        /**
         * A new instance is created on each call, so its isAdded check is false and each call
         * shows a fresh dialog. Any fragment already under the same tag is removed in the same
         * transaction.
         */
        fun show(fragmentManager: FragmentManager): ConsultationFeedbackDialog {
            val transaction = fragmentManager.beginTransaction()
            val prev = fragmentManager.findFragmentByTag("ConsultationFeedbackDialog")
            if (prev != null) {
                transaction.remove(prev)
            }

            val dialog = ConsultationFeedbackDialog()
            try {
                if (dialog.isAdded) {
                    dialog.dismiss()
                } else {
                    dialog.show(transaction, "ConsultationFeedbackDialog")
                }
            } catch (e: Exception) {
                // Failures are only logged, and the instance is still returned even though it was
                // not shown.
                Log.w("ConsultationFeedbackDialog", "Unable to show ConsultationFeedbackDialog", e)
            }
            return dialog
        }
    }
}
