/*
 * Writes each animation frame's animated value into a TextView through a format string; for
 * example, "%d" with 42 shows "42".
 */
package app.support;

import android.animation.ValueAnimator;
import android.widget.TextView;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class FormatTextUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TextView textView;
    public final String format;

    public FormatTextUpdateListener(TextView textView, String format) {
        this.textView = textView;
        this.format = format;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        Intrinsics.checkNotNullParameter(it, "it");
        TextView view = textView;
        String formatText = format;
        Object animatedValue = it.getAnimatedValue();
        // The format must match the value's type: "%d" with a Float value throws
        // IllegalFormatConversionException on the first frame.
        String content = String.format(formatText, Arrays.copyOf(new Object[]{animatedValue}, 1));
        Intrinsics.checkNotNullExpressionValue(content, "format(format, *args)");
        view.setText(content);
    }
}
