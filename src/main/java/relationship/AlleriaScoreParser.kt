/*
 * Reads score items from a Gson element that is either an object keyed by dimension or an array of
 * entries. Both shapes go through buildItem, which clamps the score and fills a blank name from
 * the label table, the key or the index. parseScore and parseText turn conversion errors into 0 or
 * "".
 */
package relationship

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.evnozo.yuejian.relationship.bean.RelationshipAlleriaScoreItem

object AlleriaScoreParser {

    private val DIMENSION_KEYS = listOf("resonance", "growth", "communication", "longevity", "attraction")

    private val DIMENSION_LABELS = mapOf(
        "resonance" to "灵魂共鸣",
        "growth" to "成长课题",
        "communication" to "沟通默契",
        "longevity" to "长久指数",
        "attraction" to "吸引力"
    )

    fun parseItems(element: JsonElement?): List<RelationshipAlleriaScoreItem> {
        // Null, JSON null and primitives all yield an empty list.
        if (element == null || element.isJsonNull) return emptyList()
        return when {
            element.isJsonObject -> parseObjectItems(element)
            element.isJsonArray -> parseArrayItems(element)
            else -> emptyList()
        }
    }

    private fun parseArrayItems(element: JsonElement): List<RelationshipAlleriaScoreItem> {
        val result = mutableListOf<RelationshipAlleriaScoreItem>()
        element.asJsonArray.forEachIndexed { index, child ->
            val obj = child?.takeIf { it.isJsonObject }?.asJsonObject ?: return@forEachIndexed
            // Skipped non-object entries still use up an index, so the third element becomes
            // score_2 named 维度3 even when the second is skipped.
            result.add(buildItem(obj, key = "score_$index", defaultName = "维度${index + 1}"))
        }
        return result
    }

    private fun parseObjectItems(element: JsonElement): List<RelationshipAlleriaScoreItem> {
        val json = element.asJsonObject
        // 已知维度按固定顺序在前，其余键按原顺序追加
        val orderedKeys = DIMENSION_KEYS.filter { json.has(it) } + json.entrySet().map { it.key }.filter { it !in DIMENSION_KEYS }
        val result = mutableListOf<RelationshipAlleriaScoreItem>()
        orderedKeys.forEach { key ->
            val obj = json[key]?.takeIf { it.isJsonObject }?.asJsonObject ?: return@forEach
            result.add(buildItem(obj, key = key, defaultName = DIMENSION_LABELS[key] ?: key))
        }
        return result
    }

    private fun buildItem(json: JsonObject, key: String, defaultName: String): RelationshipAlleriaScoreItem {
        return RelationshipAlleriaScoreItem(
            key = key,
            score = parseScore(json["score"]).coerceIn(0, 100),
            name = parseText(json["name"]).ifBlank { defaultName },
            interpretation = parseText(json["interpretation"]).ifBlank { null }
        )
    }

    fun parseScore(element: JsonElement?): Int = runCatching {
        // A primitive string like "85" parses to 85, while a non-numeric string makes asInt throw,
        // which runCatching turns into 0.
        if (element == null || element.isJsonNull || !element.isJsonPrimitive) 0 else element.asInt
    }.getOrDefault(0)

    fun parseText(element: JsonElement?): String = runCatching {
        if (element == null || element.isJsonNull || !element.isJsonPrimitive) "" else element.asString ?: ""
    }.getOrDefault("")
}
