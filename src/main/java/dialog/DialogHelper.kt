/*
 * A dialog fragment built from the account sign-out layout: the close icon dismisses it, and the
 * confirm text dismisses it and then runs the listener given to setOnConfirmListener. The
 * companion's show() creates and shows it under a fixed tag and returns it so the listener can be
 * set. The listener lives only in a field, not in the arguments, so an instance the fragment
 * manager recreates has none.
 */
package dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.evnozo.yuejian.databinding.DialogAccountSignoutBinding

/**
 * The last question before the account is deleted: the close button backs out, the confirm
 * button hands over to the listener and closes.
 */
class DialogHelper : DialogFragment() {
    private var onConfirm: (() -> Unit)? = null

    fun setOnConfirmListener(listener: () -> Unit): DialogHelper = apply { onConfirm = listener }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogAccountSignoutBinding.inflate(inflater, container, false)
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        binding.tvSure.setOnClickListener {
            // Dismissing with state loss allowed avoids an exception when the tap comes after the
            // host's state was saved; the dialog is closed before the listener runs.
            dismissAllowingStateLoss()
            onConfirm?.invoke()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, when the dialog's window exists, so only the layout's own drawing shows
        // around the content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object {
        @JvmStatic
        fun show(manager: FragmentManager): DialogHelper =
            DialogHelper().also { it.show(manager, "AccountSignOutDialog") }
    }
}
