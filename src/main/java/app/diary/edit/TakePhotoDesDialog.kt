/*
 * Presents a bottom sheet with a gradient heading and a confirm button that closes the sheet and
 * then invokes an optional callback. The companion show replaces any earlier sheet with the same
 * tag and hands back the new instance, on which callers set the callback. When shown, onStart
 * expands the sheet and makes its container transparent.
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

class TakePhotoDesDialog : BottomSheetDialogFragment() {

    /**
     * Held only in memory and read at click time, so setting it after show works; when null,
     * confirm only dismisses.
     */
    private var callback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.diary__dialog_take_photo_des, container).apply {
            // Unlike !!, the safe calls skip the gradient or the click listener if a view is
            // missing, leaving a button that does nothing.
            findViewById<AppCompatTextView>(R.id.tv_gradient_text)?.applyLinearGradient(
                startColor = ContextCompat.getColor(requireContext(), R.color.common_color_ed5e44),
                endColor = ContextCompat.getColor(requireContext(), R.color.common_color_f79761),
                0f
            )
            findViewById<AppCompatTextView>(R.id.tv_confirm)?.setOnClickListener {
                onConfirmClick(it)
            }
        }
    }

    private fun onConfirmClick(view: View) {
        dismiss()
        // Called after dismiss, so the action starts while the sheet is already leaving.
        callback?.invoke()
    }

    override fun onStart() {
        super.onStart()
        // The Material container frame gets a transparent background so only the inflated layout's
        // own background is visible.
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.let { frameLayout ->
                frameLayout.setBackgroundColor(Color.TRANSPARENT)
                val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(frameLayout)
                behavior.apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    // Skipping the collapsed state means a downward drag hides the sheet directly.
                    skipCollapsed = true
                    isHideable = true
                }
            }
    }

    fun setCallback(callback: (() -> Unit)?) {
        this.callback = callback
    }

    companion object {
        fun newInstance() = TakePhotoDesDialog()
        fun show(fragmentManager: FragmentManager): TakePhotoDesDialog {
            val ft = fragmentManager.beginTransaction()
            // Clearing an existing fragment with this tag in the same transaction prevents two
            // copies from stacking.
            val prev = fragmentManager.findFragmentByTag("TakePhotoDesDialog")
            if (prev != null) {
                ft.remove(prev)
            }
            ft.addToBackStack(null)
            val fragment = newInstance()
            try {
                if (fragment.isAdded) {
                    fragment.dismiss()
                } else {
                    fragment.show(ft, "TakePhotoDesDialog")
                }
            } catch (e: Exception) {
                // Failures while committing the show transaction are printed, not rethrown, and
                // the fragment is still returned.
                e.printStackTrace()
            }
            return fragment
        }
    }
}
