/*
 * Single-method callback taking an index, a position, a leftOrTop int and a View.
 */
package app.listeners;

import android.view.View;

public interface ViewIntListener {
	void onItemBound(int index, int position, int leftOrTop, View view);
}
