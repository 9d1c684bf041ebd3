/*
 * Setters only store values; nothing touches a window until show builds a fresh Dialog. show skips
 * a finishing activity, inflates the layout, fills the stored texts and wires the click. It then
 * sizes and positions the window, shows it, and schedules dismiss after the duration. dismiss
 * clears every pending callback on the instance's handler before closing the dialog.
 */
package tip;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * A short notice shown over the activity (at the top by default) that closes itself after its duration;
 * a tap on it reaches the click listener.
 */
public final class TipDialog {
    public interface OnClickListener {
        void onClick(TipDialog tip, View view);
    }

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by view id and applied at show; a later setText on the same id replaces the earlier
     * text.
     */
    private final SparseArray<CharSequence> texts = new SparseArray<>();
    private Dialog dialog;
    private int layoutId;
    private long duration;
    private int gravity = Gravity.TOP;
    /**
     * Written as the window's y offset, so with the default TOP gravity it moves the tip down by
     * that many pixels.
     */
    private int topMargin;
    private int style;
    private boolean cancelable = true;
    /**
     * Written to dimAmount on every show, so the default 0 sets a dim amount of zero.
     */
    private float alpha;
    private OnClickListener onClickListener;

    private TipDialog(Activity activity) {
        this.activity = activity;
    }

    public static TipDialog with(Activity activity) {
        return new TipDialog(activity);
    }

    public TipDialog setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public TipDialog setDuration(long millis) {
        this.duration = millis;
        return this;
    }

    public TipDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public TipDialog setTopMargin(int px) {
        this.topMargin = px;
        return this;
    }

    /** The window animation style. */
    public TipDialog setStyle(int style) {
        this.style = style;
        return this;
    }

    public TipDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /** How much the screen behind is dimmed, 0 to 1. */
    public TipDialog setAlpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    public TipDialog setText(int viewId, CharSequence text) {
        texts.put(viewId, text);
        return this;
    }

    public TipDialog setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
        return this;
    }

    public void show() {
        if (activity.isFinishing()) return;
        dialog = new Dialog(activity);
        Window window = dialog.getWindow();
        // Window features must be requested before setContentView adds content, so this runs
        // first.
        if (window != null) window.requestFeature(Window.FEATURE_NO_TITLE);
        View content = activity.getLayoutInflater().inflate(layoutId, null);
        // Ids missing from the layout, or belonging to views that are not TextViews, are skipped.
        for (int i = 0; i < texts.size(); i++) {
            View view = content.findViewById(texts.keyAt(i));
            if (view instanceof TextView) ((TextView) view).setText(texts.valueAt(i));
        }
        // The listener field is read at tap time, so setOnClickListener still takes effect after
        // show.
        content.setOnClickListener(v -> {
            if (onClickListener != null) onClickListener.onClick(this, v);
        });
        dialog.setContentView(content);
        dialog.setCancelable(cancelable);
        if (window != null) {
            // The transparent background leaves only the inflated layout visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(gravity);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams params = window.getAttributes();
            params.y = topMargin;
            params.dimAmount = alpha;
            // A style of 0 keeps the theme's window animation.
            if (style != 0) params.windowAnimations = style;
            window.setAttributes(params);
        }
        dialog.show();
        // Example: setDuration(3000) closes the tip after 3 s. A duration of 0 or less leaves it
        // open until dismiss is called.
        if (duration > 0) handler.postDelayed(this::dismiss, duration);
    }

    public void dismiss() {
        // This also removes the pending auto-dismiss, so closing early stops a later dismiss from
        // firing.
        handler.removeCallbacksAndMessages(null);
        // Does nothing if the tip was never shown, is already closed, or its activity is
        // finishing.
        if (dialog != null && dialog.isShowing() && !activity.isFinishing()) dialog.dismiss();
    }
}
