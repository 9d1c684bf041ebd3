/*
 * Defines a contract for a pull-to-refresh scroll helper. The owner attaches the kernel, content
 * and footer views, feeds it touch events and scroll offsets, and queries or toggles whether
 * refresh is enabled or running. createUpdateListener builds an animator update listener for a
 * given footer height.
 */
package app.refresh;

import callback.ViewFilter;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

public interface RefreshScrollHelper {

    ValueAnimator.AnimatorUpdateListener createUpdateListener(int footerHeight);


    /*  @description
     *  plan:是否可以刷新
     */
    boolean isEnableRefresh();

    /*  @description
     *  plan:是否正在刷新
     */
    boolean isRefreshing();

    /*  @description
     *  plan:传入刷新监听
     */
    void setRefreshListener(ViewFilter listener);

    void attachViews(RefreshKernel kernel, View contentView, View footerView);

    void setEnableRefresh(boolean enableRefresh);

    void onTouchEvent(MotionEvent event);

    void onScrolled(int dx, int slop, int maxScroll);

    View getView();

    View getContentView();

}
