package app.tarot.spread

/**
 * The consultation tools. [code] is the toolType the server uses; [key] is what the knowledge and
 * recommendation configs may be keyed by besides the constant's name.
 */
enum class ConsultTool(val code: String, private val title: String) {
    TAROT("TAROT", "塔罗"),
    ZALTATEC("ZALTATEC", "雷诺曼"),
    ASTROLOGY("ASTROLOGY", "星盘"),
    ALLERIA("ALLERIA_CHART", "合盘");

    fun code(): String = code
    fun key(): String = code
    fun displayName(): String = title

    companion object {
        /** The tool with this constant name, ignoring case; TAROT for null or an unknown name. */
        @JvmStatic
        fun fromName(name: String?): ConsultTool =
            values().firstOrNull { it.name.equals(name, ignoreCase = true) } ?: TAROT

        /** The tool with this server code, ignoring case, or null. */
        @JvmStatic
        fun fromCode(code: String?): ConsultTool? =
            values().firstOrNull { it.code.equals(code, ignoreCase = true) }
    }
}
