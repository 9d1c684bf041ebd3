/*
 * Starts a streaming run and tracks it until it reaches a terminal phase. A PENDING snapshot
 * holding the request JSON is stored before the transport starts. Each event from the stream is
 * reduced by a per-run tracker and passed to onState. The snapshot is stored again only when the
 * run becomes completed, interrupted or failed. The runToken captured at start lets callbacks from
 * a cancelled or replaced run return without effect.
 */
package com.evnozo.yuejian.consult.zaltatec.agui

import app.common.util.JsonUtils

class AgUiRunner(
    private val snapshotStore: ZaltatecSnapshotListener,
    private val transport: ZaltatecAguiStream,
) {
    // Bumped on every start and cancel so that callbacks of an older run are ignored.
    private var runToken = 0L

    fun cancelRun() {
        runToken += 1
        transport.cancel()
    }

    fun resume(snapshot: ZaltatecRunSnapshot, onState: (ZaltatecAgUiRunState) -> Unit) {
        // Only a still-pending snapshot can be resumed. Its stored request JSON is parsed back and
        // passed to start, which bumps the token and stores a new PENDING snapshot.
        require(snapshot.status == RunStatus.PENDING)
        start(
            request = JsonUtils.fromJson(snapshot.requestSnapshot, ZaltatecAgUiRequest::class.java),
            onState = onState,
        )
    }

    fun start(request: ZaltatecAgUiRequest, onState: (ZaltatecAgUiRunState) -> Unit) {
        runToken += 1
        // Each callback compares against this captured value, so starting a new run or cancelling
        // silences this one.
        val startedToken = runToken
        val json = JsonUtils.toJson(request)
        var runSnapshot = ZaltatecRunSnapshot(
            threadId = request.threadId,
            runId = request.runId,
            requestSnapshot = json,
            status = RunStatus.PENDING,
        )
        // This is stored before any event arrives, so an interrupted process leaves a PENDING
        // record that resume can restart.
        snapshotStore.onSnapshot(runSnapshot)
        val tracker = ZaltatecRunTracker(request.threadId, request.runId)
        transport.start(
            json,
            object : ZaltatecAguiStream.StreamCallback {
                override fun onError(e: Throwable?) {
                    if (startedToken != runToken) return
                    // Errors after a terminal phase are ignored; otherwise the tracker's
                    // reconciling state is reported.
                    if (tracker.runState.phase != AgUiRunPhase.COMPLETED
                        && tracker.runState.phase != AgUiRunPhase.INTERRUPTED
                        && tracker.runState.phase != AgUiRunPhase.FAILED
                    ) {
                        onState(tracker.markReconciling(e))
                    }
                }

                override fun onComplete(event: AgUiEvent) {
                    // Once the snapshot has left PENDING, later events are dropped, so the
                    // terminal status is decided and stored once.
                    if (startedToken != runToken || runSnapshot.status != RunStatus.PENDING) return
                    val state = tracker.reduce(event)
                    when (state.phase) {
                        AgUiRunPhase.COMPLETED -> runSnapshot = runSnapshot.copy(
                            status = RunStatus.COMPLETED,
                            updatedAtMillis = System.currentTimeMillis(),
                            errorCode = state.errorCode,
                        )
                        AgUiRunPhase.INTERRUPTED -> runSnapshot = runSnapshot.copy(
                            status = RunStatus.INTERRUPTED,
                            updatedAtMillis = System.currentTimeMillis(),
                            errorCode = state.errorCode,
                        )
                        AgUiRunPhase.FAILED -> runSnapshot = runSnapshot.copy(
                            status = RunStatus.FAILED,
                            updatedAtMillis = System.currentTimeMillis(),
                            errorCode = state.errorCode,
                        )
                        else -> {}
                    }
                    // Non-terminal phases are only reported through onState and are not stored.
                    if (runSnapshot.status != RunStatus.PENDING) snapshotStore.onSnapshot(runSnapshot)
                    onState(state)
                }
            },
        )
    }
}
