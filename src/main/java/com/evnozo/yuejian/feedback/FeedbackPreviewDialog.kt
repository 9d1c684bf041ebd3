/*
 * Shows a dialog previewing a feedback text passed in the fragment arguments, with buttons to
 * close it or open the feedback records screen. onCreateDialog builds and binds the view, and
 * onStart then sizes the window, which only exists after creation.
 */
package com.evnozo.yuejian.feedback

import android.os.Bundle
import android.view.View
import android.graphics.drawable.ColorDrawable
import android.app.Dialog
import androidx.fragment.app.DialogFragment
import com.evnozo.yuejian.R
import app.common.util.DensityUtils
import app.feedback.FeedbackViewHelper
import dialog.CommonDialog

class FeedbackPreviewDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_feedback_preview, null)
        // A missing argument becomes an empty string rather than null.
        FeedbackViewHelper.bindReplyPreview(view, arguments?.getString(ARG_ORIGINAL).orEmpty(), null)
        val dialog = CommonDialog(requireContext())
        dialog.setContentView(view)
        view.findViewById<View>(R.id.btnClose)!!.setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.btnViewAllFeedback)!!.setOnClickListener { dismiss(); FeedbackRecordsActivity.start(requireContext()) }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // A zero-alpha color makes the window background fully transparent.
            setBackgroundDrawable(ColorDrawable(0x00000000))
            setDimAmount(0.8f)
            // The width is the screen width less DensityUtils.dp(40f) pixels, and the height
            // follows the content.
            setLayout(resources.displayMetrics.widthPixels - DensityUtils.dp(40f), android.view.WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object { private const val ARG_ORIGINAL = "original"
        fun newInstance(original: String) = FeedbackPreviewDialog().apply { arguments = Bundle().apply { putString(ARG_ORIGINAL, original) } } }
}
