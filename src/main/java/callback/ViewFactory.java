/*
 * Builds a RefreshView from an Android Context and a RefreshHolder.
 */
package callback;

import android.content.Context;

import refresh.RefreshHolder;
import refresh.RefreshView;

public interface ViewFactory {
    RefreshView create(Context context, RefreshHolder holder);
}
