/*
 * Gates an action behind login: when LoginUtils reports a logged-in user the callback runs at
 * once, otherwise the login dialog is shown and a refresher is installed on it. When the refresher
 * fires, it refreshes the home-screen widgets and dismisses the dialog. It then either runs the
 * callback directly in a coroutine or hands it to observeLifecycleReady. observeLifecycleReady
 * retries tryExecuteOnce now and on each ON_START or ON_RESUME until the host and its
 * FragmentManager pass a state check. A shared Ref.BooleanRef lets the callback run at most once
 * per wait.
 */
package com.evnozo.yuejian.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.synonor.common.utils.LoginUtils
import com.evnozo.yuejian.widget.WidgetUpdateWorker
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import kotlin.jvm.internal.Ref
import login.dialog.LoginDialogFragment
import app.common.util.AppContext
import app.widget.GuideAddWidgetTaskReporter

/**
 * True only when all of these hold: the fragment has an activity, is added and is not being
 * removed, and its own lifecycle (not its view's) is at least CREATED. The activity must also be
 * neither finishing nor destroyed, and the manager must not have saved its state, since
 * transactions committed after that throw.
 */
private fun Fragment.isFragmentStateValid(manager: FragmentManager): Boolean {
    val activity = this.activity ?: return false

    return this.isAdded
            && !this.isRemoving
           && this.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)
            && !activity.isFinishing
            && !activity.isDestroyed
            && !manager.isStateSaved
}

/**
 * Same check for an activity host, without the added and removing tests that only apply to
 * fragments.
 */
private fun FragmentActivity.isActivityStateValid(manager: FragmentManager): Boolean {
    return !this.isFinishing
            && !this.isDestroyed
            && this.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)
            && !manager.isStateSaved
}

/**
 * 检查 Fragment 是否需要登录，如果已登录则执行回调
 *
 * @param observeLifecycle 是否使用生命周期感知执行回调，默认为 true
 * @param targetEventCallBack 登录成功后的回调函数
 */
fun Fragment.requireLoginForFragment(
    observeLifecycle: Boolean = true,
    targetEventCallBack: () -> Unit,
) {
    if (LoginUtils.isLogin()) {
        targetEventCallBack()
    } else {
        // helper is the LoginDialogFragment object itself, so widgetRefresher is one shared slot;
        // a later call to either function replaces the refresher set here before it fires.
        val helper = LoginDialogFragment

        val loginDialog = helper.show(this.activity?.supportFragmentManager)
        helper.widgetRefresher = refresher@{
            /**
             * 登录弹窗回调后就调一次全部更新，不管是从哪触发的登录，都更新一次
             */
            updateWidgets()
            //关闭登录弹窗
            helper.dismiss(loginDialog)

            // 使用可感知生命周期的 CoroutineScope 管理方法调用
            val lifecycle = this@requireLoginForFragment.viewLifecycleOwnerLiveData.value ?: return@refresher

            // Reached only if the fragment has a view lifecycle owner at this moment; without a
            // view the refresher returns after refreshing and dismissing, and the callback is
            // dropped.
            lifecycle.lifecycleScope.launch {
                yield() // 让权

                // With observeLifecycle the callback waits for a ready lifecycle; otherwise it runs directly.
                if (observeLifecycle) {
                    // The wait follows the view lifecycle, while the readiness check reads the
                    // fragment's own state.
                    observeLifecycleReady(
                        lifecycle.lifecycle,
                        {this@requireLoginForFragment.activity?.supportFragmentManager},
                        { fm ->
                            this@requireLoginForFragment.isFragmentStateValid(fm)
                        },
                        callback = targetEventCallBack
                    )
                } else {
                    targetEventCallBack()
                }
            }
        }
    }
}

/**
 * 检查 Activity 是否需要登录，如果已登录则执行回调
 *
 * @param observeLifecycle 是否使用生命周期感知执行回调，默认为 true
 * @param targetEventCallBack 登录成功后的回调函数
 */
