/*
 * Draws a smooth hump that rises from the bottom corners to the middle of the view, stroked with a
 * vertical white gradient, plus a thicker black line along the bottom edge. onSizeChanged builds
 * the gradients for the current height. onDraw rebuilds both paths from the current size on every
 * draw.
 */
package com.evnozo.yuejian.utils;

import res.ResourceUtils;

import app.common.util.DensityUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public final class ArrowCustomView extends View {
   public final Paint thinPaint;
   public final Paint thickPaint;
   public final Path arcPath;
   public final Path linePath;

   public void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      float width = (float)this.getWidth();
      float h = (float)this.getHeight();
      // The paths are reused across draws, so reset clears the earlier segments before rebuilding.
      Path path = this.arcPath;
      path.reset();
      path.moveTo(0.0F, h);
      float halfHeight = h * 0.5F;
      float halfWidth = width * 0.5F;
      // For a 200 x 40 px view, the first curve runs from (0,40) to (100,20) with controls at
      // (25,40) and (50,20). The second runs from (100,20) to (200,40) via (150,20) and (165,40).
      path.cubicTo(width * 0.125F, h, width * 0.25F, halfHeight, halfWidth, halfHeight);
      path.moveTo(halfWidth, halfHeight);
      path.cubicTo(width * 0.75F, halfHeight, width * 0.825F, h, width, h);
      canvas.drawPath(this.arcPath, this.thinPaint);
      path = this.linePath;
      path.reset();
      // The bottom line stops 4.5 px short of each side; at width 200 it runs from x 195.5 to x
      // 4.5.
      path.moveTo(width - 4.5F, h);
      path.lineTo(4.5F, h);
      canvas.drawPath(this.linePath, this.thickPaint);
   }

   public void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      // The gradients span the view's height, so they are rebuilt on each size change; the thick
      // paint's gradient has the same color at both ends, which draws as plain black.
      this.thinPaint.setShader((Shader)(new LinearGradient(0.0F, 0.0F, 0.0F, (float)this.getHeight(), ResourceUtils.getColor(this.getContext(), com.evnozo.yuejian.R.color.white), ResourceUtils.getColor(this.getContext(), com.evnozo.yuejian.R.color.color_80FFFFFF), Shader.TileMode.CLAMP)));
      this.thickPaint.setShader((Shader)(new LinearGradient(0.0F, 0.0F, 0.0F, (float)this.getHeight(), ResourceUtils.getColor(this.getContext(), com.evnozo.yuejian.R.color.black), ResourceUtils.getColor(this.getContext(), com.evnozo.yuejian.R.color.black), Shader.TileMode.CLAMP)));
   }

   public ArrowCustomView(Context context, AttributeSet attrs) {
      super(context, attrs);
      Paint paint = new Paint();
      // The arc stroke is 1 dp and the bottom line's stroke is 2 dp, both anti-aliased outlines.
      paint.setStrokeWidth(DensityUtils.dpToPx(1.0F));
      paint.setAntiAlias(true);
      paint.setStyle(Paint.Style.STROKE);
      this.thinPaint = paint;
      paint = new Paint();
      paint.setStrokeWidth(DensityUtils.dpToPx(2.0F));
      paint.setAntiAlias(true);
      paint.setStyle(Paint.Style.STROKE);
      this.thickPaint = paint;
      this.arcPath = new Path();
      this.linePath = new Path();
   }
}
