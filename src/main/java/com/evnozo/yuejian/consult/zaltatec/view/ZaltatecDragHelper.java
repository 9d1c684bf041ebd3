/*
 * Decides whether a touch move has become a drag and computes the resulting translation.
 * computeDrag compares the distance from the touch start point against a touch slop, unless the
 * drag is forced. It returns an immutable DragUpdate that carries the drag flag and the absolute
 * translation.
 */
package com.evnozo.yuejian.consult.zaltatec.view;

import kotlin.ranges.RangesKt;

public final class ZaltatecDragHelper {
    public static final ZaltatecDragHelper INSTANCE = new ZaltatecDragHelper();

    public final DragUpdate computeDrag(float startX, float startY, float x, float y, float baseTranslationX, float baseTranslationY, float touchSlop, boolean forceDrag) {
        float dx = x - startX;
        float dy = y - startY;
        // A negative slop is treated as 0, so any movement at all then starts a drag.
        float adjustedSlop = RangesKt.coerceAtLeast(touchSlop, 0.0f);
        // Compares squared distances to avoid a square root, and the comparison is strict. With
        // slop 8, a move of (5, 6) gives 61, which is not over 64, while (6, 6) gives 72, which
        // drags.
        boolean shouldDrag = forceDrag || (dx * dx) + (dy * dy) > adjustedSlop * adjustedSlop;
        if (!shouldDrag) {
            // Below the slop the base translation is returned unchanged.
            return new DragUpdate(false, baseTranslationX, baseTranslationY);
        }
        // dx and dy are totals measured from the start point, so the base must be the translation
        // captured at that start, not the previous update's result.
        return new DragUpdate(true, baseTranslationX + dx, baseTranslationY + dy);
    }

    public static final class DragUpdate {
        public final boolean isDragging;
        public final float translationX;
        public final float translationY;

        public DragUpdate(boolean isDragging, float translationX, float translationY) {
            this.isDragging = isDragging;
            this.translationX = translationX;
            this.translationY = translationY;
        }

        public final float getTranslationX() {
            return this.translationX;
        }

        public final float getTranslationY() {
            return this.translationY;
        }

        public final boolean isDragging() {
            return this.isDragging;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DragUpdate)) {
                return false;
            }
            DragUpdate dragUpdate = (DragUpdate) other;
            if (this.isDragging != dragUpdate.isDragging || Float.compare(this.translationX, dragUpdate.translationX) != 0 || Float.compare(this.translationY, dragUpdate.translationY) != 0) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return (((Boolean.hashCode(this.isDragging) * 31) + Float.hashCode(this.translationX)) * 31) + Float.hashCode(this.translationY);
        }

        public String toString() {
            return "Update(isDragging=" + this.isDragging + ", translationX=" + this.translationX + ", translationY=" + this.translationY + ')';
        }
    }
}
