package com.evnozo.yuejian.tarot

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.tarot.spread.ConsultTool
import app.tarot.spread.SpreadCatalog
import app.ui.base.BaseActivity
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ConsultationDialoguePayload
import com.evnozo.yuejian.consult.zaltatec.model.ZaltatecCard
import com.evnozo.yuejian.databinding.ActivityCardDrawBinding
import com.synonor.common.bean.ItemTarotCard
import spreadinfo.SpreadInfoProvider
import tarot.CardRepository
import tarot.NetworkCardSource
import tarot.zaltatec.ZaltatecDeck
import kotlin.random.Random

/**
 * 抽牌页: after the shuffle the user picks one face-down card for each position of the spread (a
 * tarot spread, or the 3 or 5 cards of a Lenormand reading), confirms or changes each pick, and
 * hands the drawn cards back to the consultation, which asks for the reading.
 */
class CardDrawActivity : BaseActivity() {

    enum class DrawType { TAROT, ZALTATEC }

    lateinit var binding: ActivityCardDrawBinding
    var drawType = DrawType.TAROT
    var tarotCard: ItemTarotCard? = null
    var zaltatecCard: ZaltatecCard? = null
    var spreadPositions: List<String>? = null
    var currentSpreadIndex = 0
    var isAnimating = false

    private var spreadCode: String? = null
    private var question: String? = null
    private var conversationId: String? = null
    private var returnDrawResult = false
    private var tarotDeck: List<ItemTarotCard> = emptyList()
    private var zaltatecDeck: List<ZaltatecCard> = emptyList()
    private val drawnTarot = ArrayList<ItemTarotCard>()
    private val drawnZaltatec = ArrayList<ZaltatecCard>()
    /** The next card of the shuffled deck; a changed pick is laid aside, so it moves on every pick. */
    private var nextCard = 0

    override fun readIntent(savedInstanceState: Bundle?) {
        drawType = if (intent.getStringExtra(EXTRA_DRAW_TYPE) == DrawType.ZALTATEC.name) DrawType.ZALTATEC else DrawType.TAROT
        spreadCode = SpreadCatalog.resolveSpreadCode(intent.getStringExtra(EXTRA_SPREAD))
        question = intent.getStringExtra(EXTRA_QUESTION)
        conversationId = intent.getStringExtra(EXTRA_CONVERSATION_ID)
        returnDrawResult = intent.getBooleanExtra(EXTRA_RETURN_RESULT, false)
        spreadPositions = if (drawType == DrawType.ZALTATEC) {
            val count = intent.getIntExtra(EXTRA_REQUIRED_COUNT, 3)
            (1..count).map { getString(R.string.card_draw_position, it) }
        } else {
            val arrayId = resources.getIdentifier("tarot_spread_${spreadCode}_array", "array", packageName)
            if (arrayId == 0) listOf(getString(R.string.card_draw_position, 1)) else resources.getStringArray(arrayId).toList()
        }
    }

    override fun initView() {
        binding = ActivityCardDrawBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.tvTitle.text = if (drawType == DrawType.ZALTATEC) {
            getString(R.string.zaltatec_draw_action)
        } else {
            SpreadInfoProvider.spreadInfos().firstOrNull { it.code == spreadCode }?.let { getString(it.nameResId) }
        }
        binding.tvTitleDes.text = question
        binding.btSure.visibility = View.GONE
        binding.btChange.visibility = View.GONE
        binding.btContinue.visibility = View.GONE
        binding.slideView.visibility = View.GONE
        binding.zoomView.visibility = View.GONE
        binding.loadingView.visibility = View.GONE
        binding.btSure.setOnClickListener { DrawCardResultAction(this, binding).invoke() }
        binding.btChange.setOnClickListener { ResetCardViewsAction(binding, this).invoke() }
        binding.btContinue.setOnClickListener { deliverResult() }
        binding.cardDrawView.onCardPicked = { pickCard() }
        showPositionTitle()
    }

    override fun initData() {
        if (drawType == DrawType.ZALTATEC) {
            zaltatecDeck = ZaltatecDeck.cards.shuffled()
            binding.cardDrawView.setCardCount(zaltatecDeck.size)
        } else {
            // The tarot deck is the card catalogue the app keeps (file, else server).
            CardRepository.initialize(NetworkCardSource(), null, applicationContext) { cards ->
                runOnUiThread {
                    if (isFinishing || isDestroyed) return@runOnUiThread
                    tarotDeck = cards.shuffled()
                    binding.cardDrawView.setCardCount(tarotDeck.size)
                }
            }
        }
    }

    fun hintView(): View = binding.ivSlideHint

    fun assetExists(path: String): Boolean =
        runCatching { assets.open(path).close() }.isSuccess

    fun hasNextTutorial(): Boolean = binding.slideView.visibility == View.VISIBLE

    fun goToNextTutorial() {
        binding.slideView.visibility = View.GONE
        binding.zoomView.visibility = View.VISIBLE
    }

    /** Shows the fan for the next position; [fromTutorial] when the first-draw guide ends. */
    fun showSpread(fromTutorial: Boolean) {
        if (fromTutorial) binding.slideView.visibility = View.GONE
        prepareSpreadLayout()
        startDrawing()
    }

    fun prepareSpreadLayout() = showPositionTitle()

    fun startDrawing() {
        isAnimating = false
        binding.cardDrawView.inputEnabled = true
    }