fun FragmentActivity.requireLoginForActivity(
    observeLifecycle: Boolean = true,
    targetEventCallBack: () -> Unit,
) {
    if (LoginUtils.isLogin()) {
        targetEventCallBack()
    } else {
        val helper = LoginDialogFragment

        // Unlike the fragment path, the dialog is dismissed inside the coroutine after yield, and
        // the activity's own scope is used, so the callback does not depend on a view existing.
        val loginDialog = helper.show(this.supportFragmentManager)
        helper.widgetRefresher = refresher@{
            //刷新 widget
            updateWidgets()

            this@requireLoginForActivity.lifecycleScope.launch {
                yield()

                //关闭登录弹窗
                helper.dismiss(loginDialog)

                // 使用 CoroutineScope 管理方法调用

                if (observeLifecycle) {
                    observeLifecycleReady(
                        this@requireLoginForActivity.lifecycle,
                        {this@requireLoginForActivity.supportFragmentManager},
                        {fm ->
                            this@requireLoginForActivity.isActivityStateValid(fm)
                        },
                        callback = targetEventCallBack
                    )
                } else {
                    targetEventCallBack()
                }
            }
        }
    }
}

/**
 * 更新桌面 Widget
 */
private fun updateWidgets() {
    // Any exception is swallowed, including the one raised at !! when AppContext yields no
    // context, so a failed refresh never blocks the login callback; if enqueueing throws, the
    // reporter step is skipped.
    try {
        val context = AppContext.getContext()

        WidgetUpdateWorker.enqueueManualWork(context!!)

        GuideAddWidgetTaskReporter.reportIfNeeded(context)

    } catch (e: Exception) {
        //ignore
    }
}

/**
 * 观察生命周期就绪状态并执行回调
 *
 * 该方法内部实现细节，负责观察生命周期事件，
 * 当生命周期达到指定状态时检查 FragmentManager 并在就绪时执行回调，
 * 同时自动移除观察者防止内存泄漏
 *
 * @param lifecycle 要监听的生命周期
 * @param getManager 获取 FragmentManager 的函数
 * @param check 用于检查 FragmentManager 状态是否就绪的可调用对象，参数为指定的 FragmentManager
 * @param callback 生命周期就绪时执行的回调
 */
private fun observeLifecycleReady(
    lifecycle: Lifecycle,
    getManager: () -> FragmentManager?,
    check: (FragmentManager) -> Boolean,
    callback: () -> Unit
) {
    // done is shared by the immediate try, the observer and the re-check below, so callback runs
    // at most once.
    val done = Ref.BooleanRef()

    var observer: LifecycleEventObserver? = null
    // Fast path: if the host is already ready, or already destroyed, no observer is registered.
    if (tryExecuteOnce(done, lifecycle,getManager, check, callback)) {
        return
    } else {
        observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    // Both events retry because the check can still fail at ON_START, for example
                    // while the manager's state is saved, and pass by ON_RESUME.
                    Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME -> {
                        if (tryExecuteOnce(done, lifecycle, getManager, check, callback)) {
                            source.lifecycle.removeObserver(this)
                        }
                    }

                    // Destroy ends the wait without running the callback.
                    Lifecycle.Event.ON_DESTROY -> {
                        source.lifecycle.removeObserver(this)

                    }

                    else -> {}
                }
            }
        }

        // addObserver replays the events up to the current state, so the observer may already run
        // the callback here; done stops the re-check below from running it again.
        lifecycle.addObserver(observer)

        if (tryExecuteOnce(done, lifecycle, getManager, check, callback)) {
            lifecycle.removeObserver(observer)
        }
    }

}

/**
 * 尝试执行一次回调，确保回调只被执行一次
 *
 * 该方法供 observeLifecycleReady 内部使用，
 * 检查 FragmentManager 状态和生命周期状态，只有两者都满足且未执行过才执行回调
 *
 * @param done 标记是否已完成执行的 Ref.BooleanRef
 * @param lifecycle 目标生命周期
 * @param getManager 获取 FragmentManager 的函数
 * @param check 用于检查 FragmentManager 状态是否就绪的可调用对象，参数为指定的 FragmentManager
 * @param callback 要执行的回调
 * @return 如果已执行过或生命周期已销毁返回 true，否则返回 false
 */
private fun tryExecuteOnce(
    done: Ref.BooleanRef,
    lifecycle: Lifecycle,
    getManager: () -> FragmentManager?,
    check: (FragmentManager) -> Boolean,
    callback: () -> Unit
): Boolean {
    // Returns true once the callback has run now or before, or the lifecycle is DESTROYED, all
    // meaning stop waiting; false only when the manager is missing or fails check, meaning try
    // later.
    if (!done.element && lifecycle.currentState != Lifecycle.State.DESTROYED) {
        val manager = getManager()

        if (manager == null || !check(manager)) {
            return false
        }

        // done is set before callback runs, so a nested call from inside callback, or an exception
        // it throws, cannot lead to a second run.
        done.element = true
        callback()
    }

    return true
}
