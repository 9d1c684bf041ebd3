/*
 * Exits the app through AppActivityStack when back is pressed twice within 2000 ms; a first press
 * only records the time and shows a toast.
 */
package app.support;

import com.evnozo.yuejian.R;

import app.common.util.AppContext;
import app.common.util.AppActivityStack;
import app.common.util.ToastUtils;

/**
 * 两次点击退出
 */
public final class DoubleClickExit {
    public static final DoubleClickExit INSTANCE = new DoubleClickExit();

    /**
     * Static and shared by every caller; because it starts at 0, the first press shows the tip.
     */
    public static long lastClickTime;

    public final void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        boolean withinDuration = currentTime - lastClickTime < 2000;

        if (withinDuration) {
            AppActivityStack appManager = AppActivityStack.getInstance();
            appManager.exit();
        } else {
            lastClickTime = System.currentTimeMillis();
            String tip = AppContext.getContext().getString(R.string.double_click_to_exit);
            ToastUtils.showShort(tip);
        }
    }
}
