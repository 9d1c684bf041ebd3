/*
 * Handles touches on a TextView's spanned text: a tap released over a ClickableSpan runs that
 * span, and a tap released elsewhere becomes a click on the parent view. Every event is reported
 * as handled.
 */
package app.support;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class ClickableLinkMovementMethod extends LinkMovementMethod {
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        Intrinsics.checkNotNullParameter(event, "event");

        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Turns view coordinates into layout coordinates; for example, a touch at x 50 with
            // left padding 10 and scrollX 0 maps to 40.
            int x = (int) (event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX());
            int y = (int) (event.getY() - widget.getTotalPaddingTop() + widget.getScrollY());

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
            Intrinsics.checkNotNull(link);

            if (link.length != 0) {
                // Only the release triggers a click, and only on the first span found at the
                // offset; the down event is just consumed.
                if (action == MotionEvent.ACTION_UP) {
                    // 触发链接点击
                    link[0].onClick(widget);
                }
            } else {
                // 没有链接时把点击交给父布局
                if (action == MotionEvent.ACTION_UP) {
                    ViewParent parent = widget.getParent();
                    if (parent instanceof View) ((View) parent).performClick();
                }
            }
        }
        // Returning true without calling super consumes every event, including moves and cancels.
        return true;
    }
}
