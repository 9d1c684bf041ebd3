/*
 * Countdown driven by Handler messages with code 1: start posts one at once, and each handled
 * message subtracts countDownInterval, calls onTick, and posts the next one after a further
 * interval, until the remainder reaches zero and onFinish runs. pause saves the remainder and
 * drops pending messages, resume restarts from it, and cancel stops the timer until the next start
 * or restart. The public methods and the handler all lock the same instance.
 */
package app.support;

import android.os.Handler;
import android.os.Message;

/**
 * 自定义一个CountDownTimer， 添加了暂停和恢复功能
 */
public abstract class PausableCountDownTimer {

    public boolean isCancelled = false, isPaused = false;
    public long remainingTime, pausedTime;
    public final long millisInFuture;
    public final long countDownInterval;

    public PausableCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }


    /**
     * 停止倒计时，取消后无法通过resume恢复
     */
    public synchronized final void cancel() {
        isCancelled = true;
        handler.removeMessages(1);
    }

    /**
     * 重新开始倒计时
     */
    public synchronized final void restart() {
        start(millisInFuture);
    }

    /**
     * The first tick comes at once: start(10000) with an interval of 1000 calls onTick(9000)
     * immediately, then 8000 down to 1000 one interval apart, and onFinish one interval after
     * onTick(1000). A non-positive time calls onFinish right away on the caller's thread.
     */
    public synchronized final PausableCountDownTimer start(long millisInFuture) {
        isCancelled = false;
        isPaused = false;
        handler.removeMessages(1);

        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }

        remainingTime = millisInFuture;
        handler.sendMessage(handler.obtainMessage(1));
        return this;
    }

    /**
     * 恢复倒计时
     */
    public synchronized final void resume() {
        if (isCancelled || !isPaused) {
            return;
        }
        isPaused = false;
        start(pausedTime);
    }

    /**
     * 使定时器暂停，这种暂停不是永久性的，可以随时再次启动
     */
    public synchronized final void pause() {
        if (isCancelled) {
            return;
        }
        isPaused = true;
        // remainingTime already holds the last ticked value, so resuming after onTick(6000)
        // reports onTick(5000) at once.
        pausedTime = remainingTime;
        handler.removeMessages(1);
    }

    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * constructs the timer, and that thread must have one.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            synchronized (PausableCountDownTimer.this) {
                if (isCancelled || isPaused) {
                    return;
                }

                final long tick = remainingTime - countDownInterval;
                if (tick <= 0) {
                    // 时间到
                    onFinish();
                } else {
                    // 更新时间
                    onTick(tick);
                    remainingTime = tick;

                    // 使用sendMessageDelayed，而不是直接sendMessage
                    sendMessageDelayed(this.obtainMessage(1), countDownInterval);
                }
            }
        }
    };

    /**
     * 每次countDownInterval会调用一次该方法
     *
     * @param intervalTime 剩余时间
     */
    public abstract void onTick(long intervalTime);

    /**
     * 结束
     */
    public abstract void onFinish();
}
