/*
 * Rebuilds a Zaltatec consultation from a fetched conversation detail into page items.
 * buildConversation separates analysis messages from the rest. It turns text, draw and pending or
 * cancelled draw messages into a timeline, removes pending invitations whose tool call is already
 * resolved, and picks one pending interaction to resume. It then puts the analysis block built by
 * MessageListBuilder at the front. The size of that block becomes baseItemCount, which toChatItems
 * uses to skip it and turn only the later timeline items into dialogue messages. Draw questions
 * reach the card table through a map keyed by "|"-joined card codes sorted by position, a format
 * buildConversation and groupTableCards must share.
 */
package app.zaltatec

import com.google.gson.JsonElement
import com.evnozo.yuejian.consult.zaltatec.model.ZaltatecConversationDetailDTO
import com.evnozo.yuejian.consult.zaltatec.model.ZaltatecDrawHistoryContent
import com.evnozo.yuejian.consult.zaltatec.model.ZaltatecHistoryMessageDTO
import com.evnozo.yuejian.consult.zaltatec.model.ZaltatecPendingInteraction
import com.evnozo.yuejian.consult.zaltatec.model.ZaltatecPendingInteractionDTO
import com.evnozo.yuejian.consult.zaltatec.model.ZaltatecTableCard
import analysis.AnalysisStatus
import app.consult.ConsultPageItem
import app.consult.ItemStatus
import app.consult.dialogue.ConsultDialogueMessage
import app.consult.dialogue.ConsultDialogueRecoveryMessage
import app.consult.dialogue.ConsultRole
import app.consult.dialogue.MessageRole
import app.consult.dialogue.MessageType
import app.consult.restore.MessageSplitter
import app.tarot.spread.ConsultTool
import app.tarot.spread.MessageListBuilder
import app.tarot.sticker.StickerKeyResolver
import app.common.util.JsonUtils

internal object ZaltatecConversationMapper {

    /**
     * Only timeline items after the first baseItemCount entries are mapped, and any item type not
     * listed yields nothing. For an assistant item with id "m" whose text splits into three
     * paragraphs, the ids are "m:0", "m:1" and "m:2", and only "m:2" can carry lastInterpretation.
     */
    fun toChatItems(recovered: ZaltatecRecoveredConversation): List<ConsultDialogueMessage> {
        return recovered.timeline.drop(recovered.baseItemCount).flatMap { item ->
            when (item.itemType) {
                // user text item
                5 -> listOf(
                    ConsultDialogueMessage(
                        messageId = item.messageId,
                        role = ConsultRole.USER,
                        type = MessageType.TEXT,
                        content = item.text.orEmpty(),
                        isTyping = false,
                        isTyped = true
                    )
                )
                // assistant items, split into one message per paragraph
                12,
                13 -> {
                    val paragraphs = MessageSplitter.splitParagraphs(item.text.orEmpty())
                    // A paragraph becomes a STICKER message when StickerKeyResolver returns a
                    // non-null key for it, otherwise a TEXT message.
                    paragraphs.mapIndexed { index, paragraph ->
                        ConsultDialogueMessage(
                            messageId = "${item.messageId}:$index",
                            role = ConsultRole.ASSISTANT,
                            type = if (StickerKeyResolver.resolve(paragraph) != null) MessageType.STICKER else MessageType.TEXT,
                            content = paragraph,
                            isTyping = false,
                            isTyped = true,
                            lastInterpretation = item.lastInterpretation && index == paragraphs.lastIndex
                        )
                    }
                }
                else -> emptyList()
            }
        }
    }

    /**
     * Splits cards into groups in input order: a card at position 1 opens a new group, and any
     * other card joins the latest group, or opens the first one when none exists yet. For example
     * A(1), B(2), C(1) give groups [A,B] and [C] with keys "A|B" and "C". Every card in a group
     * gets the question stored under its key, or keeps its own when the key is absent, and output
     * order equals input order.
     */
    fun groupTableCards(
        cards: List<ZaltatecTableCard>,
        questionsByGroup: Map<String, String>
    ): List<ZaltatecTableCard> {
        val groups = mutableListOf<MutableList<ZaltatecTableCard>>()
        for (card in cards) {
            if (card.position == 1 || groups.isEmpty()) {
                groups.add(mutableListOf(card))
            } else {
                groups.last().add(card)
            }
        }
        return groups.flatMap { group ->
            val key = group.sortedBy(ZaltatecTableCard::position).joinToString("|") { it.code }
            val question = questionsByGroup[key]
            group.map { card ->
                card.copy(question = question ?: card.question)
            }
        }
    }

