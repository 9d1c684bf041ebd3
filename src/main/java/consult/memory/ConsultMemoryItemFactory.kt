/*
 * Turns one ConsultMemoryUiState into the fixed two-item list. The first item is the intro block
 * in DISABLED_EMPTY mode and the content block in every other mode; the second is always the rules
 * entry. Both items carry the same state object, which the fragment relies on when it reads the
 * first item.
 */
package consult.memory

import java.util.ArrayList

/**
 * 咨询记忆页 list item 工厂。
 */
object ConsultMemoryItemFactory {
    /**
     * 把“记忆状态”拆成当前页面固定的 2 个列表块：
     *
     * 1. 记忆关闭且尚未生成时为介绍块，否则为正文块（状态正文 + 日期 + 打字机动画）
     * 2. 规则块：固定底部入口
     */
    fun createItems(state: ConsultMemoryUiState): List<ConsultMemoryListItem> {
        return ArrayList<ConsultMemoryListItem>().apply {
            // 记忆关闭且为空时展示介绍块，其余状态展示承接打字机文本更新的正文块。
            add(
                ConsultMemoryListItem(
                    itemType = if (state.mode == MemoryUiMode.DISABLED_EMPTY) {
                        // This type makes the adapter bind the intro block and stop the
                        // typewriter, so no content item exists in this mode.
                        ConsultMemoryAdapter.TYPE_HEADER_DISABLED_EMPTY
                    } else {
                        ConsultMemoryAdapter.TYPE_MEMORY_CONTENT
                    },
                    state = state
                )
            )
            // 规则块固定为独立卡片。
            add(
                ConsultMemoryListItem(
                    itemType = ConsultMemoryAdapter.TYPE_RULES_ENTRY,
                    state = state
                )
            )
        }
    }
}
