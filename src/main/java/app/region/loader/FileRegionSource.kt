/*
 * Loads region data as a one-shot Observable from a file in the app's private files directory,
 * named by RegionFileNames. Subscribing reads the whole file into memory, decodes it as UTF-8,
 * parses it into a RegionBean and emits it. Missing or empty files and parse errors are printed
 * and swallowed, and onComplete is signalled in the finally block, so callers see an empty stream
 * rather than onError.
 */
package app.region.loader

import android.content.Context
import android.text.TextUtils
import com.synonor.pickview.bean.RegionBean
import app.common.util.JsonUtils
import bratetix.RegionFileNames
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream

class FileRegionSource : RegionSource {
    override fun load(context: Context): Observable<RegionBean> =
        Observable.create(FileRegionEmitter(context))

    private class FileRegionEmitter(private val context: Context) :
        ObservableOnSubscribe<RegionBean> {
        override fun subscribe(emitter: ObservableEmitter<RegionBean>) {
            var inputStream: FileInputStream? = null
            var outputStream: ByteArrayOutputStream? = null
            try {
                val file = File(context.filesDir, RegionFileNames.fileName())
                if (!file.isFile) {
                    throw RuntimeException("文件不存在")
                }
                inputStream = FileInputStream(file)
                outputStream = ByteArrayOutputStream()
                val tmp = ByteArray(1024)
                var len: Int
                // The file is copied in 1024-byte chunks; read returns -1 at end of file, and len
                // holds how many bytes of tmp are valid for this pass.
                while (inputStream.read(tmp).also { len = it } != -1) {
                    outputStream.write(tmp, 0, len)
                }
                // Decoding happens only after every chunk is buffered, so a multi-byte UTF-8
                // character split across two chunks still decodes correctly.
                val content = outputStream.toByteArray().toString(Charsets.UTF_8)
                if (TextUtils.isEmpty(content)) {
                    throw RuntimeException("文件内容为空")
                }
                val bean = JsonUtils.fromJson(content, RegionBean::class.java)
                emitter.onNext(bean)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                outputStream?.close()
                inputStream?.close()
                emitter.onComplete()
            }
        }
    }
}
