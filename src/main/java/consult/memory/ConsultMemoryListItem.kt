package consult.memory

import timeline.ChatItem

/**
 * 咨询记忆页列表 item 统一容器。
 *
 * 同一份记忆状态按 `itemType` 拆成介绍块、记忆正文块和规则入口块，
 * 统一参与列表拼装、payload 打字机更新和底部布局计算。
 */
data class ConsultMemoryListItem(
    override val itemType: Int,
    val state: ConsultMemoryUiState
) : ChatItem
