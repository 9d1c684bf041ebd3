/*
 * Turns a JSON array into introduction items with Gson, silently dropping each element that fails
 * the shape checks instead of failing the whole list.
 */
package com.evnozo.yuejian.bean

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class ReportIntroductionItemsDeserializer : JsonDeserializer<List<ReportIntroductionItemBean>> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): List<ReportIntroductionItemBean> {
        // Any non-array input yields an empty list rather than an error.
        if (!json.isJsonArray) {
            return emptyList()
        }
        return buildList {
            json.asJsonArray.forEach { element ->
                val jsonObject = if (element.isJsonObject) element.asJsonObject else null
                // An element is kept only if category and question are non-blank strings and
                // iconUrl is missing, JSON null or a string, since a missing key makes the let
                // yield null, which is not false; e.g. {"category":"A","question":" "} is dropped,
                // while {"category":"A","question":"Q"} is kept.
                if (
                    jsonObject != null &&
                    listOf("category", "question").all { key ->
                        jsonObject[key]?.let { value ->
                            value.isJsonPrimitive &&
                                value.asJsonPrimitive.isString &&
                                value.asString.isNotBlank()
                        } == true
                    } &&
                    jsonObject["iconUrl"]?.let { value ->
                        value.isJsonNull || (value.isJsonPrimitive && value.asJsonPrimitive.isString)
                    } != false
                ) {
                    // Elements that pass go through Gson's normal bean mapping, and a null result
                    // is skipped.
                    context.deserialize<ReportIntroductionItemBean?>(element, ReportIntroductionItemBean::class.java)
                        ?.let { add(it) }
                }
            }
        }
    }
}
