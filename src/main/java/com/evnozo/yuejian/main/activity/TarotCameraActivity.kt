/*
 * Runs a full-screen CameraX capture screen that takes a photo or picks one from the gallery,
 * hands the image to a crop screen, and returns the crop result to its caller. Setup starts in
 * bindEvents, which wires the controls and asks for the camera permission; once permission is
 * granted and the preview has a size, bindCamera binds a Preview and an ImageCapture under one
 * ViewPort. A shutter press freezes the current preview frame and captures a JPEG in memory on a
 * background executor. The JPEG is written to a file with EXIF orientation, and control posts back
 * to the main thread to open the crop. Flags such as capturing, cameraReady and previewStreaming
 * are read by refreshUi to enable or dim each control, so each state change is followed by a
 * refreshUi call.
 */
package com.evnozo.yuejian.main.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.ImageFormat
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.util.Rational
import android.view.ScaleGestureDetector
import android.view.Surface
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.core.ViewPort
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import app.ui.base.BaseActivity
import app.camera.CameraConfig
import app.camera.CameraRouter
import app.camera.CaptureMode
import app.camera.FlashState
import app.camera.GalleryPickMode
import app.camera.LensFacing
import com.gyf.immersionbar.ImmersionBar
import com.synonor.common.utils.PermissionDialog
import com.evnozo.yuejian.R
import com.evnozo.yuejian.analytics.TarotPhotoAnalytics
import com.evnozo.yuejian.databinding.ActivityTarotCameraBinding
import com.tbruyelle.rxpermissions3.RxPermissions
import log.Logger
import result.ActivityResultHelper
import app.common.util.ToastUtils
import app.common.util.ViewPaddingUtils
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executors

class TarotCameraActivity : BaseActivity() {
    /**
     * Carries the outcome of saving one captured frame back from the capture executor.
     * cameraViewport is non-null only on the branch where the JPEG write succeeded, and then holds
     * the frame size, crop rect, rotation and mirroring passed on to the crop screen.
     */
    private data class CapturedImageSaveResult(
        val saved: Boolean,
        val cameraViewport: CameraRouter.CameraViewport?
    )

    companion object
    
    /**
     * The first access inflates the layout and calls setContentView as a side effect, so the
     * layout is attached at whichever point the binding is first touched; bindEvents reads it at
     * once.
     */
    private val binding by lazy { ActivityTarotCameraBinding.inflate(layoutInflater).apply {
        setContentView(root)
    } }
    /**
     * A single background thread receives capture callbacks and runs the JPEG copy and file write
     * off the main thread; onDestroy shuts it down.
     */
    private val executor by lazy { Executors.newSingleThreadExecutor() }
    /**
     * These three are set by a successful bind and cleared by showErrorAndReset. While they are
     * null, a capture shows the init-failed toast, and pinch zoom and torch calls do nothing.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    private var camera: Camera? = null
    private var imageCapture: ImageCapture? = null
    /**
     * Desired torch state. It is re-derived through CameraConfig.isTorchOn after every bind and
     * reset to false on a lens switch or an error reset.
     */
    private var torchEnabled = false
    /**
     * Becomes true only after bindToLifecycle returns in the latest bind. refreshUi treats the
     * camera as ready only when this and previewStreaming are both true.
     */
    private var cameraReady = false
    private var previewStreaming = false
    /**
     * Blocks double presses. It is set when a capture starts and cleared on each failure path or
     * when the crop screen returns, so it stays true the whole time the crop screen is open.
     */
    private var capturing = false
    /**
     * Set only by showErrorAndReset. It hides the preview and guide frame and swaps the title for
     * the unavailable message until the next bindCamera clears it.
     */
    private var initFailed = false
    /**
     * Holds the layout's original title so refreshUi can restore it after showing the unavailable
     * message.
     */
    private var titleText: CharSequence? = null
    /**
     * Request ids returned by ActivityResultHelper for in-flight launches; non-null means a result
     * is still expected. onSaveInstanceState stores them so onPreCreate can re-register the
     * handlers after recreation.
     */
    private var galleryRequestId: String? = null
    private var cropRequestId: String? = null

    /**
     * Decides which camera bindCamera selects. Only switchCamera changes it, and only after
     * checking that the target lens exists.
     */
    private var lensFacing = LensFacing.BACK

    /**
     * Current zoom ratio, fed back into each pinch step. A bind, a lens switch or an error reset
     * replaces it.
     */
    private var zoomRatio = 1f

    /**
     * Re-registers the result handlers under the saved request ids early in creation. A gallery or
     * crop result arriving after the activity was recreated can then still reach onGalleryResult
     * or onCropResult.
     */
    override fun onPreCreate(savedInstanceState: Bundle?) {
        super.onPreCreate(savedInstanceState)
        savedInstanceState?.getString("gallery_request_id")?.let { requestId ->
            galleryRequestId = requestId
            ActivityResultHelper.register(this, requestId) { onGalleryResult(it) }
        }
        savedInstanceState?.getString("crop_request_id")?.let { requestId ->
            cropRequestId = requestId
            ActivityResultHelper.register(this, requestId) { onCropResult(it) }
        }
    }

