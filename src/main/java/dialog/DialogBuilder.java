/*
 * Passes most settings straight to a CenterPopupBuilder as they are set, but keeps button colours
 * and content padding in fields that show() applies itself. Button colours are handed over just
 * before the popup is shown. Padding is set after show() on the view the popup finds under
 * android.R.id.content, and is skipped when that lookup returns null. Every setter returns the
 * builder so calls chain, and show() returns the popup itself.
 */
package dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import com.synonor.base.dialog.BaseAnimator;

import listener.ButtonClickCallback;
import popup.CenterPopupBuilder;

/**
 * Collects a centre pop-up's settings and shows it as a {@link CenterPopupBuilder}; the button
 * callbacks may be set after show().
 */
public final class DialogBuilder {
    private final CenterPopupBuilder popup;
    /**
     * 0 means unset: unless buttonColors is given, show() then leaves the popup's button colours
     * alone.
     */
    private int confirmTextColor;
    private int[] buttonColors;
    /**
     * -1 marks padding as unset; show() applies padding only when this is 0 or more, so
     * setPadding(0, 0) still clears the content's padding.
     */
    private float paddingDp = -1;
    private float verticalPaddingDp;

    public DialogBuilder(Context context) {
        popup = new CenterPopupBuilder(context);
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        popup.setCancelable(cancelable);
        return this;
    }

    /** The colour of the last (confirming) button, unless setButtonColors names every colour. */
    public DialogBuilder setConfirmTextColor(int color) {
        confirmTextColor = color;
        return this;
    }

    public DialogBuilder setRadius(float radiusDp) {
        popup.setCornerRadius(radiusDp);
        return this;
    }

    public DialogBuilder setGravity(int gravity) {
        popup.setGravity(gravity);
        return this;
    }

    public DialogBuilder setTitle(String title) {
        popup.setHasTitle(true);
        popup.setTitle(title);
        return this;
    }

    public DialogBuilder setTitleColor(int color) {
        popup.setTitleColor(color);
        return this;
    }

    public DialogBuilder setTitleSize(float sizeSp) {
        popup.setTitleSize(sizeSp);
        return this;
    }

    /** Horizontal and vertical padding of the pop-up's content, in dp. */
    public DialogBuilder setPadding(float horizontalDp, float verticalDp) {
        paddingDp = horizontalDp;
        verticalPaddingDp = verticalDp;
        return this;
    }

    public DialogBuilder setButtons(String... texts) {
        popup.setButtonText(texts);
        return this;
    }

    public DialogBuilder setButtonColors(int... colors) {
        buttonColors = colors;
        return this;
    }

    public DialogBuilder setBackgroundColor(int color) {
        popup.setBackgroundColor(color);
        return this;
    }

    public DialogBuilder widthScale(float scale) {
        popup.widthScale(scale);
        return this;
    }

    public DialogBuilder showAnim(BaseAnimator animator) {
        popup.showAnim(animator);
        return this;
    }

    public DialogBuilder dismissAnim(BaseAnimator animator) {
        popup.dismissAnim(animator);
        return this;
    }

    public DialogBuilder setListeners(ButtonClickCallback... callbacks) {
        popup.setButtonClickCallbacks(callbacks);
        return this;
    }

    public CenterPopupBuilder show() {
        // An explicit colour list wins over confirmTextColor, and with neither set the popup keeps
        // its own colours; setConfirmTextColor(c) alone passes a fixed first colour followed by c.
        if (buttonColors != null) {
            popup.setButtonColors(buttonColors);
        } else if (confirmTextColor != 0) {
            popup.setButtonColors(0xFF333333, confirmTextColor);
        }
        popup.show();
        View content = popup.findViewById(android.R.id.content);
        if (paddingDp >= 0 && content != null) {
            // dp become px through the device's display metrics, truncated toward zero: 16 dp at
            // density 2.0 gives 32 px, and 0.4 dp at density 1.0 gives 0.
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingDp,
                    popup.getContext().getResources().getDisplayMetrics());
            int py = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, verticalPaddingDp,
                    popup.getContext().getResources().getDisplayMetrics());
            // Horizontal padding goes to left and right, vertical to top and bottom, replacing any
            // padding the content view had.
            content.setPadding(px, py, px, py);
        }
        return popup;
    }
}