    /**
     * Either field matching, in any case, is enough; these messages go to the analysis block
     * instead of the timeline.
     */
    fun isConsultationAnalysis(dto: ZaltatecHistoryMessageDTO): Boolean {
        return dto.type.equals("CONSULTATION_ANALYSIS", ignoreCase = true) ||
            dto.messageType.equals("CONSULTATION_ANALYSIS", ignoreCase = true)
    }

    /**
     * Returns null when the DTO, its conversation or a non-blank id is missing, or when the tool
     * type is not Zaltatec (case-insensitive).
     */
    fun buildConversation(dto: ZaltatecConversationDetailDTO?): ZaltatecRecoveredConversation? {
        if (dto == null) return null
        val conversation = dto.conversation ?: return null
        val conversationId = conversation.conversationId?.takeIf(String::isNotBlank) ?: return null
        if (!conversation.toolType.equals(ConsultTool.ZALTATEC.code(), ignoreCase = true)) return null
        val messages = dto.messages.orEmpty()
        val analysisMessages = messages.filter(::isConsultationAnalysis)
        val regularMessages = messages.filterNot(::isConsultationAnalysis)

        // The type match here is case-sensitive, and draw contents that parse to null are dropped
        // before the table is assembled.
        val drawContents = regularMessages
            .filter { it.type == "ZALTATEC_DRAW" }
            .mapNotNull { message ->
                message.content?.let {
                    JsonUtils.fromJson(it.toString(), ZaltatecDrawHistoryContent::class.java)
                }
            }
        // The table combines the metadata card table, or an empty one, with every parsed draw
        // content.
        val tableCards = ZaltatecTableAssembler.buildTable(conversation.metadata?.cardTable.orEmpty(), drawContents)
        // Filled as a side effect of the mapping below; its keys must use the same "|"-joined,
        // position-sorted format that groupTableCards looks up.
        val questionByCards = mutableMapOf<String, String>()
        val pendingInteractions = mutableListOf<ZaltatecPendingInteraction>()
        // Each regular message yields at most one page item. A message without a non-blank id
        // falls back to its index among regular messages, so the third such message becomes
        // "zaltatec-history-2".
        val stickyArtifacts = regularMessages.mapIndexedNotNull { index, message ->
            val artifactId = message.messageId?.takeIf(String::isNotBlank) ?: "zaltatec-history-$index"
            when (message.type) {
                null, "TEXT" -> {
                    val text = message.content
                        ?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }
                        ?.asString
                        ?.takeIf(String::isNotBlank)
                        ?: return@mapIndexedNotNull null
                    // The role is compared case-sensitively here, so any other value, including
                    // "Assistant", is treated as a user message.
                    if (message.role == "assistant") {
                        ConsultPageItem.createTextMessage(ConsultTool.ZALTATEC, text, "$artifactId:assistant", false)
                            .copy(lastInterpretation = message.lastInterpretation == true)
                    } else {
                        ConsultPageItem.createUserMessage(ConsultTool.ZALTATEC, text, "$artifactId:user")
                    }
                }
                "ZALTATEC_DRAW" -> {
                    val draw = message.content?.let {
                        JsonUtils.fromJson(it.toString(), ZaltatecDrawHistoryContent::class.java)
                    } ?: return@mapIndexedNotNull null
                    val cardCodes = draw.cards.orEmpty().map(ZaltatecTableCard::code).filter { it.isNotBlank() }
                    // A draw whose cards have no non-blank code produces no item and records no
                    // question.
                    if (cardCodes.isEmpty()) return@mapIndexedNotNull null
                    // The key is built from every card's code sorted by position, while the blank
                    // question case records nothing.
                    draw.question
                        ?.takeIf(String::isNotBlank)
                        ?.let { questionByCards[draw.cards.orEmpty().sortedBy(ZaltatecTableCard::position).joinToString("|", transform = ZaltatecTableCard::code)] = it }
                    toDrawMessage(artifactId, draw, cardCodes)
                }
                "ZALTATEC_DRAW_CANCELLED", "ZALTATEC_DRAW_PENDING" -> {
                    // Unlike plain draws, these types need object content; a string or array
                    // content gives no item.
                    val draw = message.content?.takeIf(JsonElement::isJsonObject)?.let {
                        JsonUtils.fromJson(it.toString(), ZaltatecDrawHistoryContent::class.java)
                    } ?: return@mapIndexedNotNull null
                    val pending = parsePendingInteraction(
                        ZaltatecPendingInteractionDTO(messageId = artifactId, toolCall = draw.toolCall),
                        fallbackQuestion = draw.question
                    ) ?: return@mapIndexedNotNull null
                    // Both types show an invitation item, but only pending ones become candidates
                    // for the recovered pending interaction.
                    if (message.type != "ZALTATEC_DRAW_CANCELLED") pendingInteractions.add(pending)
                    toPendingInviteItem(pending).copy(
                        zaltatecSupplementStatus = if (message.type == "ZALTATEC_DRAW_CANCELLED") ItemStatus.CANCELLED else ItemStatus.PENDING
                    )
                }
                else -> null
            }
        }.toMutableList()

