/*
 * Reads and writes bitmaps as files in the app's private files directory, and renders views into
 * new ARGB_8888 bitmaps at their measured size or at their current laid-out size. File errors are
 * swallowed: loading returns null and saving prints the stack trace.
 */
package app.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapUtils {
    public static final BitmapUtils INSTANCE = new BitmapUtils();

    /**
     * Returns null when the file is absent, cannot be decoded, or any exception is thrown.
     */
    public final Bitmap loadBitmap(Context context, String fileName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fileName, "filename");

        try {
            File file = new File(context.getFilesDir(), fileName);
            return file.exists()
                    ? BitmapFactory.decodeFile(context.getFilesDir().getPath() + "/" + fileName)
                    : null;
        } catch (Exception e) {
            return null;
        }
    }

    public final void saveBitmap(Context context, Bitmap bitmap, String fileName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fileName, "filename");

        FileOutputStream stream = null;
        try {
            File file = new File(context.getFilesDir(), fileName);
            // The stream is opened before the bitmap null check, so a null bitmap still creates or
            // empties the file.
            stream = new FileOutputStream(file);

            if (bitmap != null) {
                // PNG is lossless, so the quality value 80 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 80, stream);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stream != null) stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * When bit value 2 is set in i, height becomes 0, which captureViewWithHeight treats as "use
     * the measured height".
     */
    public static Bitmap captureViewWithHeightWithDefaults(BitmapUtils bitmapUtils, View view, int height, int i, Object obj) {
        if ((i & 2) != 0) height = 0;
        return bitmapUtils.captureViewWithHeight(view, height);
    }

    public final Bitmap captureViewWithHeight(View view, int height) {
        Intrinsics.checkNotNullParameter(view, "view");
        // UNSPECIFIED specs let the view report the size it wants; a non-zero height replaces only
        // the bitmap height, and the width stays the measured one.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        if (height == 0) height = view.getMeasuredHeight();

        // A zero measured width or height makes createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), height, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");

        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        return bitmap;
    }

    public final Bitmap drawViewToBitmap(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Uses the current laid-out size, so a view that has not been laid out has zero size and
        // createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");

        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        return bitmap;
    }
}
