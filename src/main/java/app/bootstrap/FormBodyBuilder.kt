/*
 * Collects named values in insertion order and turns them into one JSON request body with Gson;
 * put, putAll and the three factory methods are aliases.
 */
package app.bootstrap

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** Builds a request body (a JSON object) from named values; null values are left out. */
class FormBodyBuilder private constructor() {
    /**
     * Adding a key again replaces its value but keeps its first position.
     */
    private val params = LinkedHashMap<String, Any?>()

    fun add(key: String, value: Any?): FormBodyBuilder = apply { params[key] = value }

    fun put(key: String, value: Any?): FormBodyBuilder = add(key, value)

    /**
     * A null map adds nothing.
     */
    fun addParams(map: Map<String, Any?>?): FormBodyBuilder = apply { map?.let { params.putAll(it) } }

    fun putAll(map: Map<String, Any?>?): FormBodyBuilder = addParams(map)

    /**
     * Serializes the current values, sent as UTF-8 JSON.
     */
    fun build(): RequestBody = Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())

    companion object {
        @JvmStatic
        fun create(): FormBodyBuilder = FormBodyBuilder()

        @JvmStatic
        fun newBuilder(): FormBodyBuilder = FormBodyBuilder()

        @JvmStatic
        fun builder(): FormBodyBuilder = FormBodyBuilder()
    }
}
