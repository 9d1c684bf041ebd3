/*
 * Reads ViewPager2's private mRecyclerView field by reflection and gives that RecyclerView a
 * SlowLinearLayoutManager with the given speed. After the context check, any exception in these
 * steps is printed and swallowed, so the method returns normally and may leave scrolling
 * unchanged.
 */
package app.support;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evnozo.yuejian.utils.SlowLinearLayoutManager;

import java.lang.reflect.Field;

import kotlin.jvm.internal.Intrinsics;

/**
 * 通过反射方式减慢ViewPager2的图片滑动速度
 */
public final class PagerScrollHelper {
    public static final PagerScrollHelper INSTANCE = new PagerScrollHelper();

    public final void applySlowScroll(Context context, float speed) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            // 访问 RecyclerView
            Field recyclerViewField = ViewPager2.class.getDeclaredField("mRecyclerView");
            recyclerViewField.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) recyclerViewField.get(this);

            // 设置 layoutManager
            SlowLinearLayoutManager layoutManager = new SlowLinearLayoutManager(context);
            layoutManager.setSpeed(speed);
            // A null field value skips the assignment without raising an error.
            if (recyclerView != null) {
                recyclerView.setLayoutManager(layoutManager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
