/*
 * A bottom sheet for memory settings that shows a switch, initialised from the "enabled" argument,
 * and a clear entry. Either interaction posts a fragment result under
 * "consult_memory_settings_result" on the parent manager, with result_action set to "clear" or
 * "switch". The switch result also carries result_enabled. The sheet then dismisses at once,
 * leaving the real work to whatever listens for that key. show adds a dialog only when state is
 * not saved and none with the tag exists.
 */
package com.evnozo.yuejian.consult.activity

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CompoundButton
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.synonor.common.widget.view.widget.switchbutton.SwitchButton
import com.evnozo.yuejian.R

class SettingsDialog : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = inflater.inflate(R.layout.consult_dialog_settings, container, false)
        // A missing argument bundle or key yields false.
        val enabled = arguments?.getBoolean("enabled", false) == true
        view.findViewById<SwitchButton>(R.id.btnSwitch)!!.apply {
            // The checked state is set before the listener is attached, so the initial value does
            // not post a result or dismiss the sheet.
            isChecked = enabled
            setOnCheckedChangeListener { buttonView, isChecked ->
                onSwitchChanged(buttonView, isChecked)
            }
        }
        view.findViewById<View>(R.id.clearClick)!!.setOnClickListener {
            onClearClick(it)
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setDimAmount(0.8f)
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)!!
        bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
        // Expanded with skipCollapsed, so a swipe down hides the sheet without a collapsed step.
        bottomSheet?.let { BottomSheetBehavior.from(it) }?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
            isHideable = true
        }
    }

    private fun onClearClick(view: View) {
        parentFragmentManager.setFragmentResult(
            "consult_memory_settings_result",
            Bundle().apply { putString("result_action", "clear") }
        )
        // Dismissed after posting, so the listener receives the result even though the sheet is
        // gone.
        dismissAllowingStateLoss()
    }

    private fun onSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        parentFragmentManager.setFragmentResult(
            "consult_memory_settings_result",
            Bundle().apply {
                putString("result_action", "switch")
                // Carries the new switch position; the clear result has no such key.
                putBoolean("result_enabled", isChecked)
            }
        )
        dismissAllowingStateLoss()
    }

    companion object {
        private const val TAG = "ConsultMemorySettingsDialog"

        /**
         * Skipped after state is saved, since committing then would throw, and skipped when a
         * dialog with the tag is already shown.
         */
        fun show(fragmentManager: FragmentManager, enabled: Boolean) {
            if (fragmentManager.isStateSaved) return
            if (fragmentManager.findFragmentByTag(TAG) != null) return
            SettingsDialog().apply {
                arguments = Bundle().apply {
                    putBoolean("enabled", enabled)
                }
                show(fragmentManager, TAG)
            }
        }
    }
}
