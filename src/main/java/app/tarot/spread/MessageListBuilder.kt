/*
 * Assembles the ordered page-item list for the consultation screen from live items or recovered
 * messages. withPinnedItems and buildRecoveredItems add the pinned and extra items, and
 * excludeDialogueMessages drops items whose messageId is already held in the dialogue state.
 * reorderSpecialLast runs at the end of withPinnedItems and excludeDialogueMessages so that type
 * 10 and 11 items come after the rest; buildRecoveredItems does not reorder.
 */
package app.tarot.spread

import analysis.AnalysisStatus
import app.consult.ConsultPageItem
import app.consult.dialogue.ConsultDialogueRecoveryMessage
import app.consult.dialogue.MessageRole

/**
 * 消息列表编排构建器 - 纯函数编排消息列表
 * 依赖：ConsultPageItem, ConsultDialogueRecoveryMessage, MessageRole, AnalysisStatus
 * 零 Android 依赖
 */
object MessageListBuilder {

    /**
     * 重建消息列表并追加 pinned item 和 extra item（已有同类型项时不重复追加）
     *
     * @param pinned pinned item
     * @param extra extra item
     */
    fun withPinnedItems(
        sourceItems: List<ConsultPageItem>,
        pinned: ConsultPageItem?,
        extra: ConsultPageItem?,
    ): List<ConsultPageItem> {
        // The source items are kept only if at least one of them is type 7; otherwise the list
        // starts empty and only pinned and extra can appear.
        val base = if (sourceItems.any { it.itemType == 7 })
            sourceItems.toMutableList() else mutableListOf()
        // pinned is skipped when a type 9 item already exists; pinned's own type is not checked.
        if (pinned != null && base.none { it.itemType == 9 }) base.add(pinned)
        if (extra != null) {
            // extra is dropped when an item of the same type is already present.
            if (base.any { it.itemType == extra.itemType }) return reorderSpecialLast(base)
            base.add(extra)
        }
        return reorderSpecialLast(base)
    }

    /**
     * 从 restore 重建：analysisMessages 之后追加 pinned 与 extra
     *
     * @param analysisMessages 恢复的分析消息列表
     * @param tool 当前工具
     * @param pinned pinned item
     * @param extra extra item
     */
    fun buildRecoveredItems(
        analysisMessages: List<ConsultDialogueRecoveryMessage>,
        tool: ConsultTool,
        pinned: ConsultPageItem?,
        extra: ConsultPageItem?,
    ): List<ConsultPageItem> {
        val items = mutableListOf<ConsultPageItem>()

        analysisMessages.forEachIndexed { index, message ->
            val content = message.content?.takeIf(String::isNotBlank) ?: return@forEachIndexed
            val messageId = message.messageId?.takeIf(String::isNotBlank)
                ?: "recovered-analysis-${index + 1}"
            items.add(
                when (message.role) {
                    MessageRole.USER -> ConsultPageItem.createUserMessage(
                        tool = tool,
                        text = content,
                        messageId = messageId,
                    )

                    // Success is true only for the SUCCESS status; any other status value marks
                    // the result as unsuccessful.
                    MessageRole.ASSISTANT -> ConsultPageItem.createAnalysisResult(
                        tool = tool,
                        analysisText = content,
                        analysisScope = null,
                        analysisTarget = null,
                        isAnalysisSuccess = message.analysisStatus == AnalysisStatus.SUCCESS,
                    ).copy(messageId = messageId)
                },
            )
        }

        pinned?.let(items::add)
        extra?.let(items::add)

        return items.toList()
    }

    /**
     * 排除已在对话状态中的消息，避免双份渲染。保持稳定排序(特殊项末尾)。
     *
     * @param dialogueMessageIds 已在对话状态中的 messageId 集合
     */
    fun excludeDialogueMessages(
        renderedItems: List<ConsultPageItem>,
        dialogueMessageIds: Set<String>,
    ): List<ConsultPageItem> {
        val notExisting = renderedItems.filter { item -> item.messageId !in dialogueMessageIds }
        return reorderSpecialLast(notExisting)
    }

    fun isSpecialItem(item: ConsultPageItem): Boolean {
        return item.itemType == 10
                || item.itemType == 11
    }

    /**
     * The partition is stable, so order within each group is preserved; for example [10, A, 11, B]
     * becomes [A, B, 10, 11].
     */
    fun reorderSpecialLast(items: List<ConsultPageItem>): List<ConsultPageItem> {
        val regular = items.filterNot(::isSpecialItem)
        val special = items.filter(::isSpecialItem)
        return (regular + special)
    }
}
