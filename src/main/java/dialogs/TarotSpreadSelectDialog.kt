/*
 * Bottom sheet that lists every spread in SpreadCatalog.SPREADS with the current selection marked
 * and scrolled to the top. Tapping a row posts that spread's code as a fragment result to the
 * parent fragment manager and dismisses the sheet. The companion's show does nothing while a
 * fragment with the tag is registered. onStart sets the sheet to 82% of its parent's height,
 * waiting for a layout pass first if the parent has not been measured.
 */
package dialogs

import app.tarot.adapter.SelectionAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evnozo.yuejian.R
import divider.DividerDecorationBuilder
import app.consult.TarotSpreadOption
import kotlin.math.roundToInt
import app.tarot.spread.SpreadCatalog

class TarotSpreadSelectDialog : BottomSheetDialogFragment() {

    companion object {
        fun show(fragmentManager: FragmentManager, selectedCode: String?) {
            if (fragmentManager.findFragmentByTag("TarotSpreadSelectDialog") != null) return
            TarotSpreadSelectDialog().apply {
                arguments = bundleOf(ARG_SELECTED_CODE to selectedCode)
            }.show(fragmentManager, "TarotSpreadSelectDialog")
        }

        private const val ARG_SELECTED_CODE = "selected_code"
        private const val REQUEST_KEY = "tarot_spread_select_result"
        private const val BUNDLE_KEY_SPREAD_CODE = "spread_code"
    }

    /**
     * This is recomputed from the argument on each read. A missing argument passes null to
     * resolveSpreadCode, which decides the fallback code.
     */
    val selectedCode: String
        get() = SpreadCatalog.resolveSpreadCode(arguments?.getString(ARG_SELECTED_CODE))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.dialog_tarot_spread_select, container, false)

    override fun onStart() {
        super.onStart()
        dialog?.window?.setDimAmount(0.9f)
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.apply {
            setBackgroundColor(Color.TRANSPARENT)

            val sheetView = this
            // If the parent is not a View, the sheet keeps its default height and behavior
            // settings.
            val parentView = sheetView.parent as? View ?: return@apply

            // Size the sheet to 82% of its parent once the parent has been measured.
            fun applyHeight() {
                // For example, a 2000px parent gives a 1640px sheet.
                val targetHeight = (parentView.height * 0.82f).roundToInt()
                layoutParams = layoutParams.apply { height = targetHeight }

                BottomSheetBehavior.from(sheetView).apply {
                    // 3 is BottomSheetBehavior.STATE_EXPANDED. Skipping the collapsed state makes
                    // a downward drag hide the sheet directly.
                    setState(3)
                    setSkipCollapsed(true)
                    setHideable(true)
                }
            }

            // Before layout the parent's height is 0, which would give a 0-height sheet. The
            // listener runs once and then removes itself.
            if (!parentView.isLaidOut || parentView.isLayoutRequested) {
                parentView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        parentView.removeOnLayoutChangeListener(this)
                        applyHeight()
                    }
                })
            } else {
                applyHeight()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter receives the resolved code so it can mark the matching row as selected.
        val adapter = SelectionAdapter(selectedCode)
        val recyclerView = view.findViewById<RecyclerView>(R.id.spread_recyclerView)!!
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(
            DividerDecorationBuilder.ItemDecorationBuilderStep(requireContext())
                .color(ContextCompat.getColor(requireContext(), R.color.color_split))
                .size(R.dimen.default_divider)
                .showFirstDivider()
                .showLastDivider()
                .build()
        )
        // scrollToSelectedPosition looks up indices in SpreadCatalog.SPREADS. Those indices match
        // adapter positions only while the adapter holds this list in the same order.
        adapter.setNewData(SpreadCatalog.SPREADS.toMutableList())
        scrollToSelectedPosition(recyclerView)

        adapter.setOnItemClickListener { _, _, position ->
            val spread = adapter.data.getOrNull(position) as? TarotSpreadOption ?: return@setOnItemClickListener
            parentFragmentManager.setFragmentResult(
                REQUEST_KEY,
                bundleOf(BUNDLE_KEY_SPREAD_CODE to spread.code)
            )
            // Allowing state loss keeps a tap that arrives after state was saved from throwing.
            dismissAllowingStateLoss()
        }
    }

    fun scrollToSelectedPosition(recyclerView: RecyclerView) {
        // The result is -1 when the resolved code is not in the catalog, and then the list keeps
        // its initial position.
        val targetPosition = SpreadCatalog.SPREADS.indexOfFirst { it.code == selectedCode }
        if (targetPosition == -1) return

        // Posting defers the scroll until after the pending layout of the new data. The isAdded
        // check skips it if the sheet was dismissed in the meantime.
        recyclerView.post {
            if (!isAdded) return@post

            val itemCount = recyclerView.adapter?.itemCount ?: 0
            if (targetPosition !in 0 until itemCount) return@post

            (recyclerView.layoutManager as? LinearLayoutManager)
                ?.scrollToPositionWithOffset(targetPosition, 0)
        }
    }
}
