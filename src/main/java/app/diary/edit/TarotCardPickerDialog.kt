/*
 * Shows a bottom sheet where the user picks one tarot card from a three-column grid split into
 * five category tabs, then hands the pick to a caller callback. newInstance puts the candidates,
 * the initially selected card and the occupied cards into arguments and shows the sheet, removing
 * any fragment already under TAG in the same transaction. onCreateView reads those arguments and
 * opens the tab that ArcanaUtils.categoryOf gives for the initial card. It also wires the tabs,
 * grid and buttons. Each tab switch runs refreshCards, which rebuilds the adapter items from the
 * current category and selection, restyles the tabs and scrolls to the selected card. selectedCard
 * is the shared state: adapter clicks set it, refreshCards reads and rewrites it, and confirm
 * passes it to onConfirm.
 */
package app.diary.edit

import com.evnozo.yuejian.R
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.util.DensityUtils
import app.diary.edit.ArcanaUtils.ArcanaCategory
import app.insight.TarotCardAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.synonor.common.bean.ItemTarotCard
import com.synonor.common.utils.BundledTypeface
import com.synonor.common.utils.MultipleClickUtil
import com.synonor.common.widget.view.widget.RoundTextView

class TarotCardPickerDialog : BottomSheetDialogFragment() {

    private val adapter = TarotCardAdapter()
    private var tabs: List<CategoryTab> = emptyList()
    /**
     * Assigned by newInstance and not stored in arguments; while it is null, confirming only
     * dismisses the sheet.
     */
    var onConfirm: ((ItemTarotCard) -> Unit)? = null
    // 当前弹窗中展示的业务牌组列表。
    private val candidates by lazy {
            // Falls back to an empty mutable list when arguments or the list are missing, so
            // buildCandidates always receives a non-null list.
            arguments?.getParcelableArrayList<ItemTarotCard>(ARG_CANDIDATES)?.toMutableList()
                ?: mutableListOf()
        }
    // 用户当前在弹窗中选择的牌；分页切换时会根据它重建牌组。
    private var selectedCard: ItemTarotCard? = null

    // 打开弹窗时传入的原始选中牌，用来在对应页签中恢复选中状态。
    private val selectedCardLazy by lazy {
            // Read once and never reassigned, unlike selectedCard; it is passed to buildCandidates
            // as originalCard on every refresh.
            arguments?.getParcelable<ItemTarotCard>(ARG_SELECTED_CARD)
        }

    // 已被占用的牌，构建当前页签的牌组时一并传入。
    private val occupiedCards by lazy {
            arguments?.getParcelableArrayList<ItemTarotCard>(ARG_OCCUPIED_CARDS)?.toMutableList()
                ?: mutableListOf()
        }

