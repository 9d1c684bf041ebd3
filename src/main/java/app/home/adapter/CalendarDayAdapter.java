/*
 * Binds one calendar day per row and gives the row whose layout position equals selectedPosition
 * an outlined, full-opacity look, while every other row is dimmed. convert casts each item to
 * ItemCalendarBean and hands it to bindItem. setSelectedPosition only stores the index, so rows
 * show a new choice once they are bound again.
 */
package app.home.adapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.bean.ItemCalendarBean;

import res.ResourceUtils;
import adapter.BaseAdapter;
import org.joda.time.DateTime;

import java.util.List;

public final class CalendarDayAdapter extends BaseAdapter {
    /**
     * Joda's getDayOfWeek runs from 1 for Monday to 7 for Sunday, so this starts at 0..6; on a
     * Wednesday it is 3 - 1 = 2.
     */
    public int selectedPosition = new DateTime().getDayOfWeek() - 1;

    public CalendarDayAdapter(List<ItemCalendarBean> list) {
        super(R.layout.item_calendar_day, list);
    }

    public void bindItem(BaseViewHolder baseViewHolder, final ItemCalendarBean itemCalendarBean) {
        // setGone hides the top marker whenever the position is not 0, so it shows on the first
        // row only.
        baseViewHolder.setGone(R.id.view_today_top, baseViewHolder.getLayoutPosition() != 0);
        // Joda pattern E gives the short weekday text and d the unpadded day of month, e.g. the
        // 5th prints as 5.
        baseViewHolder.setText(R.id.tv_week_in_year, itemCalendarBean.getDateTime().toString("E"));
        baseViewHolder.setText(R.id.tv_day_in_month, itemCalendarBean.getDateTime().toString("d"));
        RoundConstraintLayout trackView = (RoundConstraintLayout) baseViewHolder.getView(R.id.flMain);
        if (this.selectedPosition == baseViewHolder.getLayoutPosition()) {
            trackView.getDelegate().setStrokeWidth(1.0f);
            trackView.getDelegate().setBackgroundColor(ResourceUtils.getColor(getContext(), R.color.Line_1100));
            trackView.getDelegate().setStrokeColor(ResourceUtils.getColor(getContext(), R.color.Line_1300));
            ((AppCompatTextView) baseViewHolder.getView(R.id.tv_week_in_year)).setAlpha(1.0f);
            ((AppCompatTextView) baseViewHolder.getView(R.id.tv_week_in_year)).setTextColor(ResourceUtils.getColor(getContext(), R.color.Text_1200));
            ((AppCompatTextView) baseViewHolder.getView(R.id.tv_day_in_month)).setAlpha(1.0f);
            return;
        }
        // A row that isn't selected gets a zero stroke, a transparent background and lower alpha,
        // so a holder reused from the selected row drops that look.
        trackView.getDelegate().setStrokeWidth(0.0f);
        trackView.getDelegate().setBackgroundColor(0);
        ((AppCompatTextView) baseViewHolder.getView(R.id.tv_week_in_year)).setAlpha(0.4f);
        ((AppCompatTextView) baseViewHolder.getView(R.id.tv_week_in_year)).setTextColor(ResourceUtils.getColor(getContext(), R.color.Telegram_Black));
        ((AppCompatTextView) baseViewHolder.getView(R.id.tv_day_in_month)).setAlpha(0.5f);
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    public final void setSelectedPosition(int i) {
        this.selectedPosition = i;
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        bindItem(holder, (ItemCalendarBean) o);
    }
}
