/*
 * Pure helpers for the camera screen. They build timestamped file names, map a crop box from image
 * pixels into a scaled, upright and optionally mirrored output rectangle, and pick the flash,
 * torch, zoom and capture-mode settings and the EXIF orientation. Nothing holds state, so each
 * result depends only on the arguments. computeCropRect validates, rotates, mirrors and then
 * scales, returning null as soon as any stage gives an unusable rectangle.
 */
package app.camera

object CameraConfig {
    /**
     * The timestamp is used as given, so 42 gives tarot_camera_42.jpg.
     */
    fun cameraFileName(timestamp: Long): String = "tarot_camera_$timestamp.jpg"

    fun cropFileName(timestamp: Long): String = "tarot_crop_$timestamp.jpg"

    /**
     * Crop edges are in unrotated image pixels, and the result is in output pixels of the upright
     * frame. Example: a 4000x3000 image, crop (100,200,1100,2200), rotation 90 and output
     * 1500x2000. The crop rotates to (800,100,2800,1100) and then scales by 0.5 on both axes to
     * (400,50,1400,550).
     */
    fun computeCropRect(
        imageWidth: Int,
        imageHeight: Int,
        cropLeft: Int,
        cropTop: Int,
        cropRight: Int,
        cropBottom: Int,
        rotationDegrees: Int,
        outputWidth: Int,
        outputHeight: Int,
        mirroredHorizontal: Boolean
    ): ImageRect? {
        if (
            imageWidth <= 0 ||
            imageHeight <= 0 ||
            outputWidth <= 0 ||
            outputHeight <= 0 ||
            cropLeft < 0 ||
            cropTop < 0 ||
            cropRight > imageWidth ||
            cropBottom > imageHeight ||
            cropRight <= cropLeft ||
            cropBottom <= cropTop
        ) {
            return null
        }

        // Folds any integer into 0..359, so -90 becomes 270. Angles other than 0, 90, 180 and 270
        // fall to the unrotated branch.
        val normalizedRotation = ((rotationDegrees % 360) + 360) % 360
        val rawRect = when (normalizedRotation) {
            // A clockwise quarter turn sends (x, y) to (imageHeight - y, x), so the crop's bottom
            // edge becomes the new left edge.
            90 -> ImageRect(
                left = imageHeight - cropBottom.toFloat(),
                top = cropLeft.toFloat(),
                right = imageHeight - cropTop.toFloat(),
                bottom = cropRight.toFloat()
            )

            180 -> ImageRect(
                left = imageWidth - cropRight.toFloat(),
                top = imageHeight - cropBottom.toFloat(),
                right = imageWidth - cropLeft.toFloat(),
                bottom = imageHeight - cropTop.toFloat()
            )

            270 -> ImageRect(
                left = cropTop.toFloat(),
                top = imageWidth - cropRight.toFloat(),
                right = cropBottom.toFloat(),
                bottom = imageWidth - cropLeft.toFloat()
            )

            else -> ImageRect(
                left = cropLeft.toFloat(),
                top = cropTop.toFloat(),
                right = cropRight.toFloat(),
                bottom = cropBottom.toFloat()
            )
        }
        if (rawRect.isEmpty) {
            return null
        }

        // A quarter turn swaps the frame's width and height, and both mirroring and scaling must
        // use the swapped sizes.
        val oriented = normalizedRotation == 90 || normalizedRotation == 270
        val displayWidth = if (oriented) imageHeight else imageWidth
        val displayHeight = if (oriented) imageWidth else imageHeight
        // Mirroring reflects across the frame's width. In the example, (800,100,2800,1100) in a
        // 3000-wide frame becomes (200,100,2200,1100).
        val mirrored = if (mirroredHorizontal) {
            ImageRect(
                left = displayWidth - rawRect.right,
                top = rawRect.top,
                right = displayWidth - rawRect.left,
                bottom = rawRect.bottom
            )
        } else {
            rawRect
        }
        if (mirrored.isEmpty) {
            return null
        }

        val scaleX = outputWidth / displayWidth.toFloat()
        val scaleY = outputHeight / displayHeight.toFloat()
        if (
            scaleX.isInfinite() ||
            scaleX.isNaN() ||
            scaleY.isInfinite() ||
            scaleY.isNaN() ||
            scaleX <= 0f ||
            scaleY <= 0f
        ) {
            return null
        }

        return ImageRect(
            left = mirrored.left * scaleX,
            top = mirrored.top * scaleY,
            right = mirrored.right * scaleX,
            bottom = mirrored.bottom * scaleY
        ).takeIf { !it.isEmpty }
    }

