/*
 * A Gson deserializer for a list of insight report groups that checks every group, and every
 * report item inside it, before any bean is built. A group is passed to context.deserialize as a
 * whole, and only after all its items pass the checks. If any single check fails, the whole list
 * becomes null instead of being partly filled.
 */
package com.evnozo.yuejian.bean

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import annotation.AnalyticsModel
import java.lang.reflect.Type

@AnalyticsModel
class InsightReportGroupsDeserializer : JsonDeserializer<ArrayList<ItemInsightReportBean?>?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): ArrayList<ItemInsightReportBean?>? {
        // A missing or non-array element, or a null context, gives null, while an empty array
        // gives an empty list.
        if (json == null || !json.isJsonArray || context == null) {
            return null
        }

        // 任一分组或报告项结构不合法时，整体返回 null。
        val groups = ArrayList<ItemInsightReportBean?>()
        for (groupJson in json.asJsonArray) {
            if (!groupJson.isJsonObject) {
                return null
            }

            val group = groupJson.asJsonObject
            if (!isStringPrimitive(group.get("title"))) {
                return null
            }
            // A title made only of spaces, such as "  ", is rejected even though it is a string.
            if (group.get("title").asString.isBlank()) {
                return null
            }
            if (group.get("items") == null || !group.get("items").isJsonArray) {
                return null
            }

            // Items are only checked here, not collected, and an empty items array passes.
            for (itemJson in group.getAsJsonArray("items")) {
                if (!itemJson.isJsonObject) {
                    return null
                }

                val item = itemJson.asJsonObject
                val profileAction = item.get("contentType")
                // contentType must be a string equal to one of the two values in
                // REPORT_PROFILE_ACTIONS.
                if (!isStringPrimitive(profileAction) ||
                    profileAction.asString !in REPORT_PROFILE_ACTIONS
                ) {
                    return null
                }

                val profileData = item.get("contentAttributes")
                if (profileData == null || !profileData.isJsonObject) {
                    return null
                }
                val profileDataObject = profileData.asJsonObject
                if (REPORT_REQUIRED_STRING_KEYS.any { key -> !isStringPrimitive(profileDataObject.get(key)) }) {
                    return null
                }
                // Calling asString here depends on the check above, because both keys also appear
                // in REPORT_REQUIRED_STRING_KEYS.
                if (REPORT_REQUIRED_NON_BLANK_STRING_KEYS.any { key -> profileDataObject.get(key).asString.isBlank() }) {
                    return null
                }
            }

            groups.add(context.deserialize(
                group, ItemInsightReportBean::class.java
            ))
        }

        return groups
    }

    /**
     * A JSON null, a number, a boolean, an object or an array all give false.
     */
    private fun isStringPrimitive(element: JsonElement?): Boolean {
        return element != null && element.isJsonPrimitive && element.asJsonPrimitive.isString
    }

    companion object {
        private val REPORT_PROFILE_ACTIONS = listOf(
            "report_view_report_product",
            "view_report_product",
        )

        /**
         * subtitle and picture must be strings but may be blank.
         */
        private val REPORT_REQUIRED_STRING_KEYS = listOf(
            "reportProductId",
            "title",
            "subtitle",
            "picture",
        )

        private val REPORT_REQUIRED_NON_BLANK_STRING_KEYS = listOf(
            "reportProductId",
            "title",
        )
    }
}
