/*
 * Looks up the recommended questions for a consult tool in a JSON asset, caching the parsed config
 * in the shared cachedConfig the first time getQuestions needs it. findQuestions walks the keys
 * from keysForTool in order and returns the trimmed, non-blank entries of the first list found. It
 * returns an empty list when the config, the map or a matching list is absent.
 */
package consult.knowledge

import app.tarot.spread.ConsultTool
import app.common.util.JsonUtils
import android.content.Context
import com.evnozo.yuejian.consult.repository.ConsultRecommendationQuestionConfig

object ConsultRecommendationLoader {

    private const val FILE_NAME = "consult_recommend_questions.json"

    /**
     * Left null after a failed parse, so the asset is read again on the next call.
     */
    @Volatile
    var cachedConfig: ConsultRecommendationQuestionConfig? = null

    fun loadConfig(context: Context): ConsultRecommendationQuestionConfig? {
        return parseConfig(JsonUtils.readAssetText(context.applicationContext, FILE_NAME))
    }

    fun getQuestions(context: Context, tool: ConsultTool): List<String> {
        val config = cachedConfig ?: loadConfig(context).also { cachedConfig = it }
        return findQuestions(config, tool)
    }

    fun findQuestions(
        config: ConsultRecommendationQuestionConfig?,
        tool: ConsultTool
    ): List<String> {
        val questions = config?.questions ?: return emptyList()
        // The first key that resolves to a list wins, even if that list is empty or all blank;
        // later keys are then not tried.
        val list = keysForTool(tool).firstNotNullOfOrNull { key ->
            questions[key] ?: questions.entries.firstOrNull { it.key.equals(key, ignoreCase = true) }?.value
        } ?: return emptyList()
        // For example ["  Love? ", "", "  "] becomes ["Love?"].
        return list.mapNotNull { it.trim().takeIf(String::isNotBlank) }
    }

    fun parseConfig(raw: String?): ConsultRecommendationQuestionConfig? {
        if (raw.isNullOrBlank()) return null
        return runCatching {
            JsonUtils.fromJson(raw, ConsultRecommendationQuestionConfig::class.java)
        }.getOrNull()
    }

    fun keysForTool(tool: ConsultTool): List<String> {
        return when (tool) {
            ConsultTool.TAROT -> listOf("TAROT", tool.key())
            ConsultTool.ZALTATEC -> listOf("ZALTATEC", tool.key())
            ConsultTool.ASTROLOGY -> listOf("ASTROLOGY", tool.key())
            ConsultTool.ALLERIA -> listOf("ALLERIA", tool.key())
        }.distinct()
    }
}
