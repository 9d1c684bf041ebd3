/*
 * Lists domain choices as text rows. The row whose layout position equals selectedPosition gets a
 * gradient stroke from Order_Background, a different background and a visible check image. Other
 * rows get solid colors and no check. Selection is only an index, and it shows once rows are bound
 * again.
 */
package app.home.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.bean.ItemDomainBean;

import res.ResourceUtils;
import adapter.BaseAdapter;
import app.common.util.AppContext;

public final class DomainSimpleAdapter extends BaseAdapter {
    /**
     * -1 matches no layout position, so nothing is selected at first.
     */
    public int selectedPosition = -1;

    public DomainSimpleAdapter() {
        super(R.layout.item_domain_simple, null);
    }

    public void bindItem(BaseViewHolder baseViewHolder, final ItemDomainBean itemDomainBean) {
        baseViewHolder.setText(R.id.iemDomain, itemDomainBean.getStr());
        RoundConstraintLayout trackView = (RoundConstraintLayout) baseViewHolder.getView(R.id.flSelect);
        if (baseViewHolder.getLayoutPosition() == this.selectedPosition) {
            trackView.getDelegate().setStrokeColors(AppContext.getResources().getIntArray(R.array.Order_Background));
            trackView.getDelegate().setBackgroundColor(ResourceUtils.getColor(getContext(), R.color.Line_1000));
            baseViewHolder.setGone(R.id.imgSelect, false);
            return;
        }
        // Clears the gradient stroke from the selected branch before the solid stroke color is
        // applied.
        trackView.getDelegate().setStrokeColors(null);
        trackView.getDelegate().setStrokeColor(ResourceUtils.getColor(getContext(), R.color.Bolder_1200));
        trackView.getDelegate().setBackgroundColor(ResourceUtils.getColor(getContext(), R.color.Line_1100));
        // Hides the check again, because a reused holder may still show it from a selected row.
        baseViewHolder.setGone(R.id.imgSelect, true);
    }

    public final void setSelectedPosition(int i) {
        this.selectedPosition = i;
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        bindItem(holder, (ItemDomainBean) o);
    }
}
