package com.solrato.renrolor.moon.pair

import android.content.Context
import org.json.JSONObject
import zodiac.PairParticipant
import zodiac.StoryNode

// 78组结局:从 pair.json 读取,按 id 查询
class PairEndingCatalog(endings: List<StoryNode>) {

    /**
     * Duplicate ids collapse with the last one winning, so the count below is of distinct ids.
     */
    private val endingsById = endings.associateBy { it.id }

    init {
        // Throws IllegalArgumentException unless exactly 78 distinct endings are present.
        require(endingsById.size == 78) { "理想结局要 78 组，现在 ${endingsById.size} 组" }
    }

    /**
     * getValue throws NoSuchElementException for an unknown id.
     */
    fun findEnding(id: String): StoryNode = endingsById.getValue(id)
    fun findEndingFor(p: PairParticipant): StoryNode = findEnding(p.id)

    companion object {
        private const val ASSET = "renrolor/moon/pair.json"

        private var instance: PairEndingCatalog? = null

        // 从 assets 读取并缓存,之后复用同一实例
        fun loadFromAssets(context: Context): PairEndingCatalog {
            // Once loaded, the cached catalog is returned without rereading the asset.
            instance?.let { return it }
            val text = context.assets.open(ASSET).bufferedReader().use { it.readText() }
            return parseCatalog(text).also { instance = it }
        }

        fun parseCatalog(jsonText: String): PairEndingCatalog {
            val root = JSONObject(jsonText)
            val array = root.getJSONArray("pairs")
            val endings = ArrayList<StoryNode>()
            for (i in 0 until array.length()) {
                val obj = array.getJSONObject(i)
                val linesArr = obj.getJSONArray("lines")
                val lines = ArrayList<String>()
                for (j in 0 until linesArr.length()) lines.add(linesArr.getString(j))
                // Missing draft reads as false. Every other field is required, and
                // getString/getInt throw JSONException when one is absent.
                endings.add(
                    StoryNode(
                        id = obj.getString("id"),
                        a = obj.getInt("a"),
                        b = obj.getInt("b"),
                        end = obj.getString("end"),
                        lines = lines,
                        draft = obj.optBoolean("draft"),
                    )
                )
            }
            return PairEndingCatalog(endings)
        }
    }
}
