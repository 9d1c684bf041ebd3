/*
 * Runs one chat-style reading screen whose setup depends on chatRoomType. Room 1 deals a fan of
 * card views for the user to pick from, room 2 is a plain chat through sendChatMessage, and rooms
 * 3 and 4 show a chart web page or a photo and ask for the reading at once. A picked card goes
 * moveCardToTarget → animateCardToChoose → startCardFlip → flyCardToTarget, or goes back through
 * animateCardScale → animateCardIn when the user swaps it. Messages live in chatHistory and are
 * shown by TarotDialogueAdapter; setLoadingItem puts a placeholder last, and each reply overwrites
 * it. A countdown, screenshot listeners and loading players follow the lifecycle, and the
 * companion's forwarders give helper classes outside this file access to private state.
 */
package com.evnozo.yuejian.tarot

import androidx.media3.common.MediaItem

import androidx.core.os.bundleOf
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observable
import com.chad.library.adapter.base.BaseQuickAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import app.remote.ApiModule
import app.chat.TarotDialogueAdapter
import app.support.PausableCountDownTimer
import app.support.MediaStoreWatcher
import app.ui.base.BaseActivity
import com.synonor.common.utils.DialogUtils
import com.synonor.common.utils.MultipleClickUtil
import com.synonor.common.webview.SzxdServiceLoader
import com.synonor.common.webview.impl.IWebViewService
import com.synonor.common.webview.impl.IWebviewCallback
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ChatDataBean
import com.evnozo.yuejian.bean.InParameterChat
import com.evnozo.yuejian.bean.ProblemInParameterBean
import com.evnozo.yuejian.bean.ProblemResultBean
import com.evnozo.yuejian.bean.TarotDialogueBean
import com.evnozo.yuejian.databinding.ActivityTarotDialogueBinding
import config.UrlConfig
import dialog.PlatformHeaderImgDialog
import rx.CallAdapterHelper
import app.common.util.ActivityNavigator
import app.common.util.KeyboardUtils
import app.common.util.ToastUtils
import android.net.Uri
import android.text.InputFilter
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.synonor.common.bean.ItemTarotCard
import com.synonor.common.utils.pictureselector.GlideEngine
import com.synonor.common.utils.setNetImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.caldelio.dialog.CaldelioDialog
import app.caldelio.dialog.TarotCardArrayDialog
import app.support.MaxLengthInputFilter
import app.support.ParticleBurst
import app.util.CardStateHelper
import app.common.util.FragmentUtils
import app.common.util.ScreenUtils
import utils.ViewUtils
import androidx.media3.exoplayer.ExoPlayer
import com.bumptech.glide.Glide
import log.Logger
import app.core.FeedbackPostTask
import util.DateUtils
import api.ApiCallback
import api.ApiError
import android.animation.Animator
import android.util.DisplayMetrics
import android.view.animation.AccelerateInterpolator
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.synonor.common.utils.LoginUtils
import androidx.core.net.toUri
import app.dialog.BuyTarotKeyDialog
import app.support.BitmapUtils
import com.evnozo.yuejian.bean.ChartUserInfoDTO
import com.evnozo.yuejian.bean.TopData
import java.util.concurrent.TimeUnit
import app.common.util.DensityUtils
import app.utils.LottieHelper
import android.animation.AnimatorInflater
import androidx.appcompat.widget.AppCompatImageView
import android.os.Build
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.support.BezierEvaluator
import com.evnozo.yuejian.utils.EdgeTransparentView
import com.evnozo.yuejian.utils.InputViewGroup
import kotlinx.coroutines.delay
import res.ResourceUtils
import app.common.util.PreferenceUtils
import androidx.core.content.ContextCompat
import com.synonor.common.widget.WrapLayoutManager
import com.evnozo.yuejian.bean.OpeningRemarksBean
import divider.DividerDecorationBuilder
import listener.ButtonClickCallback
import com.evnozo.yuejian.bean.ProductUseBean
import kotlin.jvm.internal.Ref

/**
 * 塔罗对话
 *
 * Screen for a tarot dialogue. Chosen cards are scaled onto a slot, then flipped to show the
 * result image from getProblemResult() in the matching 3- or 4-card layout.
 */
class TarotDialogueActivity : BaseActivity() {

    /**
     * 启动塔罗对话页
     */
    companion object {
        /**
         * Duration in milliseconds of the Bezier flight in moveCardToTarget, which carries a
         * picked card from the fan onto the choose slot.
         */
        private const val CARD_FLY_DURATION = 1000L

        /**
         * Opens this screen and does nothing when context is null. The extra keys must match the
         * ones initData reads. A missing chatRoomType falls back to 1 there, and a missing bean
         * leaves problemResult null, so every room setup then runs with no cards, spread, picture
         * or question.
         */
        fun start(context: Context?, chatRoomType: Int? = 1, bean: ProblemResultBean? = null) {
            if (context != null) {
                ActivityNavigator.startActivity(
                    bundleOf(
                        Pair("chatRoomType", chatRoomType),
                        Pair("problem_result_data", bean)
                    ),
                    context,
                    TarotDialogueActivity::class.java
                )
            }
        }

        /**
         * Lets helper classes end the analysis loading overlay. The same call is made here when a
         * reading arrives for rooms 3 and 4, when a room 3 request fails, and at once for room 2.
         */
        fun triggerStateRefresh(activity: TarotDialogueActivity) {
            activity.stopLoadingState()
        }

        /**
         * Exposes isFirstLoad, which has three states: null until something sets it, true after a
         * failed requestProblemResult found it not false, and false when set from outside.
         * Branches that test "== false" treat null and true alike.
         */
        fun getPendingFlag(activity: TarotDialogueActivity) = activity.isFirstLoad

        /**
         * Called on every global layout pass. It detects the soft keyboard by how much of the root
         * view the visible window frame leaves uncovered. Example: a root height of 2000 with a
         * visible bottom of 1200 gives heightDiff 800, which is above the 300 threshold. The
         * keyboard then counts as shown, the bottom bar gets 800 of padding and the list scrolls
         * to its last item. Work is done only when the state flips, so repeated layouts don't pad
         * or scroll again.
         */
        fun onGlobalLayoutChanged(binding: ActivityTarotDialogueBinding, activity: TarotDialogueActivity) {
            val r = Rect()
            binding.rootView.getWindowVisibleDisplayFrame(r)
            val heightDiff = binding.rootView.height - r.bottom
            // 被遮挡高度超过根视图的 15% 视为键盘弹出
            val isNowVisible = heightDiff > binding.rootView.height * 0.15
            if (isNowVisible != activity.isKeyboardVisible) {
                activity.isKeyboardVisible = isNowVisible
                if (activity.isKeyboardVisible) {
                    binding.tvTip.visibility = View.GONE
                    activity.binding.bottomView.setPadding(0, 0, 0, heightDiff)
                    activity.scrollToPosition(activity.adapter.itemCount - 1)
                } else {
                    // When the keyboard hides, the tip comes back only while the key-purchase
                    // group is not visible, because the two share that area.
                    binding.tvTip.visibility =
                        if (binding.tarotKeyGroup.visibility != View.VISIBLE) View.VISIBLE else View.GONE
                    activity.binding.bottomView.setPadding(0, 0, 0, 0)
                }
            }
        }

        /**
         * Send button handler. Non-empty text is first echoed into chatHistory as a type 2 item,
         * which is the user's side. The list is then refreshed and scrolled, the field is cleared
         * and the keyboard is hidden, and only after that is the request sent. Room 2 goes to
         * sendChatMessage, rooms 1, 3 and 4 go to sendQuestion, and any other room value sends
         * nothing. Empty input only shows a toast.
         */
        fun onSendClick(binding: ActivityTarotDialogueBinding, activity: TarotDialogueActivity, its: View) {
            val text = binding.editInput.text.toString()
            if (text.isNotEmpty()) {
                activity.chatHistory.add(
                    TarotDialogueBean(
                        2,
                        ChatDataBean(answer = text)
                    )
                )

                activity.adapter.setList(activity.chatHistory)
                activity.scrollToPosition(activity.adapter.itemCount - 1)
                binding.editInput.setText("")
                KeyboardUtils.hideKeyboard(binding.editInput)
                when (activity.chatRoomType) {
                    2 -> {
                        activity.sendChatMessage(text)
                    }

                    1, 3, 4 -> {
                        activity.sendQuestion(text)
                    }
                }
            } else {
                ToastUtils.showToast(activity.getString(R.string.please_enter_a_question))
            }
        }

        /**
         * Direct route to sendChatMessage, skipping the echo and input handling that onSendClick
         * does; dispatchChatType3 below does the same for sendQuestion.
         */
        fun dispatchChatType2(activity: TarotDialogueActivity, t: String) {
            activity.sendChatMessage(t)
        }

        /**
         * Hands the continue view and a DialogueStepAction bound to this screen to
         * MultipleClickUtil's click extension. initView wires tvContinue to this.
         */
        fun onSendButtonClicked(
            activity: TarotDialogueActivity,
            binding: ActivityTarotDialogueBinding,
            v: View
        ) {
            with(MultipleClickUtil) {
                v.click(action = DialogueStepAction(activity, binding))
            }
        }

        fun dispatchChatType3(activity: TarotDialogueActivity, t: String) {
            activity.sendQuestion(t)
        }

        /**
         * Both the balance area and the free-times area route here, as does onReloadClick, to open
         * the recharge dialog. A successful payment reloads the chat counts through
         * fetchChatMessages.
         */
        fun onRetryClick(activity: TarotDialogueActivity, v: View) {
            activity.showConfirmDialog()
        }

        /**
         * Used on the swap-back path. animateCardScale calls this once a card has shrunk back to
         * its own size, passing the positions, the rotation and the card's position in the fan,
         * which animateCardIn uses as count.
         */
        fun dispatchCardFling(
            activity: TarotDialogueActivity,
            v: View,
            f: Float,
            g: Float,
            h: Float,
            i: Float,
            v1: Float,
            p: Int
        ) {
            activity.animateCardIn(v, f, g, h, i, v1, p)
        }

        fun onReloadClick(activity: TarotDialogueActivity, v: View) {
            activity.showConfirmDialog()
        }

        /**
         * Lets helpers rerun requestProblemResult with their own success and failure callbacks.
         */
        fun dispatchRequestResult(activity: TarotDialogueActivity, s: () -> Unit, f: (ApiError?) -> Unit) {
            activity.requestProblemResult(s, f)
        }

        /**
         * Writes cardsRevealed, which gates onBackPressed: while it is false, the back key does
         * nothing.
         */
        fun setAutoScroll(activity: TarotDialogueActivity, f: Boolean) {
            activity.cardsRevealed = f
        }

        fun setCardList(activity: TarotDialogueActivity, cardsBeans: List<OpeningRemarksBean>?) {
            activity.cardList = cardsBeans
        }

        fun setPendingFlag(activity: TarotDialogueActivity, f: Boolean?) {
            activity.isFirstLoad = f
        }

        /**
         * anchorView2 holds the inflated spread layout. startCardFlip looks up its ivCard, tvCard
         * and ivCover children.
         */
        fun setSelectedView(activity: TarotDialogueActivity, c: View?) {
            activity.anchorView2 = c
        }

        /**
         * stage decides how the back key behaves. At 2 it also makes each resume register the
         * screenshot listener.
         */
        fun setPendingScrollIndex(activity: TarotDialogueActivity, f: Int) {
            activity.stage = f
        }

        /**
         * tarotLoader is the looping room 1 loading player, and releaseTarotLoader frees it.
         */
        fun setPendingLoader(activity: TarotDialogueActivity, c: ExoPlayer?) {
            activity.tarotLoader = c
        }

        fun setAnchorView(activity: TarotDialogueActivity, h: View?) {
            activity.anchorView = h
        }

        /**
         * elapsedTime holds the milliseconds left at the countdown's last tick; onBackPressed
         * reads it.
         */
        fun setStartTime(activity: TarotDialogueActivity, l: Long) {
            activity.elapsedTime = l
        }

        /**
         * Jumps the nested scroll view to the top of the item at position. findViewByPosition only
         * finds items that are laid out, so for an item not bound yet the call does nothing.
         */
        fun scrollToItem(activity: TarotDialogueActivity, position: Int) {
            val scrollView = activity.binding.tarotDialogueList.recyclerView
            val targetViewHolder = scrollView.layoutManager?.findViewByPosition(position)
            if (targetViewHolder != null) {
                activity.binding.nestedScrollView.scrollTo(0, targetViewHolder.top)
            }
        }

        /**
         * countdownMillis is the length startCountdown reads, so it must be set before that call
         * to take effect.
         */
        fun setTimeoutMillis(activity: TarotDialogueActivity, f: Long) {
            activity.countdownMillis = f
        }

        /**
         * Routes to animateAlpha; i defaults to an end action that does nothing.
         */
        fun dispatchFadeAnimation(
            activity: TarotDialogueActivity,
            v: View,
            f: Float,
            g: Float,
            h: Long,
            i: () -> Unit = {}
        ) {
            activity.animateAlpha(v, f, g, h, i)
        }

        /**
         * Each schedule* method is a direct forward. StateSync shows the progress dialog,
         * BottomSync registers screenshot listening, ScrollSync deals the cards, ReplySync starts
         * the countdown and HeightSync drops the screenshot listeners.
         */
        fun scheduleStateSync(activity: TarotDialogueActivity) {
            activity.showLoading()
        }

        fun scheduleBottomSync(activity: TarotDialogueActivity) {
            activity.registerScreenshotListener()
        }

        fun scheduleScrollSync(activity: TarotDialogueActivity) {
            activity.dealTarotCards()
        }

        fun scheduleReplySync(activity: TarotDialogueActivity) {
            activity.startCountdown()
        }

        /**
         * Runs f with t on the caller's thread.
         */
        fun invokeCallback(f: (Any?) -> Unit, t: Any?) {
            f.invoke(t)
        }

        fun scheduleHeightSync(activity: TarotDialogueActivity) {
            activity.releaseListeners()
        }

        /**
         * Frees the given player only while tarotLoader is still set, then clears the field and
         * hides the loading view.
         */
        fun applyCardSet(activity: TarotDialogueActivity, c: ExoPlayer) {
            activity.releaseTarotLoader(c)
        }

        fun invokeShowLoading2(activity: TarotDialogueActivity) {
            activity.showLoading()
        }

        /**
         * Queues a reply bubble through requestChat with an explicit isRetry flag; the overload
         * below passes false.
         */
        fun dispatchSendMessage(
            activity: TarotDialogueActivity,
            r: Long,
            s: Int,
            t: String?,
            u: Boolean?,
            v: () -> Unit
        ) {
            activity.requestChat(r, s, t, u, v)
        }

        fun dispatchSendMessage(activity: TarotDialogueActivity, r: Long, s: Int, t: String?, v: () -> Unit) {
            activity.requestChat(r, s, t, false, v)
        }

        /**
         * Shows a loading placeholder at the end of the chat. With d true it turns that
         * placeholder into a retry item whose tap runs e.
         */
        fun dispatchToggle(activity: TarotDialogueActivity, d: Boolean = false, e: (() -> Unit)? = null) {
            activity.setLoadingItem(d, e)
        }

        /**
         * Show and dismiss the shared progress dialog with its default arguments.
         */
        fun showProgressDialog() {
            DialogUtils.showProgressDialog()
        }

        /**
         * Confirm path of a picked card. It starts the flip that reveals the drawn face on the
         * choose slot, passing the scale factors the card reached in animateCardToChoose.
         */
        fun dispatchCardAnimation(
            activity: TarotDialogueActivity,
            c: View,
            e: View,
            f: Int,
            g: Float,
            h: Float
        ) {
            activity.startCardFlip(c, e, f, g, h)
        }

        fun dismissProgressDialog() {
            DialogUtils.dismissProgressDialog()
        }

        /**
         * Called by moveCardToTarget when a card lands. It scales the card to the choose slot and
         * offers confirm or change buttons; the "current" coordinates are the landing spot and the
         * "target" ones are the card's spot in the fan.
         */
        fun dispatchBubbleAnimation(
            activity: TarotDialogueActivity,
            b: View,
            c: View,
            d: Int,
            e: Float,
            f: Float,
            g: Float,
            h: Float,
            i: Float
        ) {
            activity.animateCardToChoose(b, c, d, e, f, g, h, i)
        }

        /**
         * Change path: shrinks the card back from the slot size, then swings it back into the fan.
         */
        fun dispatchCardPlacement(
            activity: TarotDialogueActivity,
            b: View,
            v: View,
            h: Int,
            c: Float,
            d: Float,
            e: Float,
            f: Float,
            g: Float
        ) {
            activity.animateCardScale(b, v, h, c, d, e, f, g)
        }

        /**
         * Flies the revealed card into its spread slot; a runs once the flight ends, through
         * CardFlipListener.
         */
        fun dispatchCardStack(
            activity: TarotDialogueActivity,
            v: View,
            v1: View,
            i1: Int,
            v2: View,
            f1: Float,
            f2: Float,
            a: () -> Unit
        ) {
            activity.flyCardToTarget(v, v1, i1, v2, f1, f2, a)
        }

        fun scheduleLayoutSync(activity: TarotDialogueActivity) {
            activity.finishWithoutTransition()
        }

        /**
         * Opens the image preview at highlightIndex. The four cover taps in room 1 use indexes 0
         * to 3.
         */
        fun dispatchHighlight(activity: TarotDialogueActivity, highlightIndex: Int) {
            activity.previewCards(highlightIndex)
        }

        /**
         * Fades out the card table and reveals the chat, then runs afterSetup(true).
         */
        fun dispatchGroupSync(activity: TarotDialogueActivity) {
            activity.finishCardSelection()
        }

        /**
         * Update listener body for flyCardToTarget. The animated value is a PointF from
         * BezierEvaluator, applied each frame as the card's absolute x and y; onCardPathUpdate
         * does the same for moveCardToTarget.
         */
        fun moveCardAlongPath(itemCardView: View, animator: ValueAnimator) {
            val point = animator.animatedValue as PointF
            itemCardView.x = point.x
            itemCardView.y = point.y
        }

        /**
         * Starts a picked card's move from the fan to the choose slot; v is the slot and v1 is the
         * tapped card.
         */
        fun dispatchCardSlide(activity: TarotDialogueActivity, v: View, v1: View, i1: Int) {
            activity.moveCardToTarget(v, v1, i1)
        }

        fun dispatchSyncState(activity: TarotDialogueActivity) {
            activity.loadOpeningRemarks()
        }

        /**
         * These getters expose private fields to helper classes. Some names differ from the fields
         * they return: getRequestCode returns cardCount, getStreamSubscription the countdown
         * timer, getPendingScrollIndex stage, getPendingLoader tarotLoader, and getSelectedView
         * anchorView2.
         */
        fun getReplyQueue(activity: TarotDialogueActivity) = activity.replyQueue

        fun getBinding(activity: TarotDialogueActivity) = activity.binding

        fun getChatHistory(activity: TarotDialogueActivity) = activity.chatHistory

        fun getChatRoomType(activity: TarotDialogueActivity) = activity.chatRoomType

        fun onCardPathUpdate(itemCardView: View, animator: ValueAnimator) {
            val point = animator.animatedValue as PointF
            itemCardView.x = point.x
            itemCardView.y = point.y
        }

        fun getCardViews(activity: TarotDialogueActivity) = activity.cardViews

        fun getStreamSubscription(activity: TarotDialogueActivity) = activity.countDownTimer

        fun getChatParams(activity: TarotDialogueActivity) = activity.chatParam

        fun getRequestCode(activity: TarotDialogueActivity) = activity.cardCount

        fun getCardList(activity: TarotDialogueActivity) = activity.cardList

        fun getProblemResult(activity: TarotDialogueActivity) = activity.problemResult

        fun getSelectedView(activity: TarotDialogueActivity) = activity.anchorView2

        fun getAdapterHelper(activity:TarotDialogueActivity) = activity.adapter

        fun getPendingScrollIndex(activity: TarotDialogueActivity) = activity.stage

        fun getPendingLoader(activity: TarotDialogueActivity) = activity.tarotLoader

        fun getAnchorView(activity: TarotDialogueActivity) = activity.anchorView

        fun getTimeoutMillis(activity: TarotDialogueActivity) = activity.countdownMillis


        /**
         * A long press on a raw-output bubble opens a dialog whose confirm runs a
         * FeedbackClickListener for this screen. Returning false reports the long press as not
         * consumed.
         */
        fun onItemLongClick(container:TarotDialogueActivity,adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
            when (view.id) {
                R.id.tvRawOutput ->{
                    val dialog = PlatformHeaderImgDialog.Builder(container.supportFragmentManager)
                        .setTitle(container.getString(R.string.bind_platform_care))
                        .setTitleColor(R.color.course_color_FFFF94)
                        .setConfirmText(container.getString(R.string.account_logout))
                        .setConfirmListener(FeedbackClickListener(container))
                    dialog.show()
                }

            }

            return false
        }

        fun getTagViews(activity: TarotDialogueActivity) = activity.tagViews

        /**
         * Tapping a title, guide, suggestion or summary in a bubble copies its text into the
         * input, opens the keyboard and puts the cursor at the end, so the user can edit or send
         * it. While isReplyLocked is true the tap does nothing. A view that is not a TextView
         * gives empty text.
         */
        fun onItemChildClick(activity: TarotDialogueActivity,adapter: BaseQuickAdapter<*, *>,  it: View, p: Int) {
            when (it.id) {
                R.id.tvTitle,R.id.llGuide, R.id.tvSuggestion, R.id.tvSummary -> {
                    if (!activity.isReplyLocked) {
                        activity.binding.editInput.run {
                            setText((it as? TextView)?.text ?: "")
                            KeyboardUtils.showKeyboard(this)
                            setSelection(text?.length ?: 0)
                        }
                    }

                }
            }
        }

        fun getWebFragment(activity: TarotDialogueActivity) = activity.currentFragment

        fun onBackClick(activity: TarotDialogueActivity,v: View) {
            activity.onBackPressed()
        }

        /** Ends the dialogue: the leave dialogs' and the final answer's confirm. */
        fun dispatchPrepareView(activity: TarotDialogueActivity) {
            activity.finishWithoutTransition()
        }

        /** Retries the reading after a failed request. */
        fun refreshDialogue(activity: TarotDialogueActivity) {
            activity.requestProblemResult({}, {})
        }

    }

