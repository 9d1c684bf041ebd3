/*
 * Shows hot questions as cards with the question text, a tool icon and a tool label chosen by the
 * bean's tool type. The card whose layout position equals selectedPosition gets a gradient stroke
 * and a fully opaque icon. The others get a solid stroke and a 0.7-alpha icon. setSelectedPosition
 * only stores the index, so a change shows once cards are bound again.
 */
package app.home.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.bean.QuestionBean;

import res.ResourceUtils;
import adapter.BaseAdapter;
import app.common.util.AppContext;

public final class QuestionAdapter extends BaseAdapter {
    /**
     * -1 matches no layout position, so no card starts selected.
     */
    public int selectedPosition = -1;

    public QuestionAdapter() {
        super(R.layout.item_question, null);
    }

    public void bindItem(BaseViewHolder baseViewHolder, QuestionBean questionBean) {
        RoundConstraintLayout trackView = (RoundConstraintLayout) baseViewHolder.getView(R.id.flMain);
        if (baseViewHolder.getLayoutPosition() == this.selectedPosition) {
            trackView.getDelegate().setStrokeColors(AppContext.getResources().getIntArray(R.array.Order_Background));
        } else {
            trackView.getDelegate().setStrokeColors(null);
            trackView.getDelegate().setStrokeColor(ResourceUtils.getColor(getContext(), R.color.Bolder_1200));
        }
        ((AppCompatImageView) baseViewHolder.getView(R.id.itemIcon)).setAlpha(this.selectedPosition == baseViewHolder.getLayoutPosition() ? 1.0f : 0.7f);
        baseViewHolder.setText(R.id.tv_title, questionBean.getHotQuestion());
        // Icon and label depend on the question's tool type.
        String toolType = questionBean.getToolType();
        if (toolType != null) {
            // The hash comparisons only narrow the choice. The equals check inside each branch
            // confirms the match before the icon resource and label string are set.
            int iHashCode = toolType.hashCode();
            if (iHashCode != 79593514) {
                if (iHashCode != 1062702676) {
                    if (iHashCode == "ALLERIA_CHART".hashCode() && toolType.equals("ALLERIA_CHART")) {
                        baseViewHolder.setBackgroundResource(R.id.itemIcon, R.mipmap.card_item_alleria);
                        baseViewHolder.setText(R.id.tv_type, getContext().getString(R.string.tool_alleria));
                        return;
                    }
                    // A tool type that matches none of the three known values leaves the icon
                    // background and the type label as they were, as does a null type.
                    return;
                }
                if (toolType.equals("ASTROLOGY")) {
                    baseViewHolder.setBackgroundResource(R.id.itemIcon, R.mipmap.card_item_horoscope);
                    baseViewHolder.setText(R.id.tv_type, getContext().getString(R.string.tool_horoscope));
                    return;
                }
                return;
            }
            if (toolType.equals("TAROT")) {
                baseViewHolder.setBackgroundResource(R.id.itemIcon, R.mipmap.card_item_tarot);
                baseViewHolder.setText(R.id.tv_type, getContext().getString(R.string.tool_tarot));
            }
        }
    }

    public final void setSelectedPosition(int i) {
        this.selectedPosition = i;
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        bindItem(holder, (QuestionBean) o);
    }
}
