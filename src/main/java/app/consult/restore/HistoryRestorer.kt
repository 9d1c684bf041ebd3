/*
 * Rebuilds the opening card spread of a recovered conversation from a run snapshot when the stored
 * history has none. The single entry point parses the snapshot's serialized request and checks
 * that the thread and run ids agree at three levels: the argument, the snapshot and the parsed
 * request. It then validates the card codes against the deck, inserts one result item and builds a
 * fresh card table. When any check fails, the history comes back unchanged, so callers can apply
 * it without checking first.
 */
package app.consult.restore

import app.common.util.JsonUtils
import app.consult.ConsultPageItem
import app.zaltatec.ZaltatecRecoveredConversation
import app.zaltatec.TableCardBuilder
import com.evnozo.yuejian.consult.zaltatec.agui.ZaltatecAgUiRequest
import com.evnozo.yuejian.consult.zaltatec.agui.ZaltatecRunSnapshot
import com.evnozo.yuejian.consult.zaltatec.agui.ZaltatecWireCard
import tarot.zaltatec.ZaltatecDeck

/**
 * 历史恢复器 — 从 Run 快照还原初始牌面。
 */
object HistoryRestorer {

    /**
     * 从 Run 快照中提取初始三牌或五牌代码还原首个卡牌条目。
     * 仅在 runId 非空白、快照存在且线程与运行 ID 匹配、请求没有 resume、
     * 且 history 无任何牌面和卡牌条目时执行。
     * 代码数量须恰好为 3 或 5、互不重复、均能在牌库中找到。
     * 卡牌条目插入到 history 的插入位置，并以这些代码重建桌面牌面。
     */
    fun restoreInitialCards(
        history: ZaltatecRecoveredConversation,
        snapshot: ZaltatecRunSnapshot?,
        runId: String?,
    ): ZaltatecRecoveredConversation {
        // 16 为卡牌条目的类型
        if (history.cardTable.isNotEmpty() || history.timeline.any { it.itemType == 16 }) {
            // Either condition on its own is enough to leave the history as it is, so existing
            // card state is never overwritten.
            return history
        }
        // The chain yields null at the first failed check, and the elvis operator at its end turns
        // each such null into an early return of the unchanged history. For example, codes [a, b,
        // a] fail because the set size 2 is not 3, and four valid deck codes fail the count check.
        val restoredCodes = runId
            ?.takeIf(String::isNotBlank)
            ?.let { checkpointRunId ->
                snapshot
                    ?.takeIf { it.runId == checkpointRunId && it.threadId == history.conversationId }
                    ?.requestSnapshot
                    ?.let { requestSnapshot ->
                        runCatching {
                            // runCatching turns a parse exception into null, which is treated the
                            // same as a mismatched request. A non-empty resume also disqualifies
                            // the request.
                            JsonUtils.fromJson(requestSnapshot, ZaltatecAgUiRequest::class.java)
                                ?.takeIf { request ->
                                    request.threadId == history.conversationId &&
                                        request.runId == checkpointRunId &&
                                        request.resume.isNullOrEmpty()
                                }
                                ?.state
                                ?.toolProperties
                                ?.cards
                                ?.map(ZaltatecWireCard::code)
                        }.getOrNull()
                    }
            }
            ?.takeIf { codes ->
                (codes.size == 3 || codes.size == 5) &&
                    codes.toSet().size == codes.size &&
                    codes.all { code -> ZaltatecDeck.findCard(code) != null }
            }
            ?: return history
        // The marker is derived from runId, e.g. runId "r1" gives "zaltatec-restored-initial-r1".
        val restoredItem = ConsultPageItem.createZaltatecResult(restoredCodes, history.question)
            .copy(messageId = "zaltatec-restored-initial-$runId")
        // The caller's timeline is copied before the insert. Every entry from index baseItemCount
        // onward shifts one place later.
        val timeline = history.timeline.toMutableList()
        // baseItemCount must lie within 0..timeline.size, or add throws.
        timeline.add(history.baseItemCount, restoredItem)
        // baseItemCount grows by one because the inserted item now sits in the leading segment.
        // For example, a base of 2 becomes 3, with the card item at index 2.
        return history.copy(
            timeline = timeline,
            cardTable = TableCardBuilder.createCards(restoredCodes),
            baseItemCount = history.baseItemCount + 1,
        )
    }
}
