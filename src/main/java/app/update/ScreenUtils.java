package app.update;

import android.content.Context;

public abstract class ScreenUtils {
    /**
     * Width in pixels for the current configuration, so it changes on rotation.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
