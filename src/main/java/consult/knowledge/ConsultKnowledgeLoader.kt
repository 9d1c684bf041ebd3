/*
 * Resolves the knowledge page for a consult tool from a JSON asset. getPage parses the asset on
 * first use through loadConfig and parseConfig and stores the result in the shared cachedConfig.
 * It then hands the config to findPage, which tries a fixed uppercase name and then the tool's own
 * key.
 */
package consult.knowledge

import app.tarot.spread.ConsultTool
import app.common.util.JsonUtils
import android.content.Context
import com.evnozo.yuejian.consult.repository.ConsultKnowledgeConfig
import com.evnozo.yuejian.consult.repository.ConsultKnowledgePage

object ConsultKnowledgeLoader {

    private const val FILE_NAME = "consult_knowledge_content.json"

    /**
     * Stays null while parsing fails, so each later getPage call reads the asset again until one
     * parse succeeds.
     */
    @Volatile
    var cachedConfig: ConsultKnowledgeConfig? = null

    fun loadConfig(context: Context): ConsultKnowledgeConfig? {
        return parseConfig(JsonUtils.readAssetText(context.applicationContext, FILE_NAME))
    }

    fun getPage(context: Context, tool: ConsultTool): ConsultKnowledgePage? {
        val config = cachedConfig ?: loadConfig(context).also { cachedConfig = it }
        return findPage(config, tool)
    }

    fun findPage(config: ConsultKnowledgeConfig?, tool: ConsultTool): ConsultKnowledgePage? {
        val pages = config?.pages ?: return null
        val keys = when (tool) {
            ConsultTool.TAROT -> listOf("TAROT", tool.key())
            ConsultTool.ZALTATEC -> listOf("ZALTATEC", tool.key())
            ConsultTool.ASTROLOGY -> listOf("ASTROLOGY", tool.key())
            ConsultTool.ALLERIA -> listOf("ALLERIA", tool.key())
        }.distinct()
        // Keys are tried in order, and each key gets an exact lookup before a case-insensitive
        // scan. With entries "tarot" and "TAROT", the key TAROT returns the exact "TAROT" entry.
        keys.forEach { key ->
            pages[key]?.let { return it }
            pages.entries.firstOrNull { it.key.equals(key, ignoreCase = true) }?.value?.let {
                return it
            }
        }
        return null
    }

    fun parseConfig(raw: String?): ConsultKnowledgeConfig? {
        if (raw.isNullOrBlank()) return null
        // Malformed JSON or any exception from the parser gives null instead of propagating.
        return runCatching { JsonUtils.fromJson(raw, ConsultKnowledgeConfig::class.java) }.getOrNull()
    }
}
