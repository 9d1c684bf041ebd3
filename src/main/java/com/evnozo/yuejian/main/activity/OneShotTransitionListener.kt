/*
 * Transition listener that runs onDone at most once per shared flag. Both end and cancel
 * unregister the listener and then call notifyOnce, which checks and sets the flag. Because the
 * flag is a Ref passed in from outside, listeners that share it fire onDone only once between
 * them. A flag that is already true at construction means onDone never runs.
 */
package com.evnozo.yuejian.main.activity

import android.transition.Transition
import kotlin.jvm.internal.Ref

/**
 * 仅触发一次的 Transition 监听器，避免 cancel/end 重复回调
 */
class OneShotTransitionListener(
    private val flag: Ref.BooleanRef,
    private val onDone: () -> Unit
) : Transition.TransitionListener {
    /** 仅执行一次 onDone，避免 cancel/end 双回调 */
    fun notifyOnce() {
        if (!flag.element) {
            // The flag is set before onDone runs, so a reentrant call from onDone does nothing.
            flag.element = true
            onDone()
        }
    }
    /** Transition 被取消后清理注册并触发一次回调 */
    override fun onTransitionCancel(transition: Transition) {
        transition.removeListener(this)
        notifyOnce()
    }
    /** Transition 完成后清理注册并触发一次回调 */
    override fun onTransitionEnd(transition: Transition) {
        transition.removeListener(this)
        notifyOnce()
    }
    /** 无需处理 */
    override fun onTransitionPause(transition: Transition) = Unit
    /** 无需处理 */
    override fun onTransitionResume(transition: Transition) = Unit
    /** 无需处理 */
    override fun onTransitionStart(transition: Transition) = Unit
}
