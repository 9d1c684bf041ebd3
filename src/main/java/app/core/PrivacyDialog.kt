/*
 * Shows the privacy consent dialog and reports the choice to a DialogListener. The two buttons
 * only call the listener and don't dismiss the dialog, so closing it is the listener's job. Title
 * and content are kept in fields, and showTexts pushes them into the views. showTexts does nothing
 * while there is no binding, so texts set before the view exists appear in onViewCreated, and
 * later ones update it at once.
 */
package app.core

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.evnozo.yuejian.databinding.DialogPrivacyBinding

/**
 * 隐私政策弹窗：标题、可点击链接的正文、同意与不同意两个按钮，选择前无法关闭。
 * 标题与正文可在显示前后设置，视图建好时补上。
 */
class PrivacyDialog : DialogFragment() {

    interface DialogListener {
        fun onAgree(dialog: DialogFragment?)

        fun onDisagree(dialog: DialogFragment?)
    }

    private var binding: DialogPrivacyBinding? = null
    private var title: CharSequence? = null
    private var content: CharSequence? = null
    private var listener: DialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The window background is made transparent so only the layout's own background shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val inflated = DialogPrivacyBinding.inflate(inflater, container, false)
        binding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            tvPrivacyDialogContent.movementMethod = LinkClickMovement()
            tvPrivacyDialogAgree.setOnClickListener { listener?.onAgree(this@PrivacyDialog) }
            tvPrivacyDialogDisagree.setOnClickListener { listener?.onDisagree(this@PrivacyDialog) }
        }
        showTexts()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that showTexts stops writing to views that are gone. The fields still hold
        // the texts for the next view.
        binding = null
    }

    fun setTitle(title: CharSequence?) {
        this.title = title
        showTexts()
    }

    fun setContent(content: CharSequence?) {
        this.content = content
        showTexts()
    }

    fun setListener(listener: DialogListener?) {
        this.listener = listener
    }

    private fun showTexts() {
        binding?.apply {
            tvPrivacyDialogTitle.text = title
            tvPrivacyDialogContent.text = content
        }
    }

    companion object {
        /**
         * Creates a dialog, shows it under the tag "PrivacyDialog" and returns it, so the caller
         * can set title, content and listener afterwards.
         */
        fun show(fragmentManager: FragmentManager): PrivacyDialog =
            PrivacyDialog().also { it.show(fragmentManager, "PrivacyDialog") }
    }
}
