/*
 * A dialog fragment offering the four RELATIONSHIPS labels as a single-choice list, with the
 * current value from the arguments preselecting a matching row. Taps on a row or on its label move
 * the selection, which lives in a local variable shared by the click listeners. The confirm button
 * dismisses the dialog and passes the chosen label to the callback that the companion's show()
 * sets on the instance.
 */
package dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.evnozo.yuejian.databinding.DialogRelationshipTypeBinding

/** Picks the relationship of a match (family, friend, intimacy or other); confirming hands it on. */
class RelationshipChangeDialog : DialogFragment() {
    private var onSelected: ((String) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogRelationshipTypeBinding.inflate(inflater, container, false)
        // Order must match RELATIONSHIPS: index i pairs the i-th row and label with the i-th
        // string.
        val options = listOf(
            binding.family to binding.tvFamily,
            binding.friend to binding.tvFriend,
            binding.intimacy to binding.tvIntimacy,
            binding.other to binding.tvOther,
        )
        // A current value that is null or matches none of the labels leaves every row unselected,
        // and confirming then passes nothing on.
        var selected = arguments?.getString(KEY_CURRENT)
        options.forEachIndexed { index, (option, label) ->
            label.text = RELATIONSHIPS[index]
            option.isSelected = RELATIONSHIPS[index] == selected
            label.isSelected = option.isSelected
            val pick = View.OnClickListener {
                selected = RELATIONSHIPS[index]
                // Every pair is reset on each tap, with an identity check against the tapped row,
                // so exactly one row and its label stay selected.
                options.forEach { (o, l) -> o.isSelected = o === option; l.isSelected = o === option }
            }
            option.setOnClickListener(pick)
            label.setOnClickListener(pick)
        }
        // Set in code, replacing whatever text the layout gives the button.
        binding.btNext.text = "确定"
        binding.btNext.setOnClickListener {
            dismiss()
            // Nothing is sent when no row was ever selected; the callback runs after dismiss().
            selected?.let { onSelected?.invoke(it) }
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
    }

    companion object {
        private const val KEY_CURRENT = "current_relationship"
        private val RELATIONSHIPS = listOf("家人", "朋友", "亲密关系", "其他")

        fun show(fragmentManager: FragmentManager, current: String?, onSelected: (String) -> Unit): RelationshipChangeDialog =
            RelationshipChangeDialog().apply {
                // The current value goes into the arguments, which survive recreation; the
                // callback is only a field.
                arguments = bundleOf(KEY_CURRENT to current)
                this.onSelected = onSelected
                show(fragmentManager, "RelationshipChangeDialog")
            }
    }
}
