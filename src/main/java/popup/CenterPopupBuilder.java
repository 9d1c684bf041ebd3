/*
 * The setters store plain fields and return the builder, except setButtonClickCallbacks, which
 * returns nothing. onCreateView then builds the whole view tree from those fields in one pass: the
 * rounded background, the title and its divider when asked for, the message, a one-pixel line, and
 * the button row. Sizes given in dp go through dp() at build time; text sizes are in sp. Button
 * texts, colours, corner radii and callbacks are separate arrays matched by index, so they need
 * not have the same length.
 */
package popup;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synonor.base.dialog.BaseDialog;

import listener.ButtonClickCallback;

/**
 * Centre pop-up with an optional title, a message and one or more buttons in a row. The number of
 * buttons follows the button texts (two by default). A tap on a button closes the dialog and then
 * runs that button's callback, if one is set.
 */
public class CenterPopupBuilder extends BaseDialog {

    private boolean hasTitle = true;
    private String title;
    /**
     * Zero, the default, leaves the title without a line limit; a positive value caps it and ends
     * it with an ellipsis. messageLines works the same way.
     */
    private int titleLines;
    private float titleSize = 18;
    private int titleColor = 0xFF333333;
    /**
     * Zero, the default, means no divider under the title.
     */
    private float titleDividerHeight;
    private int titleDividerColor;
    private int backgroundColor = 0xFFFFFFFF;
    private float cornerRadius;
    private int gravity = Gravity.CENTER;
    private String message;
    private int messageLines;
    private int messageColor = 0xFF333333;
    private float messageSize = 16;
    /**
     * Empty arrays mean square button corners, the TextView's default text colour, and buttons
     * that only close the dialog.
     */
    private float[] buttonCornerRadius = new float[0];
    private String[] buttonTexts = {"取消", "确定"};
    private int[] buttonColors = new int[0];
    private int dividerColor = 0xFFF6F6F6;
    private ButtonClickCallback[] callbacks = new ButtonClickCallback[0];

    public CenterPopupBuilder(Context context) {
        super(context);
    }

    public CenterPopupBuilder setHasTitle(boolean hasTitle) {
        this.hasTitle = hasTitle;
        return this;
    }

    public CenterPopupBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public CenterPopupBuilder setTitleLines(int lines) {
        this.titleLines = lines;
        return this;
    }

    public CenterPopupBuilder setTitleSize(float sizeSp) {
        this.titleSize = sizeSp;
        return this;
    }

    public CenterPopupBuilder setTitleColor(int color) {
        this.titleColor = color;
        return this;
    }

    public CenterPopupBuilder setTitleDividerHeight(float heightDp) {
        this.titleDividerHeight = heightDp;
        return this;
    }

    public CenterPopupBuilder setTitleDividerColor(int color) {
        this.titleDividerColor = color;
        return this;
    }

    public CenterPopupBuilder setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public CenterPopupBuilder setCornerRadius(float radiusDp) {
        this.cornerRadius = radiusDp;
        return this;
    }

    public CenterPopupBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public CenterPopupBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public CenterPopupBuilder setMessageLines(int lines) {
        this.messageLines = lines;
        return this;
    }

    public CenterPopupBuilder setMessageColor(int color) {
        this.messageColor = color;
        return this;
    }

    public CenterPopupBuilder setMessageSize(float sizeSp) {
        this.messageSize = sizeSp;
        return this;
    }

    /** Bottom corner radius of the buttons, in dp: the first value for the left button, the last for the right. */
    public CenterPopupBuilder setButtonCornerRadius(float... radiusDp) {
        this.buttonCornerRadius = radiusDp;
        return this;
    }

    public CenterPopupBuilder setButtonText(String... texts) {
        // The number of texts is the number of buttons; with none, the row is empty.
        this.buttonTexts = texts;
        return this;
    }

    public CenterPopupBuilder setButtonColors(int... colors) {
        this.buttonColors = colors;
        return this;
    }

    public CenterPopupBuilder setDividerColor(int color) {
        this.dividerColor = color;
        return this;
    }

