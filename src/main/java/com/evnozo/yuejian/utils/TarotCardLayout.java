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

public final class TarotCardLayout
extends FrameLayout {
    public static final Companion Companion = new Companion(null);
    public boolean canTouchScroll;
    public boolean flinging;
    public FlingRunnable flingRunnable;
    public final int flingThreshold;
    public Function2 itemClickListener;
    public float lastX;
    public float lastY;
    public final ArrayList<Rect> outerCardViewBounds;
    public float scrollDelta;
    public int size;
    public float startAngle;
    public long downTime;

    public TarotCardLayout(Context context) {
        this(context, null, 0, 6, null);
    }

    public TarotCardLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public TarotCardLayout(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
        Intrinsics.checkNotNullParameter(context, "context");
        this.flingThreshold = 100;
        this.outerCardViewBounds = new ArrayList();
    }

    // Angle in degrees of the point relative to the layout centre.
    public final float angleOf(float f, float f2) {
        int n = this.size;
        double d = f2 - n / 2.0;
        // The result is from -90 to 90, with y growing downward. Example: size 1000 and point
        // (1000, 1000) gives asin(500/707), which is 45.
        return (float)(Math.asin(d / Math.hypot(f - n / 2.0, d)) * 180 / 3.141592653589793);
    }

    // Smallest rectangle enclosing all given rectangles, or null if there are none.
    public final Rect unionBounds(List<Rect> list) {
        Rect rect = null;
        block9 : {
            // A null or empty list gives null, which makes isInsideCards false.
            if (list == null) break block9;
            if (list.isEmpty()) break block9;
            int n = Integer.MAX_VALUE;
            int n2 = Integer.MAX_VALUE;
            int n3 = Integer.MIN_VALUE;
            int n4 = Integer.MIN_VALUE;
            Iterator<Rect> iterator = list.iterator();
            while (iterator.hasNext()) {
                Rect rect2 = iterator.next();
                if (rect2.left < n) {
                    n = rect2.left;
                }
                if (rect2.top < n2) {
                    n2 = rect2.top;
                }
                if (rect2.right > n3) {
                    n3 = rect2.right;
                }
                if (rect2.bottom <= n4) continue;
                n4 = rect2.bottom;
            }
            rect = new Rect(n, n2, n3, n4);
        }
        return rect;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "ev");
        // With scrolling disabled, every event is consumed and children receive nothing.
        if (!canTouchScroll) return true;
        {
            float f = motionEvent.getX();
            float f2 = motionEvent.getY();
            switch (motionEvent.getAction()) {
                default: {
                    return super.dispatchTouchEvent(motionEvent);
                }
                case 2: {
                    if (!this.isInsideCards(f, f2)) return super.dispatchTouchEvent(motionEvent);
                    float f3 = this.angleOf(this.lastX, this.lastY);
                    float f4 = this.angleOf(f, f2);
                    // asin gives the same angle on both sides of the vertical axis, so on the left
                    // half (quadrants 2 and 3) the sign is flipped to keep the drag direction
                    // consistent.
                    if (this.quadrantOf(f, f2) == 1 || this.quadrantOf(f, f2) == 4) {
                        this.startAngle += f4 - f3;
                        this.scrollDelta += f4 - f3;
                    } else {
                        this.startAngle += f3 - f4;
                        this.scrollDelta += f3 - f4;
                    }
                    this.updateRotations();
                    this.lastX = f;
                    this.lastY = f2;
                    return super.dispatchTouchEvent(motionEvent);
                }
                case 1: {
                    // Angular velocity in degrees per second since the touch went down.
                    float f5 = this.scrollDelta * (float)1000 / (float)(System.currentTimeMillis() - this.downTime);
                    // Flings only when the speed passes 100 degrees per second and none is
                    // running. Returning true keeps the release from children, so a flick never
                    // also counts as a tap. Example: 30 degrees in 200 ms gives 150 deg/s, which
                    // starts a fling.
                    if (Math.abs(f5) > (float)this.flingThreshold && !this.flinging) {
                        this.post(this.flingRunnable = new FlingRunnable(f5));
                        return true;
                    }
                    // A drag of more than 3 degrees also swallows the release, so children see no
                    // click.
                    if (!(Math.abs(this.scrollDelta) > 3.0f)) return super.dispatchTouchEvent(motionEvent);
                    return true;
                }
                // A press falls through to the reset below. It clears the drag total, and if a
                // fling is running it stops the fling and consumes the press.
                case 0: 
            }
            this.lastX = f;
            this.lastY = f2;
            this.scrollDelta = 0.0f;
            this.downTime = System.currentTimeMillis();
            if (!this.flinging) return super.dispatchTouchEvent(motionEvent);
            this.removeCallbacks((Runnable)this.flingRunnable);
            this.flinging = false;
            return true;
        }
    }

    public final boolean isInsideCards(float f, float f2) {
        Rect rect = this.unionBounds(this.outerCardViewBounds);
        return rect != null && rect.contains((int)f, (int)f2);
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
        // Always consumes, so the layout keeps getting move and release events even when no child
        // takes the press.
        return true;
    }

    @Override
    public void onMeasure(int n, int n2) {
        super.onMeasure(n, n2);
        this.setMeasuredDimension(View.MeasureSpec.getSize((int)n), View.MeasureSpec.getSize((int)n2));
        // The centre is taken as (size/2, size/2) on both axes, using the larger dimension.
        this.size = Math.max(this.getMeasuredWidth(), this.getMeasuredHeight());
    }

    // Quadrant of the point around the layout centre: 1 top-right, 2 top-left, 3 bottom-left, 4 bottom-right.
    public final int quadrantOf(float f, float f2) {
        int n = (int)(f - (float)(this.size / 2));
        int n2 = (int)(f2 - (float)(this.size / 2));
        return n >= 0 ? (n2 >= 0 ? 4 : 1) : (n2 >= 0 ? 3 : 2);
    }

    public final void setMCanTouchScroll(boolean bl) {
        this.canTouchScroll = bl;
    }

    public final void setMItemClickListener(Function2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public final void setMStartAngle(float f) {
        this.startAngle = f;
    }

    public final void updateRotations() {
        this.startAngle = RangesKt.coerceAtMost(RangesKt.coerceAtLeast(this.startAngle, -129.0f), 125.0f);
        int n = this.getChildCount();
        int n2 = 0;
        while (n2 < n) {
            View view = this.getChildAt(n2);
            View view2 = view.findViewById(2131428582);
            if (Intrinsics.areEqual((Object)view.getTag(), (Object)n2)) {
                ++n2;
                continue;
            }
            // Cards are 4 degrees apart, centred on the fan, then offset by startAngle. With 10
            // children the offsets run from -20 to +16. A child whose tag equals its index is left
            // untouched.
            view2.setRotation(-this.startAngle + ((float)n2 * 4.0f - (float)n * 4.0f / 2));
            ++n2;
        }
    }

    public static final void access$setFlinging$p(TarotCardLayout tarotCardLayout, boolean bl) {
        tarotCardLayout.flinging = bl;
    }

    public static final void access$updateRotations(TarotCardLayout tarotCardLayout) {
        tarotCardLayout.updateRotations();
    }

    public TarotCardLayout(Context context, AttributeSet attributeSet, int n, int n2, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 2 and 4 of the mask select the default attribute set and style.
        this(context, (n2 & 2) != 0 ? null : attributeSet, (n2 & 4) != 0 ? 0 : n);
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

        public FlingRunnable(float f) {
            this.angularVelocity = f;
        }

        @Override
        public void run() {
            // Ends the fling below 20 deg/s. Each 40 ms frame turns by v/40 degrees and divides v
            // by 1.0666. So 400 deg/s decays below 20 in about 47 frames.
            if ((int)Math.abs((float)this.angularVelocity) < 20) {
                TarotCardLayout.access$setFlinging$p(TarotCardLayout.this, false);
                return;
            }
            TarotCardLayout.access$setFlinging$p(TarotCardLayout.this, true);
            TarotCardLayout.this.setMStartAngle(TarotCardLayout.this.getMStartAngle() + this.angularVelocity / (float)40);
            this.angularVelocity /= 1.0666f;
            TarotCardLayout.this.postDelayed((Runnable)this, 40L);
            TarotCardLayout.access$updateRotations(TarotCardLayout.this);
        }
    }

}
