package app.camera

import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Sizes for TarotCropExporter: the crop frame is in view pixels, and the image is shown at
 * currentScale view pixels per loaded-bitmap pixel.
 */
object CropCalculator {
    data class OutputSize(val width: Int, val height: Int)

    /** Power of two by which the source can be decoded and still cover the output size. */
    fun calculateSampleSize(
        cropWidth: Float, cropHeight: Float, currentScale: Float, viewWidth: Int, viewHeight: Int,
        sourceWidth: Int, sourceHeight: Int, maxOutputWidth: Int, maxOutputHeight: Int,
    ): Int {
        val size = sourceCropSize(cropWidth, cropHeight, currentScale, viewWidth, viewHeight, sourceWidth, sourceHeight)
        val ratio = max(size.first / maxOutputWidth, size.second / maxOutputHeight)
        var sample = 1
        while (sample * 2 <= ratio) sample *= 2
        return sample
    }

    fun calculateSourceOutputSize(
        cropWidth: Float, cropHeight: Float, currentScale: Float, viewWidth: Int, viewHeight: Int,
        sourceWidth: Int, sourceHeight: Int, maxOutputWidth: Int, maxOutputHeight: Int,
    ): OutputSize {
        val size = sourceCropSize(cropWidth, cropHeight, currentScale, viewWidth, viewHeight, sourceWidth, sourceHeight)
        return fit(size.first, size.second, maxOutputWidth, maxOutputHeight)
    }

    fun calculateViewOutputSize(
        cropWidth: Float, cropHeight: Float, currentScale: Float, maxOutputWidth: Int, maxOutputHeight: Int,
    ): OutputSize {
        val scale = currentScale.takeIf { it > 0f } ?: 1f
        return fit(cropWidth / scale, cropHeight / scale, maxOutputWidth, maxOutputHeight)
    }

    // The crop's size in source pixels: view pixels back to loaded-bitmap pixels, then to the source.
    private fun sourceCropSize(
        cropWidth: Float, cropHeight: Float, currentScale: Float, viewWidth: Int, viewHeight: Int,
        sourceWidth: Int, sourceHeight: Int,
    ): Pair<Float, Float> {
        val scale = currentScale.takeIf { it > 0f } ?: 1f
        return Pair(
            cropWidth / scale * sourceWidth / viewWidth.coerceAtLeast(1),
            cropHeight / scale * sourceHeight / viewHeight.coerceAtLeast(1),
        )
    }

    // Shrinks to fit the maximum, keeping the aspect ratio; never enlarges, never below 1 pixel.
    private fun fit(width: Float, height: Float, maxWidth: Int, maxHeight: Int): OutputSize {
        val shrink = minOf(1f, maxWidth / width, maxHeight / height)
        return OutputSize((width * shrink).roundToInt().coerceAtLeast(1), (height * shrink).roundToInt().coerceAtLeast(1))
    }
}
