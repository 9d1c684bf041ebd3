package com.evnozo.yuejian.tarot

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PointF
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.remote.ApiModule
import base.BaseActivity
import app.chat.TarotDialogueAdapter
import com.synonor.common.utils.DialogUtils
import com.synonor.common.widget.WrapLayoutManager
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ChatDataBean
import com.evnozo.yuejian.bean.OpeningRemarksBean
import com.evnozo.yuejian.bean.ProblemInParameterBean
import com.evnozo.yuejian.bean.ProblemResultBean
import com.evnozo.yuejian.databinding.ActivityTarotDialogueBinding
import decoration.DecorationBuilder
import dialog.PlatformHeaderImgDialog
import listener.ButtonListener
import log.Logger
import media.PortraitSession
import api.ApiCallback
import api.ApiError
import rx.CallAdapterHelper
import app.support.BezierEvaluator
import app.support.CountDownTimer2
import app.common.util.ActivityNavigator

/*
 * This file shows part of the class TarotDialogueActivity. This part covers the card
 * fly-in animation, loading the opening remarks, back-press handling, teardown,
 * loading state, recycler setup and the launcher helper.
 *
 * Members used here and declared in other parts:
 * dispatchToggle(activity: TarotDialogueActivity, toggled: Boolean, action: (() -> Unit)?), both with defaults
 * dispatchBubbleAnimation(activity: TarotDialogueActivity, cardView: View, targetView: View, position: Int, endX: Float, endY: Float, startX: Float, startY: Float, rotation: Float)
 * dispatchPrepareView(activity: TarotDialogueActivity)
 * getDialogueMessages(activity: TarotDialogueActivity): ArrayList<TarotDialogueBean>
 * getAdapterHelper(activity: TarotDialogueActivity): TarotDialogueAdapter
 * onItemChildClick(activity: TarotDialogueActivity, adapter, view: View, position: Int)
 * onItemLongClick(activity: TarotDialogueActivity, adapter, view: View, position: Int): Boolean
 * onCardPathUpdate(itemCardView: View, animation: ValueAnimator)
 * setCameraDistances(view: View, targetView: View)
 * releaseVideo(player: PortraitSession)
 * releaseTarotLoader(loader: PortraitSession)
 * disposeStream()
 */
class TarotDialogueActivity : BaseActivity() {

    companion object {
        private const val CARD_FLY_DURATION = 1000L

        /**
         * A null context starts nothing. The bundle keys must match the ones the activity reads
         * back.
         */
        fun start(context: Context?, chatRoomType: Int? = 1, problemResultData: ProblemResultBean? = null) {
            context?.apply {
                val params = bundleOf("chatRoomType" to chatRoomType, "problem_result_data" to problemResultData)
                ActivityNavigator.startActivity(params, this, TarotDialogueActivity::class.java)
            }
        }
    }

    private var pendingTask: CountDownTimer2? = null
    private var cardAnimator: ObjectAnimator? = null

    private var player: PortraitSession? = null
    private var tarotLoader: PortraitSession? = null

    private var cardList: List<OpeningRemarksBean>? = null
    private var stage = 0
    private var chatRoomType = 1
    private var elapsedTime = 0L
    private lateinit var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
    var problemResult: ProblemResultBean ?= null
    val problemInParameter = ProblemInParameterBean()
    private var cardsRevealed = false
    var primaryCallback: ((Any?) -> Unit)? = null
    var secondaryCallback: ((Any?) -> Unit)? = null

    val binding: ActivityTarotDialogueBinding by lazy { ActivityTarotDialogueBinding.inflate(layoutInflater) }
    val adapter: TarotDialogueAdapter by lazy { TarotDialogueAdapter() }

    fun setupRecyclerView() {
        binding.tarotDialogueList.recyclerView.let {
            it.layoutManager = WrapLayoutManager(this)
            // Stable ids must be set before the adapter is attached, because RecyclerView rejects
            // the change once observers are registered.
            adapter.setHasStableIds(true)
            it.adapter = adapter
            it.addItemDecoration(
                DecorationBuilder.SpacingDecorationBuilder(this)
                    .setColor(ContextCompat.getColor(this, R.color.transparent))
                    .setSizeRes(R.dimen.dp_4)
                    .showFirstDivider().showLastDivider().build()
            )
            adapter.U { quickAdapter, view, position -> onItemChildClick(this, quickAdapter, view, position) }
            adapter.W { quickAdapter, view, position -> onItemLongClick(this, quickAdapter, view, position) }
        }
    }

