package tarot

import android.text.TextUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Объект для работы с файлами карт.
 * Содержит константы и методы для записи файлов.
 */
internal object CardFileStorage {
	/**
	 * Относительный путь к файлу с данными карт.
	 */
	val cardFilePath: String = "card/card.txt"
	
	/**
	 * Записывает данные в файл по указанному пути с созданием директорий
	 * @param filePath путь к файлу с именем
	 * @param bytes массив байтов для записи
	 * @return размер файла после записи или -1 в случае ошибки
	 */
	fun writeFile(filePath: String, bytes: ByteArray): Long {
		if (TextUtils.isEmpty(filePath)) return -1
		val file = File(filePath)
		// A path with no parent component, such as "card.txt", returns -1 before any I/O.
		if (file.parentFile == null) return -1
		
		val parentFile = file.parentFile
		if (!parentFile.exists()) {
			parentFile.mkdirs()
		}
		var fileOutputStream: FileOutputStream? = null
		try {
			// createNewFile does nothing if the file exists. FileOutputStream then truncates it,
			// so old contents are replaced, not appended.
			file.createNewFile()
			fileOutputStream = FileOutputStream(file)
			fileOutputStream.write(bytes)
		} catch (e: IOException) {
			e.printStackTrace()
			return -1
		} finally {
			fileOutputStream?.close()
		}
		return file.length()
	}
}