        // tool calls whose draw invitation already finished or was cancelled (item type 17)
        val resolvedToolCallIds = stickyArtifacts
            .filter { it.itemType == 17 &&
                (it.zaltatecSupplementStatus == ItemStatus.SUCCESS || it.zaltatecSupplementStatus == ItemStatus.CANCELLED)
            }
            .mapNotNull(ConsultPageItem::zaltatecToolCallId)
            .toSet()
        // Drops a pending invitation when another item with the same tool call id is SUCCESS or
        // CANCELLED, so a finished or cancelled draw is not offered again. SUCCESS items come from
        // supplementary draws in toDrawMessage.
        stickyArtifacts.removeAll { artifact ->
            artifact.itemType == 17 &&
                artifact.zaltatecSupplementStatus == ItemStatus.PENDING &&
                artifact.zaltatecToolCallId in resolvedToolCallIds
        }
        // The metadata interaction wins if its tool call is unresolved. Otherwise the last
        // unresolved pending draw from history is used, and if there is none the result is null.
        val metadataPendingInteraction = parsePendingInteraction(conversation.metadata?.pendingInteraction)
        val recoveredPending = metadataPendingInteraction?.takeIf { it.toolCallId !in resolvedToolCallIds }
            ?: pendingInteractions.lastOrNull { it.toolCallId !in resolvedToolCallIds }

        // The invitation is appended only when no timeline item already has that tool call id,
        // which avoids a duplicate invite.
        if (recoveredPending != null && stickyArtifacts.none {
                it.zaltatecToolCallId == recoveredPending.toolCallId
            }
        ) {
            stickyArtifacts += toPendingInviteItem(recoveredPending)
        }

        // Only the first item of type 16 is taken out and handed to MessageListBuilder as extra;
        // any later ones stay in the timeline.
        val analysisIndex = stickyArtifacts.indexOfFirst { it.itemType == 16 }
            .takeIf { it >= 0 }
        val analysisItem = analysisIndex?.let(stickyArtifacts::removeAt)
        val recoveryMessages = analysisMessages.mapIndexedNotNull(::toRecoveryMessage)
        val analysisElements = MessageListBuilder.buildRecoveredItems(
            analysisMessages = recoveryMessages,
            tool = ConsultTool.ZALTATEC,
            pinned = ConsultPageItem.createSupplement(
                ConsultTool.ZALTATEC,
                conversation.query,
                conversation.supplementary
            ),
            extra = analysisItem
        )
        // The analysis elements go before every timeline item, and their count becomes
        // baseItemCount below.
        stickyArtifacts.addAll(0, analysisElements)

