/*
 * Draws a breathing glow around a target view from an overlay in one of the target's ancestors,
 * following any rotation, scale or translation on the way up. The constructor maps the target's
 * corners into host coordinates once, to size overlayBounds and to build a matrix from target
 * space to this view's space. setGlowState drives the offset and strength, and onDraw hands the
 * target rectangle to ShadowRenderer through that matrix. Later moves or resizes of the target are
 * not tracked.
 */
package com.evnozo.yuejian.tarot.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import app.common.util.DensityUtils
import app.deck.visual.ShadowRenderer
import kotlin.math.ceil
import kotlin.math.floor

@SuppressLint("ViewConstructor")
internal class ActiveSlotBreathGlowView(
    context: Context,
    targetView: View,
    overlayHost: ViewGroup,
    private val glowPadding: Float
) : View(context) {

    internal val overlayBounds: Rect
    private val cornerRadius = DensityUtils.dpToPxFloat(7f)
    private val transformMatrix = Matrix()
    private val targetRect = RectF(0f, 0f, targetView.width.toFloat(), targetView.height.toFloat())
    private val glowRenderer = ShadowRenderer()
    private var glowOffsetX = 0f
    private var glowProgress = 0f

    init {
        val bounds = RectF(0f, 0f, targetView.width.toFloat(), targetView.height.toFloat())
        val points = floatArrayOf(
            bounds.left, bounds.top,
            bounds.right, bounds.top,
            bounds.right, bounds.bottom,
            bounds.left, bounds.bottom
        )
        mapToAncestor(targetView, overlayHost, points)

        // Growing the box by glowPadding leaves room for the largest offset that setGlowState
        // allows, and floor/ceil round it outward to whole pixels.
        val minX = minOf(points[0], points[2], points[4], points[6]) - glowPadding
        val minY = minOf(points[1], points[3], points[5], points[7]) - glowPadding
        val maxX = maxOf(points[0], points[2], points[4], points[6]) + glowPadding
        val maxY = maxOf(points[1], points[3], points[5], points[7]) + glowPadding

        overlayBounds = Rect(
            floor(minX).toInt(),
            floor(minY).toInt(),
            ceil(maxX).toInt(),
            ceil(maxY).toInt()
        )

        // Three corners define the affine map; shifted by overlayBounds' top-left, they place the
        // target in this view's own coordinates, taking the view's origin to sit at that corner of
        // the host. Example: an unrotated 100x50 target at (20, 30) in the host with padding 8
        // gives bounds (12, 22, 128, 88) and a plain translation by (8, 8).
        val source = floatArrayOf(
            0f, 0f,
            targetView.width.toFloat(), 0f,
            0f, targetView.height.toFloat()
        )
        val destination = source.copyOf()
        mapToAncestor(targetView, overlayHost, destination)
        for (index in destination.indices step 2) {
            destination[index] -= overlayBounds.left.toFloat()
            destination[index + 1] -= overlayBounds.top.toFloat()
        }
        transformMatrix.setPolyToPoly(source, 0, destination, 0, 3)

        setLayerType(LAYER_TYPE_SOFTWARE, null)
        isClickable = false
        isFocusable = false
    }

    fun setGlowState(offsetX: Float, progress: Float) {
        // The offset is capped at glowPadding so the glow stays inside the overlay; for example,
        // padding 8 with offset 12 draws at 8.
        glowOffsetX = offsetX.coerceIn(0f, glowPadding)
        glowProgress = progress.coerceIn(0f, 1f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (glowOffsetX <= 0f || glowProgress <= 0f) return

        canvas.save()
        canvas.concat(transformMatrix)
        glowRenderer.drawShadow(canvas, targetRect, cornerRadius, glowOffsetX, glowProgress)
        canvas.restore()
    }

    /**
     * At each level this applies the view's own transform matrix, then shifts by its position in
     * the parent minus the parent's scroll; it throws if the walk reaches a non-View parent before
     * the ancestor.
     */
    private fun mapToAncestor(view: View, ancestor: ViewGroup, points: FloatArray) {
        var currentView = view
        while (currentView !== ancestor) {
            currentView.matrix.mapPoints(points)
            val parent = currentView.parent as? View
                ?: throw IllegalArgumentException("Overlay host must be an ancestor of targetView")
            val dx = (currentView.left - parent.scrollX).toFloat()
            val dy = (currentView.top - parent.scrollY).toFloat()
            for (index in points.indices step 2) {
                points[index] += dx
                points[index + 1] += dy
            }
            currentView = parent
        }
    }
}
