/*
 * Supplies the deck from a JSON file kept under the app's files directory, as an Observable that
 * reads the file again on each subscription. The emitter loads the whole file into memory, parses
 * it as CardDataBean, and drops it when its version number is below CardRepository's cached
 * version or when it has no cards; otherwise it emits the non-null cards once. Failures are
 * printed rather than passed to the emitter, and the finally block completes the stream, so a
 * concatenating caller moves on to its next source instead of receiving an error.
 */
package tarot

import android.content.Context
import android.text.TextUtils
import com.synonor.common.bean.CardDataBean
import com.synonor.common.bean.ItemTarotCard
import app.common.util.JsonUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException

/**
 * Источник данных карт, читающий их из файла.
 */
internal class CardFileSource: CardDataSource {
	/**
	 * Создает Observable source, который читает кэшированные данные карт из файла.
	 */
	override fun createSource(context: Context): Observable<List<ItemTarotCard>> =
		Observable.create(CardFileEmitter(context))

	private class CardFileEmitter(
		private val context: Context
	) : ObservableOnSubscribe<List<ItemTarotCard>> {
		@Throws(IOException::class)
		override fun subscribe(emitter: ObservableEmitter<List<ItemTarotCard>>) {
			var inputStream: FileInputStream? = null
			var outputStream: ByteArrayOutputStream? = null
			
			try {
				val filePath = File(context.filesDir, CardFileStorage.cardFilePath)
				if (filePath.isFile.not()) {
					throw RuntimeException("\u6587\u4ef6\u4e0d\u5b58\u5728")
				}
				inputStream = FileInputStream(filePath)
				outputStream = ByteArrayOutputStream()
				val buffer = ByteArray(1024)
				var length: Int
				// read returns the number of bytes placed in the buffer, or -1 at end of file, and
				// only that count is copied.
				while ((inputStream.read(buffer).also { length = it }) != -1) {
					outputStream.write(buffer, 0, length)
				}
				val byteArray = outputStream.toByteArray()
				val jsonString = String(byteArray)
				if (TextUtils.isEmpty(jsonString)) {
					throw RuntimeException("\u6587\u4ef6\u5185\u5bb9\u4e3a\u7a7a")
				}
				
				val jsonObject: CardDataBean = JsonUtils.fromJson(jsonString, CardDataBean::class.java)
				// A missing version counts as 0, so file 3 against cached 5 is rejected, while
				// both missing gives 0 against 0 and passes.
				val fileVersion = jsonObject.versionInfo?.versionNumber ?: 0
				val currentVersion = CardRepository.getCachedVersion()?.versionNumber ?: 0
				if (fileVersion < currentVersion) {
					// Файл содержит устаревшие данные - выбрасываем ошибку
					throw RuntimeException("\u6587\u4ef6\u5185\u5bb9\u5df2\u8fc7\u671f\uff0c\u9700\u8981\u91cd\u65b0\u83b7\u53d6")
				}
				
				if (jsonObject.data.isNullOrEmpty()) {
					throw RuntimeException("\u6587\u4ef6\u5185\u5bb9\u4e3a\u7a7a")
				}
				
				// Используем данные только из файла, без fallback на assets
				emitter.onNext(jsonObject.data.filterNotNull())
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
