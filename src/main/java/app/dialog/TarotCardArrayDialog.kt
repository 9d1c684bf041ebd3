/*
 * Shows a full-screen dialog on a transparent window whose body the caller fills: the onReady
 * callback receives the layout's ViewStub and text view while onCreateView runs. The companion
 * show removes any dialog under the tag "TarotCardArrayDialog", sets the callback and shows the
 * new instance in the same transaction. The close button dismisses it.
 */
package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewStub
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evnozo.yuejian.R

class TarotCardArrayDialog : DialogFragment() {
    
    /**
     * Held only in memory, not in arguments. If the fragment is recreated from saved state, this
     * is null, and onCreate closes the dialog rather than show it unfilled.
     */
    private var onReady: ((ViewStub, AppCompatTextView) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Allowing state loss lets this run even after the host has saved its state.
        if (onReady == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_tarot_card_array, container)
        view.findViewById<AppCompatImageView>(R.id.closeIv)!!
            .setOnClickListener(this::onCloseClick)

        val stub = view.findViewById<ViewStub>(R.id.stub)
        val indexTv = view.findViewById<AppCompatTextView>(R.id.dayFree)

        // Runs on every view creation, each time with a freshly inflated stub; both views must
        // exist in the layout or this throws.
        onReady?.invoke(stub!!, indexTv!!)
        return view
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        // Full-screen with a transparent window background, so the layout supplies the whole
        // backdrop.
        window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun onCloseClick(view: View?) {
        dismiss()
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            onReady: (ViewStub, AppCompatTextView) -> Unit
        ): TarotCardArrayDialog {
            val transaction = fragmentManager.beginTransaction()
            val prev: Fragment? = fragmentManager.findFragmentByTag("TarotCardArrayDialog")
            if (prev != null) {
                transaction.remove(prev)
            }

            val dialog = TarotCardArrayDialog()
            // Must be set before show, so onCreate sees it and keeps the dialog open.
            dialog.onReady = onReady
            try {
                if (dialog.isAdded) {
                    dialog.dismiss()
                } else {
                    dialog.show(transaction, "TarotCardArrayDialog")
                }
            } catch (e: Exception) {
                // A failure to show is only printed; the returned instance may never appear.
                e.printStackTrace()
            }
            return dialog
        }
    }
}
