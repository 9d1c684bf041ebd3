package com.evnozo.yuejian.tarot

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
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import app.remote.ApiModule
import app.chat.TarotDialogueAdapter
import app.support.CountDownTimer2
import app.support.MediaStoreWatcher
import base.BaseActivity
import com.synonor.common.utils.DialogUtils
import com.synonor.common.utils.MultipleClickUtil
import com.synonor.common.webview.SzxdServiceLoader
import com.synonor.common.webview.impl.IWebViewService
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
import session.PortraitSession
import app.common.util.ActivityNavigator
import app.common.util.KeyboardUtils
import app.common.util.ToastUtils

class TarotDialogueActivity : BaseActivity() {

    companion object {
        /**
         * A null context starts nothing. chatRoomType defaults to 1.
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

        fun triggerStateRefresh(activity: TarotDialogueActivity) {
            activity.stopLoadingState()
        }

        fun getPendingFlag(activity: TarotDialogueActivity) = activity.isFirstLoad

        fun onGlobalLayoutChanged(binding: ActivityTarotDialogueBinding, activity: TarotDialogueActivity) {
            val r = Rect()
            binding.rootView.getWindowVisibleDisplayFrame(r)
            // Root height minus the visible frame's bottom is the height the keyboard covers, e.g.
            // root 2000 px with r.bottom 1200 gives 800 px, above the 300 px threshold.
            val heightDiff = binding.rootView.height - r.bottom
            // 被遮挡高度超过根视图的 15% 视为键盘弹出
            val isNowVisible = heightDiff > binding.rootView.height * 0.15
            // Acts only when visibility flips. Without this check, every layout pass, including
            // the one the padding change below causes, would pad and scroll again.
            if (isNowVisible != activity.isKeyboardVisible) {
                activity.isKeyboardVisible = isNowVisible
                if (activity.isKeyboardVisible) {
                    binding.tvTip.visibility = View.GONE
                    // Bottom padding equals the covered height, so the input bar sits just above
                    // the keyboard.
                    activity.binding.bottomView.setPadding(0, 0, 0, heightDiff)
                    activity.scrollToPosition(activity.getAdapter().itemCount - 1)
                } else {
                    // After the keyboard closes, the tip shows again only when the card group is
                    // not visible.
                    binding.tvTip.visibility =
                        if (binding.tarotKeyGroup.visibility != View.VISIBLE) View.VISIBLE else View.GONE
                    activity.binding.bottomView.setPadding(0, 0, 0, 0)
                }
            }
        }

        fun onSendClick(binding: ActivityTarotDialogueBinding, activity: TarotDialogueActivity, its: View) {
            val text = binding.editInput.text.toString()
            // Empty input only shows a toast. Whitespace-only text is not empty and is sent.
            if (text.isNotEmpty()) {
                activity.chatHistory.add(
                    TarotDialogueBean(
                        2,
                        ChatDataBean(text = text)
                    )
                )

                // The whole history is passed in again after the user's message is appended, then
                // the list jumps to the last item.
                activity.getAdapter().R(activity.chatHistory)
                activity.scrollToPosition(activity.getAdapter().itemCount - 1)
                // The input is cleared only after its text was copied into the history above.
                binding.editInput.setText("")
                KeyboardUtils.hideKeyboard(binding.editInput)
                // Type 2 goes to chat and 1, 3 and 4 go to the question flow. Any other type keeps
                // the message in the history but sends nothing.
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

        fun dispatchChatType2(activity: TarotDialogueActivity, t: String) {
            activity.sendChatMessage(t)
        }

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

        fun onRetryClick(activity: TarotDialogueActivity, v: View) {
            activity.showConfirmDialog()
        }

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

        fun dispatchRequestResult(activity: TarotDialogueActivity, s: () -> Unit, f: (Any?) -> Unit) {
            activity.requestProblemResult(s, f)
        }

        fun setAutoScroll(activity: TarotDialogueActivity, f: Boolean) {
            activity.cardsRevealed = f
        }

        fun setCardList(activity: TarotDialogueActivity, cardsBeans: List<Any>?) {
            activity.cardList = cardsBeans
        }

        fun setPendingFlag(activity: TarotDialogueActivity, f: Boolean?) {
            activity.isFirstLoad = f
        }

        fun setSelectedView(activity: TarotDialogueActivity, c: View?) {
            activity.anchorView2 = c
        }

        fun setPendingScrollIndex(activity: TarotDialogueActivity, f: Int) {
            activity.stage = f
        }

        fun setPendingLoader(activity: TarotDialogueActivity, c: PortraitSession?) {
            activity.tarotLoader = c
        }

        fun setAnchorView(activity: TarotDialogueActivity, h: View?) {
            activity.anchorView = h
        }

        fun setStartTime(activity: TarotDialogueActivity, l: Long) {
            activity.elapsedTime = l
        }

        /**
         * findViewByPosition returns null for an item that is not laid out, and then nothing
         * scrolls.
         */
        fun scrollToItem(activity: TarotDialogueActivity, position: Int) {
            val scrollView = activity.binding.tarotDialogueList.recyclerView
            val targetViewHolder = scrollView.layoutManager?.findViewByPosition(position)
            if (targetViewHolder != null) {
                // The item's top is measured inside the RecyclerView. Scrolling the outer
                // NestedScrollView to it is exact only while the list starts at the top of the
                // scroll content.
                activity.binding.nestedScrollView.scrollTo(0, targetViewHolder.top)
            }
        }

        fun setTimeoutMillis(activity: TarotDialogueActivity, f: Long) {
            activity.countdownMillis = f
        }

        fun dispatchFadeAnimation(
            activity: TarotDialogueActivity,
            v: View,
            f: Float,
            g: Float,
            h: Long,
            i: () -> Unit
        ) {
            activity.animateAlpha(v, f, g, h, i)
        }

        fun scheduleStateSync(activity: TarotDialogueActivity) {
            activity.showLoading2()
        }

        fun scheduleBottomSync(activity: TarotDialogueActivity) {
            activity.setupScreenCaptureGuard()
        }

        fun scheduleScrollSync(activity: TarotDialogueActivity) {
            activity.dealTarotCards()
        }

        fun scheduleReplySync(activity: TarotDialogueActivity) {
            activity.startCountdown()
        }

        fun invokeCallback(f: (Any?) -> Unit, t: Any?) {
            f.invoke(t)
        }

        fun scheduleHeightSync(activity: TarotDialogueActivity) {
            activity.releaseListeners()
        }

        fun applyCardSet(activity: TarotDialogueActivity, c: PortraitSession) {
            activity.releaseTarotLoader(c)
        }

        fun invokeShowLoading2(activity: TarotDialogueActivity) {
            activity.showLoading2()
        }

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

        fun dispatchToggle(activity: TarotDialogueActivity, d: Boolean, e: () -> Unit) {
            activity.setLoadingItem(d, e)
        }

        fun showProgressDialog() {
            DialogUtils.showProgressDialog()
        }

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
            activity.closeWithoutTransition()
        }

