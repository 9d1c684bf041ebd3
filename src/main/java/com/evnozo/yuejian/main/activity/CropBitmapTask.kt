package com.evnozo.yuejian.main.activity

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.net.Uri
import java.io.File
import app.camera.TarotCropExporter
import kotlinx.coroutines.CoroutineScope

/**
 * 裁剪图片导出任务
 */
class CropBitmapTask(
    private val activity: TarotPhotoCropActivity,
    private val uri: Uri?,
    private val sourceBitmap: Bitmap,
    private val imageMatrix: Matrix,
    private val frameRect: RectF,
    private val imageScale: Float,
    private val outputFile: File,
) : suspend (CoroutineScope) -> Boolean {
    // 按当前变换导出裁剪后的图片
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        TarotCropExporter(
            context = activity,
            maxWidth = 1400,
            maxHeight = 2400,
            jpegQuality = 92,
        ).export(
            TarotCropExporter.CropRequest(
                sourceUri = uri,
                viewBitmap = sourceBitmap,
                imageMatrix = imageMatrix,
                cropRect = frameRect,
                currentScale = imageScale,
                outputFile = outputFile,
            ),
        )
}
