/*
 * Picks one poem and its attribution line for a given day from a JSON table. pickPoem first calls
 * loadPoems, which turns the "poems" array into Poem objects and keeps them in cachedPoems, so
 * later calls reuse that list even when a different JSON object is passed. pickPoem then narrows
 * the list using the day's season, festival, lunar date, solar term and moon phase, and a
 * day-based index picks the entry.
 */
package almanac

import app.renrolor.MoonPhase
import app.renrolor.YearMonthDay
import org.json.JSONObject

// 古诗匹配：候选先按季节过滤（season 为 null 的不限季节）,
//          再按 节日/农历日/节气/季节+月相/月相/无月相限定 的优先级取第一个非空集合,
//          均无匹配时回退到全部古诗.
//          轮换以当年的天数为索引.
// 古诗表首次解析后缓存.
internal object PoemPicker {

    /**
     * An empty phases list is what admits a poem to the no-phase stage. Empty festivals, terms or
     * lunarDates only keep it out of those stages.
     */
    class Poem(
        val text: String,
        val source: String,
        val festivals: List<String>,
        val terms: List<String>,
        val lunarDates: List<Pair<Int, Int>>, // (m, d); m == 0 表示不限月
        val phases: List<String>,
        val season: String?,                  // "春"/"夏"/"秋"/"冬" 或 null(不限)
    )

    /**
     * Written once by loadPoems and never cleared here.
     */
    private var cachedPoems: List<Poem>? = null

    private fun JSONObject.readStringList(key: String): List<String> {
        val arr = getJSONArray(key)
        return List(arr.length()) { i -> arr.getString(i) }
    }

    private fun loadPoems(json: JSONObject): List<Poem> {
        cachedPoems?.let { return it }
        val arr = json.getJSONArray("poems")
        val parsed = (0 until arr.length()).map { i ->
            val obj = arr.getJSONObject(i)
            // Each lunar entry must be an object with integer "m" and "d"; org.json's getInt
            // throws JSONException when a key is missing.
            val lunar = obj.getJSONArray("lunar")
            val lunarDates = (0 until lunar.length()).map { j ->
                val date = lunar.getJSONObject(j)
                date.getInt("m") to date.getInt("d")
            }
            Poem(
                text = obj.getString("text"),
                source = obj.getString("source"),
                festivals = obj.readStringList("festivals"),
                terms = obj.readStringList("terms"),
                lunarDates = lunarDates,
                phases = obj.readStringList("phases"),
                season = if (obj.isNull("season")) null else obj.getString("season"),
            )
        }
        cachedPoems = parsed
        return parsed
    }

    // 返回 (正文, 出处行);出处行形如 "—— 出处"
    fun pickPoem(
        json: JSONObject,
        date: YearMonthDay,
        lunar: LunarDay,
        festival: String?,
        term: String?,
        phase: MoonPhase,
    ): Pair<String, String> {
        val poems = loadPoems(json)
        val season = seasonName(date.month)
        val seasonItems = poems.filter { it.season == null || it.season == season }

        // 按优先级选 pool：节日>农历日>节气>季节+月相>月相>无月相限定>全部
        val pool = listOf(
            seasonItems.filter { festival != null && festival in it.festivals },
            seasonItems.filter { lunarItem -> lunarItem.lunarDates.any { (m, d) -> d == lunar.day && (m == 0 || m == lunar.month) } },
            seasonItems.filter { term != null && term in it.terms },
            seasonItems.filter { phase.key in it.phases && it.season == season },
            seasonItems.filter { phase.key in it.phases },
            seasonItems.filter { it.phases.isEmpty() },
        ).firstOrNull { it.isNotEmpty() } ?: poems
        // 以当年天数为索引；year*7 的偏移使每年起点不同。
        val founDate = YearMonthDay(date.year, 1, 1)
        // Whole days since January 1 of the same year, so January 1 gives 0.
        val dayCount = ((date.toEpochMillis(12) - founDate.toEpochMillis(12)) / 86_400_000L).toInt()
        // With a pool of 4 and dayCount 10, the index is (year*7 + 10) mod 4, and each following
        // day moves one entry along and wraps. An empty poem table makes the divisor zero, and
        // floorMod then throws ArithmeticException.
        val poem = pool[Math.floorMod(date.year * 7 + dayCount, pool.size)]
        return poem.text to "—— ${poem.source}"
    }

    /**
     * January falls under winter, as does any value outside 2..10.
     */
    private fun seasonName(month: Int): String = when (month) {
        in 2..4 -> "春"; in 5..7 -> "夏"; in 8..10 -> "秋"; else -> "冬"
    }
}
