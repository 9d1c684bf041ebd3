/*
 * Converts a property map into a Gson JSON object tree through one shared Gson instance.
 */
package analytics2

import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * 属性序列化
 */
object PropertiesSerializer {

    private val gson = Gson()

    fun toJsonObject(properties: Map<*, *>): JsonObject =
        gson.toJsonTree(properties).asJsonObject
}