    /** The top card of the shuffled deck becomes the pick for the current position. */
    private fun pickCard() {
        val positions = spreadPositions.orEmpty()
        if (currentSpreadIndex >= positions.size) return
        val index = nextCard++
        if (drawType == DrawType.ZALTATEC) {
            val card = zaltatecDeck.getOrNull(index) ?: return
            zaltatecCard = card
            binding.tvCardName.text = card.displayName
        } else {
            val card = tarotDeck.getOrNull(index) ?: return
            // Upright (0) or reversed (1), drawn like the card itself.
            tarotCard = card.copy(positionName = positions[currentSpreadIndex], imagesState = Random.nextInt(2))
            binding.tvCardName.text = card.aliasName ?: card.imagesId
        }
        binding.cardDrawView.inputEnabled = false
        binding.btSure.isClickable = true
        binding.btChange.isClickable = true
        binding.btSure.visibility = View.VISIBLE
        binding.btChange.visibility = View.VISIBLE
        binding.btSure.alpha = 1f
        binding.btChange.alpha = 1f
    }

    fun resetDrawState() {
        tarotCard = null
        zaltatecCard = null
        binding.btSure.isClickable = true
        binding.btChange.isClickable = true
        binding.btSure.visibility = View.GONE
        binding.btChange.visibility = View.GONE
        startDrawing()
    }

    fun drawTarot(card: ItemTarotCard) {
        drawnTarot.add(card)
        onCardDrawn()
    }

    fun drawZaltatec(card: ZaltatecCard) {
        drawnZaltatec.add(card)
        onCardDrawn()
    }

    private fun onCardDrawn() {
        binding.cardDrawView.removeTopCard()
        revealCardView(binding.tvCardName)
        currentSpreadIndex++
        tarotCard = null
        zaltatecCard = null
        binding.btSure.visibility = View.GONE
        binding.btChange.visibility = View.GONE
        if (currentSpreadIndex >= spreadPositions.orEmpty().size) {
            ShowContinueAction(binding, this).invoke()
        } else {
            showPositionTitle()
            startDrawing()
        }
    }

    fun revealCardView(cardView: View) {
        cardView.visibility = View.VISIBLE
        cardView.alpha = 1f
    }

    fun onSpreadFinished() {
        binding.cardDrawView.inputEnabled = false
        binding.tvDrawCardTitle.setText(R.string.card_draw_finished)
        binding.tvDrawCardTitleDes.text = null
    }

    fun onDrawFinished() {
        isAnimating = false
        binding.btContinue.isEnabled = true
    }

    private fun showPositionTitle() {
        val positions = spreadPositions.orEmpty()
        val position = positions.getOrNull(currentSpreadIndex) ?: return
        binding.tvDrawCardTitle.text = getString(R.string.card_draw_pick, position)
        binding.tvDrawCardTitleDes.text = getString(R.string.card_draw_progress, currentSpreadIndex + 1, positions.size)
    }

    /**
     * Hands the drawn cards to whoever started the draw: the tarot cards as the payload the
     * consultation reads, the Lenormand cards as their codes.
     */
    private fun deliverResult() {
        if (currentSpreadIndex < spreadPositions.orEmpty().size) return
        binding.btContinue.isEnabled = false
        val data = Intent().putExtra(EXTRA_QUESTION, question).putExtra(EXTRA_CONVERSATION_ID, conversationId)
        if (drawType == DrawType.ZALTATEC) {
            data.putStringArrayListExtra(EXTRA_ZALTATEC_CODES, ArrayList(drawnZaltatec.map { it.code }))
        } else {
            data.putExtra(
                EXTRA_PAYLOAD,
                ConsultationDialoguePayload(
                    chatRoomType = 1,
                    dialogueType = 1,
                    conversationId = conversationId,
                    toolType = ConsultTool.TAROT.code,
                    question = question,
                    tarotSpread = spreadCode,
                    tarotCards = ArrayList(drawnTarot),
                )
            )
        }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    companion object {
        const val EXTRA_PAYLOAD = "card_draw_payload"
        const val EXTRA_ZALTATEC_CODES = "card_draw_zaltatec_codes"
        const val EXTRA_QUESTION = "card_draw_question"
        const val EXTRA_CONVERSATION_ID = "card_draw_conversation_id"
        private const val EXTRA_DRAW_TYPE = "card_draw_type"
        private const val EXTRA_SPREAD = "card_draw_spread"
        private const val EXTRA_RETURN_RESULT = "card_draw_return_result"
        private const val EXTRA_SKIP_ANALYZE = "card_draw_skip_problem_analyze"
        private const val EXTRA_REQUIRED_COUNT = "card_draw_required_count"

        /** A tarot draw for [spreadCode] (the shuffle page's continue). */
        fun createIntent(
            context: Context,
            spreadCode: String?,
            consultQuery: String?,
            conversationId: String?,
            skipProblemAnalyze: Boolean,
            returnDrawResult: Boolean,
        ): Intent = Intent(context, CardDrawActivity::class.java)
            .putExtra(EXTRA_DRAW_TYPE, DrawType.TAROT.name)
            .putExtra(EXTRA_SPREAD, spreadCode)
            .putExtra(EXTRA_QUESTION, consultQuery)
            .putExtra(EXTRA_CONVERSATION_ID, conversationId)
            .putExtra(EXTRA_SKIP_ANALYZE, skipProblemAnalyze)
            .putExtra(EXTRA_RETURN_RESULT, returnDrawResult)

        /** A Lenormand draw of [requiredCount] cards (the Lenormand shuffle page's continue). */
        fun newIntent(context: Context, question: String, conversationId: String, requiredCount: Int): Intent =
            Intent(context, CardDrawActivity::class.java)
                .putExtra(EXTRA_DRAW_TYPE, DrawType.ZALTATEC.name)
                .putExtra(EXTRA_QUESTION, question)
                .putExtra(EXTRA_CONVERSATION_ID, conversationId)
                .putExtra(EXTRA_REQUIRED_COUNT, requiredCount)
                .putExtra(EXTRA_RETURN_RESULT, true)
    }
}
