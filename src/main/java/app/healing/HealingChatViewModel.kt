/*
 * Holds one healing chat session's dialogue state for the screen and runs the network calls that
 * change it. Each change publishes a new HealingDialogueStateMachine value, built by that
 * machine's own methods, through state. startSession acts only once per ViewModel: read-only mode
 * loads a stored session's history, and any other mode fetches opening remarks. submitInput and
 * retry send user text, and replies or failures arrive on the main thread and are folded into
 * whatever state is current. Every request's subscription goes into one CompositeDisposable, which
 * is cleared with the ViewModel.
 */
package app.healing

import log.Logger
import app.auth.NetworkServiceInitializer
import api.ApiCallback
import api.ApiError
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evnozo.yuejian.bean.ChatDataBean
import com.evnozo.yuejian.bean.ConsultationV1ConsultationDetailDTO
import com.evnozo.yuejian.bean.InParameterChat
import com.evnozo.yuejian.bean.OpeningRemarksBean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class HealingChatViewModel : ViewModel() {
    /**
     * Every request subscription is added here, so onCleared can dispose any call still pending.
     */
    private val disposables = CompositeDisposable()
    private val mutableState = MutableLiveData<HealingDialogueStateMachine?>()
    val state: LiveData<HealingDialogueStateMachine?> = mutableState
    /**
     * Guards startSession, so a later call keeps the existing state and sends no new request.
     */
    private var started = false
    /**
     * Last session id used for history, so retry can pass null and reload that same session.
     */
    private var sessionId: String? = null

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun startSession(mode: PageMode, requestedSessionId: String?) {
        if (started) return
        started = true
        mutableState.value = HealingDialogueStateMachine(mode)
        if (mode == PageMode.READ_ONLY) {
            loadHistory(requestedSessionId)
        } else {
            loadOpeningRemarks()
        }
    }

    fun submitInput(input: String) {
        val current = state.value ?: return
        val next = current.submitInput(input)
        // The state machine hands back the same instance when it does not take the input. In that
        // case nothing is published and nothing is sent.
        if (next === current) return
        mutableState.value = next
        sendDialogue(input)
    }

    fun retry() {
        val current = state.value ?: return
        when (current.phase) {
            LoadState.HISTORY_ERROR -> loadHistory(null)
            LoadState.REPLY_FAILED -> {
                // A failed reply is retried by resending the stored pendingInput. Without one, the
                // state stays failed.
                val pendingInput = current.pendingInput ?: return
                mutableState.value = current.retryLoading()
                sendDialogue(pendingInput)
            }

            else -> Unit
        }
    }

    fun markMessage(messageId: String) {
        val current = state.value ?: return
        mutableState.value = current.resetMessage(messageId)
    }

    private fun setError(message: String?) {
        // If no state exists yet, this publishes null.
        mutableState.value = state.value?.withReplyFailed(message)
    }

    private fun loadHistory(requestedSessionId: String?) {
        // A blank requested id falls back to the last loaded session
        val id = requestedSessionId?.takeIf { it.isNotBlank() } ?: sessionId
        // With neither a requested id nor a remembered one, the page shows the history error and
        // no request is made.
        if (id.isNullOrBlank()) {
            mutableState.value = state.value?.withHistoryError()
            return
        }
        sessionId = id
        // Messages are cleared before loading so a retry never shows stale entries. A read-only
        // machine is created if no state exists yet.
        mutableState.value = (state.value ?: HealingDialogueStateMachine(PageMode.READ_ONLY))
            .copy(phase = LoadState.HISTORY_LOADING, messages = emptyList())
        NetworkServiceInitializer.getNewService()
            .getConsultationDetailV1(id, null, "asc", null, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposables.add(it) }
            .subscribe(object : ApiCallback<ConsultationV1ConsultationDetailDTO>() {
                override fun onSuccess(data: ConsultationV1ConsultationDetailDTO?) {
                    // A null body or a null message list gives an empty history, not an error.
                    mutableState.value = state.value?.fromHistory(data?.messages.orEmpty())
                }

                override fun onError(error: ApiError?) {
                    Logger.error("Healing history failed: " + error?.message)
                    mutableState.value = state.value?.withHistoryError()
                }
            })
    }

    private fun loadOpeningRemarks() {
        NetworkServiceInitializer.getNewService()
            .getGreetingRemarks()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposables.add(it) }
            .subscribe(object : ApiCallback<ArrayList<OpeningRemarksBean?>?>() {
                override fun onSuccess(data: ArrayList<OpeningRemarksBean?>?) {
                    val current = state.value ?: return
                    // Entry 0 supplies the reply and entry 1 the remark. Missing entries become
                    // null, so a one-item list gives a reply with no remark.
                    mutableState.value = current.withStreamedReply(
                        reply = data?.getOrNull(0)?.prologue,
                        remark = data?.getOrNull(1)?.prologue
                    )
                }

                override fun onError(error: ApiError?) {
                    Logger.error("Healing opening remark skipped: " + error?.message)
                    // A failed greeting is not shown as an error; the page simply moves to its
                    // ready phase.
                    mutableState.value = state.value?.withReadyPhase()
                }
            })
    }

    private fun sendDialogue(content: String) {
        // The session id comes from the current state, not from the id used to load history.
        val request = InParameterChat(
            sessionId = state.value?.sessionId,
            input = content
        )
        NetworkServiceInitializer.getNewService()
            .sendDifyHealChat(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposables.add(it) }
            .subscribe(object : ApiCallback<ChatDataBean?>() {
                override fun onSuccess(data: ChatDataBean?) {
                    // A successful call with no body is treated as a failed reply with no message.
                    if (data == null) {
                        setError(null)
                        return
                    }
                    mutableState.value = state.value?.withReply(
                        HealingReply(
                            sessionId = data.sessionId,
                            content = data.content,
                            rise = data.rise,
                            posit = data.posit,
                            angelBless = data.angelBless
                        )
                    )
                }

                override fun onError(error: ApiError?) {
                    Logger.error("Healing dialogue failed: " + error?.message)
                    setError(error?.reason)
                }
            })
    }
}
