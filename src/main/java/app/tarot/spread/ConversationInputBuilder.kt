/*
 * Builds the request body for one consultation submission. buildInput sends only the query when
 * withTool is false, passes non-tarot tools to buildDefaultInput, and for tarot chooses the tool
 * type and required properties from TarotMode. buildDefaultInput replaces a property object that
 * isEmptyProperties judges empty with null. A missing spread or picture in the drawn and photo
 * modes throws IllegalArgumentException, so no incomplete request is built.
 */
package app.tarot.spread

import com.evnozo.yuejian.bean.ConsultationV1ConversationInput
import com.evnozo.yuejian.bean.ConsultationV1ToolProperties

/**
 * 构造会话提交入参
 */
object ConversationInputBuilder {

    /**
     * 根据当前工具和塔罗模式返回对应的提交参数。
     * @param withTool false 时只提交 query
     */
    fun buildInput(
        query: String,
        tool: ConsultTool,
        properties: ConsultationV1ToolProperties?,
        tarotMode: TarotMode,
        tarotSpread: String?,
        photoStub: String?,
        withTool: Boolean,
    ): ConsultationV1ConversationInput {
        if (!withTool) return ConsultationV1ConversationInput(query = query)
        // Non-tarot tools ignore tarotMode, tarotSpread and photoStub; only the properties
        // argument is used.
        if (tool != ConsultTool.TAROT) return buildDefaultInput(query, tool, properties)
        return when (tarotMode) {
            TarotMode.WITHOUT_CARD -> ConsultationV1ConversationInput(
                query = query,
                toolType = "TAROT_WITHOUT_CARD",
            )
            // A blank spread is treated like null and throws. The caller's properties argument is
            // ignored here, and the new properties object holds only the spread.
            TarotMode.DRAWN -> ConsultationV1ConversationInput(
                query = query,
                toolType = ConsultTool.TAROT.code(),
                toolProperties = ConsultationV1ToolProperties(
                    tarotSpread = tarotSpread?.takeIf(String::isNotBlank)
                        ?: throw IllegalArgumentException("Drawn tarot analysis requires a tarot spread"),
                ),
            )
            // Both spread and picture are required. The spread is checked first, so when both are
            // missing the error names the spread.
            TarotMode.PHOTO -> ConsultationV1ConversationInput(
                query = query,
                toolType = "TAROT_PICTURE",
                toolProperties = ConsultationV1ToolProperties(
                    tarotSpread = tarotSpread?.takeIf(String::isNotBlank)
                        ?: throw IllegalArgumentException("Photo tarot analysis requires a tarot spread"),
                    picture = photoStub?.takeIf(String::isNotBlank)
                        ?: throw IllegalArgumentException("Photo tarot analysis requires a picture"),
                ),
            )
        }
    }

    fun buildDefaultInput(
        query: String,
        tool: ConsultTool,
        properties: ConsultationV1ToolProperties?,
    ): ConsultationV1ConversationInput {
        // An all-empty property object becomes null, so no empty properties are sent.
        val resolvedProperties = properties?.takeUnless(::isEmptyProperties)
        return ConsultationV1ConversationInput(
            query = query,
            toolType = when {
                // When called directly with TAROT and no usable properties, this falls back to the
                // card-less tool type; every other case uses tool.code().
                tool == ConsultTool.TAROT && resolvedProperties == null -> "TAROT_WITHOUT_CARD"
                else -> tool.code()
            },
            toolProperties = resolvedProperties,
        )
    }

    /**
     * The object is empty only when all four fields are null or blank/empty; any single filled
     * field keeps it.
     */
    fun isEmptyProperties(properties: ConsultationV1ToolProperties): Boolean {
        return properties.tarotSpread.isNullOrBlank() &&
            properties.tarotCards.isNullOrEmpty() &&
            properties.picture.isNullOrBlank() &&
            properties.profiles.isNullOrEmpty()
    }
}
