/*
 * Called when a child view inside a list item is clicked, with its position.
 */
package app.ui.listener;

import android.view.View;

import f3.b_2;

public interface ItemChildClickListener {
	void onItemChildClick(b_2 adapter, View view, int position);
}
