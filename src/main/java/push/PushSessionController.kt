/*
 * Keeps the stored per-gateway push-device records in step with the current binding and judges
 * whether a notification may be shown. updateBinding, resume, retries and finished calls all lead
 * to syncNext. syncNext allows one transport call at a time and handles revoked gateways before
 * the current one. The snapshot is saved before and after each call, and a failed save disables
 * the controller for good. The generation counter marks results and retries from an older binding
 * as stale.
 */
package push

import com.evnozo.yuejian.jpush.PushRecord

class PushSessionController(
  private val store: PushStorage,
  private val transport: PushTransport,
  private val bindingChanged: () -> Unit,
  private val later: (Long, () -> Unit) -> Unit
) {
  private val snapshot = store.load()
  private var binding: PushIntent? = null
  private var generation: Long = 0
  private var inFlight = false
  private var disabled = false
  private var retryCount = 0
  private var paused = false
  private var lastBinding: PushIntent? = null

  init {
    // Loaded records count as stale until a RECOVER confirms them, so every one starts flagged.
    snapshot.records.values.forEach { it.needsRecovery = true }
  }

  fun isCurrentDeviceReady(
    environment: String,
    userId: String,
    bindingVersion: Long
  ): Boolean {
    val current = binding ?: return false
    val record = snapshot.records[current.gateway] ?: return false
    // Ready requires the stored ACTIVE device to match the bound user, the environment and the
    // requested binding version. It also requires the record's signature to equal the binding's
    // hash.
    return !disabled &&
      !record.needsRecovery &&
      !record.mustRevoke &&
      environment == current.environment &&
      userId == current.userId &&
      record.device?.status == "ACTIVE" &&
      record.device?.environment == environment &&
      record.device?.userId == userId &&
      record.device?.bindingVersion == bindingVersion &&
      record.signature == current.computeHash()
  }

  fun evaluate(
    notification: PushNotification,
    currentSignature: String
  ): DisplayReadiness {
    val current = binding ?: return DisplayReadiness.REJECTED
    val record = snapshot.records[current.gateway] ?: return DisplayReadiness.REJECTED
    if (disabled || paused ||
      current.computeHash() != currentSignature ||
      current.permission !in listOf("AUTHORIZED", "PROVISIONAL") ||
      current.environment != notification.environment ||
      current.userId != notification.recipientUserId ||
      record.mustRevoke
    ) {
      return DisplayReadiness.REJECTED
    }
    // A missing bindingVersion is compared as 0. A record that is still recovering, or a call in
    // flight, gives WAITING.
    return if (
      isCurrentDeviceReady(
        notification.environment,
        current.userId,
        notification.bindingVersion ?: 0L
      )
    ) {
      DisplayReadiness.READY
    } else if (record.needsRecovery || inFlight) {
      DisplayReadiness.WAITING
    } else {
      DisplayReadiness.REJECTED
    }
  }

  private fun saveSnapshot(): Boolean {
    if (disabled) return false
    return try {
      store.save(snapshot)
      true
    } catch (_: Exception) {
      disabled = true
      false
    }
  }

  private fun syncNext() {
    // A retryCount above 3 halts syncing until updateBinding or resume resets it.
    if (inFlight || disabled || paused || retryCount > 3) return
    // Pending revocations go first, then the current binding's record
    val next = snapshot.records.entries.firstOrNull {
      // Revoked records with no known binding and no pending recovery are skipped.
      it.value.mustRevoke && (it.value.needsRecovery || it.value.device?.hasBinding == true)
    } ?: binding?.let { current ->
      snapshot.records.entries.firstOrNull { it.key == current.gateway }
    } ?: return
    val gateway = next.key
    val record = next.value
    val currentBinding = binding?.takeIf { it.gateway == gateway && !record.mustRevoke }
    val action = when {
      record.needsRecovery -> PushAction.RECOVER
      record.mustRevoke && record.device?.hasBinding == true -> PushAction.UNBIND
      currentBinding != null && record.signature != currentBinding.computeHash() -> PushAction.REGISTER
      else -> return
    }
    val request = PushRequest(
      gateway = gateway,
      installation = snapshot.installation,
      operation = action,
      version = record.device?.bindingVersion ?: 0,
      intent = currentBinding
    )
    val operationGeneration = generation
    // The record stays flagged until a device comes back, so a failed UNBIND or REGISTER is
    // followed by a RECOVER.
    if (action != PushAction.RECOVER) record.needsRecovery = true
    if (!saveSnapshot()) return
    inFlight = true
    transport.syncDevice(request) { result ->
      try {
        inFlight = false
        val device = result.device
        if (device != null) {
          // RECOVER keeps the old signature only when the server returns an equal ACTIVE device
          // and the signature still matches the current binding; otherwise the signature is
          // cleared.
          val signature = record.signature.takeIf {
            action == PushAction.RECOVER &&
              record.device == device &&
              device.status == "ACTIVE" &&
              currentBinding != null &&
              it == currentBinding.computeHash()
          }.orEmpty()
          record.device = device
          record.needsRecovery = false
          record.signature = if (
            action == PushAction.REGISTER &&
            currentBinding != null &&
            device.status == "ACTIVE" &&
            device.userId == currentBinding.userId &&
            device.environment == currentBinding.environment
          ) {
            currentBinding.computeHash()
          } else {
            signature
          }
          val recoveredBinding = binding?.takeIf { it.gateway == gateway }
          // A device from another environment revokes this gateway. lastBinding lets updateBinding
          // ignore the same intent later, and the generation bump voids pending retries.
          if (recoveredBinding != null && device.environment != recoveredBinding.environment) {
            lastBinding = recoveredBinding
            binding = null
            record.mustRevoke = true
            generation += 1
          } else if (action == PushAction.REGISTER && operationGeneration == generation) {
            // A REGISTER that is still current and yields an inactive device or a different user
            // pauses syncing.
            if (device.status != "ACTIVE") {
              paused = true
            } else if (device.userId != currentBinding?.userId) {
              paused = true
            }
          }
          if (saveSnapshot()) syncNext()
        } else if (
          action == PushAction.RECOVER &&
          record.device == null &&
          result.errorCode == "PUSH_INSTALLATION_UNAUTHORIZED"
        ) {
          // An unauthorized installation with no known device ends recovery with an empty record
          // instead of retrying.
          record.device = null
          record.signature = ""
          record.needsRecovery = false
          if (saveSnapshot()) syncNext()
        } else if (operationGeneration != generation) {
          if (saveSnapshot()) syncNext()
        } else if (result.errorCode == "PUSH_BINDING_CONFLICT" || result.retryable) {
          record.needsRecovery = true
          retryCount += 1
          // Exponential backoff, at most three retries
          if (saveSnapshot() && retryCount <= 3) {
            // The delays are 2 s, 4 s and 8 s for retries 1 to 3. RetryTask drops a retry once the
            // generation has moved on.
            later(1000L shl retryCount, RetryTask(operationGeneration))
          }
        } else {
          paused = true
          saveSnapshot()
        }
      } finally {
        // This runs after every result, even when handling throws.
        bindingChanged()
      }
    }
  }

  fun updateBinding(newBinding: PushIntent?) {
    // An intent equal to the one dropped for an environment mismatch counts as no binding.
    val acceptedBinding = newBinding.takeIf { it != lastBinding }
    if (acceptedBinding != binding) {
      generation += 1
      retryCount = 0
      paused = false
    }
    binding = acceptedBinding
    // Every other gateway is marked for revocation; with no binding, all of them are.
    snapshot.records.forEach { (gateway, record) -> record.mustRevoke = gateway != acceptedBinding?.gateway }
    acceptedBinding?.let { snapshot.records.getOrPut(it.gateway) { PushRecord() } }
    if (saveSnapshot()) syncNext()
  }

  fun resume() {
    // A paused controller ignores resume; only a changed binding clears paused.
    if (!paused) {
      retryCount = 0
      syncNext()
    }
  }

  private inner class RetryTask(private val generation: Long) : () -> Unit {
    override fun invoke() {
      if (this@PushSessionController.generation == generation) syncNext()
    }
  }
}