        fun dispatchHighlight(activity: TarotDialogueActivity, highlightIndex: Int) {
            activity.previewCards(highlightIndex)
        }

        fun dispatchGroupSync(activity: TarotDialogueActivity) {
            activity.showCardChoice()
        }

        /**
         * animatedValue must be a PointF, so the animator has to be built with a PointF evaluator.
         * Any other value type throws ClassCastException here.
         */
        fun moveCardAlongPath(itemCardView: View, animator: ValueAnimator) {
            val point = animator.animatedValue as PointF
            itemCardView.x = point.x
            itemCardView.y = point.y
        }

        fun dispatchCardSlide(activity: TarotDialogueActivity, v: View, v1: View, i1: Int) {
            activity.moveCardToTarget(v, v1, i1)
        }

        fun dispatchSyncState(activity: TarotDialogueActivity) {
            activity.loadOpeningRemarks()
        }

        fun getReplyQueue(activity: TarotDialogueActivity) = activity.replyQueue

        fun getBinding(activity: TarotDialogueActivity) = activity.binding

        fun getChatHistory(activity: TarotDialogueActivity) = activity.chatHistory

        fun getChatRoomType(activity: TarotDialogueActivity) = activity.chatRoomType

        /**
         * Same rule as moveCardAlongPath: the animator must produce PointF values.
         */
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

        fun getAdapterHelper(activity:TarotDialogueActivity) = activity.getAdapter()

        fun getPendingScrollIndex(activity: TarotDialogueActivity) = activity.stage

        fun getPendingLoader(activity: TarotDialogueActivity) = activity.tarotLoader

        fun getAnchorView(activity: TarotDialogueActivity) = activity.anchorView

        fun getTimeoutMillis(activity: TarotDialogueActivity) = activity.countdownMillis


        fun onItemLongClick(container:TarotDialogueActivity,adapter: f3.b_2<*, *>, view: View, position: Int): Boolean {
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

            // Returns false in every case, including after the dialog is shown.
            return false
        }

        fun getTagViews(activity: TarotDialogueActivity) = activity.drawnCards

