/*
 * Shows purchasable membership products as selectable cards and keeps a single selected position.
 * The selection is reported through onProductSelected with a flag that says whether the user
 * caused it. setProducts loads a list, preselects the best product and reports it with false,
 * while item clicks go through selectPosition and report with true. Each bind maps the item to a
 * presentation, styles it by center type and selection, and may roll the price from a start value
 * to the final price. A set of product keys makes each product animate at most once per loaded
 * list, and only after setSelectionEnabled(true).
 */
package app.vip

import com.evnozo.yuejian.R
import android.animation.ValueAnimator
import android.graphics.Paint
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.core.animateNumberTo
import app.vip.membership.VipProductPresentation
import app.vip.membership.VipProductPresentationMapper
import app.vip.membership.VipProductSorter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.widget.view.widget.RoundFrameLayout
import com.synonor.common.widget.view.widget.RoundTextView
import com.evnozo.yuejian.bean.ItemProductBean
import com.evnozo.yuejian.vip.VipCenterType
import res.ResourceUtils
import adapter.BaseAdapter

class ProductSelectAdapter(
    private val centerType: VipCenterType,
    private val onProductSelected: (ItemProductBean, Boolean) -> Unit
) : BaseAdapter<ItemProductBean>(R.layout.item_product) {

    companion object {
        /**
         * This tag id stores the running price ValueAnimator on the price view, so a recycled view
         * can cancel it before rebinding.
         */
        private const val KEY_PRICE_ANIMATOR = R.id.animatorPrice
    }

    /**
     * A value of -1 means nothing is selected; the field is set by setProducts and by item clicks.
     */
    private var selectedPosition = -1
    private var selectionEnabled = false
    /**
     * Holds the keys (id, else display name) of products that have already started their price
     * animation in the current list. setProducts clears it.
     */
    private val selectedProductIds = linkedSetOf<String>()

    init {
        setOnItemClickListener { _, _, position ->
            selectPosition(position, notifyListener = true)
        }
    }

    override fun convert(holder: BaseViewHolder, item: ItemProductBean) {
        val productUi = VipProductPresentationMapper.toPresentation(item)
        // This adapter position is compared with selectedPosition, so the selection follows the
        // row position, not the product identity.
        val position = holder.bindingAdapterPosition
        val isSelected = position == selectedPosition
        val (checkedDrawable, backgroundDrawable) = if (centerType == VipCenterType.VIP) {
            R.drawable.bg_vip_checeked to R.drawable.bg_price_recommend_vip
        } else {
            R.drawable.bg_svip_checeked to R.drawable.bg_price_recommend_svip
        }

        holder.getView<AppCompatImageView>(R.id.ivSelectDot).apply {
            visibility = if (isSelected) View.VISIBLE else View.GONE
            setImageResource(checkedDrawable)
        }

        holder.getView<AppCompatTextView>(R.id.tvHotTitle).apply {
            visibility = if (productUi.showBestValue) View.VISIBLE else View.GONE
            setBackgroundResource(backgroundDrawable)
        }

        holder.setText(R.id.tvPeriod, productUi.period)
        // 只有当前这种商品配置了“起跳价格”，并且这次是第一次进入可动画状态时，才做金额滚动。
        // 开始滚动时就把这个商品记成“已经滚过”，后面重新绑定时直接给最终金额即可。
        bindPriceLabel(holder, item, productUi)

        holder.setText(R.id.tvSecondPrice, productUi.secondaryPrice)
        holder.setText(R.id.tvSVipGift, productUi.gift)
        holder.setGone(R.id.tvSVipGift, productUi.gift == null)

        applyTextColors(holder, isSelected)
        applyCardGradient(holder, isSelected)

        holder.getView<AppCompatTextView>(R.id.tvSecondPrice).paintFlags = if (productUi.secondaryPriceStrikeThrough) {
            Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        } else {
            Paint.ANTI_ALIAS_FLAG
        }
    }

    private fun bindPriceLabel(holder: BaseViewHolder, item: ItemProductBean, productUi: VipProductPresentation) {
        val priceView = holder.getView<RoundTextView>(R.id.tvPrice)
        // The animator is cancelled first so that one left over from the item this view held
        // before cannot overwrite the new text.
        cancelAnimator(priceView)

        val animationStartValue = productUi.priceAnimationStart
        val productKey = productKey(item)
        // add returns false for a key already present, so this check both marks the product as
        // animated and skips repeats. The marking happens before the numeric parse below, so a
        // price that fails to parse still counts as done.
        if (animationStartValue == null || !selectionEnabled || !selectedProductIds.add(productKey)) {
            priceView.text = productUi.price
            return
        }

        val startValue = animationStartValue.toFloatOrNull()
        val endValue = productUi.price.toFloatOrNull()
        if (startValue == null || endValue == null) {
            priceView.text = productUi.price
            return
        }

        // The start text drops an all-zero fraction: "12.00" shows as "12", while "12.50" stays
        // unchanged.
        priceView.text = formatPriceText(animationStartValue)
        priceView.setTag(
            KEY_PRICE_ANIMATOR,
            priceView.animateNumberTo(
                fromNumber = startValue,
                toNumber = endValue,
                animTime = 600L,
                decimals = maxDecimalLength(animationStartValue, productUi.price),
                finalText = productUi.price
            )
        )
    }

    private fun applyCardGradient(holder: BaseViewHolder, isSelected: Boolean) {
        // This branch tests for SVIP, so any type that is not SVIP takes the VIP colors, whereas
        // convert picks its drawables by testing for VIP.
        val cardGradientIds = if (centerType == VipCenterType.SVIP) {
            R.array.color_gradient_price_card_svip
        } else {
            R.array.color_gradient_price_card_vip
        }
        val itemBackgroundNormal = ResourceUtils.getColor(context, R.color.colorF7F7F7)

        holder.getView<RoundFrameLayout>(R.id.rlItemRoot).delegate.setBackgroundColors(
            if (isSelected) context.resources.getIntArray(cardGradientIds) else intArrayOf(itemBackgroundNormal)
        )
    }

    private fun applyTextColors(holder: BaseViewHolder, isSelected: Boolean) {
        val selectedTextColor = ResourceUtils.getColor(
            context,
            if (centerType == VipCenterType.SVIP) R.color.color7B5F39 else R.color.color5988E4
        )
        val unselectedTextColor = ResourceUtils.getColor(context, R.color.black80)
        val mainTextColor = if (isSelected) selectedTextColor else unselectedTextColor
        val textGradientIds = if (centerType == VipCenterType.SVIP) {
            R.array.color_gradient_price_text_svip
        } else {
            R.array.color_gradient_price_text_vip
        }
        // The gradient is loaded even for unselected cards, because the gift label background
        // always uses it.
        val selectedCardColors = context.resources.getIntArray(textGradientIds)
        val itemTextColorGradient = if (isSelected) {
            selectedCardColors
        } else {
            // Unselected price text gets a two-stop gradient of the same color, which renders as
            // flat.
            intArrayOf(unselectedTextColor, unselectedTextColor)
        }

        holder.setTextColor(R.id.tvPeriod, mainTextColor)
        holder.setTextColor(R.id.tvPriceSymbol, mainTextColor)
        holder.setTextColor(R.id.tvSecondPrice, mainTextColor)
        holder.getView<RoundTextView>(R.id.tvPrice).apply {
            setTextColor(mainTextColor)
            setTextGradientColors(itemTextColorGradient)
        }
        holder.getView<RoundTextView>(R.id.tvSVipGift).delegate.setBackgroundGradientColors(selectedCardColors)
    }

    private fun formatPriceText(value: String): String {
        return if (value.substringAfter('.', "").trimEnd('0').isEmpty()) value.substringBefore('.') else value
    }

    /**
     * Counts the decimals left after dropping trailing zeros and takes the maximum: "9.90" and
     * "12.5" give 1, and "10" gives 0.
     */
    private fun maxDecimalLength(vararg values: String): Int {
        return values.maxOf { value ->
            value.substringAfter('.', "")
                .trimEnd('0')
                .length
        }
    }

    fun setProducts(products: List<ItemProductBean>) {
        // 列表内容一旦重新装载，就说明这批商品是“新的一屏”，旧的动画去重记录要清掉。
        selectedProductIds.clear()
        // selectedPosition is set before setList, so the first bind already highlights it. An
        // index outside the new data means no product is reported.
        selectedPosition = VipProductSorter.indexOfBestProduct(products)
        setList(products.toMutableList())
        if (selectedPosition in data.indices) {
            onProductSelected(data[selectedPosition], false)
        }
    }

    fun setSelectionEnabled(enabled: Boolean) {
        // Repeated calls with the same value do nothing, so refreshAnimations runs only on a
        // change from false to true.
        if (selectionEnabled == enabled) return
        selectionEnabled = enabled
        if (enabled) {
            // 给尚未播放过动画的商品补一次起跳金额动画。
            refreshAnimations()
        }
    }

    /**
     * Out-of-range positions are ignored. Selecting the same position again still redraws that row
     * and calls onProductSelected again.
     */
    private fun selectPosition(position: Int, notifyListener: Boolean) {
        if (position !in data.indices) return
        val previousPosition = selectedPosition
        selectedPosition = position
        // The previous row is redrawn so its highlight clears; a value of -1 on the first
        // selection is skipped by the range check.
        if (previousPosition in data.indices) {
            notifyItemChanged(previousPosition)
        }
        notifyItemChanged(position)
        onProductSelected(data[selectedPosition], notifyListener)
    }

    private fun refreshAnimations() {
        // Only rows that have a start value and whose key is not yet recorded are rebound;
        // bindPriceLabel then starts their animation.
        for ((index, item) in data.withIndex()) {
            val ui = VipProductPresentationMapper.toPresentation(item)
            if (ui.priceAnimationStart == null) continue
            if (selectedProductIds.contains(productKey(item))) continue
            notifyItemChanged(index)
        }
    }

    private fun cancelAnimator(priceView: RoundTextView) {
        (priceView.getTag(KEY_PRICE_ANIMATOR) as? ValueAnimator)?.cancel()
        priceView.setTag(KEY_PRICE_ANIMATOR, null)
    }

    /**
     * Products without an id share a key when their display names match, so only the first of them
     * animates.
     */
    private fun productKey(item: ItemProductBean): String {
        val productId = item.id
        return if (productId != null) {
            productId
        } else {
            item.displayName
        }
    }
}
