/*
 * Drives consultation runs for a thread. Each public entry builds a request with a fresh run id,
 * hands it to the runner, and republishes every reported state as an action/state pair in
 * LiveData. A run that reaches RECONCILING is retried once by polling the run cache after 1500 ms
 * and resuming its pending snapshot. A second RECONCILING marks it FAILED both in the cache and in
 * LiveData. The last action and request are kept so the run can be resent, and onCleared cancels
 * the runner and any queued poll.
 */
package app.zaltatec.run

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.util.JsonUtils
import com.evnozo.yuejian.consult.zaltatec.agui.AgUiRunPhase
import com.evnozo.yuejian.consult.zaltatec.agui.AgUiRunner
import com.evnozo.yuejian.consult.zaltatec.agui.ZaltatecAgUiRequest
import com.evnozo.yuejian.consult.zaltatec.agui.ZaltatecAgUiRequestFactory
import com.evnozo.yuejian.consult.zaltatec.agui.ZaltatecAgUiRunState
import com.evnozo.yuejian.consult.zaltatec.agui.ZaltatecRunSnapshot
import com.evnozo.yuejian.consult.zaltatec.agui.RunStatus
import com.evnozo.yuejian.consult.zaltatec.network.ZaltatecSseClient
import zaltatec.cache.ZaltatecRunCache
import tarot.zaltatec.ZaltatecDeck

class ZaltatecConsultViewModel : ViewModel() {
    private val runner = AgUiRunner(ZaltatecRunCache, ZaltatecSseClient())
    private var currentAction: ZaltatecRunAction? = null
    private var currentRequest: ZaltatecAgUiRequest? = null
    private val _runState = MutableLiveData<ZaltatecConsultRunState?>()
    val runState: LiveData<ZaltatecConsultRunState?> = _runState
    private val handler = Handler(Looper.getMainLooper())
    @Volatile
    private var cleared = false
    /**
     * Keyed by run id. An entry is dropped on a terminal phase or on failure, so only runs that
     * are mid-retry keep one.
     */
    private val retryCounts = mutableMapOf<String, Int>()

    override fun onCleared() {
        cleared = true
        handler.removeCallbacksAndMessages(null)
        runner.cancelRun()
        super.onCleared()
    }

    /**
     * Clears the state only when it belongs to this run and is terminal, so a run that is still
     * streaming or reconciling stays visible.
     */
    fun clearFinishedRun(runId: String) {
        val state = _runState.value ?: return
        if (state.state.runId != runId) return
        if (state.state.phase == AgUiRunPhase.INTERRUPTED ||
            state.state.phase == AgUiRunPhase.COMPLETED ||
            state.state.phase == AgUiRunPhase.FAILED) {
            _runState.value = null
        }
    }

    fun startInitialRun(threadId: String, question: String, cardCodes: List<String>) {
        val action = ZaltatecRunAction.INITIAL
        val runId = ZaltatecAgUiRequestFactory.newRandomId()
        val cards = cardCodes.map { ZaltatecDeck.requireCard(it) }
        val request = ZaltatecAgUiRequestFactory.initialDrawRequest(
            threadId = threadId,
            runId = runId,
            question = question,
            cards = cards
        )
        startRun(action, request)
    }

    fun sendFollowup(threadId: String, question: String) {
        val action = ZaltatecRunAction.FOLLOWUP
        val runId = ZaltatecAgUiRequestFactory.newRandomId()
        val messageId = java.util.UUID.randomUUID().toString()
        val request = ZaltatecAgUiRequestFactory.newMessageRequest(
            threadId = threadId,
            runId = runId,
            messageId = messageId,
            question = question
        )
        startRun(action, request)
    }

    fun steerAway(threadId: String, interruptId: String, question: String) {
        val action = ZaltatecRunAction.STEER_AWAY
        val runId = ZaltatecAgUiRequestFactory.newRandomId()
        val messageId = java.util.UUID.randomUUID().toString()
        val request = ZaltatecAgUiRequestFactory.cancelRequest(
            threadId = threadId,
            runId = runId,
            messageId = messageId,
            question = question,
            interruptId = interruptId
        )
        startRun(action, request)
    }

    fun sendSupplementaryAnswer(threadId: String, interruptId: String, cardCodes: List<String>) {
        val action = ZaltatecRunAction.SUPPLEMENTARY_RESOLVED
        val runId = ZaltatecAgUiRequestFactory.newRandomId()
        val cards = cardCodes.map { ZaltatecDeck.requireCard(it) }
        val request = ZaltatecAgUiRequestFactory.supplementaryDrawRequest(
            threadId = threadId,
            runId = runId,
            interruptId = interruptId,
            cards = cards
        )
        startRun(action, request)
    }

