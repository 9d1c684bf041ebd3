package com.evnozo.yuejian.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * A one-line ticker: shows the given texts one after another, flipping every flip interval.
 */
public class MarqueeView extends ViewFlipper {

    /** Told which text was tapped. */
    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    private int flipInterval = 3000;
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setFlipInterval(flipInterval);
    }

    public int getFlipInterval() {
        return flipInterval;
    }

    @Override
    public void setFlipInterval(int milliseconds) {
        flipInterval = milliseconds;
        super.setFlipInterval(milliseconds);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Replaces the texts and starts from the first; a single text stands still. */
    public void startWithList(List<String> texts) {
        stopMarquee();
        removeAllViews();
        for (int i = 0; i < texts.size(); i++) {
            final int position = i;
            TextView textView = new TextView(getContext());
            textView.setText(texts.get(i));
            textView.setMaxLines(1);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setOnClickListener(v -> {
                if (onItemClickListener != null) onItemClickListener.onItemClick(position, textView);
            });
            addView(textView);
        }
        if (texts.size() > 1) startFlipping();
    }

    public void stopMarquee() {
        stopFlipping();
    }
}
