/*
 * Feeds a RecyclerView an effectively endless strip of five drawable icons that repeat in order.
 * Glide loads each icon into a cell one fifth of the usable screen width wide. A click goes
 * through dispatchItemClick to whatever ItemClickListener is set at that moment. The context given
 * to the constructor is used both to inflate cells and for Glide.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import callback.ItemClickListener;
import com.evnozo.yuejian.R;
import app.common.util.DensityUtils;
import app.common.util.ScreenUtils;

import java.util.List;

public final class IconAdapter extends RecyclerView.Adapter<IconAdapter.IconViewHolder> {
    public final Context context;
    public final List<Integer> icons;
    public ItemClickListener listener;

    public static final class IconViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public IconViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.image);
            imageView = (ImageView) findViewById;
        }

        public final ImageView getImageView() {
            return this.imageView;
        }
    }

    public IconAdapter(Context mContext) {
        this.context = mContext;
        // Arrays.asList gives a fixed-size list of five ids, and the modulo in bindItem depends on
        // that size.
        this.icons = java.util.Arrays.asList(new Integer[]{Integer.valueOf(R.drawable.icon1), Integer.valueOf(R.drawable.icon2), Integer.valueOf(R.drawable.icon3), Integer.valueOf(R.drawable.icon4), Integer.valueOf(R.drawable.icon5)});
    }

    // Effectively endless list; the icons repeat by position.
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    /**
     * The listener is read at click time, so one set after binding still gets clicks, and a null
     * listener means the click is ignored. The position passed on is the raw bound index, e.g. 7,
     * not 7 % 5.
     */
    public static final void dispatchItemClick(IconAdapter iconAdapter, IconViewHolder iconViewHolder, int i, View view) {
        ItemClickListener itemClickListener = iconAdapter.listener;
        if (itemClickListener != null) {
            View itemView = iconViewHolder.itemView;
            itemClickListener.onItemClick(itemView, i);
        }
    }

    public void bindItem(IconViewHolder iconViewHolder, int i) {
        ViewGroup.LayoutParams layoutParams = iconViewHolder.itemView.getLayoutParams();
        // On a 1080 px screen at density 3, 64dp is 192 px and each cell is (1080 - 192) / 5 = 177
        // px, with the 0.6 lost to integer division.
        layoutParams.width = (ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(64.0f)) / 5;
        iconViewHolder.itemView.setLayoutParams(layoutParams);
        // The layout position is wrapped by the list size, so position 7 gives 7 % 5 = 2 and loads
        // icon3.
        com.bumptech.glide.Glide.with(this.context).load(this.icons.get(iconViewHolder.getLayoutPosition() % this.icons.size())).into(iconViewHolder.getImageView());
        iconViewHolder.itemView.setOnClickListener(view -> dispatchItemClick(this, iconViewHolder, i, view));
    }

    @Override
    public IconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(this.context);
        View viewInflate = layoutInflaterFrom.inflate(R.layout.item_icons, parent, false);
        return new IconViewHolder(viewInflate);
    }

    @Override
    public void onBindViewHolder(IconViewHolder holder, int i) {
        bindItem(holder, i);
    }

    public final void setListener(ItemClickListener itemClickListener) {
        this.listener = itemClickListener;
    }
}
