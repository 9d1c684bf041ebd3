/*
 * Base for view animations: animateView resets a view's alpha, scale, translation and rotation,
 * lets the subclass fill the shared animatorSet in prepareView, applies duration, interpolator,
 * delay and listener, and then starts the set. Because the same AnimatorSet is reused on every
 * run, settings applied once stay on it across later calls. A registered AnimationCallback is
 * wrapped in an Animator.AnimatorListener that forwards all four events unchanged.
 */
package com.synonor.base.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * 基类
 */
public abstract class BaseAnimator {

    public long duration = 500;
    /**
     * Only values above zero are applied, so zero or a negative delay leaves the set's earlier
     * delay in place.
     */
    public long startDelay;
    public Interpolator interpolator;
    public AnimatorSet animatorSet = new AnimatorSet();
    public AnimationCallback listener;
    /**
     * Remembers the last added adapter so the next run removes it before adding a new one, keeping
     * a single forwarding listener on the reused set.
     */
    private Animator.AnimatorListener callbackAdapter;


    // 重置
    public static void resetView(View view) {
        // Restores the identity transform so each run starts from the same visual state, wherever
        // a previous animation stopped.
        view.setAlpha(1);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
        view.setRotation(0);
        view.setRotationY(0);
        view.setRotationX(0);
    }

    // 核心逻辑
    public void animateView(View view) {
        // 第一步，重置触发
        resetView(view);
        // 第二部，拿 动画对象 开始做动画
        prepareView(view);
        animatorSet.setDuration(duration);
        if (interpolator != null) {
            animatorSet.setInterpolator(interpolator);
        }
        if (startDelay > 0) {
            animatorSet.setStartDelay(startDelay);
        }
        if (listener != null) {
            animatorSet.removeListener(callbackAdapter);
            callbackAdapter = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    listener.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    listener.onAnimationCancel(animation);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    listener.onAnimationRepeat(animation);
                }
            };
            animatorSet.addListener(callbackAdapter);
        }
        animatorSet.start();
    }

    // 传入View，做什么动画的话就是谁的事了，就交给子类实现
    public abstract void prepareView(View view);

    public void start(View view) {
        animateView(view);
    }

    /**
     * 设置动画监听
     */
    public BaseAnimator setListener(AnimationCallback listener) {
        this.listener = listener;
        return this;
    }

    public interface AnimationCallback {
        void onAnimationStart(Animator animation);

        void onAnimationEnd(Animator animation);

        void onAnimationCancel(Animator animation);

        void onAnimationRepeat(Animator animation);
    }

    public static AnimationCallback getListener(BaseAnimator animator) {
        return animator.listener;
    }
}