    /** One callback for each button, in button order. */
    public void setButtonClickCallbacks(ButtonClickCallback... callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Converts dp to pixels with the current display density: 20 dp at density 2.75 gives 55.
     */
    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
            getContext().getResources().getDisplayMetrics());
    }

    @Override
    public View onCreateView() {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(dp(cornerRadius));
        root.setBackground(background);
        int padding = (int) dp(20);

        if (hasTitle) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextColor(titleColor);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
            titleView.setGravity(Gravity.CENTER);
            if (titleLines > 0) {
                titleView.setMaxLines(titleLines);
                titleView.setEllipsize(TextUtils.TruncateAt.END);
            }
            // The halved bottom padding keeps the title closer to the message below it.
            titleView.setPadding(padding, padding, padding, padding / 2);
            root.addView(titleView);
            if (titleDividerHeight > 0) {
                View divider = new View(context);
                divider.setBackgroundColor(titleDividerColor);
                // At least one pixel high, so a thin setting such as 0.3 dp at density 1 still
                // draws a line instead of truncating to 0.
                root.addView(divider, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, Math.max(1, (int) dp(titleDividerHeight))));
            }
        }

        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setTextColor(messageColor);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, messageSize);
        messageView.setGravity(gravity);
        if (messageLines > 0) {
            messageView.setMaxLines(messageLines);
            messageView.setEllipsize(TextUtils.TruncateAt.END);
        }
        messageView.setPadding(padding, padding, padding, padding);
        root.addView(messageView);

        View line = new View(context);
        line.setBackgroundColor(dividerColor);
        root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        int count = buttonTexts.length;
        for (int i = 0; i < count; i++) {
            // A one-pixel split goes before each button except the first, so n buttons get n − 1
            // splits.
            if (i > 0) {
                View split = new View(context);
                split.setBackgroundColor(dividerColor);
                buttons.addView(split, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
            }
            TextView button = new TextView(context);
            button.setText(buttonTexts[i]);
            button.setGravity(Gravity.CENTER);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            if (buttonColors.length > 0) {
                // Indexes past the end reuse the last colour: with two colours and three buttons,
                // the third button gets the second colour.
                button.setTextColor(buttonColors[Math.min(i, buttonColors.length - 1)]);
            }
            // Only the outer bottom corners get a radius: the first value on the first button's
            // bottom-left and the last value on the last button's bottom-right. A single button
            // takes both.
            float left = i == 0 && buttonCornerRadius.length > 0 ? dp(buttonCornerRadius[0]) : 0;
            float right = i == count - 1 && buttonCornerRadius.length > 0
                ? dp(buttonCornerRadius[buttonCornerRadius.length - 1]) : 0;
            GradientDrawable buttonBackground = new GradientDrawable();
            // The buttons paint the dialog's own background colour over its bottom edge, so their
            // corner radii are what keep that edge rounded.
            buttonBackground.setColor(backgroundColor);
            // GradientDrawable reads x/y pairs clockwise from the top-left, so entries 4–5 are the
            // bottom-right corner and entries 6–7 the bottom-left.
            buttonBackground.setCornerRadii(new float[]{0, 0, 0, 0, right, right, left, left});
            button.setBackground(buttonBackground);
            // Copied into a final local so the lambda sees this button's index rather than the
            // loop variable.
            final int index = i;
            button.setOnClickListener(v -> {
                // The dialog closes before the callback runs. A button with no callback, or a null
                // one, only closes it.
                dismiss();
                if (index < callbacks.length && callbacks[index] != null) {
                    callbacks[index].onBtnClick();
                }
            });
            // Zero width with weight 1 gives every button an equal share of the row, each 48 dp
            // high.
            buttons.addView(button, new LinearLayout.LayoutParams(0, (int) dp(48), 1f));
        }
        root.addView(buttons);
        return root;
    }

    /**
     * Nothing to prepare before showing: onCreateView sets every view property while it builds the
     * views.
     */
    @Override
    public void setUiBeforShow() {
    }
}
