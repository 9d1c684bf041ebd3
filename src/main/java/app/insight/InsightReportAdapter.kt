/*
 * Binds one report card. It resets the views a recycled row may have changed, fills in the title,
 * subtitle and cover, then hands the row to one of two listeners depending on whether
 * InsightAnalytics has a target for the report's product id. The listeners are called from
 * convert, so they run on every bind of the row, not on a tap.
 */
package app.insight

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.utils.setNetImage
import com.evnozo.yuejian.R
import com.evnozo.yuejian.analytics.InsightAnalytics
import com.evnozo.yuejian.bean.InsightReportUiBean
import com.evnozo.yuejian.databinding.ItemReportLayoutBinding
import image.glide.GlideHelper
import insight.InsightListBuilder
import adapter.BaseAdapter

class InsightReportAdapter : BaseAdapter<InsightReportUiBean>(R.layout.item_report_layout) {

    var targetClickListener: ((InsightAnalytics.ElementTarget, View) -> Unit)? = null
    var fallbackClickListener: ((View) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: InsightReportUiBean) {
        val binding = ItemReportLayoutBinding.bind(holder.itemView)

        // Visibilities are set on every bind so a recycled view starts from the same layout
        // whatever the previous item showed.
        binding.ivAvatar.visibility = View.GONE
        binding.otherAvatar.visibility = View.GONE
        binding.tvDes.visibility = View.GONE
        binding.topLeft.visibility = View.VISIBLE
        binding.tvStatus.visibility = View.GONE
        binding.tvStatusTip.visibility = View.GONE

        binding.tvTitle.setText(item.title)
        binding.tvTitleSub.visibility = if (item.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvTitleSub.setText(item.subtitle)
        binding.ivJoin.visibility = View.GONE

        // 本地占位：封面是写死的资源，清掉上一张复用图再用资源填，避免图文串位。
        if (item.localFallback) {
            GlideHelper.with(binding.ivBgRight).clear(binding.ivBgRight)
            val icon = InsightListBuilder.getReportIconRes(item.reportProductId)
            // A resource id of 0 means no icon, so the image is emptied rather than left showing
            // an earlier card's cover.
            if (icon != 0) {
                binding.ivBgRight.setImageResource(icon)
            } else {
                binding.ivBgRight.setImageDrawable(null)
            }
        } else {
            binding.ivBgRight.setNetImage(item.picture)
        }

        // 有埋点目标时交给 targetClickListener，否则交给 fallbackClickListener。
        val target = InsightAnalytics.reportTarget(item.reportProductId)
        if (target != null) {
            targetClickListener?.invoke(target, holder.itemView)
        } else {
            fallbackClickListener?.invoke(holder.itemView)
        }
    }
}
