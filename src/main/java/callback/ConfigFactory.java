/*
 * Builds a RefreshConfig from an Android Context and a RefreshHolder.
 */
package callback;

import android.content.Context;

import refresh.RefreshConfig;
import refresh.RefreshHolder;

public interface ConfigFactory {
    RefreshConfig create(Context context, RefreshHolder holder);
}
