/*
 * Shows report product cards; compact styling is fixed when a holder is created, while convert
 * fills title, subtitle and cover per item and then calls the bound listener with the item and its
 * view. The recycled listener runs when a holder is recycled, before the base class handles it, so
 * callers can pair per-view setup done on bind with teardown on recycle.
 */
package app.ui.adapter2

import adapter.BaseAdapter
import viewbinding.getViewBinding
import viewbinding.withBinding
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import app.common.util.DensityUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.utils.setNetImage
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ReportProductSummaryBean
import com.evnozo.yuejian.databinding.ItemReportLayoutBinding
import com.evnozo.yuejian.caldelio.chart.applyCardStyle

/**
 * 报告产品卡片列表；[compact] 为 true 时去掉背景边距、描边与封面遮罩。
 */
class ReportProductAdapter(private val compact: Boolean = false) :
	BaseAdapter<ReportProductSummaryBean>(R.layout.item_report_layout) {

	/**
	 * Both listeners are optional; when null, the bind and recycle hooks do nothing.
	 */
	private var boundListener: ((ReportProductSummaryBean, View) -> Unit)? = null
	private var recycledListener: ((View) -> Unit)? = null

	/**
	 * compact is fixed for the adapter, so its styling is applied once per created holder and
	 * never undone in convert.
	 */
	override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
		super.onCreateDefViewHolder(parent, viewType).withBinding { view ->
			val binding = ItemReportLayoutBinding.bind(view)
			if (compact) {
				binding.root.applyCardStyle()
				binding.bgView.updateLayoutParams<ConstraintLayout.LayoutParams> {
					// Horizontal margins are zeroed both as left/right and as start/end, since
					// start/end values set on the params take precedence over left/right; vertical
					// margins are kept.
					setMargins(0, topMargin, 0, bottomMargin)
					marginStart = 0
					marginEnd = 0
				}
				// A single color 0 makes the background transparent.
				binding.bgView.delegate.setBackgroundColors(intArrayOf(0))
				binding.reportCardBorder.visibility = View.GONE
				binding.reportCoverShade.visibility = View.GONE
				binding.ivBgRight.setCornerRadius(0f)
				binding.ivBgRight.fadeLeadingEdge = true
			}
			binding
		}

	override fun convert(holder: BaseViewHolder, item: ReportProductSummaryBean) {
		(holder.itemView.getLayoutParams() as? ViewGroup.MarginLayoutParams)?.bottomMargin = DensityUtils.dp2px(16f)

		val binding = holder.getViewBinding<ItemReportLayoutBinding>()
		binding.topLeft.visibility = View.GONE
		binding.ivBgRight.setNetImage(item.coverImageUrl)
		binding.tvTitle.text = item.title ?: ""
		val sub = item.subtitle
		binding.tvTitleSub.apply {
			text = sub ?: ""
			visibility = if (sub.isNullOrEmpty()) View.GONE else View.VISIBLE
		}
		binding.tvStatus.visibility = View.GONE
		binding.tvStatusTip.visibility = View.GONE
		boundListener?.invoke(item, holder.itemView)
	}

	override fun onViewRecycled(holder: BaseViewHolder) {
		recycledListener?.invoke(holder.itemView)
		super.onViewRecycled(holder)
	}

	fun setBoundListener(listener: ((ReportProductSummaryBean, View) -> Unit)?) {
		boundListener = listener
	}

	fun setRecycledListener(listener: ((View) -> Unit)?) {
		recycledListener = listener
	}
 
}
