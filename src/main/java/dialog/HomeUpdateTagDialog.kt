/*
 * Shows a centered confirmation dialog that ignores outside touches; its confirm button closes it
 * and then runs a callback. Callers get the instance from show and set confirmAction, directly or
 * through setConfirmAction, before the user taps confirm. onStart sizes and styles the window each
 * time the dialog starts.
 */
package dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.DialogFragment
import com.evnozo.yuejian.R
import app.common.util.ScreenUtils

class HomeUpdateTagDialog : DialogFragment() {
    @JvmField
    var confirmAction: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_home_update_tag, container, false)
        view.findViewById<View>(R.id.tvConfirm)!!.setOnClickListener { onConfirmClick(it) }
        return view
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // The width is 87.2% of the screen, so 1080 px gives 941 px; the height wraps the content.
        window?.setLayout((ScreenUtils.getScreenWidth() * 0.872).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCanceledOnTouchOutside(false)
        // A transparent background lets the layout's own shape show in place of the default window
        // background.
        window?.setBackgroundDrawable(ColorDrawable(0))
        val layoutParams = window?.attributes
        layoutParams?.dimAmount = 0.8f
        layoutParams?.gravity = Gravity.CENTER
        if (window == null) {
            return
        }
        window.setAttributes(layoutParams)
    }

    /**
     * The dialog is dismissed first, so the callback runs after it closes; a null confirmAction
     * only closes it.
     */
    private fun onConfirmClick(view: View) {
        dismiss()
        confirmAction?.invoke()
    }

    fun setConfirmAction(action: (() -> Unit)?) {
        confirmAction = action
    }

    companion object {
        fun show(fragmentManager: FragmentManager): HomeUpdateTagDialog {
            val beginTransaction = fragmentManager.beginTransaction()
            // An earlier dialog under the same tag is removed in the same transaction that shows
            // the new one, so the new dialog replaces it instead of stacking on top.
            val findFragmentByTag = fragmentManager.findFragmentByTag("HomeUpdateTagDialog")
            if (findFragmentByTag != null) {
                beginTransaction.remove(findFragmentByTag)
            }
            beginTransaction.addToBackStack(null)
            val updateTagDialog = HomeUpdateTagDialog()
            try {
                if (updateTagDialog.isAdded) {
                    updateTagDialog.dismiss()
                } else {
                    updateTagDialog.show(beginTransaction, "HomeUpdateTagDialog")
                }
            } catch (th: Exception) {
                th.printStackTrace()
            }
            return updateTagDialog
        }
    }
}
