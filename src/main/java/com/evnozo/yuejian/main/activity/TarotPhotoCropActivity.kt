package com.evnozo.yuejian.main.activity

import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import app.camera.CameraRouter
import app.common.util.ToastUtils
import app.ui.base.BaseActivity
import com.yalantis.ucrop.view.TransformImageView
import com.evnozo.yuejian.R
import com.evnozo.yuejian.databinding.ActivityTarotPhotoCropBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.Logger

/**
 * Crops the photographed or picked spread (TarotCameraActivity opens it through CameraRouter): the photo
 * fills the frame, can be moved and turned by quarter turns, and "完成" exports what lies inside the frame
 * (CropBitmapTask) and returns its path (CameraRouter.createResultIntent).
 */
class TarotPhotoCropActivity : BaseActivity() {
    /** FILL covers the frame with the photo; FIT shows the whole photo inside the frame. */
    enum class BoundsMode { FILL, FIT }

    /** A quarter-turn rotation and the rect the photo is fitted to. */
    data class CropGeometryState(val rotationDegrees: Float, private val rect: RectF) {
        fun exportState(): CropGeometryState = copy(rect = RectF(rect))
        fun contentRect(): RectF = RectF(rect)
    }

    val binding by lazy { CropBindingInflater(this)() as ActivityTarotPhotoCropBinding }
    var activityCreateElapsed = 0L
    var setupStartElapsed = 0L
    var setImageUriStartElapsed = 0L
    var isDraggingImage = false
    var isUserTransformReady = false
    var isAnimatingGeometry = false
    var geometryAnimator: ValueAnimator? = null
    var displayGeometry: CropGeometryState? = null
    private var imageScale = 1f
    private var gestureStartAngle = 0f
    private var gestureStartScale = 1f
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    private val imageView: TransformImageView get() = binding.uCropView.cropImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        activityCreateElapsed = SystemClock.elapsedRealtime()
        super.onCreate(savedInstanceState)
    }

    override fun bindEvents() {
        super.bindEvents()
        setupStartElapsed = SystemClock.elapsedRealtime()
        val sourceUri = CameraRouter.readSourceUri(intent)
        if (sourceUri == null) {
            ToastUtils.show(getString(R.string.text_common_image_process_failed))
            finish()
            return
        }
        imageView.scaleType = ImageView.ScaleType.MATRIX
        binding.tvComplete.setOnClickListener { exportCrop(sourceUri) }
        binding.ivRotateLeft.setOnClickListener { rotateBy(-90f) }
        binding.ivRotateRight.setOnClickListener { rotateBy(90f) }
        binding.uCropView.setOnTouchListener { _, event -> onDrag(event) }
        setTransformToolbarVisible(false)
        imageView.transformImageListener = CropLoadListener(CameraRouter.readSourceType(intent).orEmpty(), this)
        setImageUriStartElapsed = SystemClock.elapsedRealtime()
        binding.root.post { binding.uCropView.cropImageView.setImageUri(sourceUri) }
    }

    /** The photo is loaded: it fills the frame, unturned, and the user may move and turn it. */
    fun onImageLoadedContent() {
        applyGeometry(CropGeometryState(0f, binding.cropFrameView.frameRect), binding.cropFrameView.frameRect, BoundsMode.FILL)
        setTransformToolbarVisible(true)
        isUserTransformReady = true
    }

    fun prepareRotationGestureState(currentAngle: Float) {
        gestureStartAngle = currentAngle
    }

    fun prepareScaleGestureState(currentScale: Float) {
        gestureStartScale = currentScale
    }

    fun setTransformToolbarVisible(visible: Boolean) {
        binding.rotateGroup.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        binding.tvComplete.isEnabled = visible
    }

    /** Turns the photo to [geometry]'s rotation, scaled so it fills (or fits) [contentRect], centred on it. */
    fun applyGeometry(geometry: CropGeometryState, contentRect: RectF, boundsMode: BoundsMode) {
        val bitmap = loadedBitmap() ?: return
        val turned = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        Matrix().apply { setRotate(geometry.rotationDegrees) }.mapRect(turned)
        val scaleX = contentRect.width() / turned.width()
        val scaleY = contentRect.height() / turned.height()
        imageScale = if (boundsMode == BoundsMode.FILL) maxOf(scaleX, scaleY) else minOf(scaleX, scaleY)
        imageView.imageMatrix = Matrix().apply {
            setTranslate(-bitmap.width / 2f, -bitmap.height / 2f)
            postRotate(geometry.rotationDegrees)
            postScale(imageScale, imageScale)
            postTranslate(contentRect.centerX(), contentRect.centerY())
        }
        imageView.invalidate()
        displayGeometry = geometry
    }

    fun afterTransformGeometryApplied(
        geometry: CropGeometryState,
        contentRect: RectF,
        previousGeometry: CropGeometryState?,
        boundsMode: BoundsMode,
    ) {
        Logger.info(
            "tarot crop geometry applied rotation=${previousGeometry?.rotationDegrees}->${geometry.rotationDegrees} " +
                "content=${contentRect.toShortString()} mode=$boundsMode scale=$imageScale",
        )
    }

    fun onGeometryAnimationFinished() {
        Logger.info("tarot crop geometry animation finished")
    }

    // A quarter turn animates from the current rotation; CropAnimatorListener applies the end geometry.
    private fun rotateBy(degrees: Float) {
        val current = displayGeometry ?: return
        if (isAnimatingGeometry || !isUserTransformReady) return
        val frame = binding.cropFrameView.frameRect
        val target = CropGeometryState(current.rotationDegrees + degrees, frame)
        isAnimatingGeometry = true
        isUserTransformReady = false
        binding.cropFrameView.isEnabled = false
        setTransformToolbarVisible(false)
        geometryAnimator = ValueAnimator.ofFloat(current.rotationDegrees, target.rotationDegrees).apply {
            duration = 200L
            addUpdateListener { applyGeometry(CropGeometryState(it.animatedValue as Float, frame), frame, BoundsMode.FILL) }
            addListener(CropAnimatorListener(Ref.BooleanRef(), this@TarotPhotoCropActivity, target))
            start()
        }
    }

    // Dragging moves the photo under the frame.
    private fun onDrag(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> isDraggingImage = true
            MotionEvent.ACTION_MOVE -> if (isUserTransformReady) {
                imageView.imageMatrix = Matrix(imageView.imageMatrix).apply {
                    postTranslate(event.x - lastTouchX, event.y - lastTouchY)
                }
                imageView.invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isDraggingImage = false
        }
        lastTouchX = event.x
        lastTouchY = event.y
        return true
    }

    private fun loadedBitmap(): Bitmap? = (imageView.drawable as? BitmapDrawable)?.bitmap

    private fun exportCrop(sourceUri: android.net.Uri) {
        val bitmap = loadedBitmap() ?: return
        if (!isUserTransformReady) return
        isUserTransformReady = false
        setTransformToolbarVisible(false)
        val outputFile = CameraRouter.cropImageFile(this)
        val task = CropBitmapTask(
            this, sourceUri, bitmap, Matrix(imageView.imageMatrix), RectF(binding.cropFrameView.frameRect), imageScale, outputFile,
        )
        lifecycleScope.launch {
            val saved = withContext(Dispatchers.IO) { task(this) }
            if (isFinishing || isDestroyed) return@launch
            if (saved) {
                setResult(Activity.RESULT_OK, CameraRouter.createResultIntent(outputFile.absolutePath))
                finish()
            } else {
                ToastUtils.show(getString(R.string.text_common_image_process_failed))
                isUserTransformReady = true
                setTransformToolbarVisible(true)
            }
        }
    }
}
