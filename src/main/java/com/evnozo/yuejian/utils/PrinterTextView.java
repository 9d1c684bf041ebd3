/*
 * A TextView that reveals a stored string one character per tick, like typing, and shows a cursor
 * string on every other tick. The text, interval and cursor come from the print-text methods or
 * from the view's current text. startPrinting clears the view and starts a Timer. Each tick posts
 * PrintTask.advance to the view's thread, which grows the visible prefix; once the whole string is
 * shown, it stops the timer and calls the completion callback. Kotlin-style default-argument
 * helpers fill in omitted constructor and method arguments from a bit mask.
 */
package com.evnozo.yuejian.utils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Timer;
import java.util.TimerTask;

public final class PrinterTextView extends AppCompatTextView {
    public Timer timer;
    public final String defaultCursor = "_";
    // 滚动间隔（毫秒）
    public final int defaultInterval = 80;
    public String cursor = defaultCursor;
    public int interval = defaultInterval;
    // 当前显示位置
    public int index;
    // Private: a public field would hide TextView.getText/setText from Kotlin callers, whose view.text then set only this buffer.
    private String text;
    // 滚动完成回调
    public Function0 completeListener;
    // 每次滚动的回调
    public Function0 progressListener;
    
    /**
     * 开始打印
     */
    public final void startPrinting() {
        // The stored text takes priority; the view's current text is used only when none was
        // stored, and if both are empty nothing starts.
        if (TextUtils.isEmpty(this.text)) {
            if (TextUtils.isEmpty(getText())) {
                return;
            }
            this.text = getText().toString();
        }
        setText("");
        // Cancelling any earlier timer before creating a new one leaves a single task advancing
        // index.
        stopPrinting();
        index = 0;
        timer = new Timer();
        TimerTask timerTask = new PrintTask();
        // The first tick comes after one interval and then one per interval; Timer.schedule throws
        // IllegalArgumentException unless interval is positive, and the setters only filter out 0.
        timer.schedule(timerTask, interval, interval);
    }
    
    public final void stopPrinting() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }
    
    public final Function0 getOnPrinterCompleteListener() {
        return completeListener;
    }
    
    public final void setOnPrinterCompleteListener(Function0 listener) {
        this.completeListener = listener;
    }
    
    public final Function0 getOnPrinterProgressListener() {
        return progressListener;
    }
    
    public final void setOnPrinterProgressListener(Function0 listener) {
        this.progressListener = listener;
    }
    
    @Override
    public float getTopFadingEdgeStrength() {
        return super.getTopFadingEdgeStrength();
    }
    
    @Override
    public float getBottomFadingEdgeStrength() {
        // No fading edge is drawn at the bottom, whatever the fading-edge settings.
        return 0.0F;
    }
    
    /**
     * 设置要打印的文本
     *
     * @param printText 要打印的文本
     */
    public final void setPrintText(String printText) {
        // Uses the 80 ms default interval and the "_" cursor.
        printText(printText, defaultInterval);
    }
    
    public final void printText(String text, int interval) {
        printTextWithCursor(text, interval, defaultCursor);
    }
    
    // 设置滚动的内容
    public final void printTextWithCursor(String text, int interval, String cursor) {
        // Any invalid argument leaves all three stored values unchanged, not just the bad one.
        if (text == null || text.length() == 0 || (interval == 0) || cursor == null || cursor.length() == 0) {
            return;
        }
        this.text = text;
        this.interval = interval;
        this.cursor = cursor;
    }
    
    public static void printTextWithIntervalDefaults(PrinterTextView view, String text, int interval, String cursor, int mask, Object marker) {
        // Bit 4 marks the cursor argument as omitted, and printTextWithInterval then turns it into
        // a single space.
        if ((mask & 4) != 0) {
            cursor = null;
        }
        view.printTextWithInterval(text, interval, cursor);
    }
    
    public final void printTextWithInterval(String text, int interval, String cursor) {
        if (text == null || text.length() == 0) {
            return;
        }
        if (interval == 0) {
            return;
        }
        this.text = text;
        this.interval = interval;
        // Unlike printTextWithCursor, this accepts a null cursor and replaces it with a space.
        this.cursor = cursor == null ? " " : cursor;
    }
    
    public PrinterTextView(Context context) {
        this(context, null, 0, 6, null);
    }
    
    public PrinterTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }
    
    // 按位掩码决定哪些参数取默认值
    public PrinterTextView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 drops attrs and bit 4 drops defStyleAttr: the one-argument constructor passes 6
        // (both defaulted) and the two-argument one passes 4 (only the style defaulted).
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
    
    public PrinterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    public static final String getCursor(PrinterTextView view) {
        return view.cursor;
    }
    
    public static final String getPrintText(PrinterTextView view) {
        return view.text;
    }
    
    public static final int getIndex(PrinterTextView view) {
        return view.index;
    }
    
    public static final void setIndex(PrinterTextView view, int index) {
        view.index = index;
    }
    
    
    /**
     * 每次滚动的打印任务
     */
    public final class PrintTask extends TimerTask {
        public static final void advance(PrinterTextView view) {
            // For "abc" with cursor "_", the ticks show "a_", "ab" and "abc_"; the fourth tick
            // sees index 3, shows "abc", stops the timer and calls the completion callback.
            if (PrinterTextView.getIndex(view) < PrinterTextView.getPrintText(view).length()) {
                // The progress callback runs before the next character is added.
                Function0 progressListener = view.getOnPrinterProgressListener();
                if (progressListener != null) {
                    progressListener.invoke();
                }

                PrinterTextView.setIndex(view, PrinterTextView.getIndex(view) + 1);
                String text = PrinterTextView.getPrintText(view).substring(0, PrinterTextView.getIndex(view));
                // The cursor appears when the new index is odd, so it blinks on alternate ticks.
                view.setText(text + ((PrinterTextView.getIndex(view) & 1) == 1 ? PrinterTextView.getCursor(view) : ""));
            } else {
                view.setText(PrinterTextView.getPrintText(view));
                view.stopPrinting();
                Function0 complete = view.getOnPrinterCompleteListener();
                if (complete != null) {
                    complete.invoke();
                }

            }
        }

        @Override
        public void run() {
            PrinterTextView view = PrinterTextView.this;
            // Timer tasks run on a background thread, so the text change is posted to the view's
            // thread.
            view.post(() -> advance(view));
        }
    }
}
