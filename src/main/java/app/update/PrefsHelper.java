/*
 * Reads and writes int values in the app-private "app_update" SharedPreferences file; commit
 * writes synchronously, and whether it succeeded is ignored.
 */
package app.update;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class PrefsHelper {
    public static int getIntPref(Context context, String key, int def) {
        SharedPreferences sp = context.getSharedPreferences("app_update", Context.MODE_PRIVATE);
        return sp.getInt(key, def);
    }

    public static void putIntPref(Context context, String key, int val) {
        SharedPreferences sp = context.getSharedPreferences("app_update", Context.MODE_PRIVATE);
        sp.edit().putInt(key, val).commit();
    }
}
