/*
 * Records each notification's environment-and-delivery key once, returning false for a repeat or
 * for any load or save failure.
 */
package push

class NotificationDeduplicator(
  private val load: () -> List<String>,
  private val save: (List<String>) -> Unit
) {
  fun tryRecord(notification: PushNotification): Boolean = runCatching {
    val key = "${notification.environment}:${notification.deliveryId}"
    val current = load()
    if (key in current) {
      false
    } else {
      // Only the newest 256 keys are kept.
      save((current + key).takeLast(256))
      true
    }
  }.getOrDefault(false)
}
