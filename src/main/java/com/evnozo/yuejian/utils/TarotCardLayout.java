/*
 * Lays child cards out as a rotating fan and lets the user turn it by dragging in a circle or by
 * flinging. Each child's inner card view gets the shared start angle plus a fixed offset for its
 * index. dispatchTouchEvent drives it: a down records position and time and stops any fling, and a
 * move inside outerCardViewBounds turns the pointer's angular change into startAngle. An up either
 * posts a FlingRunnable, which reposts itself every 40 ms with decaying speed, or decides whether
 * children see the release. All angle math centres on size, which only onMeasure sets.
 */
package com.evnozo.yuejian.utils;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.evnozo.yuejian.R;

public final class TarotCardLayout
extends FrameLayout {
    public static final Companion Companion = new Companion(null);
    /**
     * When false, dispatchTouchEvent consumes every event and forwards none to children.
     */
    public boolean canTouchScroll;
    public boolean flinging;
    public FlingRunnable flingRunnable;
    /**
     * Minimum release speed, in degrees per second, that starts a fling.
     */
    public final int flingThreshold;
    public Function2 itemClickListener;
    public float lastX;
    public float lastY;
    /**
     * A move counts only inside the union of these rectangles; getOuterCardViewBounds returns this
     * same list, so callers can change it.
     */
    public final ArrayList<Rect> outerCardViewBounds;
    /**
     * Signed degrees dragged since the last down, used for fling speed and to tell a drag from a
     * tap.
     */
    public float scrollDelta;
    /**
     * Larger of measured width and height; the rotation centre is taken as (size/2, size/2).
     */
    public int size;
    public float startAngle;
    public long downTime;

    public TarotCardLayout(Context context) {
        this(context, null, 0, 6, null);
    }

    public TarotCardLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public TarotCardLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.flingThreshold = 100;
        this.outerCardViewBounds = new ArrayList();
    }

    // Angle in degrees of the point relative to the layout centre.
    public final float angleOf(float x, float y) {
        int layoutSize = this.size;
        double dy = y - layoutSize / 2.0;
        // asin of dy over the distance gives -90 to 90 and ignores the sign of dx, so mirrored
        // left and right points share an angle; e.g. with size 200, (200,100) gives 0 and (100,0)
        // gives -90.
        return (float)(Math.asin(dy / Math.hypot(x - layoutSize / 2.0, dy)) * 180 / 3.141592653589793);
    }

    // Smallest rectangle enclosing all given rectangles, or null if there are none.
    public final Rect unionBounds(List<Rect> list) {
        Rect rect = null;
        block9 : {
            if (list == null) break block9;
            if (list.isEmpty()) break block9;
            // Extreme starting values let the first rectangle set every edge; e.g. (0,0,10,10) and
            // (5,-2,20,8) give (0,-2,20,10).
            int left = Integer.MAX_VALUE;
            int top = Integer.MAX_VALUE;
            int right = Integer.MIN_VALUE;
            int bottom = Integer.MIN_VALUE;
            Iterator<Rect> iterator = list.iterator();
            while (iterator.hasNext()) {
                Rect rect2 = iterator.next();
                if (rect2.left < left) {
                    left = rect2.left;
                }
                if (rect2.top < top) {
                    top = rect2.top;
                }
                if (rect2.right > right) {
                    right = rect2.right;
                }
                if (rect2.bottom <= bottom) continue;
                bottom = rect2.bottom;
            }
            rect = new Rect(left, top, right, bottom);
        }
        return rect;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "ev");
        if (!canTouchScroll) return true;
        {
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            // Action 0 is down, 1 up, 2 move; anything else passes through unchanged.
            switch (motionEvent.getAction()) {
                default: {
                    return super.dispatchTouchEvent(motionEvent);
                }
                case 2: {
                    // Moves outside the cards leave lastX and lastY untouched, so the next inside
                    // move measures from the last inside point.
                    if (!this.isInsideCards(x, y)) return super.dispatchTouchEvent(motionEvent);
                    float lastAngle = this.angleOf(this.lastX, this.lastY);
                    float angle = this.angleOf(x, y);
                    // angleOf grows downward on both halves, which is clockwise on the right but
                    // anticlockwise on the left, so the difference is negated there to keep
                    // clockwise drags positive.
                    if (this.quadrantOf(x, y) == 1 || this.quadrantOf(x, y) == 4) {
                        this.startAngle += angle - lastAngle;
                        this.scrollDelta += angle - lastAngle;
                    } else {
                        this.startAngle += lastAngle - angle;
                        this.scrollDelta += lastAngle - angle;
                    }
                    this.updateRotations();
                    this.lastX = x;
                    this.lastY = y;
                    return super.dispatchTouchEvent(motionEvent);
                }
                case 1: {
                    // Angular velocity in degrees per second since the touch went down.
                    float angularVelocity = this.scrollDelta * (float)1000 / (float)(System.currentTimeMillis() - this.downTime);
                    // E.g. 30 degrees over 150 ms gives 200 deg/s, above the threshold of 100, so
                    // a fling starts unless one is already running.
                    if (Math.abs(angularVelocity) > (float)this.flingThreshold && !this.flinging) {
                        this.post(this.flingRunnable = new FlingRunnable(angularVelocity));
                        return true;
                    }
                    // A drag over 3 degrees swallows the up so children do not treat it as a
                    // click; smaller moves pass through as a tap.
                    if (!(Math.abs(this.scrollDelta) > 3.0f)) return super.dispatchTouchEvent(motionEvent);
                    return true;
                }
                // The empty down case falls out of the switch to the code below.
                case 0: 
            }
            this.lastX = x;
            this.lastY = y;
            this.scrollDelta = 0.0f;
            this.downTime = System.currentTimeMillis();
            // A down during a fling stops it and is consumed, so stopping the cards does not also
            // click one.
            if (!this.flinging) return super.dispatchTouchEvent(motionEvent);
            this.removeCallbacks((Runnable)this.flingRunnable);
            this.flinging = false;
            return true;
        }
    }

    public final boolean isInsideCards(float x, float y) {
        Rect rect = this.unionBounds(this.outerCardViewBounds);
        return rect != null && rect.contains((int)x, (int)y);
    }

    public final boolean getMCanTouchScroll() {
        return this.canTouchScroll;
    }

    public final Function2 getMItemClickListener() {
        return this.itemClickListener;
    }

    public final float getMStartAngle() {
        return this.startAngle;
    }

    public final ArrayList<Rect> getOuterCardViewBounds() {
        return this.outerCardViewBounds;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        // Claiming every event keeps this view the target for the rest of a gesture even when no
        // child takes the down.
        return true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the spec sizes in any mode; e.g. 1080 by 600 gives size 1080 and a centre at
        // (540,540).
        this.setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
        this.size = Math.max(this.getMeasuredWidth(), this.getMeasuredHeight());
    }

    // Quadrant of the point around the layout centre: 1 top-right, 2 top-left, 3 bottom-left, 4 bottom-right.
    public final int quadrantOf(float x, float y) {
        // size/2 is integer division and the casts truncate toward zero, so points less than a
        // pixel left of or above the centre count as right or bottom.
        int dx = (int)(x - (float)(this.size / 2));
        int dy = (int)(y - (float)(this.size / 2));
        return dx >= 0 ? (dy >= 0 ? 4 : 1) : (dy >= 0 ? 3 : 2);
    }

    public final void setMCanTouchScroll(boolean canTouchScroll) {
        this.canTouchScroll = canTouchScroll;
    }

    public final void setMItemClickListener(Function2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public final void setMStartAngle(float startAngle) {
        this.startAngle = startAngle;
    }

    public final void updateRotations() {
        // Clamping here also pulls back each fling tick that passes a bound.
        this.startAngle = RangesKt.coerceAtMost(RangesKt.coerceAtLeast(this.startAngle, -129.0f), 125.0f);
        int childCount = this.getChildCount();
        int index = 0;
        while (index < childCount) {
            View view = this.getChildAt(index);
            View cardView = view.findViewById(R.id.tarotCardView);
            // A child whose tag equals its own index keeps its current rotation.
            if (Intrinsics.areEqual(view.getTag(), (Object)index)) {
                ++index;
                continue;
            }
            // Cards sit 4 degrees apart around zero; e.g. with 10 children and start angle 0,
            // index 0 gets -20 and index 9 gets 16.
            cardView.setRotation(-this.startAngle + ((float)index * 4.0f - (float)childCount * 4.0f / 2));
            ++index;
        }
    }

    public static final void setFlinging(TarotCardLayout tarotCardLayout, boolean flinging) {
        tarotCardLayout.flinging = flinging;
    }

    public static final void updateRotationsOf(TarotCardLayout tarotCardLayout) {
        tarotCardLayout.updateRotations();
    }

    public TarotCardLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bit 2 replaces attributeSet with null and bit 4 replaces defStyleAttr with 0; the
        // shorter constructors pass 6 and 4.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final class FlingRunnable
    implements Runnable {
        public float angularVelocity;

        public FlingRunnable(float angularVelocity) {
            this.angularVelocity = angularVelocity;
        }

        @Override
        public void run() {
            // Stops once the truncated speed falls below 20; from 200 deg/s that takes 36 moving
            // ticks, about 1.4 s.
            if ((int)Math.abs(this.angularVelocity) < 20) {
                TarotCardLayout.setFlinging(TarotCardLayout.this, false);
                return;
            }
            TarotCardLayout.setFlinging(TarotCardLayout.this, true);
            // Each tick adds a fortieth of the speed; e.g. 200 deg/s moves 5 degrees.
            TarotCardLayout.this.setMStartAngle(TarotCardLayout.this.getMStartAngle() + this.angularVelocity / (float)40);
            this.angularVelocity /= 1.0666f;
            // A down cancels the fling through removeCallbacks on this pending post.
            TarotCardLayout.this.postDelayed((Runnable)this, 40L);
            TarotCardLayout.updateRotationsOf(TarotCardLayout.this);
        }
    }

}
