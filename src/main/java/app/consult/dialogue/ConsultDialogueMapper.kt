/*
 * Turns a fetched consultation detail into a recovery snapshot. Each message goes through
 * toRecoveryMessage and is then split into analysis and normal lists. The last-interpretation
 * marker is looked up in the normal list only.
 */
package app.consult.dialogue

import analysis.AnalysisStatus
import app.tarot.spread.ConsultTool
import app.tarot.sticker.StickerKeyResolver
import com.evnozo.yuejian.bean.ConsultationV1ConsultationDetailDTO
import com.evnozo.yuejian.bean.ConsultationV1DetailMessageDTO

object ConsultDialogueMapper {
    fun toRecovery(dto: ConsultationV1ConsultationDetailDTO?): ConsultDialogueRecovery? {
        val conv = dto?.conversation
        // Returns null, so nothing is recovered, when the detail, its conversation or its id is
        // missing or blank, or when the tool code maps to no ConsultTool.
        val conversationId = conv?.conversationId ?: return null
        if (conversationId.isBlank()) return null
        val toolType = ConsultTool.fromCode(conv.toolType) ?: return null

        val orderedMessages = (dto.messages ?: emptyList()).map { it.toRecoveryMessage() }
        // partition keeps server order in each list, so the index found below is a position in
        // normal, not in the full message list.
        val (analysis, normal) = orderedMessages.partition { it.isConsultationAnalysis }

        val tp = conv.toolProperties
        // A non-blank tarotSpread wins; otherwise it falls back to spread, which may also be null.
        val spread = tp?.tarotSpread?.takeIf { it.isNotBlank() } ?: tp?.spread
        val recoveryToolResult =
            ConsultDialogueRecoveryToolResult(
                spread = spread,
                cards = tp?.tarotCards.orEmpty().toList(),
                picture = tp?.picture,
                profiles = tp?.profiles.orEmpty().toList(),
                caldelioSvg = tp?.caldelioSvg,
            )

        // Takes the last flagged message, so normal flags [false, true, false, true] give index 3;
        // with no flag the result is null.
        val initialInterpretationEnd =
            normal
                .indexOfLast { it.isLastInterpretation }
                .takeIf { it >= 0 }
                ?.let { idx ->
                    ConsultDialogueRecoveryInitialInterpretationEnd(
                        messageId = normal[idx].let { it.messageId },
                        messageIndex = idx,
                    )
                }

        return ConsultDialogueRecovery(
            conversationId = conversationId,
            toolType = toolType,
            isAnonymous = conv.anonymous == true,
            normalizedQuestion = conv.query,
            background = conv.supplementary,
            toolResult = recoveryToolResult,
            analysisMessages = analysis,
            messages = normal,
            initialInterpretationEnd = initialInterpretationEnd,
        )
    }

    fun ConsultationV1DetailMessageDTO.toRecoveryMessage(): ConsultDialogueRecoveryMessage {
        val role = if (role == "assistant") MessageRole.ASSISTANT else MessageRole.USER
        val isAnalysis = messageType == "CONSULTATION_ANALYSIS"
        // Stickers are resolved only for assistant messages that are not analysis. Any role other
        // than "assistant", null included, counts as user.
        val sticker = if (role == MessageRole.ASSISTANT && !isAnalysis) StickerKeyResolver.resolve(content) else null
        return ConsultDialogueRecoveryMessage(
            messageId = messageId,
            role = role,
            content = content,
            createTime = createTime,
            isSticker = sticker != null,
            stickerKey = sticker,
            isLastInterpretation = lastInterpretation == true,
            isConsultationAnalysis = isAnalysis,
            analysisStatus = AnalysisStatus.fromValue(analysisStatus),
        )
    }
}
