/*
 * Accepts a scenario with a non-blank string id and an optional string title, summary and
 * background.
 */
package com.evnozo.yuejian.bean

import com.google.gson.JsonObject

object HomePageScenarioFilter : (JsonObject) -> Boolean {
    override fun invoke(json: JsonObject): Boolean = isValidScenario(json)

    fun isValidScenario(json: JsonObject): Boolean {
        // An id of "  " or 42 is rejected.
        val id = json["id"]?.takeIf(HomePageDeserializer.Companion::isStringPrimitive)
            ?.asString
            ?.takeIf { it.isNotBlank() }
            ?: return false
        return HomePageDeserializer.optionalStrings(json, listOf("title", "summary", "background"))
    }
}
