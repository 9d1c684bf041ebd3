/*
 * Bitmap helpers that crop an image to an oval, write and read JPEGs in the app's private files
 * directory, save an image into the shared DCIM/Camera gallery, capture views into bitmaps and
 * rescale images. saveBitmapToCamera is the gallery entry point: below Android R it asks for
 * storage permission first, then calls save. save writes the file directly and registers it with
 * MediaStore before Android Q, and from Q on writes through a pending MediaStore entry. getBitmap
 * and saveBitmap both resolve names against context.filesDir, so a file saved by one can be read
 * by the other.
 */
package com.synonor.common.utils

import app.common.util.AppContext
import app.common.util.ToastUtils
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.synonor.common.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

object Bitmaputils {

    /**
     * Android Q new file system
     */
    private val CAMERA_RELATIVE_PATH =
        Environment.DIRECTORY_DCIM + File.separator + "Camera"

    /**
     * 图片圆形转换
     */
    fun circleBitmap(resource: Bitmap): Bitmap? {
        // The output matches the source size, so a non-square source gets an ellipse rather than a
        // circle; for example, 200x100 gives a 200x100 ellipse. ARGB_8888 is needed so the area
        // outside the oval can stay transparent.
        val bitmap = Bitmap.createBitmap(
            resource.width,
            resource.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        val paint = Paint()
        val rect =
            Rect(0, 0, resource.width, resource.height)
        val rectF = RectF(rect)
        paint.isAntiAlias = true
        canvas.drawARGB(0, 0, 0, 0)
        canvas.drawOval(rectF, paint)
        // 取两层绘制交集，显示上层
        paint.xfermode =
            PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // Order matters here: the oval is drawn first as the mask, and only then is SRC_IN set, so
        // the source shows only where the oval left opaque pixels.
        canvas.drawBitmap(resource, rect, rect, paint)
        return bitmap
    }

    //读取图片
    fun getBitmap(context: Context, filename: String): Bitmap? {
        // Returns null when the file is missing, when decoding fails, or when any exception is
        // thrown, because the catch block swallows it.
        try {
            val f =
                File(context.filesDir, filename)
            if (f.exists()) { // 图片存在则解析出bitmap
                return BitmapFactory.decodeFile(context.filesDir.path + "/" + filename)
            }
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * 保存到相册
     */
    @Suppress("DEPRECATION")
    fun save(
        context: Context,
        bitmap: Bitmap?,
        bitName: String,
        quality: Int = 100,
        showToast: Boolean = true
    ): Boolean {
        // A null bitmap fails at once, without touching storage.
        if (bitmap == null) {
            if (showToast) {
                ToastUtils.show("\u4fdd\u5b58\u5931\u8d25")
            }
            return false
        }
        try {
            val now = System.currentTimeMillis()
            // Before Q, the JPEG goes straight into the public DCIM/Camera folder, which needs the
            // storage permission that saveBitmapToCamera requests. A file with the same name is
            // deleted first so the new image replaces it.
            val isSuccess: Boolean = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val dir = Environment.getExternalStoragePublicDirectory(CAMERA_RELATIVE_PATH)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                val file = File(dir, bitName)
                if (file.exists()) {
                    file.delete()
                }
                // use closes the stream even if compress throws, and the block's result is
                // compress's own success flag.
                val compressed: Boolean = FileOutputStream(file).use { fOut ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fOut).also { fOut.flush() }
                }
                val contentValues = ContentValues()
                contentValues.put(MediaStore.Images.ImageColumns.DATA, file.absolutePath)
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                contentValues.put(MediaStore.Images.ImageColumns.DATE_TAKEN, now)
                // DATE_TAKEN is stored in milliseconds, while DATE_ADDED and DATE_MODIFIED are in
                // seconds; for example, now = 5000123 stores 5000 for the latter two.
                contentValues.put(MediaStore.Images.ImageColumns.DATE_ADDED, now / 1000)
                contentValues.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, now / 1000)
                // The insert result is not checked, so on this branch success depends only on the
                // compress result.
                context.contentResolver
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                // notify system gallery refresh
                context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
                compressed
            } else {
                val contentValues = ContentValues().apply {
                    put(MediaStore.Images.ImageColumns.DISPLAY_NAME, bitName)
                    put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, CAMERA_RELATIVE_PATH)
                    put(MediaStore.Images.ImageColumns.DATE_TAKEN, now)
                    put(MediaStore.Images.ImageColumns.DATE_ADDED, now / 1000)
                    put(MediaStore.Images.ImageColumns.DATE_MODIFIED, now / 1000)
                    // IS_PENDING set to 1 keeps the new entry hidden from other apps until the
                    // bytes are written and the flag is cleared below.
                    put(MediaStore.Images.ImageColumns.IS_PENDING, 1)
                }
                val contentUri = context.contentResolver
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                // A failed insert yields false with nothing to clean up.
                if (contentUri == null) {
                    false
                } else {
                    var written = false
                    try {
                        // A null stream from openOutputStream counts as a failed write.
                        written = context.contentResolver.openOutputStream(contentUri)?.use { outputStream ->
                            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
                        } ?: false
                        written
                    } finally {
                        // This finally block also runs when compress throws. The half-made entry
                        // is deleted, and the exception then reaches the outer catch, which
                        // returns false.
                        if (!written) {
                            context.contentResolver.delete(contentUri, null, null)
                        } else {
                            // 写入结束后取消待定状态
                            contentValues.clear()
                            // Cleared first so the update changes only IS_PENDING; it runs only
                            // when the write succeeded.
                            contentValues.put(MediaStore.Images.ImageColumns.IS_PENDING, 0)
                            context.contentResolver.update(contentUri, contentValues, null, null)
                        }
                    }
                }
            }
            if (showToast) {
                // Shows one of two toast texts, chosen by isSuccess.
                ToastUtils.show(if (isSuccess) "\u5df2\u4fdd\u5b58\u5230\u76f8\u518c" else "\u4fdd\u5b58\u5931\u8d25")
            }
            return isSuccess
        } catch (e: Exception) {
            e.printStackTrace()
            if (showToast) {
                ToastUtils.show("\u4fdd\u5b58\u5931\u8d25")
            }
            return false
        }
    }

    /*
    * 保存文件
    * */
    fun saveBitmap(context: Context, bitmap: Bitmap?, filename: String) {
        // Writes a quality-80 JPEG to filesDir/filename, the same location that getBitmap reads
        // from. Errors are only printed, so the caller gets no success signal.
        val f =
            File(context.filesDir, filename)
        var fOut: FileOutputStream? = null
        try {
            fOut = FileOutputStream(f)
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 80, fOut)

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                fOut?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The FileOutputStream constructor runs outside the try, so a missing or unwritable path
     * throws FileNotFoundException to the caller. Errors during compression are only printed.
     */
    @Throws(FileNotFoundException::class)
    fun saveBitmapFile(bitmap: Bitmap?, file: File) {
        if (bitmap != null) {
            val outputStream = FileOutputStream(file)
            val baos = ByteArrayOutputStream()
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, outputStream)
                outputStream.write(baos.toByteArray())
                outputStream.flush()
                outputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    outputStream.close()
                    baos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun saveBitmapToCamera(
        activity: FragmentActivity,
        bitmap: Bitmap?,
        bitName: String,
        quality: Int = 80,
        isShowToast: Boolean = true
    ) {
        // Below R, save runs inside the callback passed to OpenReadExternalStorage.openPermission.
        // From R on, it is called directly with no permission step.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            OpenReadExternalStorage.getInstance().openPermission(activity) {
                save(activity, bitmap, bitName, quality, isShowToast)
            }
        } else {
            save(activity, bitmap, bitName, quality, isShowToast)
        }
    }

    // 拼接所有子项高度的长截图
    fun screenLongView(recyclerView: RecyclerView): Bitmap {
        // Sums the heights of the children the RecyclerView currently holds; for example, children
        // of 300, 300 and 400 give a bitmap 1000 tall and as wide as the list.
        var h = 0
        var bitmap: Bitmap
        var i = 0
        val size = recyclerView.childCount
        while (i < size) {
            h += recyclerView.getChildAt(i).height
            i++
        }
        bitmap = Bitmap.createBitmap(recyclerView.width, h, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        // RGB_565 has no alpha channel, so the canvas is filled white first to give a solid
        // background behind the drawn rows.
        canvas.drawColor(
            AppContext.get().getColor(R.color.white)
        )
        recyclerView.draw(canvas)
        return bitmap
    }

    //单屏截屏
    fun screenShortView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(
            view.width,
            view.height,
            Bitmap.Config.RGB_565
        )
        val canvas = Canvas(bitmap)
        canvas.drawColor(AppContext.get().getColor(R.color.transparent))

        // The clip rectangle covers the whole canvas, from (0,0) to the bitmap's width and height,
        // so the view draws at its own size.
        val path = Path()
        path.addRect(
            RectF(0f, 0f, canvas.width + 0f, canvas.height + 0f),
            Path.Direction.CW
        )
        canvas.clipPath(path)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Each axis is scaled on its own, so the aspect ratio can change; for example, 400x200 with a
     * target of 200x200 gives scaleWidth 0.5 and scaleHeight 1.0, and a 200x200 result.
     */
    fun zoomImage(bgimage: Bitmap, newWidth: Double, newHeight: Double): Bitmap? {
        // 获取这个图片的宽高
        val width = bgimage.width.toFloat()
        val height = bgimage.height.toFloat()
        // 创建操作图片用的matrix对象
        val matrix = Matrix()
        // 计算宽高缩放率
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight)
        // Passing true turns on filtering, which smooths pixels while scaling. The output size is
        // the source size times the matrix scale.
        return Bitmap.createBitmap(
            bgimage, 0, 0, width.toInt(),
            height.toInt(), matrix, true
        )
    }

}
