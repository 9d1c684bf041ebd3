/*
 * A slide switch with two or three segments: a seek bar inflated over a track, one label per
 * segment, and a rounded thumb sized to one segment. The constructor reads styled attributes,
 * inflates the layout, hooks a pre-draw listener that resizes the thumb, and calls refresh.
 * refresh shows or hides the middle label and installs a seek-bar listener for the segment count.
 * During a drag the progress field follows the seek bar. When the drag ends, progress is snapped
 * to the nearest segment, position is set, applyPosition moves the bar and restyles the labels,
 * and the registered listener receives the 1-based position.
 */
package com.evnozo.yuejian.utils;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evnozo.yuejian.R;

public class MultiSlideSwitch extends RelativeLayout {

    /**
     * Container whose measured size sets the thumb size; its tree observer also drives every thumb
     * rebuild.
     */
    public RelativeLayout track;
    public InterceptSeekBar seekBar;
    /**
     * Only 2 and 3 give a working switch, because refresh and applyPosition have no case for other
     * values, and 0 makes updateThumb divide by zero.
     */
    public int segmentCount;
    public TextView labelLeft, labelMiddle, labelRight;
    public String textLeft, textMiddle, textRight;
    /**
     * The label at the current position gets normalColor and normalTextSize, and the other labels
     * get selectedColor and selectedTextSize; normalColor is read from the selectColor attribute
     * and selectedColor from unSelectColor.
     */
    public int normalColor, selectedColor;
    public float normalTextSize, selectedTextSize;
    /**
     * 1-based segment shown whenever refresh runs; a value outside 1..segmentCount moves nothing.
     */
    public int defaultPosition;
    public boolean disabled = false;
    /**
     * 1-based segment chosen by the last completed drag; only onStopTrackingTouch writes it, so it
     * stays 0 until the first drag ends.
     */
    public int position;
    public OnPositionSelectedListener listener;
    /**
     * Seek-bar progress copied in onProgressChanged; the snap thresholds and the values
     * applyPosition sets (0, 50, 100) treat it as a 0-100 range.
     */
    public int progress;
    public int thumbWidth;
    public int thumbHeight;
    public int thumbInset;
    public int thumbColor;
    public int thumbBackgroundRes;

    public interface OnPositionSelectedListener {
        void onPositionSelected(int position);
    }

    public MultiSlideSwitch(Context context) {
        this(context, null);
    }

