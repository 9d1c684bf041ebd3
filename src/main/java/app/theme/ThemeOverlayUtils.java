package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.R;

import wrapper.ThemeContextWrapper;

public abstract class ThemeOverlayUtils {
    /**
     * Index order matters: resolveThemeAttr reads index 0 as android:theme and index 1 as the
     * library theme attribute.
     */
    public static final int[] THEME_ATTRS = new int[]{android.R.attr.theme, R.attr.theme};
    public static final int[] OVERLAY_ATTRS = new int[]{R.attr.materialThemeOverlay};

    /**
     * Returns the theme overlay attribute set on the view via the theme or android:theme attributes.
     * If many are set, android:theme will be used.
     */
    public static int resolveThemeAttr(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, THEME_ATTRS);
        int androidThemeAttr = a.getResourceId(0, 0);
        int themeAttr = a.getResourceId(1, 0);
        a.recycle();
        if (androidThemeAttr != 0) {
            // Priority is for android:theme, however if that's not set, we should use theme.
            return androidThemeAttr;
        }
        return themeAttr;
    }

    /**
     * Returns the theme overlay attribute set on the view via the app:materialThemeOverlay attribute.
     */
    public static int resolveOverlayAttr(
            Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray a =
                context.obtainStyledAttributes(attributeSet, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int themeOverlayAttr = a.getResourceId(0, 0);
        a.recycle();
        return themeOverlayAttr;
    }

    /**
     * Wraps the view's context in a ThemeContextWrapper with {@code app:materialThemeOverlay} set in
     * {@code attrs} attached.
     */
    public static Context wrapWithOverlay(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int themeOverlay = resolveOverlayAttr(context, attrs, defStyleAttr, defStyleRes);
        // A context already wrapped with this same overlay is not wrapped again, so repeated
        // inflation does not stack identical wrappers.
        boolean alreadyWrapped = context instanceof ThemeContextWrapper && ((ThemeContextWrapper) context).getThemeResId() == themeOverlay;
        // Zero means no overlay is set, and the caller's context is returned unchanged.
        if (themeOverlay != 0 && !alreadyWrapped) {
            Context wrapped = new ThemeContextWrapper(context, themeOverlay);
            // The view's own theme is read from the unwrapped context and applied with force=true,
            // so its values override the overlay's.
            int themeAttr = resolveThemeAttr(context, attrs);
            if (themeAttr != 0) {
                wrapped.getTheme().applyStyle(themeAttr, true);
            }
            return wrapped;
        }
        return context;
    }
}
