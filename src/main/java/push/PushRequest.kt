package push

import com.evnozo.yuejian.jpush.PushInstallation

/**
 * Immutable inputs for one push call; only intent is nullable.
 */
data class PushRequest(
  val gateway: String,
  val installation: PushInstallation,
  val operation: PushAction,
  val version: Long,
  val intent: PushIntent?,
)
