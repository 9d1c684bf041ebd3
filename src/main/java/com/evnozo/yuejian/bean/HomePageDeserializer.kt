/*
 * Builds a HomePageBean from JSON by reading the banners, scenarios and reports modules from their
 * own keys. Each module passes the same ordered checks: it must be an object with a known string
 * status and an items array whose emptiness fits that status. Every item must then pass that
 * module's filter before the Gson context turns the items into beans. Any failure turns just that
 * module into an empty "failed" module, so a bad section never rejects the page.
 */
package com.evnozo.yuejian.bean

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class HomePageDeserializer : JsonDeserializer<HomePageBean> {

    override fun deserialize(
        json: JsonElement, typeOfT: Type,
        context: JsonDeserializationContext
    ): HomePageBean {
        // A non-object root is the only case that throws instead of degrading.
        if (!json.isJsonObject) throw JsonParseException("Invalid home page")
        return HomePageBean(
            banners = deserializeModule(json, context, "banners", BannerBean::class.java, HomePageBannerFilter),
            scenarios = deserializeModule(json, context, "scenarios", ItemSceneBean::class.java, HomePageScenarioFilter),
            reports = deserializeModule(
                json,
                context,
                "reports",
                RecommendDataContentBean::class.java,
                HomePageReportFilter
            )
        )
    }

    private fun <T> deserializeModule(
        json: JsonElement,
        context: JsonDeserializationContext,
        key: String,
        type: Class<T>,
        filter: (JsonObject) -> Boolean
    ): HomePageModule<T> {
        val unavailable = HomePageModule<T>("failed", emptyList())
        val module = json.asJsonObject.get(key)
            ?.takeIf { it.isJsonObject }
            ?.asJsonObject
            ?: return unavailable
        val status = module.get("status")?.takeIf(::isStringPrimitive)?.asString
            ?: return unavailable
        // An unknown status such as "OK" or "loading" fails the module rather than passing
        // through.
        if (status !in listOf("ok", "empty", "hidden", "failed")) return unavailable
        val items = module.get("items")
            ?.takeIf { it.isJsonArray }
            ?.asJsonArray
            ?: return unavailable
        // Only "ok" may carry items, and "ok" must carry at least one
        if ((status == "ok") != (items.size() > 0)) return unavailable
        // One invalid item fails the whole module, so a partial list is never returned.
        if (!items.all { it.isJsonObject && filter(it.asJsonObject) }) return unavailable
        // JsonParseException extends RuntimeException, so errors from nested deserializers land in
        // this catch.
        return try {
            HomePageModule(status, items.map { context.deserialize<T>(it, type) })
        } catch (_: RuntimeException) {
            unavailable
        }
    }

    companion object {
        /**
         * Numbers, booleans, objects, JSON null and a Kotlin null all give false.
         */
        fun isStringPrimitive(element: JsonElement?): Boolean =
            element?.isJsonPrimitive == true && element.asJsonPrimitive.isString

        // Each named field must be absent, JSON null or a string
        fun optionalStrings(json: JsonObject, names: List<String>): Boolean = names.all {
            val value = json[it]
            value == null || value.isJsonNull || isStringPrimitive(value)
        }

    }
}