    /**
     * Looping loading video for room 1. initView builds and prepares it but does not play it, and
     * it is released through releaseTarotLoader.
     */
    private var tarotLoader: ExoPlayer? = null

    // 视频播放器
    private var player: ExoPlayer? = null

    /**
     * Endless rotation of the analysis icon, started in startLoadingAnimation and cancelled by
     * stopLoadingState and onDestroy.
     */
    private var cardAnimator: ObjectAnimator? = null

    /**
     * Subscription that cycles the loading text every two seconds; disposed together with the
     * overlay and on destroy.
     */
    private var pendingTask: Disposable? = null

    /**
     * While true, taps on reply text don't copy it into the input.
     */
    private var isReplyLocked = false

    /**
     * Decides how requestProblemResult reacts. Only a false value adds placeholders, tags and the
     * conclusion reply; null or true skip them. A failure while the value is not false sets it to
     * true.
     */
    private var isFirstLoad: Boolean? = null

    /**
     * Screenshot watcher used before Android 14, kept so releaseListeners can unregister it.
     */
    private var presenter: MediaStoreWatcher? = null

    /**
     * Screenshot callback used on Android 14 and later, kept so releaseListeners can unregister
     * it.
     */
    private var screenCaptureCallback: Activity.ScreenCaptureCallback?=null

    /**
     * Reading data from the launch intent. Every request and room setup takes its question, cards,
     * spread, picture, tool type and ids from here.
     */
    var problemResult: ProblemResultBean? = null

    /**
     * Keyboard detector that initView adds to the decor view and onDestroy removes. Because the
     * field is lateinit, it must be assigned before onDestroy reads it.
     */
    lateinit var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

    /**
     * ParticleBurst receives whatever value this holds when initView runs.
     */
    var anchorView: View? = null

    /**
     * The spread layout currently shown in bgSelectTarotRoot.
     */
    private var anchorView2: View? = null

    /**
     * Opening remarks from loadOpeningRemarks. Index 0 supplies the first bubble, and index 1
     * supplies the text of room 2's leave dialog.
     */
    private var cardList: List<OpeningRemarksBean>? = null

    /**
     * Runs when finishCardSelection ends or right after a room 4 reading. Both the success and the
     * failure path of requestProblemResult set it, so the last setter wins.
     */
    private var afterSetup: ((r: Boolean) -> Unit)? = null

    // 加载阶段，星图解读和塔罗拍照请求时置为1
    private var stage = 0

    private var isKeyboardVisible = false // 标记键盘是否可见

    /**
     * Pausable countdown from startCountdown. It is paused on pause, resumed on resume and
     * cancelled by disposeStream.
     */
    private var countDownTimer: PausableCountDownTimer? = null

    private var elapsedTime = 0L

    /**
     * Set in room 3 to a SvgSendCallback that carries the chart svg.
     */
    var svgDataCallback: ((IWebviewCallback) -> Unit)? = null

    /**
     * Defaults to 1, matching the default in start().
     * 1 is tarot drawing, 2 healing, 3 star chart and 4 tarot photo, as the error report labels
     * show.
     */
    var chatRoomType: Int = 1

    private val problemInParameter: ProblemInParameterBean = ProblemInParameterBean()

    // 聊天请求参数，重复使用同一个对象
    private var chatParam: InParameterChat = InParameterChat()

    /**
     * Backing list for the chat adapter. Items are added here and the adapter is given the list
     * with setList or told about a changed item. The last item is the slot that every placeholder
     * and reply overwrites.
     */
    private val chatHistory = arrayListOf<TarotDialogueBean>()

    /**
     * Number of card views dealTarotCards inflates. The fan angle formulas in dealTarotCards and
     * animateCardIn also use it.
     */
    private val cardCount = 78

    /**
     * Cards the user has picked, in order. Its size picks which result image and spread slot the
     * next reveal uses, and the change button removes the last one.
     */
    val cardViews = arrayListOf<View>()

    /**
     * Position texts and summary from the tarot result, added in requestProblemResult.
     */
    val tagViews = arrayListOf<String?>()

    private val replyQueue = arrayListOf<Any>()

    /**
     * Built on first use from the binding's bottom bar and nested scroll view.
     */
    val adapter: TarotDialogueAdapter by lazy { TarotDialogueAdapter(binding.bottomView, binding.nestedScrollView)}

    /**
     * False from dealing until finishCardSelection ends. onBackPressed ignores the back key while
     * it is false.
     */
    private var cardsRevealed = true

    /**
     * Countdown length in milliseconds: 1800000 is 30 minutes.
     */
    private var countdownMillis = 1800000L

    /**
     * Inflated on first access through ActivityBindingInflater and cast to this screen's binding
     * type.
     */
    val binding: ActivityTarotDialogueBinding by lazy {
        ActivityBindingInflater(this).invoke() as ActivityTarotDialogueBinding
    }

    /**
     * Web fragment created by the loaded IWebViewService. It stays null when no service is found,
     * and room 3 switches it into frameContainer.
     */
    private var currentFragment: Fragment? = null

    var attachedView: View? = null

    var loadingPlayer: ExoPlayer? = null

    var extraPlayer: ExoPlayer? = null

    var pendingState: Boolean? = null

    var selectedView: View? = null

    var resultCallback: ((Any?) -> Unit)? = null

    var primaryCallback: ((Any?) -> Unit)? = null
    var secondaryCallback: ((Any?) -> Unit)? = null


    /**
     * Runs at construction, before onCreate, so the fragment already exists when room 3 setup uses
     * it.
     */
    init {
        val service = SzxdServiceLoader.load(IWebViewService::class.java)
        if (service != null) {
            currentFragment = service.createFragment(UrlConfig.getWebUrl(), false)
        }
    }

    /**
     * Hit test of a touch against a view, with both in window coordinates. The left and right
     * edges count as inside, but the top and bottom edges don't. Example: a view at (0, 1600) with
     * height 400 accepts y 1700 but not y 1600.
     */
    private fun isTouchInside(view: View, event: MotionEvent ): Boolean {
        val location = IntArray(2)
        view.getLocationInWindow(location)


        val x = location[0]
        val y = location[1]
        val width = view.width
        val height = view.height


        return event.x >= x && event.x <= x + width &&
                event.y > y && event.y < y + height
    }

