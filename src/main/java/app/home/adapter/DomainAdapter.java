/*
 * Shows domain choices in cells one third of the usable screen width wide, each with a label and
 * an icon. The row at selectedPosition gets the bean's select icon and gradient background and
 * stroke colors from the Order_Background array. Other rows get the plain icon and solid colors.
 * setSelectedPosition only stores the index, so rows change when they are bound again.
 */
package app.home.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.bean.ItemDomainBean;

import res.ResourceUtils;
import adapter.BaseAdapter;
import app.common.util.AppContext;
import app.common.util.DensityUtils;
import app.common.util.ScreenUtils;

public final class DomainAdapter extends BaseAdapter {
    /**
     * -1 matches no layout position, so no row starts selected.
     */
    public int selectedPosition = -1;

    public DomainAdapter() {
        super(R.layout.item_domain, null);
    }

    public void bindItem(BaseViewHolder baseViewHolder, final ItemDomainBean itemDomainBean) {
        ViewGroup.LayoutParams layoutParams = baseViewHolder.itemView.getLayoutParams();
        // Integer division of the width left after 80dp. On a 1080 px screen at density 3, 80dp is
        // 240 px and each cell is (1080 - 240) / 3 = 280 px.
        layoutParams.width = (ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(80.0f)) / 3;
        baseViewHolder.itemView.setLayoutParams(layoutParams);
        baseViewHolder.setText(R.id.iemDomain, itemDomainBean.getStr());
        RoundConstraintLayout trackView = (RoundConstraintLayout) baseViewHolder.getView(R.id.flSelect);
        RoundFrameLayout contentView = (RoundFrameLayout) baseViewHolder.getView(R.id.imgBg);
        if (baseViewHolder.getLayoutPosition() == this.selectedPosition) {
            Integer selectIconRes = itemDomainBean.getSelectIconRes();
            // A bean with no select icon passes resource id 0, which leaves the icon view without
            // a background.
            baseViewHolder.setBackgroundResource(R.id.imgIcon, selectIconRes != null ? selectIconRes.intValue() : 0);
            contentView.getDelegate().setBackgroundColors(AppContext.getResources().getIntArray(R.array.Order_Background));
            trackView.getDelegate().setStrokeColors(AppContext.getResources().getIntArray(R.array.Order_Background));
            trackView.getDelegate().setBackgroundColor(ResourceUtils.getColor(getContext(), R.color.Line_1000));
            return;
        }
        Integer iconRes = itemDomainBean.getIconRes();
        baseViewHolder.setBackgroundResource(R.id.imgIcon, iconRes != null ? iconRes.intValue() : 0);
        // The gradient arrays set by the selected branch are cleared before the solid colors are
        // applied, so a holder reused from a selected row loses them.
        contentView.getDelegate().setBackgroundColors(null);
        contentView.getDelegate().setBackgroundColor(ResourceUtils.getColor(getContext(), R.color.Line_1100));
        trackView.getDelegate().setStrokeColors(null);
        trackView.getDelegate().setStrokeColor(ResourceUtils.getColor(getContext(), R.color.Bolder_1200));
        trackView.getDelegate().setBackgroundColor(ResourceUtils.getColor(getContext(), R.color.Line_1100));
    }

    public final void setSelectedPosition(int i) {
        this.selectedPosition = i;
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        bindItem(holder, (ItemDomainBean) o);
    }
}
