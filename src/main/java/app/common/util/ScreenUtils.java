package app.common.util;

import android.content.Context;

public abstract class ScreenUtils {
    /**
     * Width in pixels for the current configuration, so it changes on rotation.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Width in pixels of the app's display, as {@link #getScreenWidth(Context)}. */
    public static int getScreenWidth() {
        return getScreenWidth(AppContext.get());
    }

    public static int screenWidth() {
        return getScreenWidth();
    }

    /** Height in pixels for the current configuration. */
    public static int getScreenHeight() {
        return AppContext.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(float dp) {
        return DensityUtils.dp2px(dp);
    }
}
