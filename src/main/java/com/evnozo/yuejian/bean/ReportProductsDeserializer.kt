/*
 * Converts JSON arrays to and from lists of report product summaries for Gson. Deserializing keeps
 * valid elements in a PartialFailureList and calls markInvalid when the input is not an array or
 * any element fails validation, so the good items still come back. Serializing writes each item
 * out as an element of a plain JSON array.
 */
package com.evnozo.yuejian.bean

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class ReportProductsDeserializer :
    JsonDeserializer<List<ReportProductSummaryBean>>,
    JsonSerializer<List<ReportProductSummaryBean>> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): List<ReportProductSummaryBean> {
        val result = PartialFailureList<ReportProductSummaryBean>()
        // A non-array input returns an empty result that has been marked invalid.
        if (!json.isJsonArray) {
            result.markInvalid()
            return result
        }

        json.asJsonArray.forEach { element ->
            val jsonObject = if (element.isJsonObject) element.asJsonObject else null
            // All four fields must be present string primitives, and the id and title must also be
            // non-blank. The subtitle and cover URL may be empty. The asString calls run only
            // after the type checks pass, and a numeric title such as 5 fails.
            val isValid = jsonObject?.run {
                listOf("reportProductId", "title", "subtitle", "coverImageUrl").all { key ->
                    val value = get(key)
                    value != null && value.isJsonPrimitive && value.asJsonPrimitive.isString
                } && get("reportProductId").asString.isNotBlank() &&
                    get("title").asString.isNotBlank()
            } == true

            if (isValid) {
                result.add(context.deserialize(element, ReportProductSummaryBean::class.java))
            } else {
                // A bad element is left out but flags the whole result, so one bad item among
                // three gives two items plus the flag.
                result.markInvalid()
            }
        }

        return result
    }

    override fun serialize(
        src: List<ReportProductSummaryBean>,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement = JsonArray().apply {
        // Each element is serialized as a single bean, not as a list.
        src.forEach { add(context.serialize(it, ReportProductSummaryBean::class.java)) }
    }
}
