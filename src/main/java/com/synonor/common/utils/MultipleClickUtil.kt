/*
 * Two click guards. click runs its action only when interval ms have passed since the last
 * accepted call, tracked in one field shared by every view. startActivityOnMultipleClick keeps the
 * last clickCount click times in a shifting array and fires when the oldest and newest lie within
 * windowMs, then starts counting afresh.
 */
package com.synonor.common.utils

import android.os.SystemClock
import android.view.View

object MultipleClickUtil {
    private var mLastClickTime: Long = 0

    fun View.click(interval: Long = 500, action: (() -> Unit)? = null) {
        // Example with interval 500: calls at 1000, 1300 and 1500 ms run the action at 1000 and
        // 1500 only.
        if (System.currentTimeMillis() - mLastClickTime >= interval) {
            action?.invoke()
            mLastClickTime = System.currentTimeMillis()
        }
    }

    // 连续点击事件：在 windowMs 内连续点击 clickCount 次后执行 onMultipleClick 回调
    fun startActivityOnMultipleClick(
        clickView: View,
        windowMs: Long,
        clickCount: Int = 5,
        onMultipleClick: ((Any?) -> Unit)? = null
    ) {
        // 定义一个长整型数组，用来进行数据拷贝，实现左移
        var mHits = LongArray(clickCount)
        //单击事件,onclick方法
        clickView.setOnClickListener {
            // 将mHits的每个索引位置进行向左复制
            System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1)
            // 将当前SystemClock.uptimeMillis()放入最后一个数组中索引位置
            mHits[mHits.size - 1] = SystemClock.uptimeMillis()
            // 判断当前x次点击与开头一次点击之间时间间隔是否小于等于windowMs
            if (SystemClock.uptimeMillis() - mHits[0] <= windowMs) {
                // 将mHits重新进行初始化
                mHits = LongArray(clickCount)
                //连续点击达到 clickCount 次，执行回调
                if (onMultipleClick != null) {
                    // The callback gets null, and an exception it throws is printed and swallowed.
                    try {
                        onMultipleClick.invoke(null)
                    } catch (e: Exception) {
                        // 捕获异常
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
