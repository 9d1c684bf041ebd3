/*
 * Single-method callback taking a tag string, a Date and a View.
 */
package app.listeners;

import android.view.View;

import java.util.Date;

public interface DateViewListener {
	void onDateChanged(String tag, Date date, View view);
}