    fun loadOpeningRemarks() {
        dispatchToggle(this)
        ApiModule.getNewService().getOpeningRemarks()
            .k(CallAdapterHelper.bindLifecycle(this))
            .b(object : ApiCallback<ArrayList<OpeningRemarksBean>>() {
                override fun onError(error: ApiError?) {
                    Logger.log(error?.message)
                    // The retry action reloads the whole request, which toggles the state again
                    // first.
                    dispatchToggle(this@TarotDialogueActivity, true) { loadOpeningRemarks() }
                }

                override fun onSuccess(data: ArrayList<OpeningRemarksBean>?) {
                    // With fewer than two remarks, the last message is left as it was. The
                    // isNullOrEmpty check also smart-casts data, so reading size is safe.
                    if (data.isNullOrEmpty() || data.size < 2) {
                        return
                    }

                    // the first two remarks become the card list, the rest fill the message list
                    val oriented = data.drop(2).takeLast(3)
                    // For 7 remarks, drop(2) leaves indices 2..6 and takeLast(3) keeps 4..6. With
                    // exactly 2 remarks the list is empty.
                    val messages = arrayListOf<String>()
                    // A null prologue becomes an empty string so every kept remark still yields
                    // one entry.
                    oriented.map { messages.add(it.prologue ?: "") }

                    // Index 0 feeds the chat prologue below, and index 1 is the dialog text for
                    // room type 2 in onBackPressed.
                    cardList = data.take(2)
                    // The dialogue list must already hold at least one entry, or the index size -
                    // 1 is -1 and the lookup throws.
                    getDialogueMessages(this@TarotDialogueActivity)[getDialogueMessages(this@TarotDialogueActivity).size - 1].apply {
                        type = 1
                        chatDataBean = ChatDataBean(prologue = cardList?.get(0)?.prologue, stringList = messages)
                    }
                    getAdapterHelper(this@TarotDialogueActivity)
                        .notifyItemChanged(getDialogueMessages(this@TarotDialogueActivity).size - 1)
                }
            })
    }

    fun flyCardToTarget(fromView: View, itemCardView: View, position: Int) {
        val startX = itemCardView.x
        val startY = itemCardView.y
        // This centres the card on fromView. For example, x=100, width=200 and card width 60 give
        // 100 + 100 - 30 = 170.
        val endX = fromView.x + fromView.width / 2f - itemCardView.width / 2f
        val endY = fromView.y + fromView.height / 2f - itemCardView.height / 2f
        // The rotation is captured before the rotation animator drives it to 0, so the bubble step
        // can receive the starting angle.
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
            // A duration set on the set overrides both children, so the path and the rotation
            // finish together.
            duration = CARD_FLY_DURATION
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // AnimatorSet also calls onAnimationEnd after a cancel, so the bubble step runs
                // even when the flight is cut short.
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

    override fun onBackPressed() {
        // Until the cards are revealed, back presses are consumed with no effect. Any room type or
        // stage not listed also does nothing, since super is never called.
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
                            .setConfirmListener(object : ButtonListener {
                                override fun onBtnClick() {
                                    dispatchPrepareView(this@TarotDialogueActivity)
                                }
                            }).show()
                    }
                    2 -> {
                        // elapsedTime is read as milliseconds and reduced to the minutes part
                        // modulo 60. For example, 150000 ms gives 2, so the screen closes at once,
                        // while 200000 ms gives 3 and shows the confirm dialog.
                        if (elapsedTime / 1000L / 60L % 60L < 3) {
                            finishWithoutTransition()
                        } else {
                            PlatformHeaderImgDialog.Builder(supportFragmentManager)
                                .setDesc(getString(R.string.home_dialog_draw_sync_sphere_no))
                                .setCancelText(getString(R.string.home_dialog_cancel_draw))
                                .setConfirmText(getString(R.string.home_dialog_draw_sync_sphere_yes))
                                .setCancelOutside(false)
                                .setConfirmListener(object : ButtonListener {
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
                    .setConfirmListener(object : ButtonListener {
                        override fun onBtnClick() {
                            dispatchPrepareView(this@TarotDialogueActivity)
                        }
                    }).show()
            }
        }
    }

    fun finishWithoutTransition() {
        // Zero resources turn off the exit animation for this finish.
        overridePendingTransition(0, 0)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // globalLayoutListener is lateinit, so this throws if the activity is destroyed before it
        // was assigned.
        window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        disposeStream()

        // Both sessions are released only if they were created, and each goes through its own
        // release path.
        tarotLoader?.let { releaseTarotLoader(it) }
        player?.let { releaseVideo(it) }
    }

    override fun showLoading() {
        DialogUtils.showProgressDialog(this, getString(R.string.loading))
    }

    fun stopLoadingState() {
        binding.loadingView.visibility = View.GONE
        player?.let { releaseVideo(it) }
        binding.lottieView.j()
        cardAnimator?.cancel()
        pendingTask?.cancel()
    }

}