    /**
     * Returns true only when the cached snapshot's request JSON parses and its status is PENDING.
     * resolveAction runs before the status check, so the current action and request are replaced
     * even when this returns false.
     */
    fun resumePendingRun(threadId: String): Boolean {
        val snapshot = ZaltatecRunCache.findSnapshot(threadId) ?: return false
        val action = resolveAction(snapshot) ?: return false
        if (snapshot.status != RunStatus.PENDING) {
            return false
        }
        // Handles states the same way startRun does, so a resumed run can also reach the retry
        // limit and fail.
        runner.resume(snapshot) { state ->
            _runState.postValue(ZaltatecConsultRunState(action, state))
            if (state.phase == AgUiRunPhase.RECONCILING) {
                retryOrFail(action, state)
            } else if (state.phase == AgUiRunPhase.COMPLETED || state.phase == AgUiRunPhase.INTERRUPTED || state.phase == AgUiRunPhase.FAILED) {
                retryCounts.remove(state.runId)
            }
        }
        return true
    }

    /**
     * The snapshot's status is not checked here, only that its run id matches and its request
     * parses. As a side effect this also replaces the current action and request.
     */
    fun hasPendingRun(threadId: String, runId: String): Boolean {
        val snapshot = ZaltatecRunCache.findSnapshot(threadId) ?: return false
        if (snapshot.runId != runId) return false
        return resolveAction(snapshot) != null
    }

    /**
     * Reuses the last action and request under a new run id. When text is given, every message
     * with role "user" gets that content and other messages are left alone. Returns false if no
     * run has been recorded.
     */
    fun resendWithUserMessage(userMessage: String? = null): Boolean {
        val action = currentAction ?: return false
        val originalRequest = currentRequest ?: return false
        // 将所有 user message 的内容替换为新的文本
        val newMessages = if (userMessage != null) {
            originalRequest.messages?.map { msg ->
                if (msg.role == "user") msg.copy(content = userMessage) else msg
            }
        } else {
            originalRequest.messages
        }
        val newRequest = originalRequest.copy(
            runId = ZaltatecAgUiRequestFactory.newRandomId(),
            messages = newMessages
        )
        startRun(action, newRequest)
        return true
    }

    /**
     * A parse failure returns null through runCatching. A successful parse is also recorded as the
     * current action and request, for resending.
     */
    private fun resolveAction(snapshot: ZaltatecRunSnapshot): ZaltatecRunAction? {
        val request = runCatching {
            JsonUtils.fromJson(snapshot.requestSnapshot, ZaltatecAgUiRequest::class.java)
        }.getOrNull() ?: return null
        val action = ZaltatecRunAction.fromRequest(request)
        currentAction = action
        currentRequest = request
        return action
    }

    /**
     * The action and request are recorded before the run starts, so resendWithUserMessage can
     * repeat it.
     */
    private fun startRun(action: ZaltatecRunAction, request: ZaltatecAgUiRequest) {
        currentAction = action
        currentRequest = request
        runner.start(request) { state ->
            _runState.postValue(ZaltatecConsultRunState(action, state))
            if (state.phase == AgUiRunPhase.RECONCILING) {
                retryOrFail(action, state)
            } else if (state.phase == AgUiRunPhase.COMPLETED || state.phase == AgUiRunPhase.INTERRUPTED || state.phase == AgUiRunPhase.FAILED) {
                retryCounts.remove(state.runId)
            }
        }
    }

    /**
     * For example, the first RECONCILING for a run finds count 0, stores 1 and schedules a poll in
     * 1500 ms. If the resumed run reports RECONCILING again, the count of 1 reaches the limit and
     * failRun is called, so each run id gets at most one retry.
     */
    private fun retryOrFail(action: ZaltatecRunAction, state: ZaltatecAgUiRunState) {
        val retryCount = retryCounts[state.runId] ?: 0
        if (retryCount >= 1) {
            failRun(action, state)
            return
        }
        retryCounts[state.runId] = retryCount + 1
        handler.postDelayed({
            pollSnapshot(state)
        }, 1500)
    }

    /**
     * The poll does nothing if the model was cleared, or if the cache no longer holds this run as
     * PENDING, for example because it finished or a newer run replaced it.
     */
    private fun pollSnapshot(state: ZaltatecAgUiRunState) {
        if (cleared) return
        val snapshot = ZaltatecRunCache.findSnapshot(state.threadId)
        if (snapshot == null || snapshot.runId != state.runId || snapshot.status != RunStatus.PENDING) {
            return
        }
        resumePendingRun(state.threadId)
    }

    /**
     * The cache is rewritten only while it still holds this same pending run, stamped FAILED with
     * the current time and the state's error code. LiveData receives the FAILED state in every
     * case.
     */
    private fun failRun(action: ZaltatecRunAction, state: ZaltatecAgUiRunState) {
        val failedState = state.copy(phase = AgUiRunPhase.FAILED)
        val snapshot = ZaltatecRunCache.findSnapshot(state.threadId)
        if (snapshot != null && snapshot.runId == state.runId && snapshot.status == RunStatus.PENDING) {
            ZaltatecRunCache.onSnapshot(
                snapshot.copy(status = RunStatus.FAILED, updatedAtMillis = System.currentTimeMillis(), errorCode = failedState.errorCode)
            )
        }
        retryCounts.remove(state.runId)
        _runState.postValue(ZaltatecConsultRunState(action, failedState))
    }
}
