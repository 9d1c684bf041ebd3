package com.evnozo.yuejian.consult.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import api.ApiError
import app.auth.NetworkServiceInitializer
import app.dialog.CaldelioDialog
import app.dialog.ConsultationFeedbackDialog
import app.common.util.KeyboardUtils
import app.common.util.ToastUtils
import app.consult.ConsultPageItem
import app.consult.ItemStatus
import app.consult.restore.ConsultItemHelper
import app.consult.dialogue.ConsultDialogueMapper
import app.consult.continuity.ActiveConsultRefreshPolicy
import app.consult.continuity.ConsultContinuityStore
import app.interpretation.InterpretationViewModel
import app.zaltatec.run.ZaltatecConsultRunState
import app.zaltatec.run.ZaltatecConsultViewModel
import app.zaltatec.run.ZaltatecRunAction
import app.zaltatec.TableCardBuilder
import com.evnozo.yuejian.R
import com.evnozo.yuejian.consult.zaltatec.activity.ZaltatecDrawActivity
import com.evnozo.yuejian.consult.zaltatec.activity.ZaltatecTableActivity
import com.evnozo.yuejian.consult.zaltatec.model.ZaltatecPendingInteraction
import com.evnozo.yuejian.consult.zaltatec.model.ZaltatecTableCard
import com.evnozo.yuejian.consult.zaltatec.agui.AgUiRunPhase
import app.tarot.adapter.ConsultPageAdapter
import consult.knowledge.ConsultRecommendationLoader
import app.tarot.spread.ConsultTool
import app.touchpoint.TouchpointController
import app.tarot.spread.SpreadCatalog
import app.ui.base.BaseActivity
import com.evnozo.yuejian.main.activity.TarotPhotoRecognitionActivity
import com.evnozo.yuejian.bean.ConsultationAnalysisV1Cmd
import com.evnozo.yuejian.bean.ConsultationAnalysisV1DTO
import com.evnozo.yuejian.bean.ConsultationDialoguePayload
import com.evnozo.yuejian.bean.ConsultationFeedbackCmd
import com.evnozo.yuejian.bean.ConsultationFeedbackConfigDTO
import com.evnozo.yuejian.bean.ConsultationV1ConsultationDetailDTO
import com.evnozo.yuejian.bean.ConsultationV1ConversationInput
import com.evnozo.yuejian.bean.ConsultationV1ProfileInput
import com.evnozo.yuejian.bean.ConsultationV1ToolProperties
import com.evnozo.yuejian.caldelio.SelectedProfile
import com.evnozo.yuejian.consult.zaltatec.activity.ZaltatecShuffleActivity
import com.evnozo.yuejian.relationship.activity.ShareImagePreviewActivity
import com.evnozo.yuejian.relationship.activity.ShareScene
import com.synonor.common.utils.Bitmaputils
import consult.sharecard.ConsultShareCardRenderer
import com.evnozo.yuejian.databinding.ActivityConsultNewBinding
import com.evnozo.yuejian.tarot.CardDrawActivity
import com.evnozo.yuejian.tarot.ShuffleActivity
import com.synonor.common.utils.LoginUtils
import com.synonor.base.event.EventDispatcher
import com.synonor.common.webview.impl.IWebviewCallback
import event.DiaryUpdateEvent
import com.synonor.network.responseHandle.BaseResponse
import rx.CallAdapterHelper

/**
 * The consultation screen: the user picks a tool (tarot, Lenormand, astrology, synastry), asks a
 * question, gets the pre-analysis and then the reading. The lambdas of this package
 * (QuestionSubmitAction, ItemAction*, Reload*, ...) call the members below.
 */
class ConsultActivity : BaseActivity() {

    enum class Mode { INPUT, PRE_ANALYSIS, READ_ONLY }

    private var binding: ActivityConsultNewBinding? = null
    private var tool: ConsultTool = ConsultTool.TAROT
    private var mode: Mode = Mode.INPUT
    private var conversationId: String? = null
    private var chatRoomType: Int = 1
    private var useTimeMinutes: Long? = null
    private var remainingMillis: Long? = null
    private var spreadCode: String? = null
    private var picture = false
    private var profile: SelectedProfile? = null
    private var lastQuestion: String? = null
    private var keyboardShown = false
    private var animating = false
    private var loading = false

    /** The items of the page, in reading order (the list the page adapter shows). */
    val items = mutableListOf<ConsultPageItem>()

    /** Set when a chart is shown: hands the chart's svg to the web page that asks for it (getSVGData). */
    var svgDataCallback: ((IWebviewCallback) -> Unit)? = null

