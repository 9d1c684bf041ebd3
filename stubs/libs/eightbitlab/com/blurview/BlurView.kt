// Stand-in for BlurView (eightbitlab.com.blurview, not served here): a FrameLayout that draws what lies behind it
// in [root], scaled down, blurred by its BlurAlgorithm and scaled up, then the overlay colour, then its children.
package eightbitlab.com.blurview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), BlurViewFacade {
    private var root: ViewGroup? = null
    private var algorithm: BlurAlgorithm? = null
    private var radius = 16f
    private var overlayColor = 0
    private var capturing = false

    init {
        setWillNotDraw(false)
    }

    /**
     * This stub only stores the root and algorithm and invalidates, so the background is captured
     * and blurred again only when this view itself redraws; the library's BlurView also registers
     * a pre-draw listener that refreshes the blur each frame, so it follows changes in the content
     * behind it.
     */
    fun setupWith(root: ViewGroup, algorithm: BlurAlgorithm): BlurViewFacade {
        this.root = root
        this.algorithm = algorithm
        invalidate()
        return this
    }

    override fun setBlurRadius(radius: Float): BlurViewFacade {
        this.radius = radius
        invalidate()
        return this
    }

    override fun setOverlayColor(color: Int): BlurViewFacade {
        overlayColor = color
        invalidate()
        return this
    }

    override fun draw(canvas: Canvas) {
        if (capturing) return // this view is being drawn into its own background capture
        val root = root
        val algorithm = algorithm
        if (root != null && algorithm != null && width > 0 && height > 0) {
            val scale = SCALE
            val bitmap = Bitmap.createBitmap(maxOf(1, (width / scale).toInt()), maxOf(1, (height / scale).toInt()), Bitmap.Config.ARGB_8888)
            val mine = IntArray(2).also { getLocationInWindow(it) }
            val theirs = IntArray(2).also { root.getLocationInWindow(it) }
            val offset = Rect(mine[0] - theirs[0], mine[1] - theirs[1], 0, 0)
            val capture = Canvas(bitmap)
            capture.scale(1 / scale, 1 / scale)
            capture.translate(-offset.left.toFloat(), -offset.top.toFloat())
            capturing = true
            try {
                root.draw(capture)
            } finally {
                capturing = false
            }
            algorithm.blur(bitmap, radius / scale)
            canvas.save()
            canvas.scale(scale, scale)
            canvas.drawBitmap(bitmap, 0f, 0f, null)
            canvas.restore()
        }
        if (overlayColor != 0) canvas.drawColor(overlayColor)
        super.draw(canvas)
    }

    private companion object {
        const val SCALE = 4f
    }
}