    /**
     * Cleared in onDestroyView so the fragment drops the destroyed view; scrollToCurrentCard skips
     * scrolling while it is null.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * This default is replaced in onCreateView by the category of the initial card.
     */
    private var category: ArcanaCategory = ArcanaCategory.MAJOR_ARCANA
    /**
     * Uses requireContext, so it must first be read while attached; both typefaces are read only
     * from updateTabStyles.
     */
    private val selectedTypeface by lazy(LazyThreadSafetyMode.NONE) {
        BundledTypeface.getFont(requireContext(), R.font.diary_font_semibold)
    }
    private val regularTypeface by lazy(LazyThreadSafetyMode.NONE) {
        BundledTypeface.getFont(requireContext(), R.font.diary_font_regular)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val root = inflater.inflate(R.layout.diary_dialog_tarot_card_picker, container, false)
        root.findViewById<AppCompatImageView>(R.id.img_close)!!.setOnClickListener(::onCloseClicked)
        // Seeds the working selection from the initial card so the first refreshCards passes it as
        // selectedCard.
        selectedCard = selectedCardLazy?.copy()
        category = ArcanaUtils.categoryOf(selectedCardLazy)
        // Every tab view is looked up with !!, so the layout must contain all five sets of ids or
        // inflation throws here.
        tabs = listOf(
            CategoryTab(
                category = ArcanaCategory.MAJOR_ARCANA,
                root = root.findViewById(R.id.ll_tab_major)!!,
                textView = root.findViewById(R.id.tv_tab_major)!!,
                indicator = root.findViewById(R.id.v_tab_major)!!,
                descriptionResId = R.string.diary_tarot_major_arcana
            ),
            CategoryTab(
                category = ArcanaCategory.CUPS,
                root = root.findViewById(R.id.ll_tab_cups)!!,
                textView = root.findViewById(R.id.tv_tab_cups)!!,
                indicator = root.findViewById(R.id.v_tab_cups)!!,
                descriptionResId = R.string.diary_tarot_cups
            ),
            CategoryTab(
                category = ArcanaCategory.WANDS,
                root = root.findViewById(R.id.ll_tab_wands)!!,
                textView = root.findViewById(R.id.tv_tab_wands)!!,
                indicator = root.findViewById(R.id.v_tab_wands)!!,
                descriptionResId = R.string.diary_tarot_wands
            ),
            CategoryTab(
                category = ArcanaCategory.PENTACLES,
                root = root.findViewById(R.id.ll_tab_pentacles)!!,
                textView = root.findViewById(R.id.tv_tab_pentacles)!!,
                indicator = root.findViewById(R.id.v_tab_pentacles)!!,
                descriptionResId = R.string.diary_tarot_pentacles
            ),
            CategoryTab(
                category = ArcanaCategory.SWORDS,
                root = root.findViewById(R.id.ll_tab_swords)!!,
                textView = root.findViewById(R.id.tv_tab_swords)!!,
                indicator = root.findViewById(R.id.v_tab_swords)!!,
                descriptionResId = R.string.diary_tarot_swords
            )
        )
        // Each listener captures its own tab and the root view, which refreshCards needs for
        // restyling.
        tabs.forEach { tab ->
            tab.root.setOnClickListener { view -> onTabClicked(tab, root, view) }
        }
        recyclerView = root.findViewById<RecyclerView>(R.id.rv_cards)!!.apply {
            layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
            adapter = this@TarotCardPickerDialog.adapter
            // SPACING_DP is converted to pixels once; the same SPAN_COUNT drives both the grid and
            // the decoration, so they stay in step.
            addItemDecoration(CardSpacingDecoration(SPAN_COUNT, DensityUtils.dp(SPACING_DP)))
        }
        // Both adapter callbacks overwrite selectedCard with what the adapter returns; a null
        // return clears the working selection.
        adapter.itemClickListener = { adapterPosition ->
            selectedCard = adapter.selectCard(adapterPosition)?.copy()
        }
        adapter.toggleClickListener = { adapterPosition ->
            selectedCard = adapter.toggleCard(adapterPosition)?.copy()
        }
        // Runs after the list, adapter and listeners are set up because it fills the adapter and
        // posts a scroll on recyclerView.
        refreshCards(root)
        root.findViewById<View>(R.id.ll_confirm)!!.setOnClickListener(::onConfirmClicked)
        return root
    }

    override fun onDestroyView() {
        recyclerView = null
        super.onDestroyView()
    }

