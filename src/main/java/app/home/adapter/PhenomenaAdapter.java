/*
 * Binds each phenomena item's time and title into a row of item_phenomena, and holds no state of
 * its own.
 */
package app.home.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.bean.ItemPhenomena;

import adapter.BaseAdapter;

public final class PhenomenaAdapter extends BaseAdapter {
    public PhenomenaAdapter() {
        super(R.layout.item_phenomena, null);
    }

    public void bindItem(BaseViewHolder baseViewHolder, ItemPhenomena itemPhenomena) {
        baseViewHolder.setText(R.id.tv_time, itemPhenomena.getTime());
        baseViewHolder.setText(R.id.tv_phenomena_title, itemPhenomena.getTitle());
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        // The base adapter passes untyped items, and each one must be an ItemPhenomena.
        bindItem(holder, (ItemPhenomena) o);
    }
}
