/*
 * Shows the chart tip as an AlertDialog inside a DialogFragment. The confirm callback lives in the
 * companion, so every instance shares it and it survives the fragment being recreated.
 */
package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.evnozo.yuejian.R

/** Tells the user what a chart reading is built from; confirming hands on to the listener set last. */
class ChartTipDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.chart_tip_message)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.confirm) { _, _ -> onConfirm?.invoke() }
            .create()

    override fun onDestroy() {
        super.onDestroy()
        // Clearing is skipped during a configuration change, so a recreated dialog can still reach
        // the listener; a null activity counts as not changing and clears it.
        if (activity?.isChangingConfigurations != true) {
            onConfirm = null
        }
    }

    companion object {
        /**
         * A single slot: each setOnConfirmListener call replaces the previous one, and while it is
         * null confirming only closes the dialog.
         */
        private var onConfirm: (() -> Unit)? = null

        fun show(fragmentManager: FragmentManager) {
            ChartTipDialog().show(fragmentManager, "ChartTipDialog")
        }

        fun setOnConfirmListener(listener: () -> Unit) {
            onConfirm = listener
        }
    }
}
