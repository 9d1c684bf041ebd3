/*
 * Runs the first-answer request for one consultation conversation and publishes the outcome as
 * InterpretationState through LiveData. startInterpretation checks the conversation id and
 * registers a pending continuity entry, then requestInterpretation sends the message; failed calls
 * may be resent after a RetryPolicy delay, counted in answerCount. Success stores the use time and
 * emits a SuccessState snapshot. Errors and empty answers remove the pending entry (if
 * ConsultContinuityPolicy allows it), show a toast, emit ErrorState and file a feedback report.
 * conversationId, hasActiveConversation and answerCount form the session state; each final outcome
 * resets it, so isSameConversation drops late callbacks and timers.
 */
package app.interpretation

import io.reactivex.rxjava3.disposables.CompositeDisposable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.NetworkServiceInitializer
import app.common.util.DateFormatUtils
import app.common.util.ToastUtils
import app.consult.continuity.ConsultContinuityPolicy
import app.consult.continuity.ConsultContinuityStore
import app.core.FeedbackPostTask
import com.synonor.common.utils.LoginUtils
import com.evnozo.yuejian.bean.ConsultationDialoguePayload
import com.evnozo.yuejian.bean.ConsultationV1MessageCmd
import com.evnozo.yuejian.bean.ConsultationV1MessageDTO
import com.evnozo.yuejian.bean.ConsultationV1MessageInput
import com.evnozo.yuejian.bean.ConsultationV1ToolProperties
import login.LoginManager
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Observable
import api.ApiCallback
import api.ApiError
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class InterpretationViewModel : ViewModel() {
    /**
     * Nullable so clearState can blank the value after the screen has consumed it.
     */
    private val mutableState = MutableLiveData<InterpretationState?>()
    val state: LiveData<InterpretationState?> = mutableState

    /**
     * Holds the network and timer subscriptions of the current conversation; clear() disposes them
     * but keeps the container usable for the next conversation.
     */
    private val disposables = CompositeDisposable()
    private var conversationId: String? = null
    private var hasActiveConversation = false
    /**
     * Retries already made for the current conversation, passed to RetryPolicy; zeroed on start
     * and on every reset.
     */
    private var answerCount = 0

    fun startInterpretation(payload: ConsultationDialoguePayload) {
        val targetConversationId = payload.conversationId
        if (targetConversationId.isNullOrBlank()) {
            mutableState.value = InterpretationState.ErrorState(null)
            return
        }

        // A repeat call for the conversation already in flight only re-emits LOADING and sends no
        // second request.
        if (hasActiveConversation && conversationId == targetConversationId) {
            mutableState.value = InterpretationState.LoadingState.LOADING
            return
        }

        // Cancels any request or retry timer left over from a previous conversation before the
        // session fields are overwritten.
        disposables.clear()
        conversationId = targetConversationId
        hasActiveConversation = true
        answerCount = 0
        ConsultContinuityStore.addPendingIfAbsent(targetConversationId, payload.useTimeMinutes, payload.chatRoomType)
        requestInterpretation(payload)
    }

    private fun requestInterpretation(payload: ConsultationDialoguePayload) {
        // Drops calls for a conversation that has since been reset or replaced, such as a retry
        // timer firing after an error.
        if (!isSameConversation(payload)) {
            return
        }

        mutableState.value = InterpretationState.LoadingState.LOADING
        // Only the card-based room types send the spread and cards along
        val input = when (payload.chatRoomType) {
            1, 4 -> ConsultationV1MessageInput(
                toolProperties = ConsultationV1ToolProperties(
                    tarotSpread = payload.tarotSpread,
                    tarotCards = payload.tarotCards
                )
            )
            else -> null
        }
        // Work runs on the io scheduler and results arrive on the main thread, where
        // LiveData.value may be set; doOnSubscribe registers the call so disposables.clear()
        // cancels it.
        NetworkServiceInitializer.newService.sendConsultationMessage(
            ConsultationV1MessageCmd(
                conversationId = payload.conversationId,
                input = input
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposables.add(it) }
            .subscribe(object : ApiCallback<ConsultationV1MessageDTO>() {
                override fun onError(error: ApiError) {
                    // Retry after the policy's delay while it still allows another attempt
                    val decision = RetryPolicy.retryDecision(error, answerCount)
                    // Example: answerCount 0 and a decision with delaySeconds 3 make answerCount 1
                    // and resend after 3 seconds; a null decision ends retrying and reports the
                    // error.
                    if (decision != null) {
                        answerCount++
                        requestInterpretationDelayed(payload, decision.delaySeconds)
                        return
                    }
                    handleFirstAnswerError(payload, error)
                }

                override fun onSuccess(dto: ConsultationV1MessageDTO?) {
                    if (dto == null) {
                        handleFirstAnswerError(payload, createEmptyAnswerError())
                        return
                    }
                    val answers = dto.getNonBlankAnswers()
                    // No answers and no uses left: report an empty result instead of an error
                    if (answers.isEmpty() && dto.user?.useNumber == 0) {
                        clearConversation(payload)
                        resetSessionState()
                        mutableState.setValue(InterpretationState.EmptyState.EMPTY)
                        return
                    }
                    if (answers.isEmpty()) {
                        handleFirstAnswerError(payload, createEmptyAnswerError())
                        return
                    }

                    // Server values win and the request's values fill any nulls; firstAnswers
                    // holds only the non-blank answers.
                    val snapshot = payload.copy(
                        conversationId = dto.conversationId ?: payload.conversationId,
                        toolType = dto.toolType ?: payload.toolType,
                        firstAnswers = ArrayList(answers),
                        useTimeMinutes = ConsultContinuityStore.normalizeMinutes(
                            dto.user?.stockStatusDTO?.useTime
                        )
                    )
                    // The stored use time is in milliseconds, so 5 minutes becomes 300_000, and a
                    // null value is stored as 0.
                    ConsultContinuityStore.updateUseTime(
                        snapshot.conversationId,
                        (snapshot.useTimeMinutes ?: 0L) * 60_000L,
                        snapshot.chatRoomType
                    )
                    // Reset happens before publishing because setValue notifies observers
                    // synchronously; an observer that restarts the same conversation then starts a
                    // fresh request instead of hitting the in-flight branch.
                    resetSessionState()
                    mutableState.setValue(InterpretationState.SuccessState(snapshot))
                }
            })
    }

    private fun requestInterpretationDelayed(payload: ConsultationDialoguePayload, delaySeconds: Long) {
        if (!isSameConversation(payload)) {
            return
        }

        mutableState.value = InterpretationState.LoadingState.LOADING
        // The timer's disposable joins disposables, so a reset cancels a pending retry; if it
        // still fires, the guard in requestInterpretation checks the conversation again.
        Observable.timer(delaySeconds, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposables.add(it) }
            .subscribe {
                requestInterpretation(payload)
            }
    }

    private fun createEmptyAnswerError(): ApiError {
        // A client-made error, so null or answerless responses take the same path as server
        // errors, and its code appears in the feedback report.
        return ApiError(
            "CLIENT_EMPTY_INTERPRETATION_ANSWER",
            "这次解读没有完成，请点击重试",
            Throwable("First interpretation returned no non-blank answers")
        )
    }

    private fun resetSessionState() {
        hasActiveConversation = false
        conversationId = null
        answerCount = 0
        disposables.clear()
    }

    /**
     * Order: drop the pending entry, end the session, show the toast, publish the error, then send
     * the report, which finishes asynchronously.
     */
    private fun handleFirstAnswerError(payload: ConsultationDialoguePayload, error: ApiError?) {
        clearConversation(payload)
        resetSessionState()
        ToastUtils.showToast(error?.userMessage)
        mutableState.value = InterpretationState.ErrorState(error)
        checkVipStatus(payload, error)
    }

    private fun isSameConversation(payload: ConsultationDialoguePayload): Boolean {
        return hasActiveConversation && conversationId == payload.conversationId
    }

    /**
     * The report is sent from either callback; when the user-center call fails, a fixed
     * explanatory text takes the place of the membership plan.
     */
    private fun checkVipStatus(payload: ConsultationDialoguePayload, error: ApiError?) {
        LoginManager.getInstance().fetchUserCenter(
            null,
            { userCenter ->
                val vipType = userCenter.privilege?.membershipPlan
                reportInterpretationError(payload, error, vipType)
            },
            onError = {
                val vipType: Any? = "获取用户信息接口失败：v1/user/center 无法读取vip状态"
                reportInterpretationError(payload, error, vipType)
            }
        )
    }

    private fun reportInterpretationError(
        payload: ConsultationDialoguePayload,
        error: ApiError?,
        vipType: Any?
    ) {
        // Only the time and the error code are sent; a null error shows up as "null" in the text.
        val content = "\n报错时间：${DateFormatUtils.currentTime()}\n报错内容：${error?.code}"
        // Maps the room type to the service label in the report; types 1 to 4 have names and any
        // other value gets a fallback label.
        val serviceLabel = when (payload.chatRoomType) {
            1 -> "心灵卡牌解读"
            2 -> "疗愈解读"
            3 -> "星图解读"
            4 -> "拍照解牌"
            else -> "错误工具类型"
        }
        FeedbackPostTask(
            content,
            LoginUtils.accountPhone,
            LoginUtils.accountId,
            LoginUtils.accountPhone,
            LoginUtils.userName,
            vipType,
            false,
            serviceLabel
        ).execute()
    }

    private fun clearConversation(payload: ConsultationDialoguePayload) {
        if (!ConsultContinuityPolicy.negate(false)) {
            return
        }

        ConsultContinuityStore.removePending(payload.conversationId)
    }

    /**
     * LiveData replays its latest value to new observers, so setting null stops a finished result
     * from being delivered again.
     */
    fun clearState() {
        mutableState.value = null
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any outstanding request or retry timer when the view model is destroyed.
        disposables.clear()
    }

    /**
     * LoadingState and EmptyState use shared instances compared by identity; ErrorState and
     * SuccessState compare the values they carry.
     */
    abstract class InterpretationState {
        class LoadingState : InterpretationState() {
            companion object {
                val LOADING = LoadingState()
            }
        }

        class ErrorState(val exception: ApiError?) : InterpretationState() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ErrorState) return false
                if (exception != other.exception) return false
                return true
            }

            override fun hashCode(): Int = exception?.hashCode() ?: 0
            override fun toString(): String = "Error(exception=$exception)"
        }

        class EmptyState : InterpretationState() {
            companion object {
                val EMPTY = EmptyState()
            }
        }

        class SuccessState(val data: ConsultationDialoguePayload) : InterpretationState() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SuccessState) return false
                if (data != other.data) return false
                return true
            }

            override fun hashCode(): Int = data.hashCode()
            override fun toString(): String = "Success(data=$data)"
        }
    }
}
