/*
 * Reply fields copied from the chat response for the state machine.
 */
package app.healing

data class HealingReply(
    val sessionId: String?,
    val content: String?,
    val rise: String?,
    val posit: String?,
    val angelBless: String?
)
