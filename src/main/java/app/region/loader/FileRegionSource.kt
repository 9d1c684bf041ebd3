package app.region.loader

import android.content.Context
import android.text.TextUtils
import com.synonor.pickview.bean.RegionBean
import app.common.util.JsonUtils
import bratetix.RegionFileNames
import x9.g_2
import x9.h_2
import x9.i_2
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream

class FileRegionSource : RegionSource {
    override fun load(context: Context): g_2<RegionBean> =
        g_2.r(FileRegionEmitter(context))

    private class FileRegionEmitter(private val context: Context) :
        i_2<RegionBean> {
        override fun a(emitter: h_2<RegionBean>) {
            var inputStream: FileInputStream? = null
            var outputStream: ByteArrayOutputStream? = null
            try {
                val file = File(context.filesDir, RegionFileNames.fileName())
                // A directory also fails this check.
                if (!file.isFile) {
                    throw RuntimeException("文件不存在")
                }
                inputStream = FileInputStream(file)
                outputStream = ByteArrayOutputStream()
                val tmp = ByteArray(1024)
                var len: Int
                while (inputStream.read(tmp).also { len = it } != -1) {
                    outputStream.write(tmp, 0, len)
                }
                // Decoding after buffering the whole file keeps UTF-8 characters that are split
                // across 1024-byte reads intact.
                val content = outputStream.toByteArray().toString(Charsets.UTF_8)
                if (TextUtils.isEmpty(content)) {
                    throw RuntimeException("文件内容为空")
                }
                val bean = JsonUtils.fromJson(content, RegionBean::class.java)
                emitter.c(bean)
            } catch (e: Exception) {
                // A missing file, empty content and parse errors all end up here, and c is then
                // skipped.
                e.printStackTrace()
            } finally {
                outputStream?.close()
                inputStream?.close()
                // Because this is in finally, onComplete follows success and failure alike.
                emitter.onComplete()
            }
        }
    }
}
