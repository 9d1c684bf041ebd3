/*
 * Shows a bottom-sheet dialog with a planet image and a divided list of analysis items. Callers go
 * through show, which builds the fragment with newInstance. The planet code and the parcelable
 * list travel in the arguments bundle and are read back in onCreateView. In onStart the sheet's
 * frame is made transparent and sized to 90% of its parent, at once if the parent is already laid
 * out or later through a one-shot SheetLayoutListener. The behavior is then set to skip the
 * collapsed step and allow hiding.
 */
package app.caldelio

import androidx.core.content.ContextCompat

import divider.DividerDecorationBuilder
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import analysis.ContentItemAdapter
import app.core.Planet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemContentBean

class AstroDetailSheet : BottomSheetDialogFragment() {

    /**
     * Created on first access and reused if the same fragment instance builds its view again.
     */
    val adapter: ContentItemAdapter by lazy { ContentItemAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.cosmic_dialog_astro_detail, container)
        val planetCode = arguments?.getString("planet_code")
        // These keys must match the ones written in newInstance; with no arguments bundle, both
        // values are null.
        val listAnalysis = arguments?.getParcelableArrayList<ItemContentBean>("list_analysis")
        val imgPlanet: AppCompatImageView = v.findViewById<AppCompatImageView>(R.id.imgPlanet)!!
        // An unknown or null code falls back to resource 0, which clears the background instead of
        // failing.
        imgPlanet.setBackgroundResource(Planet.fromCode(planetCode)?.backgroundRes ?: 0)
        val recycler: RecyclerView = v.findViewById<RecyclerView>(R.id.recyclerView)!!
        recycler.adapter = adapter
        adapter.setList(listAnalysis)
        // Adds the divider only when the list has no decorations yet, so repeated setup does not
        // stack dividers.
        if (recycler.itemDecorationCount == 0) {
            recycler.addItemDecoration(
                DividerDecorationBuilder.ItemDecorationBuilderStep(recycler.context)
                    .color(ContextCompat.getColor(recycler.context, R.color.color_cdcdcd))
                    .size(R.dimen.psych_divider_line)
                    .showLastDivider()
                    .build()
            )
        }
        return v
    }

    override fun onStart() {
        super.onStart()
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.let { sheet ->
            sheet.setBackgroundColor(Color.TRANSPARENT)
            (sheet.parent as? View)?.let { parentView ->
                // Expand the sheet to 90% of the parent height once it is laid out
                if (parentView.isLaidOut && !parentView.isLayoutRequested) {
                    // For a parent 2000 px tall the sheet gets (2000 * 0.9).toInt() = 1800 px; the
                    // params object is reassigned so the view requests a new layout.
                    sheet.layoutParams = sheet.layoutParams.also { it.height = (parentView.height * 0.9f).toInt() }
                    BottomSheetBehavior.from(sheet).apply {
                        setState(3)
                        setSkipCollapsed(true)
                        setHideable(true)
                    }
                } else parentView.addOnLayoutChangeListener(SheetLayoutListener(sheet, parentView))
                // Applied in both branches right away, even when sizing waits for the layout
                // listener.
                dialog?.window?.setDimAmount(0.6f)
            }
        }
    }

    /**
     * Defers the sheet sizing until the parent reports a layout, then removes itself so the work
     * runs once.
     */
    private class SheetLayoutListener(
        private val sheetView: View,
        private val parentView: View
    ) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            v.removeOnLayoutChangeListener(this)
            sheetView.layoutParams = sheetView.layoutParams.also {
                it.height = (parentView.height * 0.9f).toInt()
            }
            BottomSheetBehavior.from(sheetView).apply {
                setState(3)
                setSkipCollapsed(true)
                setHideable(true)
            }
        }
    }

    companion object {
        fun show(
            fm: FragmentManager,
            listAnalysis: ArrayList<Parcelable>?,
            planetCode: String?
        ): AstroDetailSheet {
            val tag = "MergeAstroDetailDialog"
            val transaction = fm.beginTransaction()
            val prev = fm.findFragmentByTag(tag)
            // Any sheet already shown under the same tag is removed in the same transaction that
            // shows the new one.
            prev?.let { transaction.remove(it) }
            transaction.addToBackStack(null)
            val dialog = newInstance(listAnalysis, planetCode)
            // Failures while showing are printed and swallowed, and the new instance is returned
            // either way.
            try {
                if (dialog.isAdded) dialog.dismiss() else dialog.show(transaction, tag)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return dialog
        }

        fun newInstance(listAnalysis: ArrayList<Parcelable>?, planetCode: String?): AstroDetailSheet {
            val dialog = AstroDetailSheet()
            dialog.arguments = bundleOf(
                "list_analysis" to listAnalysis,
                "planet_code" to planetCode
            )
            return dialog
        }
    }
}
