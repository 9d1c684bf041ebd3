package app.refresh;

import callback.ResultListener;
import constant.SpinnerStyle;

import android.view.View;

//下拉刷新组件接口
@SuppressWarnings({"unused", "UnusedReturnValue"})
public interface RefreshComponent extends ResultListener {

    /**
     * 获取真实视图
     */
    View getView();

    /**
     * 获取变换方式
     */
    SpinnerStyle getSpinnerStyle();

    /**
     * 尺寸定义初始化完成
     */
    void onInitialized(RefreshKernel kernel, int height, int extendHeight);

    /**
     * 水平方向拖动
     */
    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    /**
     * 手指释放
     */
    void onReleasing(RefreshLayout layout, int footerHeight, int extendHeight);

    /**
     * 释放后开始执行动画
     */
    void onStartAnimator(RefreshLayout layout, int footerHeight, int extendHeight);

    /**
     * 动画结束
     */
    int onFinish(RefreshLayout layout, boolean success);

    /**
     * 更新主要的颜色
     */
    void setPrimaryColors(int... colors);

    /**
     * 下拉百分比，状态改变
     */
    void onMoved(boolean success, float percent, int offset, int footerHeight, int extendHeight);

    /**
     * 是否支持水平方向的拖动
     */
    boolean isSupportHorizontalDrag();
}
