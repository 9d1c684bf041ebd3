/*
 * Callback for a long press on a list item; unlike the click callbacks it returns a boolean.
 */
package app.ui.listener;

import android.view.View;

import f3.b_2;

public interface ItemLongClickListener {
	boolean onItemLongClick(b_2 adapter, View view, int position);
}
