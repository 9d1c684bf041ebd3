/*
 * Reads the soul JSON asset once, turns each entry of its "souls" array into a SoulProfile, sorts
 * the list by sign and keeps it in memory. Later calls to loadSouls return that same list without
 * touching the asset again. Parsing is strict: a missing array or a missing or wrong-typed field
 * throws, and in that case nothing is cached.
 */
package app.soul

import android.content.Context
import org.json.JSONObject

object SoulRepository {
    
    private var cache: List<SoulProfile>? = null
    
    fun loadSouls(context: Context): List<SoulProfile> {
        // Returns the cached list on every call after the first successful load.
        cache?.let { return it }
        val json = context.assets
            .open("renrolor/moon/soul.json")
            .bufferedReader()
            .use { it.readText() }
        val souls = parseSouls(json)
        cache = souls
        return souls
    }
    
    @Suppress("unused")
    fun getSoul(context: Context, sign: Int): SoulProfile {
        return loadSouls(context)[sign]
    }
    
    fun parseSouls(json: String): List<SoulProfile> {
        // Throws JSONException if the top-level object or the "souls" array is missing.
        val array = JSONObject(json).getJSONArray("souls")
        val result = (0 until array.length()).map { index ->
            val obj = array.getJSONObject(index)
            SoulProfile(
                sign = obj.getInt("sign"),
                name = obj.getString("name"),
                judgment = obj.getString("judgment"),
                lines = parseStringList(obj, "lines"),
                tags = parseStringList(obj, "tags"),
                portraitLead = obj.getString("portraitLead"),
                portraitRest = obj.getString("portraitRest"),
                lessonLead = obj.getString("lessonLead"),
                lessonRest = obj.getString("lessonRest")
            )
        }
        // sortedWith is stable, so entries that share a sign keep their order from the file.
        return result.sortedWith(SoulSignComparator())
    }
    
    private fun parseStringList(obj: JSONObject, key: String): List<String> {
        val array = obj.getJSONArray(key)
        return (0 until array.length()).map { array.getString(it) }
    }
    
    private class SoulSignComparator : Comparator<SoulProfile> {
        override fun compare(o1: SoulProfile, o2: SoulProfile): Int {
            return compareValues(o1.sign, o2.sign)
        }
    }
}
