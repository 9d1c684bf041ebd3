/*
 * Implements a bottom sheet for swapping the card at each position of a spread and confirming the
 * result. show puts copies of the spread and the deck into the arguments, and both lists are read
 * lazily from there. A grid shows the spread, and tapping a cell opens TarotCardPickerDialog; the
 * picked card overwrites that slot and keeps its position name. Confirm cleans the names, rejects
 * a spread where only some positions are named, then passes the list to confirmListener. The
 * listener is kept only as a field set in show, not in the arguments.
 */
package app.diary.edit

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.util.DensityUtils
import app.common.util.ToastUtils
import app.insight.PositionCardAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.synonor.common.bean.ItemTarotCard
import com.synonor.common.utils.MultipleClickUtil
import com.evnozo.yuejian.R

class TarotPositionEditDialog : BottomSheetDialogFragment() {
    private val adapter = PositionCardAdapter()
    /**
     * The cards are copied again so that edits replace elements of this list only; the objects in
     * the arguments are left as they were. The list is first read when onCreateView hands it to
     * the adapter.
     */
    private val cards: MutableList<ItemTarotCard> by lazy {
        arguments?.getParcelableArrayList<ItemTarotCard>(ARG_CARDS)
            ?.map { it.copy() }
            ?.toMutableList()
            ?: mutableListOf()
    }
    /**
     * The deck list is not copied here, because buildDisplayCards copies each entry before use.
     */
    private val deckCards: List<ItemTarotCard> by lazy {
        arguments?.getParcelableArrayList<ItemTarotCard>(ARG_DECK_CARDS)?.toMutableList() ?: mutableListOf()
    }
    private var confirmListener: ((List<ItemTarotCard>) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val root = inflater.inflate(R.layout.dialog_tarot_position_edit, container, false)
        root.findViewById<AppCompatImageView>(R.id.iv_close)!!.setOnClickListener { dismiss() }
        val recycler = root.findViewById<RecyclerView>(R.id.rv_cards)!!
        recycler.layoutManager = GridLayoutManager(requireContext(), 2)
        recycler.adapter = adapter
        // Two columns with 16 dp between cells; the offsets are worked out in
        // CardSpacingDecoration.
        recycler.addItemDecoration(CardSpacingDecoration(2, DensityUtils.dp2px(16f)))
        adapter.setCards(cards)
        adapter.setOnItemClickListener { index ->
            editPosition(index)
        }
        root.findViewById<View>(R.id.bt_confirm)!!.setOnClickListener { view ->
            with(MultipleClickUtil) {
                view.click {
                    confirm()
                }
            }
        }
        return root
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setDimAmount(0.8f)
        // If the sheet view isn't found, the dim and outside-touch settings still apply, but the
        // sheet keeps its default height and state.
        val bottomSheet = dialog?.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheet == null) return
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
        // The sheet opens at full height with no collapsed stop, so the whole grid is visible at
        // once.
        BottomSheetBehavior.from(bottomSheet).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
            isHideable = true
        }
    }

    private fun editPosition(index: Int) {
        // A stale or out-of-range index does nothing, and no picker opens when there are no
        // candidates.
        val currentCard = cards.getOrNull(index) ?: return
        val candidates = buildDisplayCards()
        if (candidates.isEmpty()) return
        // The live cards list is passed as occupiedCards, so the picker sees replacements made in
        // earlier picks.
        TarotCardPickerDialog.newInstance(
            fragmentManager = childFragmentManager,
            candidates = candidates,
            selectedCard = currentCard,
            occupiedCards = cards,
            onConfirm = { selected ->
                // The picked card takes over the position name of the slot it replaces.
                val currentName = cards.getOrNull(index)?.positionName
                cards[index] = selected.copy(positionName = currentName)
                adapter.setCards(cards)
            },
        )
    }

    private fun buildDisplayCards(): List<ItemTarotCard> {
        // The full deck is offered when one was supplied; otherwise the current spread is used.
        // Copies get imagesState = 1, so the stored cards keep their own value.
        return deckCards.ifEmpty { cards }.map { it.copy(imagesState = 1) }.toMutableList()
    }

    private fun confirm() {
        // If the names cleaned to "Past" and null, the spread is mixed: the blank-position toast
        // shows and the dialog stays open. If all names are null or all are set, the list goes to
        // the listener.
        val normalized = PositionNameUtils.normalizePositionNames(cards)
        if (!PositionNameUtils.hasMixedPositionNames(normalized)) {
            ToastUtils.showShort(getString(R.string.diary_tarot_save_position_blank))
            return
        }
        confirmListener?.invoke(normalized)
        dismiss()
    }

    private class CardSpacingDecoration(
        private val spanCount: Int,
        private val spacing: Int,
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            // For example, with 2 columns, 48 px spacing and 5 items, column 0 gets right 24 and
            // column 1 gets left 24, which makes a 48 px gap between them. lastRowStart is (4 / 2)
            // * 2 = 4, so only item 4 gets bottom spacing, and items 2 and up get top spacing.
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) return
            val column = position % spanCount
            val itemCount = parent.adapter?.itemCount ?: 0
            // With no adapter or no items, lastRowStart is 0.
            val lastRowStart = if (itemCount > 0) ((itemCount - 1) / spanCount) * spanCount else 0
            outRect.left = spacing * column / spanCount
            outRect.right = spacing * (spanCount - 1 - column) / spanCount
            outRect.top = if (position >= spanCount) spacing else 0
            outRect.bottom = if (position >= lastRowStart) spacing else 0
        }
    }

    companion object {
        private const val TAG = "TarotPositionEditDialog"
        private const val ARG_CARDS = "cards"
        private const val ARG_DECK_CARDS = "deck_cards"

        fun show(
            fragmentManager: FragmentManager,
            cards: List<ItemTarotCard>,
            deckCards: List<ItemTarotCard>,
            onConfirm: (List<ItemTarotCard>) -> Unit,
        ): TarotPositionEditDialog {
            val transaction = fragmentManager.beginTransaction()
            // Any dialog already under TAG is removed in the same transaction that show commits.
            // The arguments hold copies, so the caller's lists and cards are not shared with the
            // dialog.
            fragmentManager.findFragmentByTag(TAG)?.let { transaction.remove(it) }
            return TarotPositionEditDialog().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(ARG_CARDS, ArrayList(cards.map { it.copy() }))
                    putParcelableArrayList(ARG_DECK_CARDS, ArrayList(deckCards.map { it.copy() }))
                }
                confirmListener = onConfirm
            }.also { it.show(transaction, TAG) }
        }
    }
}
