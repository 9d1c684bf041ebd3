/*
 * A RecyclerView that shifts each child vertically on a cosine arc by its distance from the
 * horizontal middle, and plays a click sound when the child under a reference point at a tenth of
 * the width changes after a touch. A touch clears snapEnabled; the next idle state picks the child
 * at the reference point, posts RecenterTask to scroll it there and tells the idle listener. The
 * SoundPool is released on detach and rebuilt on reattach.
 */
package com.evnozo.yuejian.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnozo.yuejian.R;

import java.lang.ref.WeakReference;

import androidx.core.view.ViewCompat;

public class ArcRecyclerView extends RecyclerView {
    /**
     * Cleared by onTouchEvent and set again at the next idle or by RecenterTask, so snapping
     * follows only a user drag.
     */
    public boolean snapEnabled = true;
    public View centerView;
    public final RecenterTask recenterTask = new RecenterTask();
    /**
     * Peak vertical offset in pixels; at the default 0 the arc has no visible effect.
     */
    public int maxTranslation = 0;
    public float radiansPerDegree = 0.017453294F;
    /**
     * Degrees of arc per pixel of distance from the middle: 200 px gives 30 degrees.
     */
    public float curveFactor = 0.15f;
    public SoundPool soundPool;
    /**
     * Key 1 holds the SoundPool sample id of the button tone used by every play call.
     */
    public SparseIntArray soundIds = new SparseIntArray();
    private boolean soundsReleased = false;
    /**
     * Child last found at the reference point; the sound plays only when this changes.
     */
    public View lastCenterView;
    public boolean userTouched = false;

    public ArcRecyclerView(@NonNull Context context) {
        super(context);
        initSounds();
    }
    public ArcRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initSounds();
    }

    public ArcRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSounds();
    }
    /**
     * SoundPool.load is asynchronous, so a play call made before loading finishes may give no
     * sound.
     */
    public final void initSounds() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(10); // 同时播放的流的数量
        AudioAttributes.Builder audioAttributesBuilder = new AudioAttributes.Builder();
        audioAttributesBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC); // 设置音频流类型
        builder.setAudioAttributes(audioAttributesBuilder.build());
        soundPool = builder.build();
        // 选择一个音频文件，比如按钮点击声音
        soundIds.put(1, soundPool.load(getContext(),R.raw.button_tone, 1)); // 1是优先级
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor already built a pool, so one is rebuilt only after a detach has released
        // it.
        if (soundsReleased) {
            initSounds();
            soundsReleased = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        soundPool.release();
        soundsReleased = true;
    }


    /**
     * Matching uses x only, and edges are inclusive, so an x shared by two adjacent children
     * returns the earlier one; null when no child covers x.
     */
    public View findChildAtX(int x, int y){
        for (int i = 0; i < getChildCount(); i++){
            View child = getChildAt(i);
            int childLeft = child.getLeft();
            int childTop = child.getTop();
            int childRight = childLeft + child.getWidth();
            int childBottom = childTop + child.getHeight();
            if (x >= childLeft && x <= childRight) {
                return child;
            }
        }
        return null;
    }

    public final View findCenterChild() {
        // The reference point is a tenth of the width, e.g. x = 100 on a 1000 px view.
        return findChildAtX(getWidth() / 10,0);
    }

    public final void snapToCenter(View view){
        if(!(getLayoutManager() instanceof LinearLayoutManager )){
            throw new IllegalArgumentException("CircleRecyclerView just support T extend LinearLayoutManager!");
        }
        int dx = 0;
        LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
        if(manager.canScrollHorizontally()){
            // Distance from the view's centre to the reference point: x 300, width 200, recycler
            // 1000 gives 300 + 100 - 100 = 300.
            dx = (int) (view.getX() + view.getWidth() * 0.5f - getWidth() * 0.1f);
        }
        smoothScrollBy(dx,dx);
        soundPool.play(soundIds.get(1), 1.0f, 1.0f, 1, 0, 1.0f); // 每次进入中间区域时，播放声音
    }
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Re-applies the arc after each layout, so new or moved children get their offsets without
        // waiting for a scroll.
        onScrollChanged(l,t,r,b);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        View centerChild = findCenterChild();
        // Sound plays only after some touch, and once per change of the child at the reference
        // point.
        if(userTouched && centerChild != lastCenterView){
            soundPool.play(soundIds.get(1), 1.0f, 1.0f, 1, 0, 1.0f);
            lastCenterView = centerChild;
        }
        View centerView = null;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            float halfWidth = view.getWidth() * 0.5f;
            float half = getWidth() * 0.5f;
            float center = view.getX() + halfWidth;
            // 根据与中心的距离计算弧形偏移
            float sin = (float) -(1 - Math.cos((half - center) * curveFactor * radiansPerDegree));
            ViewCompat.setTranslationY(view, sin * maxTranslation);

            // 判断view是否是留在中间区域
            float distFromCenter = Math.abs(center - half);
            // A child counts as central when its centre lies within its own half-width of the
            // middle; if several qualify, the last one wins.
            if (distFromCenter < halfWidth) {
                int adapterPosition = getChildAdapterPosition(view);
                centerView = view;
            }
        }
        // Both branches set alpha 1, so every child ends fully opaque.
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view != null) {
                if (view == centerView) {
                    view.setAlpha(1);
                } else {
                    view.setAlpha(1);
                }
            }
        }
        if(centerView != null){
            centerView.setAlpha(1);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE){
            // Resetting the flag first means the idle state that ends the snap's own smooth scroll
            // does not trigger another snap.
            if (!snapEnabled){
                snapEnabled = true;
                centerView = findCenterChild();
                recenterTask.setTargetView(centerView);
                // Runs on the next animation frame; a new touch removes it before it can run.
                ViewCompat.postOnAnimation(this, recenterTask);
                if (idleListener != null && centerView != null) {
                    // The position may be RecyclerView.NO_POSITION if the child no longer maps to
                    // an adapter item.
                    idleListener.onIdle(centerView, getChildAdapterPosition(centerView));
                }
            }
        }
    }

    public class RecenterTask implements Runnable{

        /**
         * A weak reference, so a pending task does not keep a recycled view alive.
         */
        public WeakReference targetView;
        public void setTargetView(View targetView){
            this.targetView = new WeakReference(targetView);
        }
        @Override
        public void run() {
            View target = targetView == null ? null : (View) targetView.get();
            if (target != null) {
                ArcRecyclerView.this.snapToCenter(target);
            }
            // The flag is set again even when the target has been collected.
            ArcRecyclerView.this.snapEnabled = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Cancels a pending recenter so it cannot scroll against the user's drag.
        removeCallbacks(recenterTask);
        snapEnabled = false;
        userTouched = true;
        return super.onTouchEvent(e);
    }


    public interface OnScrollStateIdleClickListener{
        void onIdle(View view, int position);
    }

    public OnScrollStateIdleClickListener idleListener;

    public void setOnScrollStateIdleClickListener(ArcRecyclerView.OnScrollStateIdleClickListener listener){
        idleListener = listener;
    }

    /**
     * Brings the item two before position to the reference point (a tenth of the width), so that
     * position itself is the centre one, as the idle listener's position + 2 reads it.
     */
    public void scrollToItem(int position) {
        // E.g. position 5 looks up item 3; if item 3 is laid out it snaps with sound, otherwise it
        // jumps to item 3 with no snap and no sound.
        View view = getLayoutManager() == null ? null : getLayoutManager().findViewByPosition(position - 2);
        if (view != null) {
            snapToCenter(view);
        } else {
            scrollToPosition(position - 2);
        }
    }
}