    /**
     * Done in onStart because the sheet view exists by then; outside taps do not cancel, and the
     * sheet opens at full height.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let { bottomDialog ->
            bottomDialog.setCanceledOnTouchOutside(false)
            bottomDialog.window?.setDimAmount(DIM_AMOUNT)
            bottomDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                ?.let { sheet ->
                    sheet.setBackgroundColor(Color.TRANSPARENT)
                    val layoutParams = sheet.layoutParams.apply {
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    sheet.layoutParams = layoutParams
                    val behavior = BottomSheetBehavior.from(sheet)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.isHideable = true
                    // With skipCollapsed and isHideable, dragging the sheet down hides it instead
                    // of stopping at a collapsed height.
                    behavior.skipCollapsed = true
                }
        }
    }

    /**
     * Splits the horizontal spacing across columns so every cell gets the same total side offset.
     * With spanCount 3 and spacing 48px, columns 0, 1 and 2 get left/right 0/32, 16/16 and 32/0,
     * leaving 48px gaps between neighbours.
     */
    private class CardSpacingDecoration(
        private val spanCount: Int,
        private val spacing: Int
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // Views being removed or not yet bound have no adapter position and get no offsets.
            if (position == RecyclerView.NO_POSITION) {
                return
            }
            val column = position % spanCount
            val itemCount = parent.adapter?.itemCount ?: 0
            // First position of the last row: with 7 items and 3 columns, (6 / 3) * 3 = 6, so only
            // position 6 gets bottom spacing.
            val lastRowStart = if (itemCount > 0) {
                ((itemCount - 1) / spanCount) * spanCount
            } else {
                0
            }
            outRect.left = spacing * column / spanCount
            outRect.right = spacing * (spanCount - 1 - column) / spanCount
            // Rows after the first take the vertical gap as top offset; only the last row adds
            // bottom space, so rows are one spacing apart.
            outRect.top = if (position >= spanCount) spacing else 0
            outRect.bottom = if (position >= lastRowStart) spacing else 0
        }
    }

    private data class CategoryTab(
        val category: ArcanaCategory,
        val root: View,
        val textView: AppCompatTextView,
        val indicator: View,
        val descriptionResId: Int
    )

    private fun onTabClicked(tab: CategoryTab, root: View, view: View) {
        /**
         * Tapping the tab already shown does nothing, so the list and scroll position are kept.
         */
        if (category != tab.category) {
            category = tab.category
            refreshCards(root)
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        with(MultipleClickUtil) {
            view.click {
                (selectedCard ?: adapter.getSelectedCard())?.let { confirmedCard ->
                    onConfirm?.invoke(confirmedCard.copy())
                }
                dismiss()
            }
        }
    }

    /**
     * Rebuilds the grid for the current category from the candidates, both selections and the
     * occupied cards.
     */
    private fun refreshCards(root: View) {
        adapter.setItems(
            ArcanaUtils.buildCandidates(
                modeCandidates = candidates,
                category = category,
                selectedCard = selectedCard,
                originalCard = selectedCardLazy,
                occupiedCards = occupiedCards
            )
        )
        // Keeps the previous selectedCard when the new item list has no selected card, so a pick
        // made on another tab survives a tab switch.
        selectedCard = adapter.getSelectedCard()?.copy() ?: selectedCard
        updateTabStyles(root)
        scrollToCurrentCard()
    }

    private fun scrollToCurrentCard() {
        // A negative position means nothing is selected in the current tab, so no scroll is
        // posted.
        val selectedPosition = adapter.selectedPosition
        if (selectedPosition < 0) {
            return
        }
        recyclerView?.let { listView ->
            listView.post { scrollToPositionWithOffset(selectedPosition, listView) }
        }
    }

    private fun scrollToPositionWithOffset(position: Int, listView: RecyclerView) {
        // Checked again because the posted call runs later, when the fragment may be detached or
        // the item count may have changed.
        if (!isAdded || position !in 0 until adapter.itemCount) {
            return
        }
        (listView.layoutManager as? GridLayoutManager)
            ?.scrollToPositionWithOffset(position, DensityUtils.dp(SPACING_DP))
    }

    private fun updateTabStyles(root: View) {
        val selectedColor = ContextCompat.getColor(requireContext(), R.color.diary_yellow1)
        val regularColor = ContextCompat.getColor(requireContext(), R.color.diary_white1)
        // Stays on the major arcana title when no tab matches the current category.
        var title = R.string.diary_tarot_major_arcana
        tabs.forEach { tab ->
            val selected = tab.category == category
            tab.textView.setTextColor(if (selected) selectedColor else regularColor)
            tab.textView.typeface = if (selected) selectedTypeface else regularTypeface
            tab.indicator.visibility = if (selected) View.VISIBLE else View.INVISIBLE
            if (selected) {
                title = tab.descriptionResId
            }
        }
        root.findViewById<RoundTextView>(R.id.tv_title)!!.setText(title)
    }

    companion object {
        /**
         * Used both to find an existing picker and as the tag for the new one.
         */
        const val TAG = "TarotCardPickerDialog"

        private const val ARG_CANDIDATES = "candidates"
        private const val ARG_SELECTED_CARD = "selected_card"
        private const val ARG_OCCUPIED_CARDS = "occupied_cards"
        private const val DIM_AMOUNT = 0.8f
        private const val SPAN_COUNT = 3
        private const val SPACING_DP = 16f

        /**
         * Creates the dialog and also shows it. Removing the old picker and showing the new one
         * share one transaction, so only one picker stays under TAG. Each card is put into
         * arguments through copy().
         */
        fun newInstance(
            fragmentManager: FragmentManager,
            candidates: List<ItemTarotCard>,
            selectedCard: ItemTarotCard,
            occupiedCards: List<ItemTarotCard>,
            onConfirm: (ItemTarotCard) -> Unit
        ): TarotCardPickerDialog {
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            fragmentManager.findFragmentByTag(TAG)?.let { existingDialog ->
                transaction.remove(existingDialog)
            }
            return TarotCardPickerDialog().also { dialog ->
                dialog.arguments = Bundle().apply {
                    putParcelableArrayList(
                        ARG_CANDIDATES,
                        ArrayList(candidates.map { candidate -> candidate.copy() })
                    )
                    putParcelable(ARG_SELECTED_CARD, selectedCard.copy())
                    putParcelableArrayList(
                        ARG_OCCUPIED_CARDS,
                        ArrayList(occupiedCards.map { candidate -> candidate.copy() })
                    )
                }
                dialog.onConfirm = onConfirm
                dialog.show(transaction, TAG)
            }
        }
    }
}
