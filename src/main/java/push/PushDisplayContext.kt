/*
 * Holds the identity and permission state that a notification was queued under.
 */
package push

data class PushDisplayContext(
    val gateway: String,
    val environment: String,
    val userId: String,
    val signature: String,
    val epoch: Long,
    val permission: String
)
