/*
 * Smooth scroller that centers the target item in the RecyclerView and invokes onAnimationEnd
 * whenever the scroll stops.
 */
package app.support;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * 将item滚动到居中位置，滚动结束时回调onAnimationEnd
 */
public final class OnStopSmoothScroller extends LinearSmoothScroller {
    public final Function0 onAnimationEnd;

    public OnStopSmoothScroller(Context context, Function0 onAnimationEnd) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onAnimationEnd, "onAnimationEnd");

        this.onAnimationEnd = onAnimationEnd;
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Ignores snapPreference and returns the shift that lines up the view's center with the
        // box's; box 0–1000 and view 100–300 give 500 − 200 = 300.
        return ((boxStart + boxEnd) / 2) - ((viewStart + viewEnd) / 2);
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
        // Milliseconds per pixel; at densityDpi 400 this is 0.5 ms, so 1000 px take about 500 ms.
        return 200f / displayMetrics.densityDpi;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs after super.onStop(), so the scroller has finished stopping when the callback
        // fires.
        onAnimationEnd.invoke();
    }
}
