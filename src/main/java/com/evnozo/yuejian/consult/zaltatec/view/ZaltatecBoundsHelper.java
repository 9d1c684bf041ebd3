/*
 * Computes the visible region of a panned and zoomed view in content coordinates, enlarged by a
 * margin, and tests rectangles against it. computeBounds undoes the translation, then the scale,
 * and returns an immutable Bounds value with field-based equality.
 */
package com.evnozo.yuejian.consult.zaltatec.view;

import kotlin.ranges.RangesKt;

public final class ZaltatecBoundsHelper {
    public static final ZaltatecBoundsHelper INSTANCE = new ZaltatecBoundsHelper();

    public final Bounds computeBounds(float viewWidth, float viewHeight, float originScale, float translationX, float translationY, float expand) {
        // Floors the scale at 0.001, so a zero or negative scale cannot divide by zero or flip the
        // bounds.
        float safeScale = RangesKt.coerceAtLeast(originScale, 0.001f);
        // For example, a 1000 by 800 view at scale 2, translation (100, 50) and expand 20 gives
        // left -60, top -35, right 460 and bottom 385.
        return new Bounds(((-translationX) - expand) / safeScale, ((-translationY) - expand) / safeScale, ((viewWidth - translationX) + expand) / safeScale, (viewHeight - translationY + expand) / safeScale);
    }

    public static final class Bounds {
        public final float bottom;
        public final float left;
        public final float right;
        public final float top;

        public Bounds(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public final boolean intersects(float otherLeft, float otherTop, float otherRight, float otherBottom) {
            // The edges are inclusive, so a rectangle that only touches the bounds still counts as
            // intersecting.
            return this.left <= otherRight && otherLeft <= this.right && this.top <= otherBottom && otherTop <= this.bottom;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Bounds)) {
                return false;
            }
            Bounds bounds = (Bounds) other;
            // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which keeps
            // equals consistent with hashCode.
            if (Float.compare(this.left, bounds.left) != 0 || Float.compare(this.top, bounds.top) != 0 || Float.compare(this.right, bounds.right) != 0 || Float.compare(this.bottom, bounds.bottom) != 0) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return (((((Float.hashCode(this.left) * 31) + Float.hashCode(this.top)) * 31) + Float.hashCode(this.right)) * 31) + Float.hashCode(this.bottom);
        }

        public String toString() {
            return "Bounds(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ')';
        }
    }
}
