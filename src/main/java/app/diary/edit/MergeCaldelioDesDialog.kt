/*
 * Shows a bottom sheet with a gradient-colored heading and a confirm button, and runs an optional
 * caller-supplied action on confirm. Callers use the companion show, which replaces any sheet
 * under the same tag and returns the new instance so setCallback can follow. onStart opens the
 * sheet fully, and onConfirmClick dismisses it before running the action.
 */
package app.diary.edit

import com.evnozo.yuejian.R
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.synonor.common.utils.applyLinearGradient

class MergeCaldelioDesDialog : BottomSheetDialogFragment() {

    /**
     * Read only when the button is clicked, so a callback set after show still applies; null makes
     * confirm just close the sheet.
     */
    private var callback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.diary__dialog_merge_caldelio_des, container).apply {
            // The !! calls throw NullPointerException if the layout lacks either view.
            findViewById<AppCompatTextView>(R.id.tv_gradient_text)!!.applyLinearGradient(
                startColor = ContextCompat.getColor(requireContext(), R.color.common_color_ed5e44),
                endColor = ContextCompat.getColor(requireContext(), R.color.common_color_f79761),
                0f
            )
            findViewById<AppCompatTextView>(R.id.tv_confirm)!!.setOnClickListener {
                onConfirmClick(it)
            }
        }
    }

    private fun onConfirmClick(view: View) {
        dismiss()
        // Runs after dismiss has been requested, so the sheet is already closing when the action
        // starts.
        callback?.invoke()
    }

    override fun onStart() {
        super.onStart()
        // Clearing the Material sheet container's background lets the layout's own background
        // shape show.
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.let { frameLayout ->
                frameLayout.setBackgroundColor(Color.TRANSPARENT)
                val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(frameLayout)
                behavior.apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    // Together with isHideable, dragging down hides the sheet instead of settling
                    // at a peek height.
                    skipCollapsed = true
                    isHideable = true
                }
            }
    }

    fun setCallback(callback: (() -> Unit)?) {
        this.callback = callback
    }

    companion object {
        fun newInstance() = MergeCaldelioDesDialog()
        fun show(fragmentManager: FragmentManager): MergeCaldelioDesDialog {
            val ft = fragmentManager.beginTransaction()
            // Removing any fragment with this tag in the same transaction keeps at most one such
            // sheet attached.
            val prev = fragmentManager.findFragmentByTag("MergeCaldelioDesDialog")
            if (prev != null) {
                ft.remove(prev)
            }
            ft.addToBackStack(null)
            val fragment = newInstance()
            try {
                if (fragment.isAdded) {
                    fragment.dismiss()
                } else {
                    fragment.show(ft, "MergeCaldelioDesDialog")
                }
            } catch (e: Exception) {
                // Exceptions from showing, such as IllegalStateException after the host saved its
                // state, are only logged, and the instance is returned anyway.
                e.printStackTrace()
            }
            return fragment
        }
    }
}
