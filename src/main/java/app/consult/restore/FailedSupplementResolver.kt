/*
 * Recovers supplementary card draws that failed, working from the restored timeline or from a
 * persisted run snapshot. Both parsers turn a matching record into a ZaltatecFailedSupplement
 * keyed by tool call or interrupt id. isResumeConsistent checks whether a persisted resume request
 * has already become a successful supplement on the timeline and card table. applySupplement
 * writes a failed supplement onto the matching pending anchor item and appends its cards to the
 * table when they are new. Any check that does not pass returns null, false or the history
 * unchanged; the snapshot and request paths also catch every Throwable.
 */
package app.consult.restore

import com.evnozo.yuejian.consult.zaltatec.agui.ZaltatecAgUiRequest
import com.evnozo.yuejian.consult.zaltatec.agui.ZaltatecRunSnapshot
import com.evnozo.yuejian.consult.zaltatec.agui.RunStatus
import com.evnozo.yuejian.consult.zaltatec.policy.ZaltatecFailedSupplement
import app.consult.ConsultPageItem
import app.consult.ItemStatus
import app.zaltatec.ZaltatecRecoveredConversation
import app.zaltatec.TableCardBuilder
import app.common.util.JsonUtils

/**
 * FAILED 补牌解析。
 *
 * 从时间线或持久化的 run snapshot 中解析补牌数据，校验 resume 请求与本地记录是否一致，
 * 并将 FAILED 补牌结果应用到恢复的会话。
 */
object FailedSupplementResolver {

    /**
     * 从时间线中识别最新的 FAILED 补牌候选。
     *
     * 缺少 toolCallId、卡牌缺失或不合法时返回 null。
     */
    fun findFailedSupplement(timeline: List<ConsultPageItem>): ZaltatecFailedSupplement? {
        // 17：补牌条目类型
        val item = timeline.findLast {
            // findLast makes the latest failed supplement item the only candidate, even if earlier
            // ones exist.
            it.itemType == 17 &&
                it.zaltatecSupplementStatus == ItemStatus.FAILED
        } ?: return null

        val toolCallId = item.zaltatecToolCallId?.takeIf { it.isNotBlank() } ?: return null
        val cardCodes = item.zaltatecCardCodes.toList()
        // Stored codes must match the requested draw count: a draw of 2 that holds only 1 code
        // gives null.
        if (!isValidCardCodes(cardCodes) || cardCodes.size != item.zaltatecDrawCount) {
            return null
        }

        return ZaltatecFailedSupplement(toolCallId, cardCodes)
    }

