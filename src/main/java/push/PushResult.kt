package push

import com.evnozo.yuejian.jpush.PushDevice

/**
 * Outcome of a push call; defaults mean no device, error or retry.
 */
data class PushResult(
  val device: PushDevice? = null,
  val errorCode: String? = null,
  val retryable: Boolean = false,
)