        return ZaltatecRecoveredConversation(
            conversationId = conversationId,
            question = conversation.query.orEmpty(),
            isAnonymous = conversation.anonymous == true,
            timeline = stickyArtifacts,
            cardTable = groupTableCards(tableCards, questionByCards),
            pendingInteraction = recoveredPending,
            baseItemCount = analysisElements.size
        )
    }

    /**
     * Returns null unless the content is a non-blank JSON string. Fallback ids are 1-based, e.g.
     * index 0 becomes "zaltatec-analysis-1". createTime is preferred over createdAt.
     */
    fun toRecoveryMessage(index: Int, message: ZaltatecHistoryMessageDTO): ConsultDialogueRecoveryMessage? {
        val raw = message.content
            ?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }
            ?.asString
            ?.takeIf(String::isNotBlank)
            ?: return null
        // Arguments are positional. The role is ASSISTANT only for "assistant" in any case, and
        // every other role, including null, becomes USER.
        return ConsultDialogueRecoveryMessage(
            message.messageId?.takeIf(String::isNotBlank) ?: "zaltatec-analysis-${index + 1}",
            if (message.role.equals("assistant", ignoreCase = true)) MessageRole.ASSISTANT else MessageRole.USER,
            raw,
            message.createTime ?: message.createdAt,
            false,
            null,
            false,
            true,
            AnalysisStatus.fromValue(message.analysisStatus)
        )
    }

    /**
     * Non-supplementary draws become a plain result item. Supplementary draws become an invitation
     * marked SUCCESS that holds the drawn codes, or fall back to a plain result when the tool call
     * does not parse. On every path the id is "<messageId>:draw".
     */
    fun toDrawMessage(
        messageId: String,
        content: ZaltatecDrawHistoryContent,
        cardCodes: List<String>
    ): ConsultPageItem {
        if (!content.drawType.equals("SUPPLEMENTARY", ignoreCase = true)) {
            return ConsultPageItem.createZaltatecResult(cardCodes, content.question).copy(messageId = "$messageId:draw")
        }
        val pending = parsePendingInteraction(
            pendingInviteDTO = ZaltatecPendingInteractionDTO(
                messageId = messageId,
                toolCall = content.toolCall
            ),
            fallbackQuestion = content.question
        ) ?: return ConsultPageItem.createZaltatecResult(cardCodes, content.question).copy(messageId = "$messageId:draw")
        val invite = toPendingInviteItem(pending)
        return invite.copy(
            zaltatecCardCodes = ArrayList(cardCodes),
            zaltatecSupplementStatus = ItemStatus.SUCCESS,
            messageId = "$messageId:draw"
        )
    }

    /**
     * Returns null at the first failed check: a missing DTO or tool call, a wrong tool name or no
     * arguments, a blank id, no usable question, a blank anchor code, or an out-of-range count. A
     * non-empty trimmed fallbackQuestion takes precedence over the argument's question.
     */
    fun parsePendingInteraction(
        pendingInviteDTO: ZaltatecPendingInteractionDTO?,
        fallbackQuestion: String? = null
    ): ZaltatecPendingInteraction? {
        if (pendingInviteDTO == null) return null
        val toolCall = pendingInviteDTO.toolCall ?: return null
        // Only the "zaltatec_draw" tool with arguments qualifies.
        if (toolCall.name != "zaltatec_draw" || toolCall.arguments == null) return null
        val toolCallId = toolCall.id?.takeIf(String::isNotBlank) ?: return null
        val question = fallbackQuestion?.trim()?.takeIf(String::isNotEmpty)
            ?: toolCall.arguments.question?.trim()?.takeIf(String::isNotEmpty)
            ?: return null
        val anchorCardCode = toolCall.arguments.draw_anchor_card_code?.takeIf(String::isNotBlank)
            ?: return null
        val drawCardCount = toolCall.arguments.draw_card_count
        // Only counts 1, 2 and 3 are accepted; 0 or 4 returns null.
        if (drawCardCount < 1 || drawCardCount >= 4) return null
        return ZaltatecPendingInteraction(
            messageId = pendingInviteDTO.messageId,
            toolCallId = toolCallId,
            drawCardCount = drawCardCount,
            question = question,
            anchorCardCode = anchorCardCode,
            anchorCardName = toolCall.arguments.draw_anchor_card_name?.trim()?.takeIf(String::isNotEmpty)
        )
    }
    /**
     * The ":invite" suffix keeps this id apart from the ":draw" id that toDrawMessage gives an
     * item for the same source message.
     */
    fun toPendingInviteItem(pending: ZaltatecPendingInteraction): ConsultPageItem {
        val item = ConsultPageItem.createZaltatecQuestion(
            toolCallId = pending.toolCallId,
            question = pending.question,
            drawCount = pending.drawCardCount,
            anchorCode = pending.anchorCardCode,
            anchorName = pending.anchorCardName
        )
        // Without a non-blank messageId, the item keeps whatever id createZaltatecQuestion gave
        // it.
        return pending.messageId?.takeIf(String::isNotBlank)?.let { item.copy(messageId = "$it:invite") } ?: item
    }
}
