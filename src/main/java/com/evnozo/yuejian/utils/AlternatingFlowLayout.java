package com.evnozo.yuejian.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in rows from the start edge, wrapping to a new row when the width runs out
 * or a row holds maxItemsPerRow children (0: no limit). Tags, legends and aspect chips use it.
 */
public class AlternatingFlowLayout extends ViewGroup {

    public enum AlignmentMode { LEFT }

    public enum ContentGravity { START }

    private int maxItemsPerRow;
    private AlignmentMode alignmentMode = AlignmentMode.LEFT;
    private ContentGravity contentGravity = ContentGravity.START;
    private int itemSpacing;
    private int lineSpacing;
    private boolean consumeTouchEvents = true;

    public AlternatingFlowLayout(Context context) {
        this(context, null);
    }

    public AlternatingFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMaxItemsPerRow() { return maxItemsPerRow; }

    public void setMaxItemsPerRow(int maxItemsPerRow) { this.maxItemsPerRow = maxItemsPerRow; requestLayout(); }

    public AlignmentMode getAlignmentMode() { return alignmentMode; }

    public void setAlignmentMode(AlignmentMode alignmentMode) { this.alignmentMode = alignmentMode; requestLayout(); }

    public ContentGravity getContentGravity() { return contentGravity; }

    public void setContentGravity(ContentGravity contentGravity) { this.contentGravity = contentGravity; requestLayout(); }

    public int getItemSpacing() { return itemSpacing; }

    public void setItemSpacing(int itemSpacing) { this.itemSpacing = itemSpacing; requestLayout(); }

    public int getLineSpacing() { return lineSpacing; }

    public void setLineSpacing(int lineSpacing) { this.lineSpacing = lineSpacing; requestLayout(); }

    public boolean getConsumeTouchEvents() { return consumeTouchEvents; }

    public void setConsumeTouchEvents(boolean consumeTouchEvents) { this.consumeTouchEvents = consumeTouchEvents; }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return consumeTouchEvents;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return consumeTouchEvents || super.onTouchEvent(event);
    }

    /** Walks the children as they will be placed; with place set it lays them out too. Returns the height used. */
    private int flow(int maxWidth, boolean place) {
        int left = getPaddingLeft();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        int inRow = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            boolean full = maxItemsPerRow > 0 && inRow >= maxItemsPerRow;
            if (inRow > 0 && (full || x + w > maxWidth - getPaddingRight())) {
                x = left;
                y += rowHeight + lineSpacing;
                rowHeight = 0;
                inRow = 0;
            }
            if (place) child.layout(x, y, x + w, y + h);
            x += w + itemSpacing;
            rowHeight = Math.max(rowHeight, h);
            inRow++;
        }
        return y + rowHeight + getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int height = flow(width, false);
        setMeasuredDimension(resolveSize(width == Integer.MAX_VALUE ? 0 : width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        flow(r - l, true);
    }
}
