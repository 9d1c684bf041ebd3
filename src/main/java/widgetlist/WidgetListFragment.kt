/*
 * Builds a single RecyclerView in code and fills its adapter with a fixed list: a header entry,
 * then one entry for the fortune widgets and one for the diary widgets. Each widget entry pairs a
 * preview drawable with the provider class it adds, a height-to-width ratio and a size label. The
 * adapter is a field, so it lives as long as the fragment while the view may be rebuilt.
 * onViewCreated refills it each time, and onResume asks it to refresh its in-use labels.
 */
package widgetlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.widget2.WidgetListAdapter
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.WidgetEntryBean
import com.evnozo.yuejian.bean.WidgetPreviewItem
import com.evnozo.yuejian.widget.DailyFortuneWidgetProvider
import com.evnozo.yuejian.widget.DiaryWidgetProvider
import com.evnozo.yuejian.widget.DiaryWidgetSmallProvider
import com.evnozo.yuejian.widget.QuoteWidgetProvider
import com.evnozo.yuejian.widget.ScoreWidgetProvider

/**
 * The widget gallery that WidgetListActivity shows: a header, then one row per widget kind with a
 * banner of its sizes (aspect ratio = height / width) and an add button.
 */
class WidgetListFragment : Fragment() {

    private val adapter = WidgetListAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            // Inside apply, a bare adapter would mean the RecyclerView's own property, so the
            // fragment's field is named through the outer this.
            adapter = this@WidgetListFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A 4x2 preview is twice as wide as tall, hence 0.5 (height / width); the square 4x4 and
        // 2x2 previews use 1. The header carries no previews.
        adapter.setList(
            listOf(
                WidgetEntryBean(WidgetEntryBean.ITEM_TYPE_HEADER, getString(R.string.text_widget_list_title), "", emptyList()),
                WidgetEntryBean(
                    WidgetEntryBean.ITEM_TYPE_WIDGET, getString(R.string.widget_name), "",
                    listOf(
                        WidgetPreviewItem(R.drawable.widget_preview_fortune_4x4, DailyFortuneWidgetProvider::class.java, 1f, "4x4"),
                        WidgetPreviewItem(R.drawable.widget_preview_fortune_4x2, QuoteWidgetProvider::class.java, 0.5f, "4x2"),
                        WidgetPreviewItem(R.drawable.widget_preview_fortune_2x2, ScoreWidgetProvider::class.java, 1f, "2x2")
                    )
                ),
                WidgetEntryBean(
                    WidgetEntryBean.ITEM_TYPE_WIDGET, getString(R.string.widget_diary_name), "",
                    listOf(
                        WidgetPreviewItem(R.drawable.widget_preview_diary_4x2, DiaryWidgetProvider::class.java, 0.5f, "4x2"),
                        WidgetPreviewItem(R.drawable.widget_preview_diary_2x2, DiaryWidgetSmallProvider::class.java, 1f, "2x2")
                    )
                )
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // A widget added from the guide shows its "in use" label on return.
        adapter.refreshInUseLabels()
    }
}
