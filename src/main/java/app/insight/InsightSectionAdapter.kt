/*
 * Binds a section of reports: an optional title and a nested list driven by one
 * InsightReportAdapter per row view. The nested adapter and its divider are created on the first
 * bind of a view and reused on later binds. Its data and its target and fallback listeners are
 * replaced each time.
 */
package app.insight

import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnozo.yuejian.R
import com.evnozo.yuejian.analytics.InsightAnalytics
import com.evnozo.yuejian.bean.InsightReportSectionUiBean
import com.evnozo.yuejian.bean.InsightReportUiBean
import com.evnozo.yuejian.databinding.ItemClassifyReportBinding
import adapter.BaseAdapter
import divider.DividerDecorationBuilder

class InsightSectionAdapter : BaseAdapter<InsightReportSectionUiBean>(R.layout.item_classify_report) {

    var itemClickListener: ((InsightReportUiBean) -> Unit)? = null
    var targetClickListener: ((InsightAnalytics.ElementTarget, View) -> Unit)? = null
    var fallbackClickListener: ((View) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: InsightReportSectionUiBean) {
        val binding = ItemClassifyReportBinding.bind(holder.itemView)
        // A null, empty or blank title hides both the title and its line.
        val showTitle = !item.sectionTitle.isNullOrBlank()
        binding.line.visibility = if (showTitle) View.VISIBLE else View.GONE
        binding.tvTitle.visibility = if (showTitle) View.VISIBLE else View.GONE
        binding.tvTitle.text = item.sectionTitle

        val reportAdapter = (binding.reportRecyclerView.adapter as? InsightReportAdapter)
            ?: InsightReportAdapter().also { adapter ->
                adapter.setOnItemClickListener { _, _, position ->
                    val bean = adapter.data.getOrNull(position) ?: return@setOnItemClickListener
                    // The click is tracked first, only when a target exists, and then passed on.
                    // itemClickListener is read at tap time, so a listener set after creation
                    // still receives it.
                    InsightAnalytics.reportTarget(bean.reportProductId)?.let(InsightAnalytics::trackClick)
                    itemClickListener?.invoke(bean)
                }
                binding.reportRecyclerView.adapter = adapter
            }
        reportAdapter.targetClickListener = targetClickListener
        reportAdapter.fallbackClickListener = fallbackClickListener
        reportAdapter.setNewData(item.items)

        // convert runs again on every rebind, so without this check each bind would add another
        // divider.
        if (binding.reportRecyclerView.itemDecorationCount == 0) {
            binding.reportRecyclerView.addItemDecoration(
                DividerDecorationBuilder.ItemDecorationBuilderStep(context)
                    .color(ContextCompat.getColor(context, R.color.divider_color))
                    .size(R.dimen.dimen_10)
                    .build()
            )
        }
    }
}
