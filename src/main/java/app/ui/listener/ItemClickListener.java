/*
 * Callback for a click on a whole list item, with its position.
 */
package app.ui.listener;

import android.view.View;

import f3.b_2;

/**
 * @Description: 列表点击事件
 */
public interface ItemClickListener {
    void onItemClick(b_2 adapter, View view, int position);
}
