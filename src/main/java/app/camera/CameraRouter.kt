/*
 * Builds and reads the intents that carry data between the camera, crop and calling screens, and
 * places output files in the bitmap cache directory. createCropIntent writes the camera viewport
 * as flat extras, and readViewport rebuilds it on the other side, so the key strings in both must
 * stay in step. The result path and source URI follow the same write-then-read pairing.
 */
package app.camera

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import app.common.util.BitmapFileSaver
import com.evnozo.yuejian.main.activity.TarotCameraActivity
import com.evnozo.yuejian.main.activity.TarotPhotoCropActivity
import java.io.File

object CameraRouter {
    fun createCameraIntent(context: Context): Intent = Intent(context, TarotCameraActivity::class.java)

    /**
     * The default is the current time in milliseconds, which ends up in the file name.
     */
    fun cameraImageFile(context: Context, timestamp: Long = System.currentTimeMillis()): File =
        outputFile(context, CameraConfig.cameraFileName(timestamp))

    fun cropImageFile(context: Context, timestamp: Long = System.currentTimeMillis()): File =
        outputFile(context, CameraConfig.cropFileName(timestamp))

    /**
     * The read grant lets the crop activity open a content URI that this caller can read. Viewport
     * extras are added only when a viewport is given.
     */
    fun createCropIntent(
        context: Context,
        sourceUri: Uri,
        sourceType: String,
        viewport: CameraViewport?
    ): Intent = Intent(context, TarotPhotoCropActivity::class.java)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        .putExtra("extra_source_uri", sourceUri)
        .putExtra("extra_source_type", sourceType)
        .apply {
            if (viewport != null) {
                putExtra("extra_camera_image_width", viewport.imageWidth)
                putExtra("extra_camera_image_height", viewport.imageHeight)
                putExtra("extra_camera_crop_left", viewport.cropLeft)
                putExtra("extra_camera_crop_top", viewport.cropTop)
                putExtra("extra_camera_crop_right", viewport.cropRight)
                putExtra("extra_camera_crop_bottom", viewport.cropBottom)
                putExtra("extra_camera_rotation_degrees", viewport.rotationDegrees)
                putExtra(
                    "extra_camera_mirrored_horizontal",
                    viewport.isMirroredHorizontally
                )
            }
        }

    // 在输出目录下创建文件，目录不存在时先创建
    fun outputFile(context: Context, fileName: String): File {
        // mkdirs also creates any missing parents. Only the path is returned; the file itself is
        // not created.
        val dir = File(BitmapFileSaver.cacheDirPath(context))
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return File(dir, fileName)
    }

    fun createResultIntent(resultPath: String): Intent = Intent()
        .putExtra("extra_result_path", resultPath)

    fun readViewport(data: Intent?): CameraViewport? {
        // The width key marks that a viewport was written. If it is present but another key is
        // missing, that field reads 0, and a cropRight of 0 makes computeCropRect reject the crop.
        if (data == null || !data.hasExtra("extra_camera_image_width")) {
            return null
        }
        return CameraViewport(
            imageWidth = data.getIntExtra("extra_camera_image_width", 0),
            imageHeight = data.getIntExtra("extra_camera_image_height", 0),
            cropLeft = data.getIntExtra("extra_camera_crop_left", 0),
            cropTop = data.getIntExtra("extra_camera_crop_top", 0),
            cropRight = data.getIntExtra("extra_camera_crop_right", 0),
            cropBottom = data.getIntExtra("extra_camera_crop_bottom", 0),
            rotationDegrees = data.getIntExtra("extra_camera_rotation_degrees", 0),
            isMirroredHorizontally = data.getBooleanExtra(
                "extra_camera_mirrored_horizontal",
                false
            )
        )
    }

    fun readResultPath(data: Intent?): String? {
        // Trimming makes a path of only spaces come back as null instead of an empty string.
        return data?.getStringExtra("extra_result_path")
            ?.trim()
            ?.takeIf { it.isNotEmpty() }
    }

    fun readSourceUri(data: Intent?): Uri? {
        if (data == null) {
            return null
        }
        // API 33 added the type-checked overload; older versions use the deprecated untyped one.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data.getParcelableExtra("extra_source_uri", Uri::class.java)
        } else {
            @Suppress("DEPRECATION")
            data.getParcelableExtra("extra_source_uri")
        }
    }

    fun readSourceType(data: Intent?): String? {
        return data?.getStringExtra("extra_source_type")
    }

    data class CameraViewport(
        val imageWidth: Int,
        val imageHeight: Int,
        val cropLeft: Int,
        val cropTop: Int,
        val cropRight: Int,
        val cropBottom: Int,
        val rotationDegrees: Int,
        val isMirroredHorizontally: Boolean
    )
}