    private val knowledgeLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // The knowledge page hands back the tool a link of it points at, or the photo reading its tip offers.
            val data = result.data?.takeIf { result.resultCode == RESULT_OK } ?: return@registerForActivityResult
            when (data.getStringExtra("extra_result_action")) {
                "switch_tool" -> openTool(ConsultTool.fromName(data.getStringExtra("extra_result_tool_type")))
                "photo_reading" -> binding?.btPhotoReading?.performClick()
            }
        }

    /** The draw (tarot shuffle or Lenormand shuffle, then the card draw) hands its cards back here to be read. */
    private val drawLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data?.takeIf { result.resultCode == RESULT_OK } ?: return@registerForActivityResult
            val payload = data.getParcelableExtra<ConsultationDialoguePayload>(CardDrawActivity.EXTRA_PAYLOAD)
            if (payload != null) {
                val spread = SpreadCatalog.SPREADS.firstOrNull { it.code == payload.tarotSpread }
                addItem(ConsultPageItem.createTarotSpread(payload.tarotSpread.orEmpty(), spread?.let { getString(it.nameResId) }.orEmpty(),
                    payload.tarotCards.orEmpty(), conversationId = payload.conversationId))
                startInterpretation(payload)
            }
            val codes = data.getStringArrayListExtra(CardDrawActivity.EXTRA_ZALTATEC_CODES)
            if (codes != null) {
                zaltatecQuestion = lastQuestion.orEmpty()
                zaltatecTable = TableCardBuilder.createCards(codes)
                showZaltatecTable()
                zaltatec.startInitialRun(conversationId ?: return@registerForActivityResult, lastQuestion.orEmpty(), codes)
            }
        }

    /** The Lenormand table of this consultation: the first draw, then each extra draw under the card it was asked about. */
    private var zaltatecTable: List<ZaltatecTableCard> = emptyList()
    private var zaltatecQuestion = ""

    /** The extra-card draw hands back its cards and the tool call they answer; they go back into the reading's run. */
    private val supplementLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data?.takeIf { result.resultCode == RESULT_OK } ?: return@registerForActivityResult
            val codes = data.getStringArrayListExtra(ZaltatecDrawActivity.EXTRA_RESULT_CODES) ?: return@registerForActivityResult
            sendSupplement(data.getStringExtra(ZaltatecDrawActivity.EXTRA_RESULT_TOOL_CALL_ID) ?: return@registerForActivityResult, codes)
        }

    private val interpretation: InterpretationViewModel by lazy {
        ViewModelProvider(this)[InterpretationViewModel::class.java]
    }

    /** The touchpoint card of the consult page: shown on the initial page to a logged-in user. */
    private val touchpoints by lazy { TouchpointController(this, "consultation_home", TouchpointInitialCheck(this)) }

    private val zaltatec: ZaltatecConsultViewModel by lazy {
        ViewModelProvider(this)[ZaltatecConsultViewModel::class.java]
    }

    override fun readIntent(savedInstanceState: Bundle?) {
        tool = ConsultTool.fromName(intent.getStringExtra(EXTRA_TOOL))
        conversationId = intent.getStringExtra(EXTRA_CONVERSATION_ID)
        chatRoomType = intent.getIntExtra(EXTRA_CHAT_ROOM_TYPE, 1)
        useTimeMinutes = if (intent.hasExtra(EXTRA_USE_TIME)) intent.getLongExtra(EXTRA_USE_TIME, 0L) else null
        remainingMillis = if (intent.hasExtra(EXTRA_REMAINING_MILLIS)) intent.getLongExtra(EXTRA_REMAINING_MILLIS, 0L) else null
        spreadCode = intent.getStringExtra(EXTRA_SPREAD_CODE)
        picture = intent.getBooleanExtra(EXTRA_PICTURE, false)
        profile = intent.getParcelableExtra(EXTRA_PROFILE)
        mode = if (intent.getBooleanExtra(EXTRA_READ_ONLY, false)) Mode.READ_ONLY else Mode.INPUT
    }

    override fun initView() {
        val inflated = InflateBinding(this).invoke() as ActivityConsultNewBinding
        binding = inflated
        inflated.recyclerView.layoutManager = LinearLayoutManager(this)
        inflated.recyclerView.adapter = ConsultPageAdapter().apply {
            // The adapter shows the page's own list, so a change to items shows on refreshItems.
            setNewInstance(items)
            longClickListener = ItemActionCopy(this@ConsultActivity)
            retryListener = ItemActionRetry(this@ConsultActivity)
            expandClickListener = ItemActionExpand(this@ConsultActivity)
            questionSelectListener = { _, question -> inflated.etQuestion.setText(question) }
            toolClickListener = ToolSelectAction(this@ConsultActivity)
            toolInfoListener = ToolKnowledgeAction(this@ConsultActivity)
            avatarClickListener = { item -> openChart(item) }
            taskSubmitListener = { item -> openSupplementaryDraw(item) }
        }
        inflated.lottieView.setFontAssetDelegate(FontFamilyResolver())
        inflated.tvMergeAstroVip.setOnClickListener { VipUpgradeAction(this).invoke() }
        inflated.ivBack.setOnClickListener { finish() }
        inflated.ivRecord.setOnClickListener { OpenHistoryRecord(this).invoke() }
        inflated.root.findViewById<View>(R.id.ivShare)?.setOnClickListener { shareConsultation() }
        inflated.btDrawFirst.setOnClickListener { openDraw() }
        inflated.btPhotoReading.setOnClickListener { openPhotoReading() }
        inflated.stickyResultCard.visibility = View.GONE
        inflated.btSend.setOnClickListener {
            QuestionSubmitAction(this).invoke(tool, inflated.etQuestion.text?.toString().orEmpty())
        }
        intent.getStringExtra(EXTRA_QUESTION)?.let { inflated.etQuestion.setText(it) }
        selectTool(tool)
        setMode(mode)
    }

    override fun initData() {
        interpretation.state.observe(this) { state -> onInterpretation(state) }
        zaltatec.runState.observe(this) { run -> onZaltatecRun(run) }
        // The rating sheet hands its rating back under these keys (ConsultationFeedbackDialog).
        supportFragmentManager.setFragmentResultListener("consultation_feedback_result", this) { _, result ->
            submitFeedback(result.getString("consultation_feedback_rating"), result.getStringArrayList("consultation_feedback_reasons"))
        }
        if (!conversationId.isNullOrBlank()) {
            reloadConversation()
        } else {
            // A new consultation opens with the tool's recommended questions; a tap puts one in the input.
            addItem(ConsultPageItem.createIntro(tool, "你可以这样问", ConsultRecommendationLoader.getQuestions(this, tool), true))
        }
    }

    fun getBinding(): ActivityConsultNewBinding = binding!!

    fun isBindingReady(): Boolean = binding != null

    fun currentTool(): ConsultTool = tool

    fun currentSpreadCode(): String? =
        items.lastOrNull { it.itemType == 7 }?.selectedTarotSpreadCode ?: spreadCode

    fun getKnowledgeLauncher(): ActivityResultLauncher<Intent> = knowledgeLauncher

    fun withWebViewCallback(action: (IWebviewCallback) -> Unit) {
        svgDataCallback = action
    }

    /** Runs [callback] only for a logged-in user. */
    fun requireLoginForActivity(callback: () -> Unit) {
        if (LoginUtils.isLogin()) callback()
    }

    fun requireLogin(observeLifecycle: Boolean, callback: () -> Unit) = requireLoginForActivity(callback)

    fun setMode(mode: Mode) {
        this.mode = mode
        val b = binding ?: return
        val readOnly = mode == Mode.READ_ONLY
        b.inputContainer.visibility = if (readOnly) View.GONE else View.VISIBLE
        b.etQuestion.visibility = if (readOnly) View.GONE else View.VISIBLE
        b.btSend.visibility = if (readOnly) View.GONE else View.VISIBLE
        b.btSend.isEnabled = mode == Mode.INPUT
    }

    fun selectTool(tool: ConsultTool) {
        this.tool = tool
        val b = binding ?: return
        b.tvToolbarTitle.text = tool.displayName()
        b.tarotGroup.visibility = if (tool == ConsultTool.TAROT) View.VISIBLE else View.GONE
        // While nothing has been asked, the intro row (tabs, questions, knowledge link) follows the chosen tool.
        if (items.size == 1 && items[0].itemType == 0) {
            items[0] = ConsultPageItem.createIntro(tool, items[0].text.orEmpty(), ConsultRecommendationLoader.getQuestions(this, tool), true)
            refreshItems()
        }
    }

    /** A touchpoint may open a consult target only while the page is shown and idle (no analysis running). */
    fun canOpenTargets(): Boolean = binding != null && !isFinishing && !loading && !animating

    /** The consult targets a touchpoint names: the memory page, or the Lenormand (zaltatec) tool. */
    fun openTarget(target: String) {
        when (target) {
            "consultation_memory" -> ConsultMemoryActivity.launch(this)
            "consultation_zaltatec" -> openTool(ConsultTool.ZALTATEC)
        }
    }

    fun openTool(tool: ConsultTool) {
        selectTool(tool)
        binding?.etQuestion?.let { KeyboardUtils.showSoftInput(it) }
    }

    /**
     * Sends the question for pre-analysis with the current tool. A blank question is refused, as is
     * one longer than [MAX_QUESTION_LENGTH] characters, and nothing is sent while a question is
     * being analysed.
     */
    fun submitQuestion(question: String) {
        val text = question.trim()
        if (text.isEmpty()) {
            ToastUtils.showToast("请输入你的问题")
            return
        }
        if (text.length > MAX_QUESTION_LENGTH) {
            WordLimitToast(MAX_QUESTION_LENGTH)
            return
        }
        if (mode != Mode.INPUT || loading) return
        requireLoginForActivity {
            lastQuestion = text
            binding?.etQuestion?.setText("")
            addItem(ConsultPageItem.createUserText(tool, text))
            val thread = conversationId
            if (tool == ConsultTool.ZALTATEC && thread != null) {
                // A Lenormand consultation under way goes on in its AG-UI thread; the answer streams in.
                setMode(Mode.PRE_ANALYSIS)
                val asked = items.lastOrNull { it.itemType == 17 && it.zaltatecSupplementStatus == ItemStatus.PENDING }
                if (asked != null) {
                    // A question instead of the cards the reading asked for steers it away from them.
                    items[items.indexOf(asked)] = ConsultItemHelper.markCancelled(asked)
                    zaltatec.steerAway(thread, asked.zaltatecToolCallId.orEmpty(), text)
                } else {
                    zaltatec.sendFollowup(thread, text)
                }
            } else {
                analyze(text)
            }
        }
    }

    private fun analyze(question: String) {
        setMode(Mode.PRE_ANALYSIS)
        val notice = ConsultPageItem.createNotice(tool)
        addItem(notice)
        showLoadingView()
        val askedTool = tool
        val withSvg = askedTool == ConsultTool.ASTROLOGY || askedTool == ConsultTool.ALLERIA
        NetworkServiceInitializer.getNewService().analyzeConsultationV1(
            ConsultationAnalysisV1Cmd(
                conversationId = conversationId,
                input = ConsultationV1ConversationInput(query = question, toolType = askedTool.code, toolProperties = profile?.let {
                    ConsultationV1ToolProperties(profiles = listOf(ConsultationV1ProfileInput(it.profileId, it.profileType)))
                })
            ),
            withSvg
        )
            .compose(CallAdapterHelper.bindLifecycle<BaseResponse<ConsultationAnalysisV1DTO>>(this))
            .subscribe(object : ApiCallback<ConsultationAnalysisV1DTO>() {
                override fun onSuccess(data: ConsultationAnalysisV1DTO?) {
                    dismissItem(notice)
                    endLoadingView()
                    conversationId = data?.conversationId ?: conversationId
                    val result = data?.result
                    ConsultPageItem.createSupplement(askedTool, result?.normalizedQuery, result?.normalizedSupplementary)
                        ?.let { addItem(it) }
                    result?.toolProperties?.caldelioSvg?.takeIf { withSvg && it.isNotBlank() }
                        ?.let { addItem(ConsultPageItem.createChartTitle(askedTool, askedTool.displayName(), it, null)) }
                    addItem(
                        ConsultPageItem.createAnalysisResult(
                            askedTool,
                            result?.answer,
                            null,
                            null,
                            result?.toolProperties?.tarotSpread,
                            !result?.answer.isNullOrBlank()
                        )
                    )
                    setMode(Mode.INPUT)
                    // A screen opened for a photo reading opens it once a tarot question is analysed.
                    if (picture && askedTool == ConsultTool.TAROT && !result?.answer.isNullOrBlank()) openPhotoReading()
                }

                override fun onError(error: ApiError) {
                    dismissItem(notice)
                    endLoadingView()
                    ToastUtils.showToast(error.userMessage ?: error.errorMessage)
                    addItem(ConsultPageItem.createAnalysisResult(askedTool, null, null, null, null, false))
                    setMode(Mode.INPUT)
                }
            })
    }

    /** Draws the rows from the first question to the last one on the share card and opens its preview. */
    private fun shareConsultation() {
        val list = binding?.recyclerView ?: return
        val first = items.indexOfFirst { it.itemType == 5 }
        if (first < 0 || items.lastIndex <= first) return
        val rows = BitmapCapture(list.layoutManager ?: return, list, list.width, list.left, list.top, items.lastIndex, first,
            kotlin.jvm.internal.Ref.ObjectRef())()
        // The capture lays the list out at its full height; the page lays it out again as it was.
        list.requestLayout()
        val card = rows?.let { ConsultShareCardRenderer.renderShareCard(this, it, tool) }
        if (card == null) {
            ToastUtils.showToast(getString(R.string.text_dialogue_share_generate_failed))
            return
        }
        Bitmaputils.saveBitmap(this, card, SHARE_IMAGE_NAME)
        ShareImagePreviewActivity.launchWithScene(this, SHARE_IMAGE_NAME, ShareScene.CONSULT_DIALOGUE)
    }

    /** Opens the photo reading for the question asked: the photographed spread's cards come back as a draw's do. */
    private fun openPhotoReading() {
        val question = lastQuestion ?: return
        val id = conversationId ?: return
        drawLauncher.launch(TarotPhotoRecognitionActivity.createIntent(this, question, id))
    }

    /** Opens the draw for the question asked: the tarot spread the analysis chose, or three Lenormand cards. */
    private fun openDraw() {
        val question = lastQuestion ?: return
        val id = conversationId ?: return
        drawLauncher.launch(
            if (tool == ConsultTool.ZALTATEC) ZaltatecShuffleActivity.createIntent(this, question, id, 3)
            else ShuffleActivity.createIntent(this, currentSpreadCode(), question, id, returnDrawResult = true)
        )
    }

    /** Asks for the reading of a drawn spread (or chart) of the current conversation. */
    fun startInterpretation(payload: ConsultationDialoguePayload) {
        conversationId = payload.conversationId ?: conversationId
        chatRoomType = payload.chatRoomType
        interpretation.startInterpretation(payload)
    }

    private fun onInterpretation(state: InterpretationViewModel.InterpretationState?) {
        when (state) {
            is InterpretationViewModel.InterpretationState.LoadingState -> showLoadingView()
            is InterpretationViewModel.InterpretationState.SuccessState -> {
                endLoadingView()
                useTimeMinutes = state.data.useTimeMinutes
                val answers = state.data.firstAnswers.orEmpty()
                answers.forEachIndexed { index, answer ->
                    addItem(
                        ConsultPageItem.createTextMessage(
                            tool, answer, isTyping = false, lastInterpretation = index == answers.lastIndex
                        )
                    )
                }
                interpretation.clearState()
                askFeedback()
            }
            is InterpretationViewModel.InterpretationState.ErrorState,
            is InterpretationViewModel.InterpretationState.EmptyState -> {
                endLoadingView()
                interpretation.clearState()
            }
            else -> Unit
        }
    }

    private var feedbackConfig: ConsultationFeedbackConfigDTO? = null

    /** After a reading, asks the gateway whether this consultation may be rated; if so the rating sheet opens. */
    private fun askFeedback() {
        val id = conversationId ?: return
        NetworkServiceInitializer.getNewService().getFeedbackConfigs(FEEDBACK_BIZ, tool.code, id)
            .compose(CallAdapterHelper.bindLifecycle<BaseResponse<ConsultationFeedbackConfigDTO>>(this))
            .subscribe(object : ApiCallback<ConsultationFeedbackConfigDTO>() {
                override fun onSuccess(data: ConsultationFeedbackConfigDTO?) {
                    if (data?.eligible != true || isFinishing) return
                    feedbackConfig = data
                    ConsultationFeedbackDialog.show(supportFragmentManager)
                }

                override fun onError(error: ApiError) = Unit
            })
    }

    /** Sends the rating the sheet handed back for the current consultation. */
    private fun submitFeedback(rating: String?, reasons: List<String>?) {
        val config = feedbackConfig ?: return
        feedbackConfig = null
        NetworkServiceInitializer.getNewService().submitConsultationFeedback(
            ConsultationFeedbackCmd(
                biz = config.biz ?: FEEDBACK_BIZ, result = rating, reason = reasons, bizGroup = config.bizGroup ?: tool.code,
                bizVersion = config.bizVersion, bizId = conversationId
            )
        ).subscribe(FeedbackCallback())
    }

    /** Shows the streamed Lenormand answer as it grows; the input comes back when the run ends. */
    private fun onZaltatecRun(run: ZaltatecConsultRunState?) {
        val state = run?.state ?: return
        state.messages.forEach { message ->
            val item = ConsultPageItem.createTextMessage(
                ConsultTool.ZALTATEC, message.content, message.id, message.isStreaming
            )
            val index = items.indexOfFirst { it.itemType == item.itemType && it.messageId == message.id }
            if (index >= 0) items[index] = item else items.add(item)
        }
        refreshItems()
        when (state.phase) {
            AgUiRunPhase.COMPLETED, AgUiRunPhase.INTERRUPTED, AgUiRunPhase.FAILED -> {
                if (state.phase == AgUiRunPhase.FAILED) ToastUtils.showToast(state.errorMessage)
                if (run.action == ZaltatecRunAction.SUPPLEMENTARY_RESOLVED) settleSupplement(state.phase != AgUiRunPhase.FAILED)
                // The reading stops to ask for extra cards: a row asks the user to draw them.
                state.pendingInteraction?.takeIf { state.phase == AgUiRunPhase.INTERRUPTED }?.let { askSupplementaryDraw(it) }
                zaltatec.clearFinishedRun(state.runId)
                setMode(Mode.INPUT)
            }
            else -> Unit
        }
    }

    /** Adds the row that asks for the extra cards, once for each tool call. */
    private fun askSupplementaryDraw(pending: ZaltatecPendingInteraction) {
        if (items.any { it.itemType == 17 && it.zaltatecToolCallId == pending.toolCallId }) return
        addItem(
            ConsultPageItem.createZaltatecQuestion(
                pending.toolCallId, pending.question, pending.drawCardCount, pending.anchorCardCode,
                ConsultItemHelper.resolveDisplayName(pending.anchorCardName, pending.anchorCardCode)
            )
        )
    }

    /** The row's draw button: the draw page for the cards asked for, laid under their card on the table. */
    private fun openSupplementaryDraw(item: ConsultPageItem) {
        val pending = ZaltatecPendingInteraction(
            toolCallId = item.zaltatecToolCallId ?: return,
            drawCardCount = item.zaltatecDrawCount,
            question = item.text.orEmpty(),
            anchorCardCode = item.zaltatecAnchorCode ?: return,
            anchorCardName = item.zaltatecAnchorName
        )
        supplementLauncher.launch(ZaltatecDrawActivity.createIntent(this, zaltatecQuestion, zaltatecTable, pending))
    }

    /** Sends the drawn extra cards as the answer to the tool call (again, after a failed send); the first send lays them on the table. */
    private fun sendSupplement(toolCallId: String, codes: List<String>) {
        val thread = conversationId ?: return
        val index = items.indexOfFirst { it.itemType == 17 && it.zaltatecToolCallId == toolCallId }
        if (index < 0) return
        val row = items[index]
        val anchor = row.zaltatecAnchorCode.orEmpty()
        if (row.zaltatecSupplementStatus == ItemStatus.PENDING && zaltatecTable.any { it.code == anchor }) {
            zaltatecTable = TableCardBuilder.appendCards(zaltatecTable, codes, anchor, row.text)
        }
        items[index] = ConsultItemHelper.markSubmitting(row, codes)
        refreshItems()
        setMode(Mode.PRE_ANALYSIS)
        zaltatec.sendSupplementaryAnswer(thread, toolCallId, codes)
    }

    /** The run that read the extra cards ended: their row shows them as read, or offers to send them again. */
    private fun settleSupplement(read: Boolean) {
        val index = items.indexOfLast { it.itemType == 17 && it.zaltatecSupplementStatus == ItemStatus.SUBMITTING }
        if (index < 0) return
        items[index] = if (read) ConsultItemHelper.markSuccess(items[index]) else ConsultItemHelper.markFailed(items[index])
        refreshItems()
    }

    /** The page's result card: for a Lenormand reading, the card table, which opens full screen. */
    private fun showZaltatecTable() {
        val b = binding ?: return
        b.stickyResultCard.visibility = View.VISIBLE
        b.tvStickyResultTitle.setText(R.string.text_zaltatec_sticky_table)
        b.ivStickyResultType.setImageResource(R.drawable.ic_zaltatec_sticky)
        b.stickyResultCard.setOnClickListener { ZaltatecTableActivity.start(this, zaltatecQuestion, zaltatecTable) }
    }

    override fun onResume() {
        super.onResume()
        LoginThenTouchpoint(this).invoke()
    }

    override fun onPause() {
        touchpoints.reset()
        super.onPause()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        touchpoints.onVisibilityChanged(hasFocus)
    }

    fun reloadTouchpoint() = touchpoints.start()

    /** The touchpoint card may show only on the page as it opens: nothing asked yet, and the page idle. */
    fun isTouchpointInitialPage(): Boolean = conversationId == null && lastQuestion == null && canOpenTargets()

    /** A chart shown in the consultation opens full screen: the chart page (H5) draws the chart's svg. */
    private fun openChart(item: ConsultPageItem) {
        val svg = item.caldelioSvg ?: return
        CaldelioDialog.setCallback(WebViewFragmentAttacher(item.toolResultTitle.orEmpty(), this, svg))
        CaldelioDialog.show(supportFragmentManager)
    }

    override fun onDestroy() {
        if (isFinishing && mode != Mode.READ_ONLY) recordUnfinishedExit()
        super.onDestroy()
    }

    /**
     * Leaving a consultation whose reading has begun (the continuity store keeps its snapshot) marks it
     * unfinished: the home feed is told, and offers to resume or dismiss it.
     */
    private fun recordUnfinishedExit() {
        val id = conversationId ?: return
        val snapshot = ConsultContinuityStore.snapshotMap()[id] ?: return
        ConsultContinuityStore.updateAbnormal(id, remainingMillis ?: snapshot.remainingMillis, useTimeMinutes, chatRoomType)
        EventDispatcher.getInstance().postEvent(DiaryUpdateEvent(9).apply { payload = ActiveConsultRefreshPolicy.createChangedEvent(id) })
    }

    /** Loads the open conversation from the server and shows its messages in order. */
    fun reloadConversation() {
        val id = conversationId ?: return
        showLoadingView()
        NetworkServiceInitializer.getNewService().getConsultationDetailV1(id, null, "asc", null, null)
            .compose(CallAdapterHelper.bindLifecycle<BaseResponse<ConsultationV1ConsultationDetailDTO>>(this))
            .subscribe(object : ApiCallback<ConsultationV1ConsultationDetailDTO>() {
                override fun onSuccess(data: ConsultationV1ConsultationDetailDTO?) {
                    endLoadingView()
                    binding?.readOnlyHistoryErrorContainer?.root?.visibility = View.GONE
                    data?.conversation?.toolType?.let { ConsultTool.fromCode(it) }?.let { selectTool(it) }
                    items.clear()
                    data?.messages.orEmpty().forEach { message ->
                        val content = message.content
                        if (content.isNullOrBlank()) return@forEach
                        val id = message.messageId ?: java.util.UUID.randomUUID().toString()
                        addItem(
                            if (message.role.equals("user", ignoreCase = true)) {
                                ConsultPageItem.createUserMessage(tool, content, id)
                            } else {
                                ConsultPageItem.createTextMessage(
                                    tool, content, id, false, message.lastInterpretation == true
                                )
                            }
                        )
                    }
                    // A chart consultation shows its chart again, after the question it answers.
                    ConsultDialogueMapper.toRecovery(data)?.toolResult?.caldelioSvg?.takeIf { it.isNotBlank() }
                        ?.let { items.add(minOf(1, items.size), ConsultPageItem.createChartTitle(tool, tool.displayName(), it, null)) }
                    refreshItems()
                }

                override fun onError(error: ApiError) {
                    endLoadingView()
                    binding?.readOnlyHistoryErrorContainer?.root?.visibility = View.VISIBLE
                    ToastUtils.showToast(error.userMessage ?: error.errorMessage)
                }
            })
    }

    fun reloadDetails() = reloadConversation()

    fun reloadPage() = reloadConversation()

    fun reloadPages() = reloadConversation()

    fun reloadAfterLogin() = reloadConversation()

    /** Drops the current conversation and starts over with an empty page and the same tool. */
    fun resetSession() {
        conversationId = null
        lastQuestion = null
        items.clear()
        refreshItems()
        setMode(Mode.INPUT)
    }

    fun clearSession() = resetSession()

    fun restartSession() = resetSession()

    fun clearHistory() {
        items.clear()
        refreshItems()
    }

    fun addItem(item: ConsultPageItem) {
        items.add(item)
        refreshItems()
    }

    fun dismissItem(item: ConsultPageItem) {
        if (items.remove(item)) refreshItems()
    }

    /** Shows or folds the full text of a long question. */
    fun expandItem(item: ConsultPageItem) {
        val index = items.indexOf(item)
        if (index < 0) return
        items[index] = item.copy(isUserQuestionExpanded = !item.isUserQuestionExpanded)
        refreshItems()
    }

    fun refreshItems() {
        binding?.recyclerView?.adapter?.notifyDataSetChanged()
    }

    /** A failed analysis is asked again with the same question. */
    fun retryItem(item: ConsultPageItem) {
        if (item.itemType == 17) return sendSupplement(item.zaltatecToolCallId ?: return, item.zaltatecCardCodes)
        val question = lastQuestion ?: return
        dismissItem(item)
        if (mode == Mode.INPUT) analyze(question)
    }

    fun copyItemText(messageId: String) {
        val text = items.firstOrNull { it.messageId == messageId }?.text ?: return
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("consult", text))
        ToastUtils.showToast("已复制")
    }

    /** Marks the page as waiting for the server; the send button waits with it. */
    fun setLoadingVisible(visible: Boolean) {
        loading = visible
        binding?.btSend?.isEnabled = !visible && mode == Mode.INPUT
    }

    private fun showLoadingView() {
        val b = binding ?: return
        setLoadingVisible(true)
        b.loadingView.visibility = View.VISIBLE
    }

    /** Ends the loading loop; HideLoadingView hides the view when it has stopped. */
    private fun endLoadingView() {
        val b = binding ?: return
        b.loadingView.setOnAnimationEnd(HideLoadingView(this))
        b.loadingView.stopAnimation()
    }

    fun isKeyboardShown(): Boolean = keyboardShown

    fun onKeyboardChanged(shown: Boolean) {
        keyboardShown = shown
    }

    fun isAnimating(): Boolean = animating

    /** Moves the page up by [translationY] (the keyboard's cover), animated. */
    fun animateTranslation(translationY: Float) {
        val b = binding ?: return
        animating = true
        b.recyclerView.animate().translationY(translationY).withEndAction { animating = false }.start()
    }

    /** Whether the list's last row reaches the bottom of the list (so it should stay in view). */
    fun computeListBottom(): Boolean {
        val list = binding?.recyclerView ?: return false
        return !list.canScrollVertically(1)
    }

    fun scrollAndRun(index: Int, callback: () -> Unit) {
        val list = binding?.recyclerView ?: return
        if (index in items.indices) list.scrollToPosition(index)
        callback()
    }

    fun refreshMemberState(paid: Boolean) {
        if (paid) reloadConversation()
    }

    fun startAlleria() {
        selectTool(ConsultTool.ALLERIA)
        lastQuestion?.let { if (mode == Mode.INPUT) analyze(it) }
    }

    companion object {
        const val MAX_QUESTION_LENGTH = 500
        private const val FEEDBACK_BIZ = "CONSULTATION"
        private const val EXTRA_TOOL = "consult_tool"
        const val EXTRA_QUESTION = "consult_question"
        private const val EXTRA_CONVERSATION_ID = "conversation_id"
        private const val EXTRA_CHAT_ROOM_TYPE = "chat_room_type"
        private const val EXTRA_REMAINING_MILLIS = "remaining_millis"
        private const val EXTRA_USE_TIME = "use_time_minutes"
        private const val EXTRA_READ_ONLY = "read_only"
        private const val EXTRA_SPREAD_CODE = "spread_code"
        private const val EXTRA_PICTURE = "tarot_picture"
        private const val EXTRA_PROFILE = "selected_profile"
        private const val SHARE_IMAGE_NAME = "consult_dialogue_share_card.jpg"

        /** The tool of a consultation by its room (history category) type: 3 charts, 5 Lenormand, else tarot. */
        private fun toolFor(chatRoomType: Int): ConsultTool = when (chatRoomType) {
            3 -> ConsultTool.ASTROLOGY
            5 -> ConsultTool.ZALTATEC
            else -> ConsultTool.TAROT
        }

        private fun intent(context: Context, tool: ConsultTool, question: String?) =
            Intent(context, ConsultActivity::class.java)
                .putExtra(EXTRA_TOOL, tool.name)
                .putExtra(EXTRA_QUESTION, question)

        private fun open(context: Context, intent: Intent) {
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        @JvmStatic
        @JvmOverloads
        fun launch(context: Context, tool: ConsultTool, question: String? = null) =
            open(context, intent(context, tool, question))

        @JvmStatic
        fun launchChat(context: Context) = launch(context, ConsultTool.TAROT)

        @JvmStatic
        fun start(
            context: Context,
            conversationId: String?,
            chatRoomType: Int,
            remainingMillis: Long,
            useTimeMinutes: Long?,
        ) = open(
            context,
            Intent(context, ConsultActivity::class.java)
                .putExtra(EXTRA_TOOL, toolFor(chatRoomType).name)
                .putExtra(EXTRA_CONVERSATION_ID, conversationId)
                .putExtra(EXTRA_CHAT_ROOM_TYPE, chatRoomType)
                .putExtra(EXTRA_REMAINING_MILLIS, remainingMillis)
                .apply { if (useTimeMinutes != null) putExtra(EXTRA_USE_TIME, useTimeMinutes) }
        )

        @JvmStatic
        fun start(
            activity: Context,
            consultTool: ConsultTool,
            initialQuestion: String?,
            selectedProfile: SelectedProfile?,
        ) = open(activity, intent(activity, consultTool, initialQuestion).putExtra(EXTRA_PROFILE, selectedProfile))

        /** Reopens a consultation that can still go on, with the time it has left. */
        @JvmStatic
        fun launchRecovery(
            context: Context,
            sessionId: String?,
            categoryCode: Int,
            remainingMillis: Long,
            useTimeMinutes: Long?,
        ) = start(context, sessionId, categoryCode, remainingMillis, useTimeMinutes)

        /** Opens a finished consultation to read it; nothing can be asked. */
        @JvmStatic
        fun launchReadOnly(context: Context, sessionId: String?, categoryCode: Int) = open(
            context,
            Intent(context, ConsultActivity::class.java)
                .putExtra(EXTRA_TOOL, toolFor(categoryCode).name)
                .putExtra(EXTRA_CONVERSATION_ID, sessionId)
                .putExtra(EXTRA_CHAT_ROOM_TYPE, categoryCode)
                .putExtra(EXTRA_READ_ONLY, true)
        )

        @JvmStatic
        fun startTarot(context: Context, spreadCode: String, question: String?) =
            open(context, intent(context, ConsultTool.TAROT, question).putExtra(EXTRA_SPREAD_CODE, spreadCode))

        @JvmStatic
        fun startTarotPicture(context: Context, question: String?) =
            open(context, intent(context, ConsultTool.TAROT, question).putExtra(EXTRA_PICTURE, true))

        @JvmStatic
        fun startConsult(context: Context, tool: ConsultTool, question: String?) = launch(context, tool, question)
    }
}