        fun onItemChildClick(activity: TarotDialogueActivity,adapter: f3.b_2<*, *>,  it: View, p: Int) {
            when (it.id) {
                R.id.tvTitle,R.id.llGuide, R.id.tvSuggestion, R.id.tvSummary -> {
                    // While replies are locked, tapping a suggestion does not fill the input.
                    if (!activity.isReplyLocked) {
                        activity.binding.editInput.run {
                            // A tapped view that is not a TextView fills the input with an empty
                            // string.
                            setText((it as? TextView)?.text ?: "")
                            KeyboardUtils.showKeyboard(this)
                            // The cursor is set after setText so it lands at the end of the new
                            // text.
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

    }

    private var tarotLoader: PortraitSession? = null

    private var player: PortraitSession? = null

    private var cardAnimator: ObjectAnimator? = null

    private var pendingTask: h7.b_2? = null

    /**
     * Gates the suggestion quick-fill in onItemChildClick.
     */
    private var isReplyLocked = false

    private var isFirstLoad: Boolean? = null

    private var presenter: MediaStoreWatcher? = null

    private var screenCaptureCallback: Activity.ScreenCaptureCallback?=null

    private var problemResult: ProblemResultBean?= null

    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener?= null

    private var anchorView: View? = null

    private var anchorView2: View? = null

    private var cardList: List<Any>? = null

    private var afterSetup: ((Any?) -> Unit)? = null

    private var stage = 0

    private var isKeyboardVisible = false // 标记键盘是否可见

    private var countDownTimer: CountDownTimer2? = null

    private var elapsedTime = 0L

    private var onCancel: ((Any?) -> Unit)? = null

    private var chatRoomType: Int = 1

    private val problemInParameter: ProblemInParameterBean = ProblemInParameterBean()

    private var chatParam: InParameterChat = InParameterChat()

    private val chatHistory = arrayListOf<TarotDialogueBean>()

    private val cardCount = 78

    private val cardViews = arrayListOf<View>()

    private val drawnCards = arrayListOf<View>()

    private val replyQueue = arrayListOf<Any>()

    /**
     * Built on first use. It reads binding, which inflates on its own first access.
     */
    private val adapterLazy = lazy { TarotDialogueAdapter(binding.bottomView, binding.nestedScrollView)}

    private var cardsRevealed = true

    /**
     * Default is 1,800,000 ms, i.e. 30 minutes. setTimeoutMillis can replace it.
     */
    private var countdownMillis = 1800000L

    private val bindingLazy = lazy {
        ActivityTarotDialogueBinding.inflate(layoutInflater)
    }

    private var currentFragment: Fragment? = null

    /**
     * Runs at construction, before onCreate. When no IWebViewService is found, currentFragment
     * stays null.
     */
    init {
        val service = SzxdServiceLoader.load(IWebViewService::class.java)
        if (service != null) {
            currentFragment = service.createFragment(UrlConfig.getWebUrl(), false)
        }
    }

    /**
     * The bounds come from getLocationInWindow, so the event must be in window coordinates, as
     * delivered to the Activity. Left and right edges count as inside; top and bottom edges do
     * not.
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
     * Returns false when the decor view has no root insets yet, e.g. before it is attached.
     */
    private fun isImeVisible(): Boolean {
         var imeVisible = false
            ViewCompat.getRootWindowInsets(window.decorView)?.let { insets ->
                // 1. 检查输入法区域是否可见
                imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())

        }
        return imeVisible
    }

    private fun animateAlpha(v: View, from: Float, to: Float, duration: Long, action: () -> Unit = {}) {
        val alphaAnimator = ObjectAnimator.ofFloat(v, "alpha", from, to).apply {
            interpolator = LinearInterpolator()
        }

        val animatorSet = AnimatorSet().apply {
            // A duration set on the AnimatorSet overrides the child animator's own duration.
            this.duration = duration
            play(alphaAnimator)
            addListener(AnimationEndCallback(action))
        }
        animatorSet.start()
    }

    /**
     * The timer is cleared after cancelling, so a second call does nothing more.
     */
    private fun disposeStream() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun subscribeChat(s: (Any?) -> Unit = {}, f: (Any?) -> Unit = {}) {
        ApiModule.getNewService().getChatInfo()
            .k(CallAdapterHelper.bindLifecycle(this))
            .b(
                ProductUseHandler(s,this,f)
            )
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        // A missing extra gives type 1. A null passed through start() also gives 1, because a null
        // Bundle value returns the default.
        chatRoomType = intent?.getIntExtra("chatRoomType", 1) ?: 1
        // Stays null when start() got no bean.
        problemResult = intent?.getParcelableExtra("problem_result_data")
    }
}
