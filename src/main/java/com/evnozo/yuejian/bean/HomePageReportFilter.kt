/*
 * Accepts a report item only when its content type equals the one expected value and its
 * attributes object holds four string fields, with a non-blank product id.
 */
package com.evnozo.yuejian.bean

import com.google.gson.JsonObject

object HomePageReportFilter : (JsonObject) -> Boolean {
    override fun invoke(json: JsonObject): Boolean = isValidReport(json)

    fun isValidReport(json: JsonObject): Boolean {
        val contentType = json["contentType"]
        val contentAttributes = json["contentAttributes"]
        if (!HomePageDeserializer.isStringPrimitive(contentType) ||
            contentType.asString != "report_view_report_product" ||
            contentAttributes?.isJsonObject != true
        ) return false
        val attributes = contentAttributes.asJsonObject
        if (listOf("reportProductId", "title", "subtitle", "picture").any {
                !HomePageDeserializer.isStringPrimitive(attributes[it])
            }
        ) return false
        // Title, subtitle and picture may be empty strings, but JSON null fails them.
        return attributes["reportProductId"].asString.isNotBlank()
    }
}