    /**
     * 仅接受状态为 FAILED 且与会话、run 对应的补牌 snapshot。
     */
    fun parseFailedSupplement(
        snapshot: ZaltatecRunSnapshot?,
        conversationId: String,
        runId: String?
    ): ZaltatecFailedSupplement? {
        if (snapshot == null || snapshot.status != RunStatus.FAILED) {
            return null
        }
        // runId is nullable, so a null runId matches only a snapshot whose runId is also null.
        if (snapshot.threadId != conversationId || snapshot.runId != runId) {
            return null
        }
        return try {
            val request = JsonUtils.fromJson(
                snapshot.requestSnapshot,
                ZaltatecAgUiRequest::class.java
            ) ?: return null
            // The request must repeat the same thread and run and carry no state. Only a pure
            // resume request counts.
            if (request.threadId != conversationId ||
                request.runId != runId ||
                request.state != null
            ) {
                return null
            }
            // Only the first resume entry is looked at; any later entries are ignored.
            val resume = request.resume?.firstOrNull() ?: return null
            if (!resume.status.equals("resolved", ignoreCase = true) ||
                resume.interruptId.isBlank()
            ) {
                return null
            }
            val cards = resume.payload?.cards?.map { it.code } ?: return null
            if (!isValidCardCodes(cards)) {
                return null
            }
            // The resume's interruptId becomes the supplement's toolCallId, and applySupplement
            // later matches it against the pending interaction.
            ZaltatecFailedSupplement(resume.interruptId, cards)
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * 校验持久化的补牌 request 与已恢复的成功补牌条目及牌桌是否一致。
     */
    fun isResumeConsistent(
        history: ZaltatecRecoveredConversation,
        request: ZaltatecAgUiRequest?
    ): Boolean {
        return try {
            if (request == null ||
                request.threadId != history.conversationId ||
                request.state != null
            ) {
                return false
            }
            val resume = request.resume?.firstOrNull() ?: return false
            if (!resume.status.equals("resolved", ignoreCase = true) ||
                resume.interruptId.isBlank()
            ) {
                return false
            }
            val cards = resume.payload?.cards?.map { it.code } ?: return false
            if (!isValidCardCodes(cards)) {
                return false
            }
            // If the pending interaction still waits on this interrupt, the resume was never
            // applied, so the request counts as not consistent.
            if (history.pendingInteraction?.toolCallId == resume.interruptId) {
                return false
            }
            val item = history.timeline.findLast {
                it.itemType == 17 &&
                    it.zaltatecToolCallId == resume.interruptId
            } ?: return false
            // The size check together with set equality allows a different order but not different
            // cards. Every card must also already be on the table.
            item.zaltatecSupplementStatus == ItemStatus.SUCCESS &&
                item.zaltatecCardCodes.size == cards.size &&
                item.zaltatecCardCodes.toSet() == cards.toSet() &&
                cards.all { code -> history.cardTable.any { it.code == code } }
        } catch (_: Throwable) {
            false
        }
    }

    /**
     * 一致性校验通过后，将本地 FAILED 补牌结果应用到会话。
     */
    fun applySupplement(
        history: ZaltatecRecoveredConversation,
        supplement: ZaltatecFailedSupplement?
    ): ZaltatecRecoveredConversation {
        supplement ?: return history
        val interaction = history.pendingInteraction
        // The supplement must belong to the current pending interaction and fill exactly its draw
        // count.
        if (interaction == null ||
            interaction.toolCallId != supplement.toolCallId ||
            !isValidCardCodes(supplement.cards) ||
            supplement.cards.size != interaction.drawCardCount
        ) {
            return history
        }
        val anchorMatches = history.timeline.indices.filter { index ->
            val item = history.timeline[index]
            item.itemType == 17 &&
                item.zaltatecToolCallId == supplement.toolCallId
        }
        // If any matching anchor item is no longer PENDING, the history is returned unchanged, so
        // a resolved supplement is never overwritten.
        if (anchorMatches.any {
                history.timeline[it].zaltatecSupplementStatus != ItemStatus.PENDING
            }
        ) {
            return history
        }
        val anchorIndex = anchorMatches.firstOrNull() ?: return history
        if (history.cardTable.none { it.code == interaction.anchorCardCode }) {
            return history
        }
        val existingCodes = history.cardTable.map { it.code }.toSet()
        // Duplicates are all or nothing. For example, if the table holds A and the cards are [A,
        // B], the count is 1, so the history is left unchanged. If both are present, the table is
        // kept as it is.
        val duplicateCount = supplement.cards.count { it in existingCodes }
        if (duplicateCount != 0 && duplicateCount != supplement.cards.size) {
            return history
        }
        val cardTable = if (duplicateCount == 0) {
            TableCardBuilder.appendCards(
                history.cardTable,
                supplement.cards,
                interaction.anchorCardCode,
                interaction.question
            )
        } else {
            history.cardTable
        }
        val timeline = ArrayList(history.timeline)
        // Only the anchor item and the card table change. pendingInteraction is copied over
        // unchanged.
        timeline[anchorIndex] = timeline[anchorIndex].copy(
            zaltatecCardCodes = ArrayList(supplement.cards),
            zaltatecSupplementStatus = ItemStatus.FAILED
        )
        return history.copy(timeline = timeline, cardTable = cardTable)
    }

    /**
     * ["A", "A"] fails the distinct check, and four codes fall outside 1..3.
     */
    fun isValidCardCodes(cardCodes: List<String>): Boolean =
        cardCodes.size in 1..3 &&
            cardCodes.none { it.isBlank() } &&
            cardCodes.distinct().size == cardCodes.size
}