    /**
     * Preferred capture mode, starting at zero shutter lag. A failed bind may replace it with
     * CameraConfig.fallbackCaptureMode, so later rebinds such as lens switches keep using the
     * fallback.
     */
    private var captureMode = CaptureMode.ZERO_SHUTTER_LAG

    /**
     * Turns pinch gestures on the preview into zoom. Each scale event combines the stored
     * zoomRatio with the gesture's scale factor and the min and max from the camera's current zoom
     * state, then sends the result to the camera. Returning false when there is no camera or zoom
     * state tells the detector the event was not handled, so it keeps accumulating the gesture.
     */
    private val scaleDetector by lazy {
        ScaleGestureDetector(
            this,
            object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    val camera = camera ?: return false
                    val zoomState = camera.cameraInfo.zoomState.value ?: return false
                    zoomRatio = CameraConfig.scaledZoomRatio(
                        current = zoomRatio,
                        scaleFactor = detector.scaleFactor,
                        min = zoomState.minZoomRatio,
                        max = zoomState.maxZoomRatio,
                    )
                    camera.cameraControl.setZoomRatio(zoomRatio)
                    return true
                }
            },
        )
    }

    override fun shouldRegisterOnStart(): Boolean = false
    override fun bindEvents() {
        super.bindEvents()
        titleText = binding.tvTitleDes.text
        // Forces the TextureView-backed PreviewView implementation instead of the SurfaceView one.
        binding.previewView.implementationMode = PreviewView.ImplementationMode.COMPATIBLE
        // Offsets the toolbar by the status bar height so it sits below the status bar.
        ViewPaddingUtils.setPadding(binding.toolbar, 0, ImmersionBar.getStatusBarHeight(this@TarotCameraActivity), 0, 0)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.ivGallery.setOnClickListener {
            TarotPhotoAnalytics.trackAlbumPick()
            openGalleryPicker()
        }

        binding.ivShutter.setOnClickListener {
            TarotPhotoAnalytics.trackCameraPick()
            onShutterPressed()
        }

        binding.ivFlash.setOnClickListener {
            toggleFlash()
        }

        binding.ivSwitchCamera.setOnClickListener {
            switchCamera()
        }

        // bindCamera resets previewStreaming to false, and only this observer sets it back to true
        // once frames flow. The shutter stays disabled until that happens.
        binding.previewView.previewStreamState.observe(this) { state ->
            previewStreaming = state == PreviewView.StreamState.STREAMING
            refreshUi()
        }

        // Every touch goes to the pinch detector and is consumed, so pinch zoom is the only
        // gesture the preview handles.
        binding.previewView.setOnTouchListener { _, event ->
            scaleDetector.onTouchEvent(event)
            true
        }

        // Draws the controls in their initial disabled state before the permission flow, which may
        // bind the camera at once or only after a dialog.
        refreshUi()
        requestCameraPermission()
    }

    /**
     * Gates the capture: a press during an active capture is ignored without feedback, and a press
     * before the preview streams shows a preview-starting toast. The press time is passed down so
     * the trace logs can measure click-to-capture and click-to-save durations.
     */
    private fun onShutterPressed() {
        val pressStartedAt = SystemClock.elapsedRealtime()
        Logger.info(
            "tarot camera trace click cameraReady=$cameraReady previewStreaming=$previewStreaming capturing=$capturing lens=$lensFacing torch=$torchEnabled zoom=$zoomRatio"
        )
        if (capturing) {
            return
        }
        if (!previewStreaming) {
            ToastUtils.show(getString(R.string.commonCameraPreviewStarting))
            return
        }
        capturePhoto(pressStartedAt)
    }

    /**
     * Order matters here. capturing is set and the preview frame frozen before refreshUi, so one
     * pass disables the shutter and gallery and fades in the feedback panel. The output file is
     * created on the main thread and captured by the callbacks, which CameraX runs on the single
     * executor. Each outcome is posted back through the main executor, and each posted block first
     * checks isActivityGone because the screen may have closed during the capture.
     */
    private fun capturePhoto(pressStartedAt: Long) {
        val capture = imageCapture ?: run {
            ToastUtils.show(getString(R.string.commonCameraInitFailed))
            return
        }
        val captureStartedAt = SystemClock.elapsedRealtime()
        capturing = true
        captureFrozenPreview()
        val renderCommittedAt = SystemClock.elapsedRealtime()
        refreshUi()
        val refreshCostMs = SystemClock.elapsedRealtime() - renderCommittedAt
        val fileCreateStartedAt = SystemClock.elapsedRealtime()
        val outputFile = CameraRouter.cameraImageFile(this)
        val fileCreateCostMs = SystemClock.elapsedRealtime() - fileCreateStartedAt
        val activityRef = this
        val mainExecutor = ContextCompat.getMainExecutor(this)
        Logger.info(
            "tarot camera trace prepared clickToPrepare=${SystemClock.elapsedRealtime() - pressStartedAt}ms renderCost=${refreshCostMs}ms createFileCost=${fileCreateCostMs}ms capturePath=memory captureMode=${capture.captureMode} targetRotation=${capture.targetRotation} fileName=${outputFile.name}"
        )
        playShutterAnimation()
        val takePictureStartedAt = SystemClock.elapsedRealtime()

        capture.takePicture(executor, object : ImageCapture.OnImageCapturedCallback() {
            override fun onCaptureSuccess(image: ImageProxy) {
                val captureReturnedAt = SystemClock.elapsedRealtime()
                Logger.info(
                    "tarot camera trace imageCaptured takePictureToCapture=${captureReturnedAt - takePictureStartedAt}ms captureTotal=${captureReturnedAt - captureStartedAt}ms clickToCapture=${captureReturnedAt - pressStartedAt}ms format=${image.format} size=${image.width}x${image.height} crop=${image.cropRect.flattenToString()} rotation=${image.imageInfo.rotationDegrees} planes=${image.planes.size}"
                )
                val saveStartedAt = SystemClock.elapsedRealtime()
                // The ImageProxy is closed in finally even if saving throws, so the image is
                // released on every path. saveCapturedImage catches Throwable itself, so normally
                // only a result comes back.
                val saveResult = try {
                    saveCapturedImage(image, outputFile)
                } finally {
                    image.close()
                }
                val saveFinishedAt = SystemClock.elapsedRealtime()
                Logger.info(
                    "tarot camera trace imageProxySaved saved=${saveResult.saved} writeCost=${saveFinishedAt - saveStartedAt}ms captureTotal=${saveFinishedAt - captureStartedAt}ms clickToSaved=${saveFinishedAt - pressStartedAt}ms fileLength=${outputFile.length()} viewport=${saveResult.cameraViewport}"
                )
                // UI work must run on the main thread, so the outcome is handed over through the
                // main executor. On success capturing stays true and the frozen frame remains
                // until the crop screen returns.
                mainExecutor.execute {
                    if (activityRef.isActivityGone()) {
                        return@execute
                    }
                    if (saveResult.saved) {
                        activityRef.onCapturedFileReady(
                            file = outputFile,
                            clickStartedAt = pressStartedAt,
                            captureStartedAt = captureStartedAt,
                            viewport = saveResult.cameraViewport,
                        )
                    } else {
                        // A failed save unwinds like the other failure paths: clear the flag, drop
                        // the frozen frame, then refresh so the controls re-enable before the
                        // toast.
                        capturing = false
                        activityRef.clearFrozenPreview()
                        activityRef.refreshUi()
                        ToastUtils.show(activityRef.getString(R.string.common_image_load_failed))
                    }
                }
            }

            // Capture errors also arrive on the executor. Recovery mirrors a failed save but shows
            // the capture-failed message.
            override fun onError(exception: ImageCaptureException) {
                val errorAt = SystemClock.elapsedRealtime()
                Logger.error(
                    exception,
                    "tarot camera trace captureErrorMemory takePictureToError=${errorAt - takePictureStartedAt}ms captureTotal=${errorAt - captureStartedAt}ms clickToError=${errorAt - pressStartedAt}ms"
                )
                mainExecutor.execute {
                    if (activityRef.isActivityGone()) {
                        return@execute
                    }
                    capturing = false
                    activityRef.clearFrozenPreview()
                    activityRef.refreshUi()
                    ToastUtils.show(activityRef.getString(R.string.tarot_camera_capture_failed))
                }
            }
        })
        // Logged as soon as takePicture returns, before the callbacks have necessarily fired, so
        // callCost measures only the dispatch.
        Logger.info(
            "tarot camera trace takePictureInvoked callCost=${SystemClock.elapsedRealtime() - takePictureStartedAt}ms clickToInvoke=${SystemClock.elapsedRealtime() - pressStartedAt}ms"
        )
    }

    /**
     * Cancels any running shutter animation, then shrinks the button to 86% over 70 ms. The 90 ms
     * restore to full size is chained from the end action, about 160 ms in total.
     */
    private fun playShutterAnimation() {
        binding.ivShutter.animate().cancel()
        binding.ivShutter.animate()
            .scaleX(0.86f)
            .scaleY(0.86f)
            .setDuration(70L)
            .withEndAction { animateShutterRestore() }
            .start()
    }

    private fun animateShutterRestore() {
        binding.ivShutter.animate()
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(90L)
            .start()
    }

    /**
     * Runs on the main thread after the save. It re-checks that the file exists and is non-empty
     * before launching the crop; a missing or empty file unwinds the capture state like the other
     * failure paths. The viewport from the save travels with the file to the crop screen.
     */
    private fun onCapturedFileReady(
        file: File,
        clickStartedAt: Long,
        captureStartedAt: Long,
        viewport: CameraRouter.CameraViewport?,
    ) {
        val validateStartedAt = SystemClock.elapsedRealtime()
        val fileExists = file.exists()
        val fileLength = file.length()
        val validateCostMs = SystemClock.elapsedRealtime() - validateStartedAt
        if (fileExists && fileLength > 0L) {
            Logger.info(
                "tarot camera trace openCropValidated validateCost=${validateCostMs}ms captureTotal=${SystemClock.elapsedRealtime() - captureStartedAt}ms clickTotal=${SystemClock.elapsedRealtime() - clickStartedAt}ms fileLength=$fileLength viewport=$viewport"
            )
            openCrop(Uri.fromFile(file), "camera", viewport)
        } else {
            Logger.info(
                "tarot camera trace openCropInvalidFile validateCost=${validateCostMs}ms captureTotal=${SystemClock.elapsedRealtime() - captureStartedAt}ms clickTotal=${SystemClock.elapsedRealtime() - clickStartedAt}ms exists=$fileExists fileLength=$fileLength"
            )
            capturing = false
            clearFrozenPreview()
            refreshUi()
            ToastUtils.show(getString(R.string.common_image_load_failed))
        }
    }

    /**
     * Launches the crop screen for either source and stores the returned request id, which lets a
     * recreated activity re-register onCropResult. The viewport defaults to null, so gallery
     * images reach the crop screen without camera geometry.
     */
    private fun openCrop(
        imageUri: Uri,
        sourceType: String,
        viewport: CameraRouter.CameraViewport? = null,
    ) {
        if (isActivityGone()) {
            return
        }
        val launchStartedAt = SystemClock.elapsedRealtime()
        Logger.info(
            "tarot camera trace openCropStart sourceType=$sourceType uriScheme=${imageUri.scheme} uriLast=${imageUri.lastPathSegment}"
        )
        cropRequestId = ActivityResultHelper.startForResult(
            this,
            CameraRouter.createCropIntent(this, imageUri, sourceType, viewport),
        ) { result ->
            onCropResult(result)
        }
        Logger.info(
            "tarot camera trace openCropRequested sourceType=$sourceType launchCost=${SystemClock.elapsedRealtime() - launchStartedAt}ms"
        )
    }

    /**
     * Clears the request id and capturing before the gone check, so these flags are reset even
     * when no UI work follows. A cancelled or failed crop returns to the live camera by dropping
     * the frozen frame. A successful crop forwards the crop screen's data Intent unchanged as this
     * screen's result and finishes.
     */
    private fun onCropResult(result: ActivityResult) {
        cropRequestId = null
        capturing = false
        if (isActivityGone()) {
            return
        }
        if (result.resultCode != Activity.RESULT_OK) {
            clearFrozenPreview()
            refreshUi()
            return
        }
        setResult(Activity.RESULT_OK, result.data)
        finish()
    }

    /**
     * A cancelled pick returns quietly. Only an OK result without a data Uri shows the
     * selection-failed toast. Gallery images never touch the capture flags, so the camera controls
     * stay live behind the crop screen.
     */
    private fun onGalleryResult(result: ActivityResult) {
        galleryRequestId = null
        if (isActivityGone() || result.resultCode != Activity.RESULT_OK) {
            return
        }
        val imageUri = result.data?.data
        if (imageUri == null) {
            ToastUtils.show(getString(R.string.json_select_file_failed))
            return
        }
        openCrop(imageUri, "gallery")
    }

    /**
     * Recomputes each control from the current flags. Shutter, switch and flash state come from
     * CameraConfig.controlsState, which is told the camera is ready only when it is both bound and
     * streaming. The gallery button depends only on capturing, so it still works after the camera
     * fails to start. Disabled controls are dimmed to 45% alpha.
     */
    private fun refreshUi() {
        val hasFlash = hasFlashUnit()
        val captureConfig = CameraConfig.controlsState(
            isCameraReady = cameraReady && previewStreaming,
            lensFacing = lensFacing,
            isFlashOn = torchEnabled,
            hasFlashUnit = hasFlash,
            isCapturing = capturing,
        )

        binding.previewView.visibility = if (initFailed) View.INVISIBLE else View.VISIBLE
        binding.guideFrameContainer.visibility = if (initFailed) View.INVISIBLE else View.VISIBLE
        binding.tvTitleDes.text = if (initFailed) getString(R.string.tarot_camera_unavailable) else titleText

        binding.ivShutter.isEnabled = captureConfig.isCaptureEnabled
        binding.ivShutter.alpha = if (captureConfig.isCaptureEnabled) 1f else 0.45f

        binding.ivGallery.isEnabled = !capturing
        binding.ivGallery.alpha = if (capturing) 0.45f else 1f

        binding.ivSwitchCamera.isEnabled = captureConfig.isSwitchEnabled
        binding.ivSwitchCamera.alpha = if (captureConfig.isSwitchEnabled) 1f else 0.45f

        updateFlashIcon(captureConfig.flashState)
        updateCapturePanel()
    }

    /**
     * Reports false while no camera is bound, since the safe call yields null.
     */
    private fun hasFlashUnit(): Boolean {
        return camera?.cameraInfo?.hasFlashUnit() == true
    }

    private fun updateFlashIcon(flashState: FlashState) {
        binding.ivFlash.setImageResource(
            if (flashState.torchOn) R.drawable.ic_flash_on else R.drawable.ic_flash_off
        )
        binding.ivFlash.alpha = if (flashState.enabled) 1f else 0.45f
        binding.ivFlash.isEnabled = flashState.enabled
    }

    /**
     * Shows the last preview frame as a still image while the capture and crop run. Reading the
     * bitmap is wrapped in runCatching, and a null frame just hides the overlay; capturePhoto goes
     * ahead either way.
     */
    private fun captureFrozenPreview() {
        val previewBitmap = runCatching { binding.previewView.bitmap }.getOrNull()
        if (previewBitmap == null) {
            Logger.info("tarot camera trace frozenPreviewUnavailable")
            binding.ivFrozenPreview.visibility = View.GONE
            return
        }
        // Cancels any pending animation on the overlay and resets alpha to 1 so the frozen frame
        // shows fully opaque.
        binding.ivFrozenPreview.animate().cancel()
        binding.ivFrozenPreview.alpha = 1f
        binding.ivFrozenPreview.setImageBitmap(previewBitmap)
        binding.ivFrozenPreview.visibility = View.VISIBLE
    }

    /**
     * Clearing the drawable drops the bitmap reference. It is called on every path that returns to
     * the live camera and in onDestroy.
     */
    private fun clearFrozenPreview() {
        binding.ivFrozenPreview.animate().cancel()
        binding.ivFrozenPreview.visibility = View.GONE
        binding.ivFrozenPreview.setImageDrawable(null)
    }

    /**
     * Fades the feedback panel in over 120 ms when a capture starts and out over 120 ms when it
     * ends. The visibility check on the fade-in keeps repeated refreshUi calls from restarting it,
     * and during the fade-out the panel stays VISIBLE until its end action runs.
     */
    private fun updateCapturePanel() {
        val feedbackPanel = binding.captureFeedbackPanel
        if (capturing) {
            if (feedbackPanel.visibility != View.VISIBLE) {
                feedbackPanel.animate().cancel()
                feedbackPanel.alpha = 0f
                feedbackPanel.visibility = View.VISIBLE
                feedbackPanel.animate().alpha(1f).setDuration(120L).start()
            }
        } else if (feedbackPanel.visibility == View.VISIBLE) {
            feedbackPanel.animate().cancel()
            feedbackPanel.animate()
                .alpha(0f)
                .setDuration(120L)
                .withEndAction {
                    hideCapturePanel(feedbackPanel)
                }
                .start()
        }
    }

    /**
     * Runs at the end of the fade-out and re-checks capturing, so the panel is set GONE only while
     * no capture is running.
     */
    private fun hideCapturePanel(feedbackPanel: FrameLayout) {
        if (!capturing) {
            feedbackPanel.visibility = View.GONE
        }
    }

    /**
     * With permission already granted it binds directly. Otherwise a rationale dialog is shown,
     * and its confirm action requests CAMERA through RxPermissions; a denial shows the denied
     * toast and finishes. If PermissionDialog.show returns null, no dismiss callback is installed.
     */
    private fun requestCameraPermission() {
        if (hasCameraPermission()) {
            bindCameraWhenReady()
            return
        }
        val permissionDialog = PermissionDialog.show(
            activity = this,
            fragmentManager = supportFragmentManager,
            icon = R.drawable.ph,
            title = getString(R.string.permissions_dialog_camera_title),
            desc = getString(R.string.camera_permission_enable_hint),
            permissions = arrayOf(Manifest.permission.CAMERA),
        ) {
            RxPermissions(this@TarotCameraActivity)
                .request(Manifest.permission.CAMERA)
                .subscribe { granted ->
                    if (!isActivityGone()) {
                        if (granted) {
                            bindCameraWhenReady()
                        } else {
                            showFatalErrorAndFinish()
                        }
                    }
                }
        } ?: return
        // The dismiss check re-reads the permission, so dismissing the dialog after a grant leaves
        // the screen open. Dismissing it while permission is still missing ends the screen.
        permissionDialog.onDismissCallback = {
            if (!isActivityGone() && !hasCameraPermission()) {
                showFatalErrorAndFinish()
            }
        }
    }

    private fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA,
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Binds at once only when the PreviewView already has a non-zero size, which buildViewPort's
     * fallback uses for its aspect ratio. Otherwise the bind is posted to the view's message queue
     * and skipped if the activity is finishing or destroyed by then.
     */
    private fun bindCameraWhenReady() {
        if (binding.previewView.width > 0 && binding.previewView.height > 0) {
            bindCamera()
            return
        }
        binding.previewView.post {
            if (!isFinishing && !isDestroyed) {
                bindCamera()
            }
        }
    }

    /**
     * Resets the readiness flags and refreshes first, so the controls are disabled during the
     * asynchronous bind. The provider future's listener runs on the main executor and builds both
     * use cases with the display's rotation, or ROTATION_0 when the view has no display. Any throw
     * there steps down through CameraConfig.fallbackCaptureMode, rebinding recursively until a
     * mode works or no fallback remains.
     */
    private fun bindCamera(captureModePreference: CaptureMode = captureMode) {
        cameraReady = false
        previewStreaming = false
        initFailed = false
        refreshUi()

        val providerFuture = ProcessCameraProvider.getInstance(this)
        providerFuture.addListener({
            try {
                if (isActivityGone()) {
                    return@addListener
                }
                val provider = providerFuture.get()
                cameraProvider = provider

                val targetRotation = binding.previewView.display?.rotation ?: Surface.ROTATION_0
                val preview = Preview.Builder()
                    .setTargetRotation(targetRotation)
                    .build()
                    .also {
                        it.setSurfaceProvider(binding.previewView.surfaceProvider)
                    }
                val targetCaptureMode = toCaptureModeInt(captureModePreference)
                // Flash is fixed off for still capture; light comes only from the torch, set after
                // binding.
                val imageCapture = ImageCapture.Builder()
                    .setCaptureMode(targetCaptureMode)
                    .setFlashMode(ImageCapture.FLASH_MODE_OFF)
                    .setTargetRotation(targetRotation)
                    .build()
                val selector = when (lensFacing) {
                    LensFacing.BACK -> CameraSelector.DEFAULT_BACK_CAMERA
                    LensFacing.FRONT -> CameraSelector.DEFAULT_FRONT_CAMERA
                }

                // Viewport 让预览区、capture 旋转、后续裁剪共用同一个视觉契约。
                val viewPort = buildViewPort(targetRotation)
                val useCaseGroup = UseCaseGroup.Builder()
                    .addUseCase(preview)
                    .addUseCase(imageCapture)
                    .setViewPort(viewPort)
                    .build()
                // unbindAll removes the use cases of any previous bind, such as the other lens,
                // before the new group is bound.
                provider.unbindAll()
                val boundCamera = provider.bindToLifecycle(this, selector, useCaseGroup)
                camera = boundCamera
                this.imageCapture = imageCapture
                // Zoom restarts from a value CameraConfig picks for this lens, seeded with the
                // camera's minimum ratio, or 1 when no zoom state is known yet.
                zoomRatio = CameraConfig.resolveZoomRatio(
                    lensFacing = lensFacing,
                    zoomRatio = boundCamera.cameraInfo.zoomState.value?.minZoomRatio ?: 1f,
                )
                boundCamera.cameraControl.setZoomRatio(zoomRatio)
                cameraReady = true
                // Torch state is recomputed after binding from the new lens and its flash unit,
                // then applied to the camera.
                torchEnabled = CameraConfig.isTorchOn(
                    lensFacing = lensFacing,
                    isFlashOn = torchEnabled,
                    hasFlashUnit = hasFlashUnit(),
                )
                camera?.cameraControl?.enableTorch(torchEnabled)
                refreshUi()
            } catch (exception: Throwable) {
                // A failed bind is logged and retried with the next mode while one exists and the
                // activity is alive. The stored captureMode is updated so later rebinds start from
                // it; when nothing is left, showInitError disables the camera UI.
                val fallbackMode = CameraConfig.fallbackCaptureMode(captureModePreference)
                if (fallbackMode != null && !isActivityGone()) {
                    Logger.error(
                        exception,
                        "tarot camera bind failed, fallback captureMode=$captureModePreference->$fallbackMode"
                    )
                    captureMode = fallbackMode
                    bindCamera(fallbackMode)
                } else {
                    showInitError(exception)
                }
            }
        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * Maps the app's capture mode enum onto CameraX's integer constants for ImageCapture.Builder.
     */
    private fun toCaptureModeInt(mode: CaptureMode): Int {
        return when (mode) {
            CaptureMode.ZERO_SHUTTER_LAG -> ImageCapture.CAPTURE_MODE_ZERO_SHUTTER_LAG
            CaptureMode.MINIMIZE_LATENCY -> ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY
        }
    }

    private fun showInitError(exception: Throwable) {
        Logger.error(exception, "tarot camera init failed")
        val message = getString(R.string.tarot_camera_init_failed)
        showErrorAndReset(message)
    }

    /**
     * Tears the camera down and returns each camera field to its initial value with initFailed
     * set, so refreshUi hides the preview. The gallery button stays usable because it depends only
     * on capturing. switchCamera needs cameraReady, so it cannot rebind from this state.
     */
    private fun showErrorAndReset(message: String) {
        cameraProvider?.unbindAll()
        cameraProvider = null
        camera = null
        imageCapture = null
        zoomRatio = 1f
        torchEnabled = false
        cameraReady = false
        previewStreaming = false
        initFailed = true
        clearFrozenPreview()
        refreshUi()
        ToastUtils.show(message)
    }

    /**
     * Used only for permission denial. The screen finishes without setting a result.
     */
    private fun showFatalErrorAndFinish() {
        ToastUtils.show(getString(R.string.tarot_camera_permission_denied))
        finish()
    }

    /**
     * Cancels running animations so their end actions do not run after teardown and releases the
     * frozen bitmap. It then shuts down the capture executor, which still finishes tasks already
     * queued; their posted UI blocks stop at the isActivityGone check. Finally it unbinds the
     * camera.
     */
    override fun onDestroy() {
        binding.ivShutter.animate().cancel()
        binding.captureFeedbackPanel.animate().cancel()
        clearFrozenPreview()
        executor.shutdown()
        cameraProvider?.unbindAll()
        super.onDestroy()
    }

    /**
     * Builds both an ACTION_PICK and an ACTION_GET_CONTENT image intent and checks which one an
     * installed app can handle; CameraConfig.resolvePickMode chooses between them. Null means
     * neither is chosen, which openGalleryPicker turns into a toast.
     */
    private fun createGalleryIntent(): Intent? {
        val pickIntent = Intent(Intent.ACTION_PICK).apply {
            type = "image/*"
        }
        val getContentIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        val pickResolved = pickIntent.resolveActivity(packageManager) != null
        val getContentResolved = getContentIntent.resolveActivity(packageManager) != null
        return when (CameraConfig.resolvePickMode(pickResolved, getContentResolved)) {
            GalleryPickMode.PICK -> pickIntent
            GalleryPickMode.GET_CONTENT -> getContentIntent
            GalleryPickMode.UNSUPPORTED -> null
        }
    }

    private fun openGalleryPicker() {
        val pickIntent = createGalleryIntent()
        if (pickIntent == null) {
            ToastUtils.show(getString(R.string.json_gallery_not_available))
            return
        }
        galleryRequestId = ActivityResultHelper.startForResult(this, pickIntent) {
            onGalleryResult(it)
        }
    }

    /**
     * Runs on the capture executor and handles only JPEG frames. The first plane's buffer is
     * copied in full and written unchanged, so the file keeps the whole frame rather than applying
     * cropRect; crop and rotation go into the returned viewport and orientation into EXIF. Any
     * failure, including a throw from the EXIF write, yields saved=false with no viewport.
     */
    private fun saveCapturedImage(image: ImageProxy, file: File): CapturedImageSaveResult {
        if (image.format != ImageFormat.JPEG) {
            Logger.info("tarot camera trace imageProxyUnsupportedFormat format=${image.format}")
            return CapturedImageSaveResult(saved = false, cameraViewport = null)
        }
        return try {
            val plane = image.planes.firstOrNull() ?: return CapturedImageSaveResult(
                saved = false,
                cameraViewport = null,
            )
            val buffer = plane.buffer ?: return CapturedImageSaveResult(
                saved = false,
                cameraViewport = null,
            )
            // rewind sets the position back to 0, so remaining() covers the whole buffer even if
            // it was read before.
            buffer.rewind()
            val bytes = ByteArray(buffer.remaining())
            buffer.get(bytes)
            val cropRect = image.cropRect
            Logger.info(
                "tarot camera trace imageProxyPreserveOriginal crop=${cropRect.flattenToString()}"
            )
            if (!writeJpegFile(bytes, file)) {
                CapturedImageSaveResult(
                    saved = false,
                    cameraViewport = null,
                )
            } else {
                // Front-camera frames are marked mirrored, so both the EXIF orientation and the
                // viewport describe a horizontally flipped image.
                val mirrored = lensFacing == LensFacing.FRONT
                writeOrientationExif(file, image.imageInfo.rotationDegrees, mirrored)
                CapturedImageSaveResult(
                    saved = file.length() > 0L,
                    cameraViewport = CameraRouter.CameraViewport(
                        imageWidth = image.width,
                        imageHeight = image.height,
                        cropLeft = cropRect.left,
                        cropTop = cropRect.top,
                        cropRight = cropRect.right,
                        cropBottom = cropRect.bottom,
                        rotationDegrees = image.imageInfo.rotationDegrees,
                        isMirroredHorizontally = mirrored,
                    ),
                )
            }
        } catch (throwable: Throwable) {
            Logger.error(throwable, "tarot camera trace imageProxyWriteError fileName=${file.name}")
            CapturedImageSaveResult(
                saved = false,
                cameraViewport = null,
            )
        }
    }

    /**
     * use closes the stream even if write throws. Success means the file ends up non-empty, so a
     * zero-byte result counts as failure.
     */
    private fun writeJpegFile(bytes: ByteArray, file: File): Boolean {
        return try {
            FileOutputStream(file).use { output ->
                output.write(bytes)
            }
            file.length() > 0L
        } catch (throwable: Throwable) {
            Logger.error(throwable, "tarot camera trace jpegWriteError fileName=${file.name}")
            false
        }
    }

    /**
     * Ignored until a bind has completed. It flips to the other lens and asks the provider whether
     * that lens exists; a throwing check is logged and flagged, and the answer is null when there
     * is no provider. CameraConfig.resolveFlag combines the answer with that flag to decide
     * whether to proceed. Proceeding turns the torch off, resets zoom to 1 and rebinds with the
     * stored capture mode.
     */
    private fun switchCamera() {
        if (!cameraReady) {
            return
        }
        val targetLens = if (lensFacing == LensFacing.BACK) LensFacing.FRONT else LensFacing.BACK
        val targetSelector = if (targetLens == LensFacing.BACK) {
            CameraSelector.DEFAULT_BACK_CAMERA
        } else {
            CameraSelector.DEFAULT_FRONT_CAMERA
        }
        var availabilityCheckFailed = false
        val hasTargetCamera = cameraProvider?.let { provider ->
            runCatching {
                provider.hasCamera(targetSelector)
            }.onFailure { throwable ->
                Logger.error(throwable, "tarot camera switch camera availability check failed lens=$targetLens")
                availabilityCheckFailed = true
            }.getOrNull()
        }
        if (!CameraConfig.resolveFlag(hasTargetCamera, availabilityCheckFailed)) {
            ToastUtils.show(getString(R.string.tarot_camera_switch_unavailable))
            return
        }
        lensFacing = targetLens
        torchEnabled = false
        zoomRatio = 1f
        bindCamera()
    }

    /**
     * Uses the same controlsState as refreshUi but passes cameraReady alone, without requiring a
     * streaming preview and without passing capturing. A tap while the flash control is disabled
     * is ignored; otherwise the torch flips relative to the reported state, is applied to the
     * camera, and the icon is refreshed.
     */
    private fun toggleFlash() {
        val currentFlashState = CameraConfig.controlsState(
            isCameraReady = cameraReady,
            lensFacing = lensFacing,
            isFlashOn = torchEnabled,
            hasFlashUnit = hasFlashUnit(),
        ).flashState
        if (!currentFlashState.enabled) {
            return
        }
        torchEnabled = !currentFlashState.torchOn
        camera?.cameraControl?.enableTorch(torchEnabled)
        refreshUi()
    }

    /**
     * Prefers the PreviewView's own ViewPort, which matches the on-screen area. When that is not
     * available yet, a FILL_CENTER viewport is built from the view's size with each side coerced
     * to at least 1, so a zero-size view still gives a valid Rational. For example, a 1080x1440
     * view gives Rational(1080, 1440).
     */
    private fun buildViewPort(rotation: Int): ViewPort {
        val viewport = binding.previewView.viewPort
        return viewport ?: ViewPort.Builder(
            Rational(binding.previewView.width.coerceAtLeast(1), binding.previewView.height.coerceAtLeast(1)),
            rotation,
        )
            .setScaleType(ViewPort.FILL_CENTER)
            .build()
    }

    /**
     * Skips the write when CameraConfig reports ORIENTATION_NORMAL, leaving the file untouched.
     * Otherwise it rewrites the file's EXIF with the derived orientation tag, and any
     * ExifInterface IOException reaches saveCapturedImage's catch.
     */
    private fun writeOrientationExif(file: File, rotationDegrees: Int, mirrored: Boolean) {
        val orientation = CameraConfig.exifOrientation(rotationDegrees, mirrored)
        if (orientation == ExifInterface.ORIENTATION_NORMAL) {
            return
        }
        ExifInterface(file.absolutePath).apply {
            setAttribute(ExifInterface.TAG_ORIENTATION, orientation.toString())
        }.saveAttributes()
    }

    /**
     * Only the request ids are saved. Lens, capture mode and capture flags start from their
     * defaults on recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        galleryRequestId?.let { outState.putString("gallery_request_id", it) }
        cropRequestId?.let { outState.putString("crop_request_id", it) }
    }

    // True once the activity is finishing or destroyed, so UI callbacks are skipped.
    private fun isActivityGone(): Boolean = CameraConfig.isAnyActive(isFinishing, isDestroyed)
}
