/*
 * Every getter goes through read and every setter through write, with prefs choosing the file. The
 * typed getX and putX forms only fix the type of the value, and the overloads that start with a
 * file name differ from the others only in that name.
 */
package app.common.util

import android.content.Context
import android.content.SharedPreferences

/**
 * Reads and writes SharedPreferences. Without a file name the app's default preferences file
 * (<package>_preferences) is used; the *FromFile / *ToFile forms and the overloads that start with
 * a file name use that named file. Writes are applied asynchronously.
 */
object PreferenceUtils {

    /**
     * AppContext must be initialized before the first call, since reading its application earlier
     * throws. A null file means the default file.
     */
    private fun prefs(file: String? = null): SharedPreferences {
        val context = AppContext.get()
        return context.getSharedPreferences(file ?: context.packageName + "_preferences", Context.MODE_PRIVATE)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> read(prefs: SharedPreferences, key: String, defValue: T): T {
        // A missing key returns defValue without a typed read, so a null default for a String key
        // comes back as null.
        if (!prefs.contains(key)) return defValue
        // The getter is picked by the runtime type of defValue. For a key stored as Int,
        // getLong(file, key, 0L) picks getLong, which throws ClassCastException because the stored
        // type differs. A null or String default uses getString.
        return when (defValue) {
            is Boolean -> prefs.getBoolean(key, defValue)
            is Int -> prefs.getInt(key, defValue)
            is Long -> prefs.getLong(key, defValue)
            is Float -> prefs.getFloat(key, defValue)
            else -> prefs.getString(key, defValue as String?)
        } as T
    }

    private fun write(prefs: SharedPreferences, key: String, value: Any?) {
        val editor = prefs.edit()
        // Any other type is stored through toString, so a Double of 1.5 is saved as the String
        // "1.5" and must be read back with a String default.
        when (value) {
            // A null value removes the key, so later reads return their default.
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply updates the in-memory map at once and writes to disk in the background, so a read
        // right after a put sees the new value.
        editor.apply()
    }

    /** The stored value of the default value's type (String, Boolean, Int, Long or Float). */
    @JvmStatic
    fun <T> get(key: String, defValue: T): T = read(prefs(), key, defValue)

    @JvmStatic
    fun <T> get(file: String, key: String, defValue: T): T = read(prefs(file), key, defValue)

    /** Stores a String, Boolean, Int, Long or Float as itself, anything else as its text; null removes. */
    @JvmStatic
    fun put(key: String, value: Any?) = write(prefs(), key, value)

    @JvmStatic
    fun put(file: String, key: String, value: Any?) = write(prefs(file), key, value)

    @JvmStatic
    fun getBoolean(key: String, defValue: Boolean): Boolean = get(key, defValue)

    @JvmStatic
    fun getBoolean(file: String, key: String, defValue: Boolean): Boolean = get(file, key, defValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = put(key, value)

    @JvmStatic
    fun putBoolean(file: String, key: String, value: Boolean) = put(file, key, value)

    /**
     * With a nullable default, the result is nullable too.
     */
    @JvmStatic
    fun <T : String?> getString(key: String, defValue: T): T = get(key, defValue)

    @JvmStatic
    fun <T : String?> getString(file: String, key: String, defValue: T): T = get(file, key, defValue)

    @JvmStatic
    fun putString(key: String, value: String?) = put(key, value)

    @JvmStatic
    fun putString(file: String, key: String, value: String?) = put(file, key, value)

    @JvmStatic
    fun getInt(key: String, defValue: Int): Int = get(key, defValue)

    @JvmStatic
    fun getInt(file: String, key: String, defValue: Int): Int = get(file, key, defValue)

    @JvmStatic
    fun putInt(key: String, value: Int) = put(key, value)

    @JvmStatic
    fun getLong(file: String, key: String, defValue: Long): Long = get(file, key, defValue)

    @JvmStatic
    fun putLong(file: String, key: String, value: Long) = put(file, key, value)

    @JvmStatic
    fun getStringFromFile(file: String, key: String, defValue: String): String = get(file, key, defValue)

    @JvmStatic
    fun putStringToFile(file: String, key: String, value: String?) = put(file, key, value)

    @JvmStatic
    fun remove(key: String) = put(key, null)

    @JvmStatic
    fun remove(file: String, key: String) = put(file, key, null)

    @JvmStatic
    fun removeFromFile(file: String, key: String) = remove(file, key)

    @JvmStatic
    fun getAll(file: String): Map<String, *> = prefs(file).all

    /**
     * Removes every key of the named file, with the write done in the background.
     */
    @JvmStatic
    fun clear(file: String) = prefs(file).edit().clear().apply()
}
