/*
 * Draws a downward arrow that fills the bounds using the inherited paint. A shaft 30/225 of the
 * width wide runs from the top into a head whose tip sits at bottom center. The path is rebuilt
 * only when the bounds size changes.
 */
package app.drawing;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import drawable.BasePaintDrawable;

public class ArrowDrawable extends BasePaintDrawable {

    /**
     * Size the path was last built for. Starting at 0 forces a build on the first draw with
     * nonzero bounds.
     */
    public int cachedWidth;
    public int cachedHeight;
	public Path path;

	public ArrowDrawable() {
		cachedWidth = cachedHeight = 0;
		path = new Path();
	}

	@Override
    public void draw(Canvas canvas) {
        final Rect bounds = getBounds();
        final int width = bounds.width();
        final int height = bounds.height();
        if (cachedWidth != width || cachedHeight != height) {
            // Integer math truncates, so width 225 gives 30 and width 100 gives 13.
            final int barWidthI = 30 * width / 225;
            path.reset();
            // For a 225×225 box, barWidth is 30, diagonalLength is about 21.21 and edgeGap is
            // about 42.43. The shaft's lower inner corners then sit at y ≈ 167.57.
            final float barWidth = barWidthI;
            // 0.70710677 ≈ √2/2
            final float diagonalLength = barWidth * 0.70710677F;
            final float edgeGap = barWidth / 0.70710677F;
            path.moveTo(width / 2f, height);
            path.lineTo(0, height / 2f);
            path.lineTo(diagonalLength, height / 2f - diagonalLength);
            path.lineTo(width / 2f - barWidth / 2, height - edgeGap - barWidth / 2);
            path.lineTo(width / 2f - barWidth / 2, 0);
            path.lineTo(width / 2f + barWidth / 2, 0);
            path.lineTo(width / 2f + barWidth / 2, height - edgeGap - barWidth / 2);
            path.lineTo(width - diagonalLength, height / 2f - diagonalLength);
            path.lineTo(width, height / 2f);
            path.close();
            cachedWidth = width;
            cachedHeight = height;
        }
        canvas.drawPath(path, paint);
    }
}