    /**
     * A front lens or a missing flash unit always reports the torch off, whatever isFlashOn says.
     */
    fun isTorchOn(lensFacing: LensFacing, isFlashOn: Boolean, hasFlashUnit: Boolean): Boolean {
        return lensFacing == LensFacing.BACK && hasFlashUnit && isFlashOn
    }

    /**
     * When not ready, everything is off. While capturing, the two leading flags are off but the
     * live torch state is still reported. Only the ready, idle case defers to flashState.
     */
    fun controlsState(
        isCameraReady: Boolean,
        lensFacing: LensFacing,
        isFlashOn: Boolean,
        hasFlashUnit: Boolean,
        isCapturing: Boolean = false
    ): TarotCameraActionState {
        if (!isCameraReady) {
            return TarotCameraActionState(false, false, FlashState(false, false))
        }
        if (isCapturing) {
            return TarotCameraActionState(false, false, FlashState(false, isTorchOn(lensFacing, isFlashOn, hasFlashUnit)))
        }
        return TarotCameraActionState(true, true, flashState(lensFacing, isFlashOn, hasFlashUnit))
    }

    // 强制关闭时为 false，否则取已保存的值，未保存时默认 true
    fun resolveFlag(saved: Boolean?, forceOff: Boolean): Boolean {
        if (forceOff) {
            return false
        }
        return saved ?: true
    }

    // 当前拍摄模式失败时可降级使用的模式，没有可降级的返回 null
    fun fallbackCaptureMode(captureMode: CaptureMode): CaptureMode? {
        return when (captureMode) {
            CaptureMode.ZERO_SHUTTER_LAG -> CaptureMode.MINIMIZE_LATENCY
            CaptureMode.MINIMIZE_LATENCY -> null
        }
    }

    /**
     * Unlike isTorchOn, any lens other than FRONT counts here.
     */
    fun flashState(lensFacing: LensFacing, isFlashOn: Boolean, hasFlashUnit: Boolean): FlashState {
        if (lensFacing != LensFacing.FRONT && hasFlashUnit) {
            return FlashState(true, isFlashOn)
        }
        return FlashState(false, false)
    }

    fun resolvePickMode(canPick: Boolean, canGetContent: Boolean): GalleryPickMode {
        if (canPick) {
            return GalleryPickMode.PICK
        }
        if (canGetContent) {
            return GalleryPickMode.GET_CONTENT
        }
        return GalleryPickMode.UNSUPPORTED
    }

    // 后置摄像头缩放比例不小于 1，前置固定为 1
    fun resolveZoomRatio(lensFacing: LensFacing, zoomRatio: Float): Float {
        if (lensFacing == LensFacing.BACK) {
            // Only a lower bound is applied, so large values pass through unchanged.
            return zoomRatio.coerceAtLeast(1.0f)
        }
        return 1.0f
    }

    // 由旋转角度和是否水平镜像得到 EXIF 方向值
    fun exifOrientation(rotationDegrees: Int, mirrored: Boolean): Int {
        // Values follow the EXIF orientation tag: 1, 6, 3 and 8 for 0, 90, 180 and 270 degrees,
        // and the flipped counterparts 2, 5, 4 and 7 when mirrored.
        val normalized = ((rotationDegrees % 360) + 360) % 360
        if (mirrored) {
            return when (normalized) {
                90 -> 5
                180 -> 4
                270 -> 7
                else -> 2
            }
        }
        return when (normalized) {
            90 -> 6
            180 -> 3
            270 -> 8
            else -> 1
        }
    }

    fun scaledZoomRatio(current: Float, scaleFactor: Float, min: Float, max: Float): Float {
        // Example: 2.0 times 1.5 with a max of 2.5 gives 2.5. coerceIn throws if min is greater
        // than max.
        return (current * scaleFactor).coerceIn(min, max)
    }

    fun isAnyActive(first: Boolean, second: Boolean): Boolean {
        return first || second
    }

    data class ImageRect(
        val left: Float,
        val top: Float,
        val right: Float,
        val bottom: Float
    ) {
        /**
         * Zero width or height counts as empty, so degenerate rectangles are rejected at every
         * stage of computeCropRect.
         */
        val isEmpty: Boolean
            get() = right <= left || bottom <= top
    }
}
