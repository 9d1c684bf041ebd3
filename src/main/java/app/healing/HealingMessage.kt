/*
 * One chat timeline entry with a random UUID id by default. Its view type is the MessageType
 * ordinal, so reordering that enum changes item types.
 */
package app.healing

import timeline.ChatItem
import java.util.UUID

data class HealingMessage(
    val id: String = UUID.randomUUID().toString(),
    val type: MessageType,
    val content: String = "",
    val rise: String? = null,
    val posit: String? = null,
    val angelBless: String? = null,
    val isTyping: Boolean = false,
    val retryText: String? = null
) : ChatItem {
    override val itemType: Int get() = type.ordinal
}