    public MultiSlideSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiSlideSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultiSlideSwitch);
        // Fallback text size of 13dp in pixels, e.g. density 3 gives 39.5; getDimension also
        // returns pixels, and both are applied with COMPLEX_UNIT_PX.
        float defTextSize = Resources.getSystem().getDisplayMetrics().density * 13 + 0.5f;
        // With no attributes the switch has two segments and the first one selected.
        segmentCount = typedArray.getInteger(R.styleable.MultiSlideSwitch_number, 2);
        defaultPosition = typedArray.getInteger(R.styleable.MultiSlideSwitch_default_chk_number, 1);
        textLeft = typedArray.getString(R.styleable.MultiSlideSwitch_left_text);
        textMiddle = typedArray.getString(R.styleable.MultiSlideSwitch_mid_text);
        textRight = typedArray.getString(R.styleable.MultiSlideSwitch_right_text);
        // Both label colours and the thumb colour fall back to colorAccent.
        selectedColor = typedArray.getColor(R.styleable.MultiSlideSwitch_unSelectColor, ContextCompat.getColor(context, R.color.colorAccent));
        normalColor = typedArray.getColor(R.styleable.MultiSlideSwitch_selectColor, ContextCompat.getColor(context, R.color.colorAccent));
        selectedTextSize = typedArray.getDimension(R.styleable.MultiSlideSwitch_unSelectSize, defTextSize);
        normalTextSize = typedArray.getDimension(R.styleable.MultiSlideSwitch_selectSize, defTextSize);
        thumbBackgroundRes = typedArray.getResourceId(R.styleable.MultiSlideSwitch_seekBarBackground, R.drawable.seek_shape);
        // Pixel inset taken off each side of the thumb drawable.
        thumbInset = typedArray.getDimensionPixelSize(R.styleable.MultiSlideSwitch_sliderPadding, 0);
        thumbColor = typedArray.getColor(R.styleable.MultiSlideSwitch_sliderColor, getResources().getColor(R.color.colorAccent));
        typedArray.recycle();
        // initViews must run first so the views exist before refresh styles the labels and
        // installs the seek-bar listener.
        initViews(context);
        observePreDraw();
        refresh();
    }

    /**
     * These static accessors let the anonymous listeners below read and write this view's fields.
     */
    public static boolean isDisabled(MultiSlideSwitch view) {
        return view.disabled;
    }

    public static TextView getLabelLeft(MultiSlideSwitch view) {
        return view.labelLeft;
    }

    public static TextView getLabelMiddle(MultiSlideSwitch view) {
        return view.labelMiddle;
    }

    public static TextView getLabelRight(MultiSlideSwitch view) {
        return view.labelRight;
    }

    public static void refreshThumb(MultiSlideSwitch view) {
        view.updateThumb();
    }

    public final void initViews(Context context) {
        // attachToRoot true puts the layout's children directly under this RelativeLayout, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.slideswitch, this, true);
        track = findViewById(R.id.track);
        seekBar = findViewById(R.id.seekBar);
        labelLeft = findViewById(R.id.labelLeft);
        labelMiddle = findViewById(R.id.labelMiddle);
        labelRight = findViewById(R.id.labelRight);

        // The background resource defaults to seek_shape when the attribute is absent.
        seekBar.setBackground(getResources().getDrawable(thumbBackgroundRes));
        labelLeft.setText(textLeft);
        labelMiddle.setText(textMiddle);
        labelRight.setText(textRight);
    }

    public final void observePreDraw() {
        // The listener is never removed, so the thumb is rebuilt before every draw of the track
        // and follows its latest measured size; returning true lets the draw go ahead.
        track.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                updateThumb();
                return true;
            }
        });
    }

    public final void updateThumb() {
        // The thumb spans one segment: a 300x60 track with 3 segments gives 103x59, and 51 px of
        // padding on each side keeps the thumb's centre inside the track at both ends.
        thumbHeight = track.getMeasuredHeight() - 1;
        thumbWidth = track.getMeasuredWidth() / segmentCount + 3;
        seekBar.setPadding(thumbWidth / 2, 0, thumbWidth / 2, 0);
        seekBar.setThumb(getThumbDrawable());
    }

    private GradientDrawable getThumbDrawable() {
        // Each call builds a new drawable; the corner radius of 180 fully rounds the ends of any
        // thumb up to 360 px tall, and an inset of 4 turns 103x59 into 95x51.
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(thumbColor);
        shape.setCornerRadius(180);
        shape.setSize(thumbWidth - thumbInset * 2, thumbHeight - thumbInset * 2);
        return shape;
    }

    public final void refresh() {
        labelLeft.setText(textLeft);
        labelMiddle.setText(textMiddle);
        labelRight.setText(textRight);
        // Counts other than 2 and 3 leave the seek bar without a listener and the labels unstyled.
        switch (segmentCount) {
            case 2:
                enableTwoSegments();
                break;
            case 3:
                enableThreeSegments();
                break;
        }
    }

    public final void enableThreeSegments() {
        labelMiddle.setVisibility(View.VISIBLE);
        if (null != seekBar) {
            applyPosition(defaultPosition, seekBar);
            // Progress is read back from the seek bar so it matches the default position even when
            // no listener fired during applyPosition.
            progress = seekBar.getProgress();
            // setOnSeekBarChangeListener replaces any listener installed by an earlier refresh.
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // While disabled, progress keeps its previous value, so a later drag end snaps
                    // from that value.
                    if (disabled) {
                        return;
                    }
                    setProgress(MultiSlideSwitch.this, progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // All labels take the unselected styling while the thumb is held, and
                    // onStopTrackingTouch restores one of them.
                    labelLeft.setTextColor(getSelectedColor(MultiSlideSwitch.this));
                    labelMiddle.setTextColor(getSelectedColor(MultiSlideSwitch.this));
                    labelRight.setTextColor(getSelectedColor(MultiSlideSwitch.this));
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Snaps to thirds: progress 70 gives position 3 (bar to 100), 20 gives 1 (bar
                    // to 0), and anything from 33 to 66 gives 2 (bar to 50).
                    if (getProgress(MultiSlideSwitch.this) > 66) {
                        setPosition(MultiSlideSwitch.this, 3);
                    } else if (getProgress(MultiSlideSwitch.this) < 33) {
                        setPosition(MultiSlideSwitch.this, 1);
                    } else {
                        setPosition(MultiSlideSwitch.this, 2);
                    }
                    // Moving the bar here fires onProgressChanged again, so progress matches the
                    // snapped value before the listener is told.
                    applyCurrentPosition(MultiSlideSwitch.this, getPosition(MultiSlideSwitch.this), seekBar);
                    if (null != listener) {
                        listener.onPositionSelected(getPosition(MultiSlideSwitch.this));
                    }
                }
            });
        }
    }

    public static int getPosition(MultiSlideSwitch view) {
        return view.position;
    }

    public static void applyCurrentPosition(MultiSlideSwitch view, int position, SeekBar seekBar) {
        view.applyPosition(position, seekBar);
    }

    /**
     * Sets the bar to 0, 50 or 100 for three segments, or to 0 or 100 for two, and restyles each
     * label; a position outside the segment range changes nothing here and still reaches the
     * disabled check.
     */
    public final void applyPosition(int position, SeekBar seekBar) {
        switch (segmentCount) {
            case 2:
                switch (position) {
                    case 1:
                        seekBar.setProgress(0);
                        labelLeft.setTextColor(normalColor);
                        labelRight.setTextColor(selectedColor);
                        labelLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        labelRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                        break;
                    case 2:
                        seekBar.setProgress(100);
                        labelLeft.setTextColor(selectedColor);
                        labelRight.setTextColor(normalColor);
                        labelLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                        labelRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        break;
                }
                break;
            case 3:
                switch (position) {
                    case 1:
                        seekBar.setProgress(0);
                        labelLeft.setTextColor(normalColor);
                        labelMiddle.setTextColor(selectedColor);
                        labelRight.setTextColor(selectedColor);
                        labelLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        labelMiddle.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                        labelRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                        break;
                    case 2:
                        seekBar.setProgress(50);
                        labelLeft.setTextColor(selectedColor);
                        labelMiddle.setTextColor(normalColor);
                        labelRight.setTextColor(selectedColor);
                        labelLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                        labelMiddle.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        labelRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                        break;
                    case 3:
                        seekBar.setProgress(100);
                        labelLeft.setTextColor(selectedColor);
                        labelMiddle.setTextColor(selectedColor);
                        labelRight.setTextColor(normalColor);
                        labelLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                        labelMiddle.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                        labelRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        break;
                }
                break;

        }
        // This only ever disables the seek bar. setDisabled applies the state to the seek bar at
        // once, and nothing here enables the seek bar again.
        if (disabled) {
            seekBar.setEnabled(false);
        }
    }

    public static int getSelectedColor(MultiSlideSwitch view) {
        return view.selectedColor;
    }

    public static int getProgress(MultiSlideSwitch view) {
        return view.progress;
    }

    public static void setProgress(MultiSlideSwitch view, int progress) {
        view.progress = progress;
    }

    public static void setPosition(MultiSlideSwitch view, int position) {
        view.position = position;
    }

    /**
     * Same flow as enableThreeSegments, but the middle label is taken out of the layout with GONE
     * and there is a single threshold at 50.
     */
    public final void enableTwoSegments() {
        labelMiddle.setVisibility(View.GONE);
        if (null != seekBar) {
            applyPosition(defaultPosition, seekBar);
            progress = seekBar.getProgress();
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (disabled) {
                        return;
                    }
                    setProgress(MultiSlideSwitch.this, progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    labelLeft.setTextColor(getSelectedColor(MultiSlideSwitch.this));
                    labelRight.setTextColor(getSelectedColor(MultiSlideSwitch.this));
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Progress 51 or more selects position 2 and 50 or less selects 1, so a drag
                    // released at 50 snaps back to 0.
                    if (getProgress(MultiSlideSwitch.this) > 50) {
                        setPosition(MultiSlideSwitch.this, 2);
                    } else {
                        setPosition(MultiSlideSwitch.this, 1);
                    }

                    applyCurrentPosition(MultiSlideSwitch.this, getPosition(MultiSlideSwitch.this), seekBar);
                    if (null != listener) {
                        listener.onPositionSelected(getPosition(MultiSlideSwitch.this));
                    }
                }
            });
        }
    }

    /**
     * 设置默认选中位置
     *
     * @param defaultPosition 位置值
     */
    public void setDefaultChkNumber(int defaultPosition) {
        // refresh restyles the labels and replaces the seek-bar listener; the position field is
        // left unchanged.
        this.defaultPosition = defaultPosition;
        refresh();
    }

    /**
     * 设置整个控件禁用
     *
     * @param disabled true禁用，false为恢复
     */
    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
        // Disabling also stops onProgressChanged from tracking progress; enabling restores both.
        seekBar.setEnabled(!disabled);
    }

    /**
     * 显示自定义progress数值的监听
     *
     * @param listener 监听
     */
    public void setOnCustomSeekBarChangeListener(OnPositionSelectedListener listener) {
        // Null is ignored, so once a listener is set it cannot be cleared through this method.
        if (null != listener) {
            this.listener = listener;
        }
    }

    /**
     * 设置内部SeekBar的触摸状态
     */
    public void setTouch(boolean isTouch) {
        // Passes the flag straight to the seek bar and changes none of this view's fields.
        seekBar.setTouchEnabled(isTouch);
    }
}