    /**
     * Reads IME visibility from the decor view's root insets; returns false when no insets are
     * available yet.
     */
    private fun isImeVisible(): Boolean {
         var imeVisible = false
            ViewCompat.getRootWindowInsets(window.decorView)?.let { insets ->
                // 1. 检查输入法区域是否可见
                imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())

        }
        return imeVisible
    }

    /**
     * Plays a linear alpha change over duration, with action handed to an AnimationEndCallback
     * listener. Passing the same from and to value, as dealTarotCards does, just holds that value
     * for the duration.
     */
    fun animateAlpha(v: View, from: Float, to: Float, duration: Long, action: () -> Unit = {}) {
        val alphaAnimator = ObjectAnimator.ofFloat(v, "alpha", from, to).apply {
            interpolator = LinearInterpolator()
        }

        val animatorSet = AnimatorSet().apply {
            this.duration = duration
            play(alphaAnimator)
            addListener(AnimationEndCallback(action))
        }
        animatorSet.start()
    }

    /**
     * Stops the countdown and drops it; onDestroy calls this.
     */
    private fun disposeStream() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Requests the product count, bound to this lifecycle, and passes s and f to a
     * ProductUseHandler.
     */
    private fun subscribeChat(s: (Any?) -> Unit = {}, f: (Any?) -> Unit = {}) {
        ApiModule.getNewService().getProductNumber()
            .compose(CallAdapterHelper.bindLifecycle(this))
            .subscribe(
                ProductUseHandler(s,this,f)
            )
    }

    /**
     * Reads the launch extras that start() writes; a missing room type means 1.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        chatRoomType = intent?.getIntExtra("chatRoomType", 1) ?: 1
        problemResult = intent?.getParcelableExtra("problem_result_data")
    }

    /**
     * Opens a one-image preview of problemResult.picture with the download button hidden.
     * previewCameraPhoto below does the same for taps on the camera photo view.
     */
    private fun previewTarotPhoto(activity1: TarotDialogueActivity, view: View) {
        val imageUrl = getProblemResult(activity1)?.picture
        val localMedia = LocalMedia.generateHttpAsLocalMedia(imageUrl)
        val selectList: ArrayList<LocalMedia> = arrayListOf()
        selectList.add(localMedia)

        PictureSelector.create(activity1)
            .openPreview()
            .isHidePreviewDownload(true)
            .setImageEngine(GlideEngine.createGlideEngine())
            .startActivityPreview(0, false, selectList)
    }

    private fun previewCameraPhoto(activity1: TarotDialogueActivity, view: View) {
        val imageUrl = getProblemResult(activity1)?.picture
        val localMedia = LocalMedia.generateHttpAsLocalMedia(imageUrl)
        val selectList: ArrayList<LocalMedia> = arrayListOf()
        selectList.add(localMedia)

        PictureSelector.create(activity1)
            .openPreview()
            .isHidePreviewDownload(true)
            .setImageEngine(GlideEngine.createGlideEngine())
            .startActivityPreview(0, false, selectList)
    }

    /**
     * Posts the spread dialog to the spacer view, so it opens after the current click has
     * returned.
     */
    private fun onSpreadClick(activity1: TarotDialogueActivity, svg: String, view: View) {
        val binding = getBinding(activity1)
        binding.spacer.post(Runnable {
            showSpreadDialog(activity1, svg)
        })
    }

    /**
     * Shows the chart dialog, then hands it an OpenWebViewAction carrying the svg.
     */
    private fun showSpreadDialog(activity1: TarotDialogueActivity, svg1: String) {
        CaldelioDialog.Companion().show(activity1.supportFragmentManager)
        CaldelioDialog.setFragmentHandler(
            OpenWebViewAction(
                activity1,
                svg1
            )
        )
    }

    /**
     * Shows the spread explanation dialog with a TipDialogAction callback.
     */
    private fun showTipDialog(activity1: TarotDialogueActivity, view: View) {
        TarotCardArrayDialog.Companion().show(activity1.supportFragmentManager)
        TarotCardArrayDialog.setViewCallback(TipDialogAction(activity1))
    }

    /**
     * The four cover tap handlers map to preview indexes 0 to 3.
     */
    private fun onCardOneClick(activity1: TarotDialogueActivity, view: View) {
        dispatchHighlight(activity1, 0)
    }

    private fun onCardTwoClick(activity1: TarotDialogueActivity, view: View) {
        dispatchHighlight(activity1, 1)
    }

    private fun onCardThreeClick(activity1: TarotDialogueActivity, view: View) {
        dispatchHighlight(activity1, 2)
    }

    private fun onCardFourClick(activity1: TarotDialogueActivity, view: View) {
        dispatchHighlight(activity1, 3)
    }

    /**
     * Builds the screen. Order matters: the recycler view is set up before the room setup. The
     * room setup runs in a coroutine on Dispatchers.Main, which is dispatched later, so the
     * listeners below it are attached first.
     */
    override fun initView() {
        super.initView()
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.transparent)
            .navigationBarColor(R.color.black)
            .fitsSystemWindows(false)
            .init()

        binding.apply {
            // Pushes the top spacer below the transparent status bar.
            ViewUtils.setMargins(spacer, 0, ImmersionBar.getStatusBarHeight(this@TarotDialogueActivity), 0, 0)

            ivBack.setOnClickListener { view -> onBackClick(this@TarotDialogueActivity, view) }
            // Starts one burst and then repeating bursts in the container around anchorView.
            ParticleBurst(
                this@TarotDialogueActivity,
                container,
                anchorView
            ).apply {
                playBurst()
                playRepeatedBursts()
            }

            setupRecyclerView()
            lifecycleScope.launch(Dispatchers.Main) {
                when (getChatRoomType(this@TarotDialogueActivity)) {
                    1 -> {
                        // Room 1 shows a full-width card backdrop and a looping loading video, the
                        // header's spread tip, the reading's cover images and the chosen spread
                        // layout. It then deals the cards and posts the question as the user's
                        // bubble.
                        bgChooseCard.alpha = 1f
                        binding.bgChooseCard.layoutParams = binding.bgChooseCard.layoutParams.apply {
                            this?.width = ScreenUtils.getScreenWidth()
                        }

                        binding.bgChooseCard.setBackgroundResource(R.drawable.tarot_interpret_loading)

                        binding.tarotLoading.layoutParams = binding.tarotLoading.layoutParams.apply {
                            this?.width = ScreenUtils.getScreenWidth()
                        }
                        setPendingLoader(
                            this@TarotDialogueActivity,
                            ExoPlayer.Builder(this@TarotDialogueActivity).build()
                        )
                        binding.tarotLoading.player = getPendingLoader(this@TarotDialogueActivity)
                        binding.tarotLoading.useController = false

                        val mediaItem =
                            MediaItem.fromUri(Uri.parse("android.resource://${packageName}/${R.raw.tarot_interpret_loading}"))
                        getPendingLoader(this@TarotDialogueActivity)?.setMediaItem(mediaItem)
                        // Repeat mode 1 is Player.REPEAT_MODE_ONE, so the loading clip loops. The
                        // player is prepared here but not played.
                        getPendingLoader(this@TarotDialogueActivity)?.setRepeatMode(1)
                        getPendingLoader(this@TarotDialogueActivity)?.prepare()

                        groupCaldelio.visibility = View.GONE
                        toolbarHead.visibility = View.VISIBLE
                        toolbarHead.setBackgroundResource(R.drawable.icon_dialog_head_tarot)
                        toolbarHead.setOnClickListener { view -> showTipDialog(this@TarotDialogueActivity, view) }

                        binding.groupTarotView.visibility = View.VISIBLE

                        val imageDTOList: List<ItemTarotCard?>? =
                            getProblemResult(this@TarotDialogueActivity)?.imageDTOList
                        // Each cover is filled only if the reading has that many images, and a
                        // card that is not upright is rotated 180 degrees. The fourth slot view is
                        // shown only when there are four images.
                        if ((imageDTOList?.size ?: 0) > 0) {
                            ivTarotCover1.setNetImage(imageDTOList?.get(0)?.tarotUrl)
                            ivTarotCover1.rotation =
                                if (CardStateHelper.isUpright(imageDTOList?.get(0)?.imagesState)) 0F else 180F
                            tvTarotCardName1.text = imageDTOList?.get(0)?.aliasName

                            ivTarotCover1.setOnClickListener { view ->
                                onCardOneClick(
                                    this@TarotDialogueActivity,
                                    view
                                )
                            }
                        }
                        if ((imageDTOList?.size ?: 0) > 1) {
                            ivTarotCover2.setNetImage(imageDTOList?.get(1)?.tarotUrl)
                            ivTarotCover2.rotation =
                                if (CardStateHelper.isUpright(imageDTOList?.get(1)?.imagesState)) 0F else 180F
                            tvTarotCardName2.text = imageDTOList?.get(1)?.aliasName

                            ivTarotCover2.setOnClickListener { view ->
                                onCardTwoClick(
                                    this@TarotDialogueActivity,
                                    view
                                )
                            }
                        }
                        if ((imageDTOList?.size ?: 0) > 2) {
                            ivTarotCover3.setNetImage(imageDTOList?.get(2)?.tarotUrl)
                            ivTarotCover3.rotation =
                                if (CardStateHelper.isUpright(imageDTOList?.get(2)?.imagesState)) 0F else 180F
                            tvTarotCardName3.text = imageDTOList?.get(2)?.aliasName

                            ivTarotCover3.setOnClickListener { view ->
                                onCardThreeClick(
                                    this@TarotDialogueActivity,
                                    view
                                )
                            }
                        }
                        if ((imageDTOList?.size ?: 0) > 3) {
                            binding.ivTarot4.visibility = View.VISIBLE

                            ivTarotCover4.setNetImage(imageDTOList?.get(3)?.tarotUrl)
                            ivTarotCover4.rotation =
                                if (CardStateHelper.isUpright(imageDTOList?.get(3)?.imagesState)) 0F else 180F
                            tvTarotCardName4.text = imageDTOList?.get(3)?.aliasName

                            ivTarotCover4.setOnClickListener { view ->
                                onCardFourClick(
                                    this@TarotDialogueActivity,
                                    view
                                )
                            }
                        }

                        // Default layout for spread values the when below doesn't list; known
                        // values replace it.
                        setSelectedView(
                            this@TarotDialogueActivity,
                            LayoutInflater.from(this@TarotDialogueActivity).inflate(
                                R.layout.tarot_card_array_0,
                                binding.bgSelectTarotRoot,
                                false
                            )
                        )
                        // 按牌阵加载对应布局并显示各位置标题
                        when (getProblemResult(this@TarotDialogueActivity)?.spread) {
                            "0" -> {
                                // Spreads 0 and 12 set no position titles, so their layouts keep
                                // their own text.
                                setSelectedView(
                                    this@TarotDialogueActivity,
                                    LayoutInflater.from(this@TarotDialogueActivity).inflate(
                                        R.layout.tarot_card_array_0,
                                        binding.bgSelectTarotRoot,
                                        false
                                    )
                                )
                            }

                            "1" -> {
                                setSelectedView(
                                    this@TarotDialogueActivity,
                                    LayoutInflater.from(this@TarotDialogueActivity).inflate(
                                        R.layout.tarot_card_array_0,
                                        binding.bgSelectTarotRoot,
                                        false
                                    )
                                )
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard1
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_timeline_pos_1)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard2
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_timeline_pos_2)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard3
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_timeline_pos_3)
                                }
                            }

                            "2" -> {
                                setSelectedView(
                                    this@TarotDialogueActivity,
                                    LayoutInflater.from(this@TarotDialogueActivity).inflate(
                                        R.layout.tarot_card_array_2,
                                        binding.bgSelectTarotRoot,
                                        false
                                    )
                                )
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard1
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_triangle_pos_1)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard2
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_triangle_pos_2)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard3
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_triangle_pos_3)
                                }
                            }

                            "3" -> {
                                setSelectedView(
                                    this@TarotDialogueActivity,
                                    LayoutInflater.from(this@TarotDialogueActivity).inflate(
                                        R.layout.tarot_card_array_0,
                                        binding.bgSelectTarotRoot,
                                        false
                                    )
                                )
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard1
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_heart_to_heart_pos_1)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard2
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_heart_to_heart_pos_2)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard3
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_heart_to_heart_pos_3)
                                }
                            }

                            "4" -> {
                                setSelectedView(
                                    this@TarotDialogueActivity,
                                    LayoutInflater.from(this@TarotDialogueActivity).inflate(
                                        R.layout.tarot_card_array_10,
                                        binding.bgSelectTarotRoot,
                                        false
                                    )
                                )
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard1
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_crush_mind_pos_1)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard2
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_crush_mind_pos_2)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard3
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_crush_mind_pos_3)
                                }
                            }

                            "5" -> {
                                setSelectedView(
                                    this@TarotDialogueActivity,
                                    LayoutInflater.from(this@TarotDialogueActivity).inflate(
                                        R.layout.tarot_card_array_0,
                                        binding.bgSelectTarotRoot,
                                        false
                                    )
                                )
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard1
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_relationship_now_pos_1)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard2
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_relationship_now_pos_2)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard3
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_relationship_now_pos_3)
                                }
                            }

                            "6" -> {
                                setSelectedView(
                                    this@TarotDialogueActivity,
                                    LayoutInflater.from(this@TarotDialogueActivity).inflate(
                                        R.layout.tarot_card_array_0,
                                        binding.bgSelectTarotRoot,
                                        false
                                    )
                                )
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard1
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_true_feelings_pos_1)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard2
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_true_feelings_pos_2)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard3
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_true_feelings_pos_3)
                                }
                            }

                            "7" -> {
                                setSelectedView(
                                    this@TarotDialogueActivity,
                                    LayoutInflater.from(this@TarotDialogueActivity).inflate(
                                        R.layout.tarot_card_array_7,
                                        binding.bgSelectTarotRoot,
                                        false
                                    )
                                )
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard1
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_reunion_pos_1)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard2
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_reunion_pos_2)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard3
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_reunion_pos_3)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard4
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_reunion_pos_4)
                                }
                            }

                            "8" -> {
                                setSelectedView(
                                    this@TarotDialogueActivity,
                                    LayoutInflater.from(this@TarotDialogueActivity).inflate(
                                        R.layout.tarot_card_array_7,
                                        binding.bgSelectTarotRoot,
                                        false
                                    )
                                )
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard1
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_breakup_choice_pos_1)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard2
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_breakup_choice_pos_2)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard3
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_breakup_choice_pos_3)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard4
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_breakup_choice_pos_4)
                                }
                            }

                            "9" -> {
                                setSelectedView(
                                    this@TarotDialogueActivity,
                                    LayoutInflater.from(this@TarotDialogueActivity).inflate(
                                        R.layout.tarot_card_array_9,
                                        binding.bgSelectTarotRoot,
                                        false
                                    )
                                )
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard1
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_crisis_solution_pos_1)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard2
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_crisis_solution_pos_2)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard3
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_crisis_solution_pos_3)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard4
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_crisis_solution_pos_4)
                                }
                            }

                            "10" -> {
                                setSelectedView(
                                    this@TarotDialogueActivity,
                                    LayoutInflater.from(this@TarotDialogueActivity).inflate(
                                        R.layout.tarot_card_array_0,
                                        binding.bgSelectTarotRoot,
                                        false
                                    )
                                )
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard1
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_exam_pos_1)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard2
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_exam_pos_2)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard3
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_exam_pos_3)
                                }
                            }

                            "11" -> {
                                setSelectedView(
                                    this@TarotDialogueActivity,
                                    LayoutInflater.from(this@TarotDialogueActivity).inflate(
                                        R.layout.tarot_card_array_6,
                                        binding.bgSelectTarotRoot,
                                        false
                                    )
                                )
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard1
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_career_pos_1)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard2
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_career_pos_2)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard3
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_career_pos_3)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard4
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_career_pos_4)
                                }
                            }

                            "12" -> {
                                setSelectedView(
                                    this@TarotDialogueActivity,
                                    LayoutInflater.from(this@TarotDialogueActivity).inflate(
                                        R.layout.tarot_card_array_12,
                                        binding.bgSelectTarotRoot,
                                        false
                                    )
                                )
                            }

                            "13" -> {
                                setSelectedView(
                                    this@TarotDialogueActivity,
                                    LayoutInflater.from(this@TarotDialogueActivity).inflate(
                                        R.layout.tarot_card_array_10,
                                        binding.bgSelectTarotRoot,
                                        false
                                    )
                                )
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard1
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_short_term_pos_1)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard2
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_short_term_pos_2)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard3
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_short_term_pos_3)
                                }
                            }

                            "14" -> {
                                setSelectedView(
                                    this@TarotDialogueActivity,
                                    LayoutInflater.from(this@TarotDialogueActivity).inflate(
                                        R.layout.tarot_card_array_10,
                                        binding.bgSelectTarotRoot,
                                        false
                                    )
                                )
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard1
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_relationship_eval_pos_1)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard2
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_relationship_eval_pos_2)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard3
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_relationship_eval_pos_3)
                                }
                            }

                            "15" -> {
                                setSelectedView(
                                    this@TarotDialogueActivity,
                                    LayoutInflater.from(this@TarotDialogueActivity).inflate(
                                        R.layout.tarot_card_array_9,
                                        binding.bgSelectTarotRoot,
                                        false
                                    )
                                )
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard1
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_conflict_resolve_pos_1)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard2
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_conflict_resolve_pos_2)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard3
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_conflict_resolve_pos_3)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard4
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_conflict_resolve_pos_4)
                                }
                            }

                            "16" -> {
                                setSelectedView(
                                    this@TarotDialogueActivity,
                                    LayoutInflater.from(this@TarotDialogueActivity).inflate(
                                        R.layout.tarot_card_array_4,
                                        binding.bgSelectTarotRoot,
                                        false
                                    )
                                )
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard1
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_decision_pos_1)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard2
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_decision_pos_2)
                                }
                                getSelectedView(this@TarotDialogueActivity)?.findViewById<AppCompatTextView>(
                                    R.id.tvCard3
                                ).let { childView: AppCompatTextView? ->
                                    childView?.visibility = View.VISIBLE
                                    childView?.text = getString(R.string.text_tarot_spread_decision_pos_3)
                                }
                            }
                        }
                        // The chosen layout replaces whatever the root held, so the root always
                        // holds one layout.
                        binding.bgSelectTarotRoot.apply {
                            removeAllViews()
                            addView(getSelectedView(this@TarotDialogueActivity))
                        }

                        // Hides the start button, makes the bottom bar clickable and starts
                        // dealing; stage becomes 1 inside dealTarotCards.
                        binding.btStart.visibility = View.GONE
                        binding.bottomView.mClickable = true
                        scheduleScrollSync(this@TarotDialogueActivity)

                        getChatHistory(this@TarotDialogueActivity).add(
                            TarotDialogueBean(
                                2,
                                ChatDataBean(answer = getProblemResult(this@TarotDialogueActivity)?.question)
                            )
                        )
                        getAdapterHelper(this@TarotDialogueActivity).setList(getChatHistory(this@TarotDialogueActivity))
                    }

                    // Room 2 has no cards: it hides them and ends any loading overlay.
                    2 -> {
                        bgChooseCard.alpha = 0f

                        cardViewGroup.visibility = View.GONE
                        triggerStateRefresh(this@TarotDialogueActivity)
                    }

                    // Room 3 sets the chart titles, shows the web fragment with the svg callback,
                    // lets the header open the chart dialog, and requests the reading at once.
                    3 -> {
                        bgChooseCard.alpha = 0f

                        groupCaldelio.visibility = View.VISIBLE
                        // Only ASTROLOGY and ALLERIA_CHART set the chart and title texts. Any
                        // other toolType leaves the layout's own text.
                        if (getProblemResult(this@TarotDialogueActivity)?.toolType == "ASTROLOGY") {
                            // Without a combined chart id the title names the user's own chart;
                            // with one it names the friend's chart.
                            if (getProblemResult(this@TarotDialogueActivity)?.combineChartId.isNullOrEmpty())
                                binding.tvIntrinsicChart.text =
                                    getString(R.string.text_consult_room_your_natal_chart)
                            else binding.tvIntrinsicChart.text =
                                getString(
                                    R.string.text_consult_room_target_natal_chart,
                                    getProblemResult(this@TarotDialogueActivity)?.friendUserDTO?.targetUserName
                                )

                            binding.tvTitle.text = getString(R.string.text_consult_detail_natal_description)
                            binding.tvTitleDes.text = getString(R.string.text_consult_detail_hint_short_term)
                        } else if (getProblemResult(this@TarotDialogueActivity)?.toolType == "ALLERIA_CHART") {
                            binding.tvIntrinsicChart.text = getString(
                                R.string.text_consult_composite_with_you,
                                getProblemResult(this@TarotDialogueActivity)?.friendUserDTO?.targetUserName
                            )

                            binding.tvTitle.text = getString(R.string.text_consult_detail_composite_description)
                            binding.tvTitleDes.text = getString(R.string.text_consult_detail_hint_composite)
                        }

                        toolbarHead.visibility = View.VISIBLE
                        toolbarHead.setBackgroundResource(R.drawable.icon_dialog_head_caldelio)

                        FragmentUtils.switchFragment(
                            supportFragmentManager,
                            getWebFragment(this@TarotDialogueActivity),
                            R.id.frameContainer,
                            false
                        )
                        // A missing svg becomes an empty string for both the callback and the
                        // header dialog.
                        val svg: String =
                            getProblemResult(this@TarotDialogueActivity)?.svg ?: ""
                        setStateCallback(SvgSendCallback(svg))

                        toolbarHead.setOnClickListener { view -> onSpreadClick(this@TarotDialogueActivity, svg, view) }

                        binding.btStart.visibility = View.GONE
                        binding.bottomView.mClickable = true
                        prepareDialogue()

                        getChatHistory(this@TarotDialogueActivity).add(
                            TarotDialogueBean(
                                2,
                                ChatDataBean(answer = getProblemResult(this@TarotDialogueActivity)?.question)
                            )
                        )
                        getAdapterHelper(this@TarotDialogueActivity).setList(getChatHistory(this@TarotDialogueActivity))
                    }

                    // Room 4 shows the photo, lets both the header and the photo open a preview,
                    // and requests the reading at once.
                    4 -> {
                        binding.bgChooseCard.alpha = 0f

                        cardViewGroup.visibility = View.GONE
                        toolbarHead.visibility = View.VISIBLE
                        toolbarHead.setBackgroundResource(R.drawable.icon_dialog_head_tarot)
                        cameraPhotoView.visibility = View.VISIBLE
                        tvTarotPhoto.setNetImage(getProblemResult(this@TarotDialogueActivity)?.picture)

                        toolbarHead.setOnClickListener { view -> previewTarotPhoto(this@TarotDialogueActivity, view) }
                        cameraPhotoView.setOnClickListener { view -> previewCameraPhoto(this@TarotDialogueActivity, view) }

                        binding.btStart.visibility = View.GONE
                        binding.bottomView.mClickable = true
                        prepareDialogue()

                        getChatHistory(this@TarotDialogueActivity).add(
                            TarotDialogueBean(
                                2,
                                ChatDataBean(answer = getProblemResult(this@TarotDialogueActivity)?.question)
                            )
                        )
                        getAdapterHelper(this@TarotDialogueActivity).setList(getChatHistory(this@TarotDialogueActivity))
                    }
                }
            }

            // Every room except 2 loads its chat counts. This call runs before the room setup
            // coroutine above.
            if (chatRoomType != 2) {
                fetchChatMessages()
            }

            globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                onGlobalLayoutChanged(binding, this@TarotDialogueActivity)
            }

            // Listens on the decor view so that layout changes anywhere in the window, such as the
            // keyboard opening, are seen.
            this@TarotDialogueActivity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(
                globalLayoutListener
            )

            // Caps input at 500 through MaxLengthInputFilter; InputWatcher follows later changes.
            binding.editInput.filters = arrayOf<InputFilter>(
                MaxLengthInputFilter(500)
            )
            binding.editInput.addTextChangedListener(InputWatcher(binding))
            binding.sendView.setOnClickListener { view -> onSendClick(binding, this@TarotDialogueActivity, view) }

            // Picking a card from the fan. Touch scrolling stays locked until the card returns to
            // the fan. The card is added to cardViews first, so the new size (1 to 4) selects
            // result image 0 to 3 for the choose slot, and more than four picks use image 0. A
            // missing image leaves the URL empty. The card then flies to the slot.
            binding.containerCard.setMItemClickListener { view: View, position: Int ->
                binding.containerCard.setMCanTouchScroll(false)
                getCardViews(this@TarotDialogueActivity).add(view)
                var tarotImageState: Int? = 0
                val tarotUrl: String?
                when (getCardViews(this@TarotDialogueActivity).size) {
                    1 -> {
                        if ((getProblemResult(this@TarotDialogueActivity)?.imageDTOList?.size ?: 0) <= 0) {
                            tarotUrl = ""
                        } else {
                            tarotUrl = getProblemResult(this@TarotDialogueActivity)?.imageDTOList?.get(0)?.tarotUrl
                            tarotImageState = getProblemResult(this@TarotDialogueActivity)?.imageDTOList?.get(0)?.imagesState
                        }
                    }

                    2 -> {
                        if ((getProblemResult(this@TarotDialogueActivity)?.imageDTOList?.size ?: 0) <= 1) {
                            tarotUrl = ""
                        } else {
                            tarotUrl = getProblemResult(this@TarotDialogueActivity)?.imageDTOList?.get(1)?.tarotUrl
                            tarotImageState = getProblemResult(this@TarotDialogueActivity)?.imageDTOList?.get(1)?.imagesState
                        }
                    }

                    3 -> {
                        if ((getProblemResult(this@TarotDialogueActivity)?.imageDTOList?.size ?: 0) <= 2) {
                            tarotUrl = ""
                        } else {
                            tarotUrl = getProblemResult(this@TarotDialogueActivity)?.imageDTOList?.get(2)?.tarotUrl
                            tarotImageState = getProblemResult(this@TarotDialogueActivity)?.imageDTOList?.get(2)?.imagesState
                        }
                    }

                    4 -> {
                        if ((getProblemResult(this@TarotDialogueActivity)?.imageDTOList?.size ?: 0) <= 3) {
                            tarotUrl = ""
                        } else {
                            tarotUrl = getProblemResult(this@TarotDialogueActivity)?.imageDTOList?.get(3)?.tarotUrl
                            tarotImageState = getProblemResult(this@TarotDialogueActivity)?.imageDTOList?.get(3)?.imagesState
                        }
                    }

                    else -> {
                        tarotUrl = getProblemResult(this@TarotDialogueActivity)?.imageDTOList?.get(0)?.tarotUrl
                        tarotImageState = getProblemResult(this@TarotDialogueActivity)?.imageDTOList?.get(0)?.imagesState
                    }
                }
                // An upright card shows at 0 degrees; any other state shows it upside down.
                chooseView.rotation = if (CardStateHelper.isUpright(tarotImageState)) 0F else 180F
                Glide.with(this@TarotDialogueActivity).load(tarotUrl)
                    .into(chooseView)

                dispatchCardSlide(
                    this@TarotDialogueActivity,
                    chooseView,
                    view,
                    position
                )
            }
            binding.tvContinue.setOnClickListener { view ->
                onSendButtonClicked(this@TarotDialogueActivity, binding, view)
            }

            // Pause halts the countdown and drops the screenshot listeners. Resume restarts the
            // countdown and, at stage 2, registers the listeners again, so they are active only
            // while the screen is resumed.
            this@TarotDialogueActivity.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(
                    source: LifecycleOwner,
                    event: Lifecycle.Event
                ) {
                    if (event.name == Lifecycle.Event.ON_PAUSE.name) {
                        getStreamSubscription(this@TarotDialogueActivity)?.pause()
                        scheduleHeightSync(this@TarotDialogueActivity)
                    } else if (event.name == Lifecycle.Event.ON_RESUME.name) {
                        getStreamSubscription(this@TarotDialogueActivity)?.resume()
                        if (getPendingScrollIndex(this@TarotDialogueActivity) == 2) scheduleBottomSync(this@TarotDialogueActivity)
                    }
                }
            })

            binding.frameBalance.setOnClickListener { view -> onReloadClick(this@TarotDialogueActivity, view) }
            binding.freeTimesLinearLayout.setOnClickListener { view -> onRetryClick(this@TarotDialogueActivity, view) }
        }
    }

    // 发送聊天消息
    fun sendChatMessage(text: String) {
        // Adds or reuses the loading placeholder, then fills the reused chatParam with the text
        // and time and sends it. On success the reply's content is copied into answer, its session
        // id is kept for the next send, and the last item becomes a type 5 bubble holding the
        // reply. On failure the placeholder becomes a retry item whose DialogueTextAction resends
        // this text.
        setLoadingItem()
        chatParam.input = text
        // The time is sent as date, time and weekday name.
        chatParam.time = DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss EEEE")
        ApiModule.getNewService().sendChat(chatParam).compose(CallAdapterHelper.bindLifecycle(this))
            .subscribe(object : ApiCallback<ChatDataBean?>() {
                override fun onSuccess(baseResponse: ChatDataBean?) {
                    if (baseResponse != null) {
                        baseResponse.answer = baseResponse.content
                        // 保存会话id供后续请求使用
                        chatParam.sessionId = baseResponse.sessionId
                        // 更新回复内容
                        chatHistory[chatHistory.size - 1].apply {
                            type = 5
                            // dto参数用于更新内容
                            chatDataBean = baseResponse
                        }
                        adapter.notifyItemChanged(chatHistory.size - 1)
                    }
                }

                override fun onFailure(e: ApiError?) {
                    Logger.log(e?.errorMessage)
                    dispatchToggle(this@TarotDialogueActivity, true, DialogueTextAction(this@TarotDialogueActivity, text))
                }
            })
    }

    // 发送问题，返回状态4或5时分别处理
    val problemParameters: ProblemInParameterBean = ProblemInParameterBean()
    /**
     * Asks a follow-up question with the shared problemParameters. Cards and spread are cleared,
     * so only the question and time are new, and the session and tool fields remain from the
     * reading. Status 4 replaces the placeholder with the answer and stores the continuation
     * fields. Status 5 shows the answer and sets ChatButtonsBinder to run when typing finishes.
     * Other statuses and a null body leave the placeholder as it is. A failure turns it into a
     * retry for this text.
     */
    fun sendQuestion(text: String) {
        setLoadingItem()
        problemParameters.imageDTOList = null
        problemParameters.spread = null
        problemParameters.time = DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss EEEE")
        problemParameters.query = text
        ApiModule.getNewService().requestQuestionChat(problemParameters).compose(CallAdapterHelper.bindLifecycle(this))
            .subscribe(object : ApiCallback<ProblemResultBean?>() {
                override fun onSuccess(baseResponse: ProblemResultBean?) {
                    if (baseResponse != null) {
                        // 区分返回状态: 4 与 5
                        when (baseResponse.status) {
                            4 -> {
                                // 更新回复内容
                                chatHistory[chatHistory.size - 1].apply {
                                    type = 1
                                    // dto参数用于更新内容
                                    chatDataBean = ChatDataBean(answer = baseResponse.answer)
                                }
                                adapter.notifyItemChanged(chatHistory.size - 1)
                                problemParameters.conversationId = baseResponse.conversationId
                                problemParameters.sessionId = baseResponse.sessionId
                                problemParameters.status = baseResponse.status
                                problemParameters.toolType = baseResponse.toolType
                                problemParameters.mindUserCmd = baseResponse.mindUserDTO
                            }

                            5 -> {
                                chatHistory[chatHistory.size - 1].apply {
                                    type = 1
                                    // dto参数用于更新内容
                                    chatDataBean = ChatDataBean(answer = baseResponse.answer)
                                }
                                adapter.notifyItemChanged(chatHistory.size - 1)
                                adapter.typingFinishedCallback = ChatButtonsBinder(this@TarotDialogueActivity, baseResponse)
                            }
                        }
                    }
                }

                override fun onFailure(e: ApiError?) {
                    Logger.log(e?.errorMessage)
                    dispatchToggle(this@TarotDialogueActivity, true, QuestionTextAction(this@TarotDialogueActivity, text))
                }
            })
    }

    // 释放视频播放器
    fun releaseVideo(player: ExoPlayer) {
        // Releases the passed player only while the field is set, then clears the field and hides
        // the video view, so a second call does nothing.
        if (this.player != null) {
            player.release()
            this.player = null
            binding.videoViewLoading.visibility = View.GONE
        }
    }

    /**
     * 牌卡旋转并下移的动画，结束后恢复卡组的触摸滚动
     */
    fun animateCardIn(
        cView: View,
        fromX: Float,
        fromY: Float,
        toX: Float,
        toY: Float,
        rotateAngle: Float,
        count: Int
    ) {
        // 以牌卡水平中心为旋转轴心
        cView.pivotX = cView.width / 2f
        // The pivot sits 40% down the screen, so the rotation swings the card around a distant
        // point below it.
        cView.pivotY = ScreenUtils.getScreenHeight() * 0.4f
        // The target angle is -mStartAngle + 4×count - 156, where 156 is 78×4/2. Example:
        // mStartAngle 0 and count 10 give -116 degrees.
        val rotateAnimator = ObjectAnimator.ofFloat(
            cView, "rotation",
            cView.rotation,
            -binding.containerCard.mStartAngle + count * 4f - cardCount * 4f / 2
        )
        // 牌卡下移
        val translateAnimator = ObjectAnimator.ofFloat(
            cView, "translationY",
            ScreenUtils.getScreenHeight() * 0.835f
        )
        val set = AnimatorSet()
        val interpolator1 = LinearInterpolator()
        translateAnimator.interpolator = interpolator1
        val interpolator2 = AccelerateInterpolator()
        rotateAnimator.interpolator = interpolator2
        // The rotation starts 250 ms in and accelerates, while the drop is linear over the whole
        // second. Touch scrolling is turned back on only at the end.
        rotateAnimator.startDelay = 250
        set.duration = 1000
        set.playTogether(rotateAnimator, translateAnimator)
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.containerCard.mCanTouchScroll = true
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        set.start()
    }

    /**
     * 请求占卜后的回复数据
     */
    fun requestProblemResult(onLoaded: () -> Unit, onRequestFailed: (ApiError?) -> Unit) {
        // Builds the reading request from problemResult: session, status, tool, time, question and
        // target user. Cards and spread are added only for rooms 1 and 4, the picture only for
        // room 4, and the friend and combined chart only for room 3 with a non-empty chart id.
        // Fields not set here keep their earlier values on the shared problemParameters.
        problemParameters.sessionId = problemResult?.sessionId
        problemParameters.status = problemResult?.status
        problemParameters.toolType = problemResult?.toolType

        problemParameters.time = DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss EEEE")
        problemParameters.query = problemResult?.question
        problemParameters.mindUserCmd = problemResult?.mindUserDTO
        problemParameters.astrologyVersion = 1
        // 塔罗抽牌与塔罗拍照
        if (chatRoomType == 1 || chatRoomType == 4) {
            problemParameters.spread = problemResult?.spread
            problemParameters.imageDTOList = problemResult?.imageDTOList
        }
        // 塔罗拍照需要传入图片
        if (chatRoomType == 4) {
            problemParameters.picture = problemResult?.picture
        }
        // 星图解读接口必须传入
        if (chatRoomType == 3 && !problemResult?.combineChartId.isNullOrEmpty()) {
            problemParameters.friendUserCmd = problemResult?.friendUserDTO
            problemParameters.combineChartId = problemResult?.combineChartId
        }
        // Rooms 1 and 2 add the chat placeholder only when isFirstLoad is false. Rooms 3 and 4
        // move to stage 1 and show the analysis overlay instead.
        when (chatRoomType) {
            1, 2 -> if (isFirstLoad == false) setLoadingItem()
            3, 4 -> {
                stage = 1
                startLoadingAnimation()
            }
        }
        ApiModule.getNewService().requestResultChat(problemParameters).compose(CallAdapterHelper.bindLifecycle(this))
            .subscribe(object : ApiCallback<ProblemResultBean?>() {
                override fun onSuccess(baseResponse: ProblemResultBean?) {
                    baseResponse?.let {
                        // 显示剩余免费次数或余额
                        if ((it.stockStatusDTO?.freeTimes ?: 0) > 0) {
                            binding.tvFreeTimes.text = it.stockStatusDTO?.freeTimes.toString()
                            binding.freeTimesLinearLayout.visibility = View.VISIBLE
                            binding.frameBalance.visibility = View.GONE
                        } else {
                            binding.tvBalance.text = it.stockStatusDTO?.totalNumber.toString()
                            binding.freeTimesLinearLayout.visibility = View.GONE
                            binding.frameBalance.visibility = View.VISIBLE
                        }

                        run {
                            when (chatRoomType) {
                                // 塔罗抽牌与塔罗拍照
                                1, 4 -> {
                                    problemParameters.sessionId = it.sessionId
                                    problemParameters.status = it.status
                                    problemParameters.toolType = it.toolType
                                    problemParameters.mindUserCmd = it.mindUserDTO

                                    // afterSetup becomes a MindTarotResultHandler for this result.
                                    // Room 1 runs it when the card table closes, and room 4 runs
                                    // it just below.
                                    setAfterSetup(MindTarotResultHandler(this@TarotDialogueActivity, it))
                                    // Only when isFirstLoad is false: the three positions, the
                                    // optional fourth and the summary go into tagViews, the input
                                    // hides, and the conclusion is queued as a reply with a
                                    // ShowDialogueContinueAction as its retryCallback.
                                    if (isFirstLoad == false) {
                                        tagViews.add(it.mindTarotDTO?.Position1)
                                        tagViews.add(it.mindTarotDTO?.Position2)
                                        tagViews.add(it.mindTarotDTO?.Position3)
                                        if (!it.mindTarotDTO?.Position4.isNullOrEmpty()) tagViews.add(
                                            it.mindTarotDTO?.Position4
                                        )
                                        tagViews.add(it.mindTarotDTO?.Summary)
                                        binding.inputGroup.visibility = View.INVISIBLE
                                        requestChat(
                                            1000L,
                                            1,
                                            it.mindTarotDTO?.Conclusion,
                                            retryCallback = ShowDialogueContinueAction(this@TarotDialogueActivity)
                                        )
                                    }

                                    // Room 4 has no card table, so it ends the overlay and runs
                                    // afterSetup right away.
                                    if (chatRoomType == 4) {
                                        triggerStateRefresh(this@TarotDialogueActivity)
                                        afterSetup?.invoke(true)
                                    }
                                }
                                // 星图解读——单独解读
                                3 -> {
                                    // Room 3 ends the overlay and copies the session data. When
                                    // chart content exists, it queues the first entry as the
                                    // reply, with a ChartContentProcessor as its retryCallback.
                                    triggerStateRefresh(this@TarotDialogueActivity)
                                    problemParameters.sessionId = it.sessionId
                                    problemParameters.status = it.status
                                    problemParameters.toolType = it.toolType
                                    problemParameters.mindUserCmd = it.mindUserDTO
                                    if (!it.combineChartId.isNullOrEmpty()) problemParameters.combineChartId =
                                        it.combineChartId
                                    // 隐藏底部输入区域
                                    binding.inputGroup.visibility = View.INVISIBLE
                                    if (!it.chartContentList.isNullOrEmpty()) {
                                        // 以第一段内容作为回复文字
                                        requestChat(
                                            1000L,
                                            1,
                                            it.chartContentList!![0] as String,
                                            retryCallback = ChartContentProcessor(it, this@TarotDialogueActivity)
                                        )
                                    }
                                }
                            }
                        }
                        // onLoaded runs after the room handling for any non-null body; a null body
                        // skips it.
                        onLoaded()
                    }
                }

                override fun onFailure(e: ApiError?) {
                    // 提示报错信息
                    ToastUtils.show(e?.toastMessage)
                    if (chatRoomType == 3) triggerStateRefresh(this@TarotDialogueActivity)
                    // If isFirstLoad is false, the placeholder becomes a retry that reloads
                    // through ReloadDeliveryAction. Otherwise (null or true) the flag is set to
                    // true. Room 1 then sets FlagChangeHandler as afterSetup, and rooms 2 to 4
                    // show a retry with ResetAndReloadAction2.
                    if (isFirstLoad == false) dispatchToggle(this@TarotDialogueActivity, true, ReloadDeliveryAction(this@TarotDialogueActivity)) else {
                        isFirstLoad = true
                        when (chatRoomType) {
                            1 -> setAfterSetup(FlagChangeHandler(this@TarotDialogueActivity))
                            2, 3, 4 -> if (isFirstLoad == true) dispatchToggle(
                                this@TarotDialogueActivity, true, ResetAndReloadAction2(this@TarotDialogueActivity)
                            )
                        }
                    }

                    onRequestFailed(e)
                    // Every failure is also posted as feedback with the error detail, account
                    // data, membership plan and the room's label.
                    val isVip = LoginUtils.userInfo.privilege?.membershipPlan

                    // 按解读类型上报报错内容
                    val type = when (chatRoomType) {
                        1 -> "塔罗抽牌解读"
                        2 -> "疗愈解读"
                        3 -> "星图解读"
                        4 -> "塔罗拍照解读"
                        else -> "错误工具类型"
                    }
                    FeedbackPostTask(
                        "\n报错时间：${DateUtils.currentTime()}\n报错内容：${e?.errorDetail}",
                        LoginUtils.accountPhone,
                        LoginUtils.accountId,
                        LoginUtils.accountPhone,
                        LoginUtils.userName,
                        isVip,
                        false,
                        type
                    ).execute()

                }
            })
    }

    // 滚动到指定位置
    fun scrollToPosition(position: Int) {
        // Posted so the scroll waits until the list has taken in the new item. Items snap to the
        // top, and the speed per pixel is 150 divided by the display density, for example 50 at
        // density 3.
        binding.nestedScrollView.post {
            val itemManager: RecyclerView.LayoutManager? = binding.tarotDialogueList.recyclerView.layoutManager
            val smoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(this) {
                private val MILLISECONDS_PER_INCH = 150f
                override fun getVerticalSnapPreference(): Int {
                    return SNAP_TO_START // you can change it to SNAP_TO_END or SNAP_TO_ANY
                }

                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    return MILLISECONDS_PER_INCH / displayMetrics.density
                }
            }
            smoothScroller.targetPosition = position
            itemManager!!.startSmoothScroll(smoothScroller)
        }
    }

    // 卡片翻转动画所需的镜头距离
    fun setCameraDistances(frontView: View, backView: View) {
        // Camera distance is 16000 times the density, so 48000 at density 3. A large distance
        // keeps the rotationY flips from distorting.
        val distance = 16000
        val scale = resources.displayMetrics.density * distance
        backView.cameraDistance = scale
        frontView.cameraDistance = scale
    }

    /**
     * Stores the callback that runs after the card table closes or after a room 4 reading; a later
     * call replaces an earlier one.
     */
    fun setAfterSetup(afterSetup: ((r: Boolean) -> Unit)?) {
        this.afterSetup = afterSetup
    }

    fun setStateCallback(onCancel: ((IWebviewCallback) -> Unit)?) {
        this.svgDataCallback = onCancel
    }

    /**
     * Shows the analysis overlay. It picks a Lottie clip by tool type and shows the photo only for
     * TAROT_PICTURE; other tool types keep the previous clip. It also starts a cycling text, a
     * spinning icon and, for rooms 3 and 4, a looping video. stopLoadingState undoes each part.
     */
    fun startLoadingAnimation() {
        binding.loadingView.visibility = View.VISIBLE

        LottieHelper.setup(binding.lottieView)

        when (problemResult?.toolType) {
            "ALLERIA_CHART" -> {
                binding.lottieView.setAnimation("caldelio_merge.json")
                binding.cameraPhotoViewLoading.visibility = View.GONE
            }

            "ASTROLOGY" -> {
                binding.lottieView.setAnimation("caldelio.json")
                binding.cameraPhotoViewLoading.visibility = View.GONE
            }

            "TAROT_PICTURE" -> {
                binding.lottieView.setAnimation("tarot.json")
                binding.cameraPhotoViewLoading.visibility = View.VISIBLE
                binding.tvTarotPhotoLoading.setNetImage(problemResult?.picture)
            }
        }
        // The texts rotate by tick count, one every two seconds starting at once. With 3 texts,
        // tick 0 shows text 0 and tick 5 shows text 2.
        val analyzeTexts = resources.getStringArray(R.array.analyze_loading_texts)

        // Shows the next loading text every two seconds
        pendingTask = Observable.interval(0L, 2000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { count ->
                binding.tvAnalyzeLoading.text = analyzeTexts[(count % analyzeTexts.size).toInt()]
            }


        // One full turn every 1.5 s, repeated until cancelled.
        cardAnimator = ObjectAnimator.ofFloat(binding.ivAnalyzeLoading, "rotation", 0f, 360f)
        cardAnimator?.duration = 1500
        cardAnimator?.interpolator = android.view.animation.LinearInterpolator()
        cardAnimator?.repeatCount = ObjectAnimator.INFINITE
        cardAnimator?.start()

        val lp = binding.videoViewLoading.layoutParams
        lp.width = ScreenUtils.getScreenWidth()
        binding.videoViewLoading.layoutParams = lp
        // Rooms 3 and 4 each play their own raw clip; other rooms get no video.
        val uri = when (chatRoomType) {
            3 ->
                "android.resource://${packageName}/${R.raw.empty_loading_horizontal_960}".toUri()

            4 ->  "android.resource://${packageName}/${R.raw.voice_loading}".toUri()

            else -> null
        }

        // The player is stored so stopLoadingState and onDestroy can release it through
        // releaseVideo.
        uri?.let {
            player = ExoPlayer.Builder(this).build()
                .apply {
                    binding.videoViewLoading.player = this
                    binding.videoViewLoading.useController = false
                    setMediaItem(MediaItem.fromUri(it))
                    setRepeatMode(1)
                    prepare()
                    play()
                }
        }
    }

    /**
     * Shows the recharge dialog; a successful payment reloads the chat counts.
     */
    fun showConfirmDialog() {
        BuyTarotKeyDialog.showDialogForRecharge(supportFragmentManager).onPaySuccess = {
            fetchChatMessages()
        }
    }

    /**
     * Adds a loading placeholder, then runs an AppendTarotReplyCoroutine on the main thread in the
     * activity's lifecycle scope, so it ends with the activity. num, type, text, retry flag and
     * callback are passed through unchanged.
     */
    fun requestChat(
        num: Long,
        type: Int,
        questionContent: String?,
        isRetry: Boolean? = false,
        retryCallback: (() -> Unit)? = null,
    ) {
        setLoadingItem()
        lifecycleScope.launch(
            Dispatchers.Main,
            block = {
                AppendTarotReplyCoroutine(num, this@TarotDialogueActivity, type, isRetry, questionContent, retryCallback).runSuspend()
            },
        )
    }
    /**
     * Saves two images of the chat and opens the share screen. The short image's height is the sum
     * of laid-out item heights up to the first tarot answer, plus (i+2)×16dp. Example: heights
     * 100, 200 and 300 with the answer at i=2 give 600 plus 4×16dp. Items that are not laid out
     * count as 0.
     */
    fun shareChatImage() {
        val chatRecyclerView = binding.tarotDialogueList.recyclerView
        var tempHeight = 0
        runOnUiThread { showLoading() }
        val lastIndex = adapter.itemCount
        // Height of the items up to and including the first tarot answer
        for (i in 0 until lastIndex) {
            val layoutManager = chatRecyclerView.layoutManager
            val itemView = layoutManager?.findViewByPosition(i)
            val itemHeight = itemView?.height ?: 0

            tempHeight += itemHeight
            var index = i

            if (adapter.data[index].chatDataBean?.tarotAnswer == true) {
                tempHeight += ((i + 2) * DensityUtils.dp2px(16f))
                break
            }

        }

        // The long image uses the recycler's own height after measure(0, 0).
        chatRecyclerView.measure(0, 0)
        BitmapUtils.INSTANCE.saveBitmap(
            this,
            BitmapUtils.INSTANCE.captureViewWithHeight(chatRecyclerView, chatRecyclerView.height), "long.jpg"
        )
        BitmapUtils.INSTANCE.saveBitmap(
            this,
            BitmapUtils.INSTANCE.captureViewWithHeight(chatRecyclerView, tempHeight), "short.jpg"
        )
        runOnUiThread { hideLoading() }
        val ids = problemResult?.imageDTOList

        val uri = problemResult?.picture

        val userInfo = ChartUserInfoDTO(
            binding.tvIntrinsicChart.text.toString(),
            problemResult?.svg,
        )

        // The share type comes from the room and the tool. Room 1 or an unknown room gives 2, and
        // room 4 gives 7. Room 3 gives 9 for alleria, 8 for astrology with a combined chart, 6
        // for astrology without one, and 8 for any other tool.
        val type = when (chatRoomType) {
            1 -> 2
            3 -> {
                when {
                    problemResult?.toolType == "ALLERIA_CHART" -> 9
                    problemResult?.toolType == "ASTROLOGY" && !problemResult?.combineChartId.isNullOrEmpty() -> 8
                    problemResult?.toolType == "ASTROLOGY" && problemResult?.combineChartId.isNullOrEmpty() -> 6
                    else -> 8
                }
            }

            4 -> 7
            else -> 2
        }

        val q = problemResult?.question
        DialogueShareActivity.start(
            this,
            TopData(ids, uri, problemStr = q, chartUserInfoDTO = userInfo, dialogueType = type)
        )
    }


    /**
     * Keeps one status item at the end of chatHistory. Without isAdd it shows a loading
     * placeholder, reusing a trailing type 4 item or appending one and scrolling to it. With isAdd
     * it turns a trailing type 4 item into a retry item, or appends one, and sets the adapter's
     * retry callback; with an empty history, isAdd does nothing. The bottom bar is made clickable
     * either way.
     */
    fun setLoadingItem(isAdd: Boolean = false, retryCallback: (() -> Unit)? = null) {
        binding.bottomView.mClickable = true
        if (isAdd) {
            if (chatHistory.isNotEmpty()) {
                if (chatHistory[chatHistory.size - 1].type == 4) {
                    chatHistory[chatHistory.size - 1].chatDataBean = ChatDataBean(isShowRetry = true)
                    adapter.notifyItemChanged(chatHistory.size - 1)
                    // The callback is wrapped, so with a null retryCallback a tap does nothing.
                    adapter.retryCallback = { retryCallback?.invoke() }
                } else {
                    chatHistory.add(TarotDialogueBean(4, ChatDataBean(isShowRetry = true)))
                    adapter.setList(chatHistory)
                    scrollToPosition(adapter.itemCount - 1)
                    adapter.retryCallback = { retryCallback?.invoke() }
                }
            }
        } else {
            if (chatHistory.isNotEmpty()) {
                if (chatHistory[chatHistory.size - 1].type == 4) {
                    chatHistory[chatHistory.size - 1].chatDataBean = ChatDataBean()
                    adapter.notifyItemChanged(chatHistory.size - 1)
                } else {
                    chatHistory.add(TarotDialogueBean(4, ChatDataBean()))
                    adapter.setList(chatHistory)
                    scrollToPosition(adapter.itemCount - 1)
                }
            } else {
                chatHistory.add(TarotDialogueBean(4, ChatDataBean()))
                adapter.setList(chatHistory)
                scrollToPosition(adapter.itemCount - 1)
            }
        }
    }

    /**
     * Reveal step after confirm. The card resets while the choose view flips in. When that ends,
     * the card's own flip starts and its number hides. The count of picked cards then selects the
     * image for the card back, and the card flies into slot 1–3 for three-image readings or slot
     * 1–4 for four-image readings. Each flight's end shows the next slot's label and puts the
     * image in the current slot. Other list sizes skip the flight.
     */
    fun startCardFlip(
        cardView: View,
        chooseView: View,
        index: Int,
        currentX: Float,
        currentY: Float
    ) {
        chooseView.visibility = View.VISIBLE
        val resetAnimator = AnimatorInflater.loadAnimator(this, R.animator.rotate_dismiss) as AnimatorSet
        val flipAnimator2 = AnimatorInflater.loadAnimator(this, R.animator.rotate_display) as AnimatorSet
        val flipAnimator = AnimatorInflater.loadAnimator(this, R.animator.rotate_display1) as AnimatorSet
        resetAnimator.setTarget(cardView)
        flipAnimator2.setTarget(chooseView)
        flipAnimator.setTarget(cardView)
        flipAnimator2.addListener(object :
            Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Nothing happens without a spread layout. The lookups require ivCard1–3,
                // tvCard2–3 and ivCover1–3 to exist, plus the fourth set for four images.
                getSelectedView(this@TarotDialogueActivity)?.let {
                    flipAnimator.start()
                    cardView.findViewById<View>(R.id.numberGroup)?.visibility = View.GONE
                    val tvTop = it.findViewById<AppCompatTextView>(R.id.ivCard1)!!
                    val tvMiddle = it.findViewById<AppCompatTextView>(R.id.ivCard2)!!
                    val tvBottom = it.findViewById<AppCompatTextView>(R.id.ivCard3)!!
                    val tvMiddleAnswer = it.findViewById<AppCompatTextView>(R.id.tvCard2)!!
                    val tvBottomAnswer = it.findViewById<AppCompatTextView>(R.id.tvCard3)!!
                    val ivTop = it.findViewById<AppCompatImageView>(R.id.ivCover1)!!
                    val ivMiddle = it.findViewById<AppCompatImageView>(R.id.ivCover2)!!
                    val ivBottom = it.findViewById<AppCompatImageView>(R.id.ivCover3)!!
                    val backIv = cardView.findViewById<AppCompatImageView>(R.id.ivCardCover)!!
                    val data = getProblemResult(this@TarotDialogueActivity)

                    // 三张牌布局
                    if (data?.imageDTOList?.size == 3) {

                        when (getCardViews(this@TarotDialogueActivity).size) {
                            1 -> {
                                val url = getProblemResult(this@TarotDialogueActivity)?.imageDTOList?.get(0)?.tarotUrl
                                val state = getProblemResult(this@TarotDialogueActivity)?.imageDTOList?.get(0)?.imagesState
                                // A state that fails belowState turns both the card and the slot
                                // cover upside down.
                                if (!CardStateHelper.belowState(state)) {
                                    cardView.rotation = 180f
                                    ivTop.rotation = 180f
                                }
                                Glide.with(this@TarotDialogueActivity).load(url).into(backIv)
                                dispatchCardStack(
                                    this@TarotDialogueActivity,
                                    cardView,
                                    tvTop!!,
                                    index,
                                    chooseView,
                                    currentX,
                                    currentY
                                ) {
                                    tvMiddle.visibility = View.VISIBLE
                                    tvMiddleAnswer.visibility = View.VISIBLE
                                    Glide.with(this@TarotDialogueActivity).load(url).into(ivTop)
                                }
                            }

                            2 -> {
                                val url = getProblemResult(this@TarotDialogueActivity)?.imageDTOList?.get(1)?.tarotUrl
                                val state = getProblemResult(this@TarotDialogueActivity)?.imageDTOList?.get(1)?.imagesState
                                if (!CardStateHelper.belowState(state)) {
                                    cardView.rotation = 180f
                                    ivMiddle.rotation = 180f
                                }
                                Glide.with(this@TarotDialogueActivity).load(url).into(backIv)
                                dispatchCardStack(
                                    this@TarotDialogueActivity,
                                    cardView,
                                    tvMiddle!!,
                                    index,
                                    chooseView,
                                    currentX,
                                    currentY
                                ) {
                                    tvBottom.visibility = View.VISIBLE
                                    tvBottomAnswer.visibility = View.VISIBLE
                                    Glide.with(this@TarotDialogueActivity).load(url).into(ivMiddle)
                                }
                            }

                            3 -> {
                                val url = getProblemResult(this@TarotDialogueActivity)?.imageDTOList?.get(2)?.tarotUrl
                                val state = getProblemResult(this@TarotDialogueActivity)?.imageDTOList?.get(2)?.imagesState
                                if (!CardStateHelper.belowState(state)) {
                                    cardView.rotation = 180f
                                    ivBottom.rotation = 180f
                                }
                                Glide.with(this@TarotDialogueActivity).load(url).into(backIv)
                                dispatchCardStack(
                                    this@TarotDialogueActivity,
                                    cardView,
                                    tvBottom!!,
                                    index,
                                    chooseView,
                                    currentX,
                                    currentY
                                ) {
                                    Glide.with(this@TarotDialogueActivity).load(url).into(ivBottom)
                                }
                            }
                        }
                    } else if (getProblemResult(this@TarotDialogueActivity)?.imageDTOList?.size == 4) {
                        // 四张牌布局
                        val tvFourth = it.findViewById<AppCompatTextView>(R.id.ivCard4)!!
                        val tvFourthAnswer = it.findViewById<AppCompatTextView>(R.id.tvCard4)!!
                        val ivFourth = it.findViewById<AppCompatImageView>(R.id.ivCover4)!!
                        when (getCardViews(this@TarotDialogueActivity).size) {
                            1 -> {
                                val url = getProblemResult(this@TarotDialogueActivity)?.imageDTOList?.get(0)?.tarotUrl
                                val state = getProblemResult(this@TarotDialogueActivity)?.imageDTOList?.get(0)?.imagesState
                                if (!CardStateHelper.belowState(state)) {
                                    cardView.rotation = 180f
                                    ivTop.rotation = 180f
                                }
                                Glide.with(this@TarotDialogueActivity).load(url).into(backIv)
                                dispatchCardStack(
                                    this@TarotDialogueActivity,
                                    cardView,
                                    tvTop!!,
                                    index,
                                    chooseView,
                                    currentX,
                                    currentY
                                ) {
                                    tvMiddle.visibility = View.VISIBLE
                                    tvMiddleAnswer.visibility = View.VISIBLE
                                    Glide.with(this@TarotDialogueActivity).load(url).into(ivTop)
                                }
                            }

                            2 -> {
                                val url = getProblemResult(this@TarotDialogueActivity)?.imageDTOList?.get(1)?.tarotUrl
                                val state = getProblemResult(this@TarotDialogueActivity)?.imageDTOList?.get(1)?.imagesState
                                if (!CardStateHelper.belowState(state)) {
                                    cardView.rotation = 180f
                                    ivMiddle.rotation = 180f
                                }
                                Glide.with(this@TarotDialogueActivity).load(url).into(backIv)
                                dispatchCardStack(
                                    this@TarotDialogueActivity,
                                    cardView,
                                    tvMiddle!!,
                                    index,
                                    chooseView,
                                    currentX,
                                    currentY
                                ) {
                                    tvBottom.visibility = View.VISIBLE
                                    tvBottomAnswer.visibility = View.VISIBLE
                                    Glide.with(this@TarotDialogueActivity).load(url).into(ivMiddle)
                                }
                            }

                            3 -> {
                                val url = getProblemResult(this@TarotDialogueActivity)?.imageDTOList?.get(2)?.tarotUrl
                                val state = getProblemResult(this@TarotDialogueActivity)?.imageDTOList?.get(2)?.imagesState
                                if (!CardStateHelper.belowState(state)) {
                                    cardView.rotation = 180f
                                    ivBottom.rotation = 180f
                                }
                                Glide.with(this@TarotDialogueActivity).load(url).into(backIv)
                                dispatchCardStack(
                                    this@TarotDialogueActivity,
                                    cardView,
                                    tvBottom!!,
                                    index,
                                    chooseView,
                                    currentX,
                                    currentY
                                ) {
                                    tvFourth.visibility = View.VISIBLE
                                    tvFourthAnswer.visibility = View.VISIBLE
                                    Glide.with(this@TarotDialogueActivity).load(url).into(ivBottom)
                                }
                            }

                            4 -> {
                                val url = getProblemResult(this@TarotDialogueActivity)?.imageDTOList?.get(3)?.tarotUrl
                                val state = getProblemResult(this@TarotDialogueActivity)?.imageDTOList?.get(3)?.imagesState
                                if (!CardStateHelper.belowState(state)) {
                                    cardView.rotation = 180f
                                    ivFourth.rotation = 180f
                                }
                                Glide.with(this@TarotDialogueActivity).load(url).into(backIv)
                                dispatchCardStack(
                                    this@TarotDialogueActivity,
                                    cardView,
                                    tvFourth!!,
                                    index,
                                    chooseView,
                                    currentX,
                                    currentY
                                ) {
                                    Glide.with(this@TarotDialogueActivity).load(url).into(ivFourth)
                                }
                            }
                        }
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        // Both animators start together; flipAnimator waits for flipAnimator2 to end.
        resetAnimator.start()
        flipAnimator2.start()
    }

    /**
     * 通用的缩放动画函数
     * @param view 被缩放的视图
     * @param startScale 起始缩放比例（例如 1.0f）
     * @param endScale 结束缩放比例（例如 1.2f）
     * @param duration 动画时长（毫秒）
     * @param onEnd 动画结束回调
     */
    fun animateScale(
        view: View,
        startScale: Float,
        endScale: Float,
        duration: Long,
        onEnd: () -> Unit
    ) {
        // 设置缩放属性
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", startScale, endScale)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", startScale, endScale)

        // 设置插值器
        scaleX.interpolator = android.view.animation.LinearInterpolator()
        scaleY.interpolator = android.view.animation.LinearInterpolator()

        // 创建动画集合
        val animatorSet = AnimatorSet().apply {
            this.duration = duration

            playTogether(scaleX, scaleY)

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    onEnd.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

        // 开始动画
        animatorSet.start()
    }

    fun animateCardToChoose(
        itemCardView: View,
        chooseView: View,
        index: Int,
        currentX: Float,
        currentY: Float,
        targetX: Float,
        targetY: Float,
        rotation: Float
    ) {
        // Scales a landed card from 1 to the choose view's size over 500 ms; for example, a 200 px
        // card and a 300 px slot give 1.5. At the start it hides earlier picks: the first at 2
        // picks, the second as well at 3, and the third as well at 4, and it shows the overlays.
        // At the end it offers confirm (bt9), which starts the flip with these scales, and change
        // (tvChangeOne), which hides the buttons and overlays, drops the last pick and shrinks the
        // card back.
        itemCardView.pivotX = itemCardView.width / 2f
        itemCardView.pivotY = itemCardView.height / 2f
        val targetWidth = chooseView.width
        val targetHeight = chooseView.height
        val currentWidth = itemCardView.width // width
        val currentHeight = itemCardView.height //height
        // 计算缩放比例
        val scaleX = targetWidth / currentWidth.toFloat()
        val scaleY = targetHeight / currentHeight.toFloat()
        // 创建属性动画
        val scaleXAnimator = ObjectAnimator.ofFloat(itemCardView, "scaleX", 1f, scaleX).apply {
            interpolator = LinearInterpolator()
        }
        val scaleYAnimator = ObjectAnimator.ofFloat(itemCardView, "scaleY", 1f, scaleY).apply {
            interpolator = LinearInterpolator()
        }
        // 组合动画
        AnimatorSet().apply {
            duration = 500
            playTogether(scaleXAnimator, scaleYAnimator)
            addListener(object : Animator.AnimatorListener {

                override fun onAnimationStart(animation: Animator) {
                    if (getCardViews(this@TarotDialogueActivity).size > 1) {
                        getCardViews(this@TarotDialogueActivity)[0].visibility = View.GONE
                    }
                    if (getCardViews(this@TarotDialogueActivity).size > 2) {
                        getCardViews(this@TarotDialogueActivity)[1].visibility = View.GONE
                    }
                    if (getCardViews(this@TarotDialogueActivity).size > 3) {
                        getCardViews(this@TarotDialogueActivity)[2].visibility = View.GONE
                    }
                    getBinding(this@TarotDialogueActivity).overlayView.visibility = View.VISIBLE
                    getBinding(this@TarotDialogueActivity).overlayView1.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    getBinding(this@TarotDialogueActivity).bt9.visibility = View.VISIBLE
                    getBinding(this@TarotDialogueActivity).tvChangeOne.visibility = View.VISIBLE
                    // The click listeners are set again on every landing, so only the latest
                    // card's handlers stay attached.
                    getBinding(this@TarotDialogueActivity).bt9.setOnClickListener {
                        getBinding(this@TarotDialogueActivity).bt9.visibility = View.GONE
                        getBinding(this@TarotDialogueActivity).tvChangeOne.visibility = View.GONE
                        dispatchCardAnimation(
                            this@TarotDialogueActivity,
                            itemCardView,
                            chooseView,
                            index,
                            scaleX,
                            scaleY
                        )
                    }
                    getBinding(this@TarotDialogueActivity).tvChangeOne.setOnClickListener {
                        getBinding(this@TarotDialogueActivity).bt9.visibility = View.GONE
                        getBinding(this@TarotDialogueActivity).tvChangeOne.visibility = View.GONE
                        getBinding(this@TarotDialogueActivity).overlayView.visibility = View.GONE
                        getBinding(this@TarotDialogueActivity).overlayView1.visibility = View.GONE
                        if (getCardViews(this@TarotDialogueActivity).isNotEmpty()) {
                            getCardViews(this@TarotDialogueActivity).remove(getCardViews(this@TarotDialogueActivity).last())
                        }
                        dispatchCardPlacement(
                            this@TarotDialogueActivity,
                            itemCardView,
                            chooseView,
                            index,
                            currentX,
                            currentY,
                            targetX,
                            targetY,
                            rotation
                        )
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            start()
        }
    }

    // 监听截屏：Android 14 及以上使用系统回调，否则监听媒体库变化
    fun registerScreenshotListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // API 34 and later use the system callback on the main executor and return early, so
            // only one mechanism is registered.
            screenCaptureCallback = Activity.ScreenCaptureCallback { onScreenshotTaken() }
            registerScreenCaptureCallback(mainExecutor, screenCaptureCallback!!)
            return
        }
        val watcher = MediaStoreWatcher()
        presenter = watcher
        watcher.register(this) { _: Uri -> onScreenshotTaken() }
    }

    /** A screenshot of the dialogue offers its share images instead. */
    private fun onScreenshotTaken() {
        shareChatImage()
    }

    /** Rooms 3 and 4 draw no cards, so their reading is requested at once. */
    private fun prepareDialogue() {
        requestProblemResult({}, {})
    }

    /**
     * Unregisters whichever screenshot listener registerScreenshotListener set. The fields keep
     * their values, and the next register replaces them.
     */
    fun releaseListeners() {
        presenter?.unregister(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            screenCaptureCallback?.let { unregisterScreenCaptureCallback(it) }
        }
    }

    fun releaseTarotLoader(session: ExoPlayer) {
        if (tarotLoader != null) {
            session.release()
            tarotLoader = null
            binding.tarotLoading.visibility = View.GONE
        }
    }

    override fun hideLoading() {
        DialogUtils.dismissProgressDialog()
    }

    /**
     * On each touch-down while an EditText has focus, a tap outside the bottom input area closes
     * the open keyboard. The event always continues to normal dispatch.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            val focusView = currentFocus
            if (focusView != null && focusView is EditText) {
                val bottomView: InputViewGroup = binding.bottomView
                // 点击输入区域之外时收起键盘
                if (!isTouchInside(bottomView, event) && isImeVisible()) {
                    KeyboardUtils.hideSoftInput(focusView)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Change path: scales the card from slot size back to 1 over 500 ms, then animateCardIn
     * rotates it back into the fan. Example: a 300 px slot over a 200 px card starts at 1.5.
     */
    fun animateCardScale(view: View, targetView: View, index: Int, startX: Float, startY: Float, endX: Float, endY: Float, rotation: Float) {
        view.pivotX = view.width / 2.0f
        view.pivotY = view.height / 2.0f
        val scaleX = targetView.width.toFloat() / view.width
        val scaleY = targetView.height.toFloat() / view.height
        // 创建ObjectAnimator动画，使用缩放属性
        val scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", scaleX, 1f)
        scaleXAnimator.interpolator = LinearInterpolator()
        val scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", scaleY, 1f)
        scaleYAnimator.interpolator = LinearInterpolator()
        // 创建AnimatorSet，将两个动画组合播放
        val animatorSet = AnimatorSet()
        animatorSet.duration = 500
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                dispatchCardFling(this@TarotDialogueActivity, view, startX, startY, endX, endY, rotation, index)
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animatorSet.start()
    }

    /**
     * Moves the card along a Bezier curve until its centre meets the slot's centre on screen,
     * while scaling from the start scale to the slot's size. Example: a slot at x 100 with width
     * 80 and a card of width 200 give targetX = 100 - 100 + 40 = 40. The set waits 1 s and then
     * runs for 500 ms, and CardFlipListener runs onEnd. hideView hides after the same 1 s delay.
     */
    fun flyCardToTarget(view: View, targetView: View, index: Int, hideView: View, startScaleX: Float, startScaleY: Float, onEnd: () -> Unit) {

        val tempLocation = IntArray(2)

        targetView.getLocationOnScreen(tempLocation)
        val targetX: Float = tempLocation[0] - view.width / 2.0f + targetView.width / 2.0f
        val targetY: Float = tempLocation[1] - view.height / 2.0f + targetView.height / 2.0f

        // 创建位移动画
        val startX = view.x
        val startY = view.y
        val evaluator = BezierEvaluator()
        val bezierAnimator = ValueAnimator.ofObject(evaluator, PointF(startX, startY), PointF(targetX, targetY))
        bezierAnimator.addUpdateListener { animation: ValueAnimator ->
            moveCardAlongPath(view, animation)
        }

        // 计算缩放比例
        val scaleX = targetView.width.toFloat() / view.width
        val scaleY = targetView.height.toFloat() / view.height

        // 设置缩放动画
        view.pivotX = view.width / 2f
        view.pivotY = view.height / 2f

        val scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", startScaleX, scaleX)
        scaleXAnimator.interpolator = LinearInterpolator()
        val scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", startScaleY, scaleY)
        scaleYAnimator.interpolator = LinearInterpolator()
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(bezierAnimator, scaleXAnimator, scaleYAnimator)
        animatorSet.startDelay = 1000
        animatorSet.duration = 500
        animatorSet.addListener(CardFlipListener(view, index, onEnd, this))
        animatorSet.start()
        // 延迟一秒钟隐藏 hideView
        lifecycleScope.launch {
            delay(1000)
            hideView.visibility = View.GONE
        }
    }

    /**
     * Enters stage 1 and blocks the back key, then deals 78 card views into the fan container,
     * numbered 01 to 78. The backdrop holds for 1 s while the placeholder grows from 0.1 to 1.
     * When that ends, each card starts at the placeholder's position, shows its number if the
     * is_card_number_open preference is on, and swings into the fan while dropping half a screen.
     * Card i turns to 0.1i - 3.9 degrees: i=0 gives -3.9 and i=77 gives 3.8.
     */
    fun dealTarotCards() {
        stage = 1
        cardsRevealed = false
        repeat(cardCount) { i ->
            LayoutInflater.from(this@TarotDialogueActivity).inflate(R.layout.item_tarot_card, binding.containerCard, false).apply {
                this.findViewById<AppCompatTextView>(R.id.tv_card_number)!!.text = String.format("%02d", i + 1)
                binding.containerCard.addView(this)
            }
        }
        // The placeholder's position is read before it animates; every card starts there.
        val centerX = binding.tarotPlaceholder.x
        val centerY = binding.tarotPlaceholder.y
        animateAlpha(binding.bgChooseCard, 1f, 1f, 1000)
        binding.tarotPlaceholder.visibility = View.VISIBLE
        animateScale(binding.tarotPlaceholder, 0.1f, 1f, 1000) {
            (0 until binding.containerCard.childCount).forEach { i ->
                binding.containerCard.getChildAt(i).findViewById<View>(R.id.clCard)!!.apply {
                    visibility = View.VISIBLE
                    findViewById<View>(R.id.tvCardNumber)!!.isVisible = PreferenceUtils.getBoolean("is_card_number_open", false)

                    // 设置为占位图的坐标
                    x = centerX
                    y = centerY
                    binding.chooseCardRoot.visibility = View.VISIBLE
                    binding.tarotPlaceholder.visibility = View.GONE

                    pivotX = width / 2f
                    pivotY = ScreenUtils.getScreenHeight() * 0.3f

                    // 添加旋转和平移效果
                    val rotation = ObjectAnimator.ofFloat(this, "rotation", 0f, i * 0.1f - 0.1f * cardCount / 2)
                    val translationY = ObjectAnimator.ofFloat(this, "translationY", ScreenUtils.getScreenHeight() * 0.5f)
                    translationY.interpolator = LinearInterpolator()
                    rotation.interpolator = LinearInterpolator()
                    AnimatorSet().apply {
                        duration = 1000
                        playTogether(rotation, translationY)
                        addListener(ChooseTitleAnimListener(this@TarotDialogueActivity))
                        start()
                    }
                }
            }
        }
    }

    /**
     * Fades out the spread root, the titles and the backdrop over 1 s. After the backdrop fades,
     * the table views go, the edge view fades in, afterSetup(true) runs and the back key works
     * again.
     */
    fun finishCardSelection() {
        binding.tarotPlaceholder.visibility = View.GONE
        binding.edgeTransparentView.visibility = View.GONE
        val bgSelectTarotRoot: FrameLayout = binding.bgSelectTarotRoot
        animateAlpha(bgSelectTarotRoot, 1f, 0f, 1000) {
            binding.bgSelectTarotRoot.visibility = View.GONE
        }
        val tvChooseTitle1: TextView = binding.tvChooseTitle1
        animateAlpha(tvChooseTitle1, 0.5f, 0f, 1000)
        val tvChooseTitle2: TextView = binding.tvChooseTitle2
        animateAlpha(tvChooseTitle2, 1f, 0f, 1000)
        val bgChooseCard: AppCompatImageView = binding.bgChooseCard
        animateAlpha(bgChooseCard, 1f, 0f, 1000) {
            binding.bgChooseCard.visibility = View.GONE
            binding.chooseCardRoot.visibility = View.GONE
            binding.inputGroup.visibility = View.INVISIBLE
            binding.edgeTransparentView.visibility = View.VISIBLE
            val edgeTransparentView: EdgeTransparentView = binding.edgeTransparentView
            animateAlpha(edgeTransparentView, 0f, 1f, 1000)
            afterSetup?.invoke(true)
            cardsRevealed = true
        }
    }

    /**
     * Previews the reading's card images starting at position. The first three are always added,
     * and the fourth only when the list has four.
     */
    fun previewCards(position: Int) {
        val selectList = ArrayList<LocalMedia>()
        val localMedia1 = LocalMedia.generateHttpAsLocalMedia(problemResult?.imageDTOList?.get(0)?.tarotUrl)
        val localMedia2 = LocalMedia.generateHttpAsLocalMedia(problemResult?.imageDTOList?.get(1)?.tarotUrl)
        val localMedia3 = LocalMedia.generateHttpAsLocalMedia(problemResult?.imageDTOList?.get(2)?.tarotUrl)
        selectList.apply {
            add(localMedia1)
            add(localMedia2)
            add(localMedia3)
        }
        problemResult?.imageDTOList?.let {
            if (it.size == 4) {
                selectList.add(LocalMedia.generateHttpAsLocalMedia(it[3]?.tarotUrl))
            }
        }
        PictureSelector.create(this@TarotDialogueActivity).openPreview().isHidePreviewDownload(true).setImageEngine(GlideEngine.createGlideEngine()).startActivityPreview(position, false, selectList)
    }

    // 倒计时
    fun startCountdown() {
        // Replaces the balance and free counters with the timer. The timer runs for
        // countdownMillis plus one second in one-second ticks, and restart starts it.
        binding.frameBalance.visibility = View.GONE
        binding.freeTimesLinearLayout.visibility = View.GONE
        binding.tvCountdown.visibility = View.VISIBLE
        countDownTimer = object : PausableCountDownTimer(countdownMillis + 1000, 1000) {
            override fun onFinish() {
                // When time is up the input hides, the key-purchase group shows and the keyboard
                // closes. If the side chat group was visible, it is hidden and that fact goes with
                // the time tap's fetch to TarotStatusHandler.
                var isCurrentShowChatLeftOrRightGroup = false
                binding.tvCountdown.text = String.format("%02d:%02d:%02d", 0, 0, 0)
                // 输入框相关
                binding.inputGroup.visibility = View.INVISIBLE
                binding.tarotKeyGroup.visibility = View.VISIBLE
                KeyboardUtils.hideSoftInput(binding.editInput)
                if (binding.chatLeftOrRightGroup.visibility == View.VISIBLE) {
                    isCurrentShowChatLeftOrRightGroup = true
                    binding.chatLeftOrRightGroup.visibility = View.GONE

                }

                binding.tvTimeValue.setOnClickListener {
                    fetchChatMessages(TarotStatusHandler(this@TarotDialogueActivity, Ref.BooleanRef().apply { element = isCurrentShowChatLeftOrRightGroup }))
                }

            }

            // Shows mm:ss under an hour and hh:mm:ss otherwise. Example: 3725000 ms is 3725 s, 62
            // minutes and 1 hour, shown as 01:02:05. Minutes under 3 within the hour turn the text
            // red.
            override fun onTick(millisUntilFinished: Long) {
                elapsedTime = millisUntilFinished
                val seconds = millisUntilFinished / 1000
                val minutes = seconds / 60
                val hours = minutes / 60
                val minutesDisplay = minutes % 60
                val secondsDisplay = seconds % 60
                binding.tvCountdown.text = if (hours == 0L) {
                    String.format("%02d:%02d", minutesDisplay, secondsDisplay)
                } else {
                    String.format("%02d:%02d:%02d", hours, minutesDisplay, secondsDisplay)
                }
                if (minutesDisplay < 3)
                    binding.tvCountdown.setTextColor(ResourceUtils.getColor(this@TarotDialogueActivity, R.color.color_FC3040))
            }
        }
        countDownTimer?.restart()
    }

    /**
     * Room 1 and any room other than 3 query with 1, and room 3 queries with 2. Results go to a
     * ProductUseCallback, and a null onError becomes a no-op.
     */
    fun fetchChatMessages(onResult: (ProductUseBean?) -> Unit = {}, onError: ((ApiError?) -> Unit)? = null) {
        val isXqChat = if (chatRoomType == 1) 1 else if (chatRoomType == 3) 2 else 1
        ApiModule.getNewService().getChatMessages(isXqChat).compose(CallAdapterHelper.bindLifecycle(this)).subscribe(ProductUseCallback(onResult, onError ?: {}))
    }


    /**
     * Puts the adapter on the recycler with stable ids and a 4dp transparent gap before, between
     * and after items. Taps and long presses go to the companion handlers.
     */
    fun setupRecyclerView() {
        binding.tarotDialogueList.recyclerView.let {
            it.layoutManager = WrapLayoutManager(this)
            adapter.setHasStableIds(true)
            it.adapter = adapter
            it.addItemDecoration(
                DividerDecorationBuilder.ItemDecorationBuilderStep(this)
                    .color(ContextCompat.getColor(this, R.color.transparent))
                    .size(R.dimen.dp_4)
                    .showFirstDivider().showLastDivider().build()
            )
            adapter.setOnItemChildClickListener { quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int -> onItemChildClick(this, quickAdapter, view, position) }
            adapter.setOnItemLongClickListener { quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int -> onItemLongClick(this, quickAdapter, view, position) }
        }
    }

    /**
     * Loads the opening lines. A loading placeholder is shown first, and on error it becomes a
     * retry that calls this again. Fewer than two results change nothing. The first two are kept
     * in cardList, and of the rest, the last three at most give suggestion texts; for example,
     * seven remarks keep 0 and 1 and offer 4, 5 and 6. The last chat item becomes a type 1 bubble
     * with remark 0's text and those suggestions.
     */
    fun loadOpeningRemarks() {
        dispatchToggle(this)
        ApiModule.getNewService().getOpeningRemarks()
            .compose(CallAdapterHelper.bindLifecycle(this))
            .subscribe(object : ApiCallback<ArrayList<OpeningRemarksBean>>() {
                override fun onError(error: ApiError?) {
                    Logger.log(error?.message)
                    dispatchToggle(this@TarotDialogueActivity, true) { loadOpeningRemarks() }
                }

                override fun onSuccess(data: ArrayList<OpeningRemarksBean>?) {
                    if (data.isNullOrEmpty() || data.size < 2) {
                        return
                    }

                    // the first two remarks become the card list, the rest fill the message list
                    val oriented = data.drop(2).takeLast(3)
                    val messages = arrayListOf<String>()
                    // A null prologue becomes an empty suggestion.
                    oriented.map { messages.add(it.prologue ?: "") }

                    cardList = data.take(2)
                    getChatHistory(this@TarotDialogueActivity)[getChatHistory(this@TarotDialogueActivity).size - 1].apply {
                        type = 1
                        chatDataBean = ChatDataBean(answer = cardList?.get(0)?.prologue, tarotQuestionList = messages)
                    }
                    getAdapterHelper(this@TarotDialogueActivity)
                        .notifyItemChanged(getChatHistory(this@TarotDialogueActivity).size - 1)
                }
            })
    }

    /**
     * First move of a picked card. It glides on a Bezier path from its spot in the fan until its
     * centre lands on the choose view's centre, straightening to 0 degrees over CARD_FLY_DURATION.
     * Example: a choose view at (400, 900) sized 300×450 and a 150×225 card give an end point of
     * (475, 1012.5). The end point, start point and old rotation then go to animateCardToChoose.
     */
    fun moveCardToTarget(fromView: View, itemCardView: View, position: Int) {
        val startX = itemCardView.x
        val startY = itemCardView.y
        val endX = fromView.x + fromView.width / 2f - itemCardView.width / 2f
        val endY = fromView.y + fromView.height / 2f - itemCardView.height / 2f
        val originalRotation = itemCardView.rotation
        setCameraDistances(itemCardView, fromView)

        val animator = ValueAnimator.ofObject(
            BezierEvaluator(),
            PointF(startX, startY),
            PointF(endX, endY))

        animator.addUpdateListener { anim -> onCardPathUpdate(itemCardView, anim) }

        val rotationAnimator: Animator = ObjectAnimator.ofFloat(itemCardView, "rotation", itemCardView.rotation, 0f)
        rotationAnimator.interpolator = LinearInterpolator()

        AnimatorSet().apply {
            playTogether(animator, rotationAnimator)
            duration = CARD_FLY_DURATION
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    dispatchBubbleAnimation(this@TarotDialogueActivity, itemCardView, fromView, position, endX, endY, startX, startY, originalRotation
                    )
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
    }

    /**
     * Ignored while cards are being dealt or revealed. In rooms 1, 3 and 4, stage 0 leaves at once
     * and stage 1 asks first. Stage 2 leaves at once when fewer than 3 minutes are left within the
     * hour, and asks otherwise; for example, 150000 ms left is 2 minutes, so it leaves. Room 2
     * asks, using the second opening remark as text. The activity's default back handling is not
     * called.
     */
    override fun onBackPressed() {
        if (cardsRevealed) {
            when (chatRoomType) {
                1, 3, 4 -> when (stage) {
                    0 -> finishWithoutTransition()
                    1 -> {
                        PlatformHeaderImgDialog.Builder(supportFragmentManager)
                            .setTitle(getString(R.string.home_dialog_draw_sync_sphere))
                            .setCancelText(getString(R.string.home_dialog_cancel_draw))
                            .setConfirmText(getString(R.string.home_dialog_draw_sync_sphere_yes))
                            .setCancelOutside(false)
                            .setConfirmListener(object : ButtonClickCallback() {
                                override fun onBtnClick() {
                                    dispatchPrepareView(this@TarotDialogueActivity)
                                }
                            }).show()
                    }
                    2 -> {
                        if (elapsedTime / 1000L / 60L % 60L < 3) {
                            finishWithoutTransition()
                        } else {
                            PlatformHeaderImgDialog.Builder(supportFragmentManager)
                                .setDesc(getString(R.string.home_dialog_draw_sync_sphere_no))
                                .setCancelText(getString(R.string.home_dialog_cancel_draw))
                                .setConfirmText(getString(R.string.home_dialog_draw_sync_sphere_yes))
                                .setCancelOutside(false)
                                .setConfirmListener(object : ButtonClickCallback() {
                                    override fun onBtnClick() {
                                        dispatchPrepareView(this@TarotDialogueActivity)
                                    }
                                }).show()
                        }
                    }
                }

                2 -> PlatformHeaderImgDialog.Builder(supportFragmentManager)
                    .setDesc(cardList?.get(1)?.prologue)
                    .setCancelText(getString(R.string.home_dialog_cancel_draw))
                    .setConfirmText(getString(R.string.home_dialog_draw_sync_sphere_yes))
                    .setCancelOutside(false)
                    .setConfirmListener(object : ButtonClickCallback() {
                        override fun onBtnClick() {
                            dispatchPrepareView(this@TarotDialogueActivity)
                        }
                    }).show()
            }
        }
    }

    /**
     * Finishes with no exit animation.
     */
    fun finishWithoutTransition() {
        overridePendingTransition(0, 0)
        finish()
    }

    /**
     * Removes the keyboard detector, stops the countdown, the animations and the text cycle, and
     * releases both loading players.
     */
    override fun onDestroy() {
        super.onDestroy()
        window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        disposeStream()
        cardAnimator?.cancel()
        pendingTask?.dispose()

        tarotLoader?.let { releaseTarotLoader(it) }
        player?.let { releaseVideo(it) }
    }

    /**
     * Shows the shared progress dialog with the loading text; hideLoading dismisses it.
     */
    override fun showLoading() {
        DialogUtils.showProgressDialog(this, getString(R.string.loading))
    }

    /**
     * Hides the analysis overlay, releases its video, and stops the Lottie clip, the spinner and
     * the text cycle; called when results arrive or a room 3 request fails.
     */
    fun stopLoadingState() {
        binding.loadingView.visibility = View.GONE
        player?.let { releaseVideo(it) }
        binding.lottieView.cancelAnimation()
        cardAnimator?.cancel()
        pendingTask?.dispose()
    }
}
