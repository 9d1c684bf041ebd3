/*
 * Shows a confirmation sheet at the bottom of the screen. show() builds the fragment, copies the
 * texts, styles and three callbacks into its fields, and then shows it; onCreateView reads those
 * fields when it inflates the sheet. onStart stretches the window to full width and pins it to the
 * bottom. onCancel turns a back press or an outside tap into onDismiss.
 */
package app.diary.edit

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.evnozo.yuejian.R
import com.evnozo.yuejian.databinding.DialogDiaryConfirmationSheetBinding

/**
 * The diary's confirmation sheet: a title, a message, a confirm button and a cancel button. A
 * button closes the sheet and runs its callback; closing it any other way runs onDismiss.
 */
class ConfirmDialog : DialogFragment() {
    /** How the confirm button reads: DESTRUCTIVE draws it in the warning colour. */
    enum class ButtonType { NORMAL, DESTRUCTIVE }

    /** DISCARD draws the cancel button in the warning colour, since cancelling throws the content away. */
    enum class Style { NORMAL, DISCARD }

    /**
     * These values live only in fields that show() fills. A ConfirmDialog built any other way has
     * null texts, which display as empty, and callbacks that do nothing.
     */
    private var title: String? = null
    private var message: String? = null
    private var cancelText: String? = null
    private var confirmText: String? = null
    private var style = Style.NORMAL
    private var confirmType = ButtonType.NORMAL
    private var onConfirm: () -> Unit = {}
    private var onCancel: () -> Unit = {}
    private var onDismiss: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogDiaryConfirmationSheetBinding.inflate(inflater, container, false)
        val warning = ContextCompat.getColor(requireContext(), R.color.color_FC3040)
        binding.tvConfirmationTitle.text = title
        binding.tvConfirmationSubtitle.text = message
        binding.btConfirmationPrimary.text = confirmText
        binding.btConfirmationSecondary.text = cancelText
        // Only the text colour changes; NORMAL keeps the colour the layout gives the button.
        if (confirmType == ButtonType.DESTRUCTIVE) binding.btConfirmationPrimary.setTextColor(warning)
        if (style == Style.DISCARD) binding.btConfirmationSecondary.setTextColor(warning)
        // The sheet is dismissed first and the callback runs after it.
        binding.btConfirmationPrimary.setOnClickListener { dismiss(); onConfirm() }
        binding.btConfirmationSecondary.setOnClickListener { dismiss(); onCancel() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            // With a transparent window background, only the inflated layout's own background is
            // drawn around the sheet.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * This runs for a back press or an outside tap, which cancel the dialog. The buttons close the
     * sheet through dismiss(), which does not reach this method, so a button tap never fires
     * onDismiss.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onDismiss()
    }

    companion object {
        private const val TAG = "ConfirmDialog"

        fun show(
            fragmentManager: FragmentManager,
            title: String?,
            message: String?,
            cancelText: String?,
            confirmText: String?,
            style: Style = Style.NORMAL,
            onConfirm: () -> Unit = {},
            onCancel: () -> Unit = {},
            onDismiss: () -> Unit = {},
            confirmType: ButtonType = ButtonType.NORMAL,
        ): ConfirmDialog = ConfirmDialog().also {
            it.title = title
            it.message = message
            it.cancelText = cancelText
            it.confirmText = confirmText
            it.style = style
            it.confirmType = confirmType
            it.onConfirm = onConfirm
            it.onCancel = onCancel
            it.onDismiss = onDismiss
            // Every field is set before show(), because onCreateView reads them when the fragment
            // manager creates the view.
            it.show(fragmentManager, TAG)
        }
    }
}
