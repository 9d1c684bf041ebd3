/*
 * Runs a card draw in which the user picks cards one at a time from a shuffled deck and lands each
 * one in a spread slot, then returns the chosen codes as the activity result. There are two modes.
 * Initial mode inflates a three- or five-slot spread from a view stub. Supplementary mode adds
 * cards to an existing table, shown by cardTable, for a pending interaction. All progress lives in
 * the `session` value, which each step replaces with the result of a session call; applyStageUi
 * maps its stage to the UI. The session is saved as JSON and rebuilt in onPreCreate, which must
 * run before bindEvents because the setup helpers require a non-null session.
 */
package com.evnozo.yuejian.consult.zaltatec.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.view.OneShotPreDrawListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.gyf.immersionbar.ImmersionBar
import app.common.util.DensityUtils
import app.common.util.JsonUtils
import app.common.util.ToastUtils
import app.common.util.ViewPaddingUtils
import restore.RestoreUtils
import app.deck.visual.CardDeckVisualConfig
import app.deck.visual.CardElement
import app.zaltatec.TableCardBuilder
import app.lorbetia.ZaltatecPendingSlotSpec
import app.ui.background.WindowBackgroundUtil
import app.ui.base.BaseActivity
import com.evnozo.yuejian.R
import com.evnozo.yuejian.consult.zaltatec.draw.ZaltatecDrawSession
import stage.LenormandDrawStage
import com.evnozo.yuejian.consult.zaltatec.model.ZaltatecPendingInteraction
import com.evnozo.yuejian.consult.zaltatec.model.ZaltatecTableCard
import com.evnozo.yuejian.databinding.ActivityZaltatecDrawBinding
import tarot.zaltatec.ZaltatecDeck

/**
 * Sets RESULT_OK with EXTRA_RESULT_CODES, and EXTRA_RESULT_TOOL_CALL_ID when the pending
 * interaction carries one; finishing by any other route leaves the result unset.
 */
class ZaltatecDrawActivity : BaseActivity() {
    /**
     * The first access inflates the layout and also installs it as the content view, so the first
     * code that touches binding is what attaches the screen.
     */
    private val binding by lazy {
        ActivityZaltatecDrawBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    /**
     * Assigned in setupSlots. In supplementary mode it is the uninflated stub itself, and the
     * helpers that change its alpha or visibility use it only in initial mode.
     */
    private lateinit var spreadRoot: View
    /**
     * Stays empty in supplementary mode. In initial mode it is indexed by placedCards.size, so it
     * needs one view per required card.
     */
    private var slotViews: List<View> = emptyList()
    private var session: ZaltatecDrawSession? = null
    /**
     * Decides whether showWheel plays the deck entrance (false) or reopens the wheel (true). It is
     * also set when a restore already laid cards out.
     */
    private var layoutApplied = false
    private var question = ""
    private var mode = "initial"
    private var tableCards: List<ZaltatecTableCard> = emptyList()
    private var pendingInteraction: ZaltatecPendingInteraction? = null
    /**
     * Posted on cardTable with a 1450 ms delay. It checks again that the activity is not finishing
     * and the stage is still COMPLETE, because the session can change while the task waits.
     */
    private val autoAdvanceTask = Runnable {
        val currentSession = session ?: return@Runnable
        if (isFinishing || currentSession.stage != LenormandDrawStage.COMPLETE) return@Runnable
        finishWithResult(currentSession.placedCodes)
    }

    /**
     * x and y are the slot centre measured from the top-left of cardDrawView on screen; width and
     * height are the slot's unscaled pixel size.
     */
    private data class SlotTarget(val x: Float, val y: Float, val width: Float, val height: Float)

    override fun shouldRegisterOnStart(): Boolean = false

    override fun onPreCreate(savedInstanceState: Bundle?) {
        super.onPreCreate(savedInstanceState)
        // A missing question becomes an empty string.
        question = intent.getStringExtra(EXTRA_QUESTION).orEmpty()
        // A missing mode falls back to initial. Every branch compares against MODE_SUPPLEMENTARY,
        // so any other string also behaves as initial.
        mode = intent.getStringExtra(EXTRA_MODE) ?: MODE_INITIAL
        // Table and pending JSON are read only in supplementary mode. Malformed JSON yields an
        // empty table or a null pending interaction instead of throwing.
        if (mode == MODE_SUPPLEMENTARY) {
            intent.getStringExtra(EXTRA_TABLE_JSON)?.let {
                tableCards = runCatching {
                    JsonUtils.fromJsonList(it, ZaltatecTableCard::class.java)
                }.getOrDefault(emptyList())
            }
            intent.getStringExtra(EXTRA_PENDING_JSON)?.let {
                pendingInteraction = runCatching {
                    JsonUtils.fromJson(it, ZaltatecPendingInteraction::class.java)
                }.getOrNull()
            }
        }
        // The pending interaction's count wins and is used unclamped. Otherwise the extra defaults
        // to 3 and is clamped, so 7 becomes 5 and 0 becomes 1.
        val requiredCount = pendingInteraction?.drawCardCount
            ?: intent.getIntExtra(EXTRA_REQUIRED_COUNT, 3).coerceIn(1, 5)
        // Cards already on the table are excluded so the supplementary draw cannot repeat them.
        val excludeCodes = if (mode == MODE_SUPPLEMENTARY) {
            tableCards.map { it.code }
        } else {
            emptyList()
        }
        // A saved session that fails to parse becomes null, which leads to a fresh shuffle below.
        val restoredSession = savedInstanceState
            ?.getString(KEY_SESSION_JSON)
            ?.let { json ->
                runCatching { JsonUtils.fromJson(json, ZaltatecDrawSession::class.java) }.getOrNull()
            }
        // Checked even when a session is restored. For example, 2 available cards against 3
        // required shows the insufficient message with 2 and closes the screen; 0 available shows
        // the no-cards message.
        val availableCount = ZaltatecDeck.withoutCodes(excludeCodes).size
        if (availableCount < requiredCount) {
            val message = if (availableCount == 0) {
                getString(R.string.zaltatec_supplementary_no_cards)
            } else {
                getString(R.string.zaltatec_supplementary_insufficient_cards, availableCount)
            }
            ToastUtils.show(message)
            finish()
            // Leaves session null; bindEvents sees that and skips all setup.
            return
        }
        // A restored session keeps its own requiredCount and deck. A new session shuffles the
        // whole deck's codes and receives the excluded codes separately.
        session = normalizeSession(restoredSession) ?: ZaltatecDrawSession.createShuffled(
            requiredCount = requiredCount,
            shuffledCodes = ZaltatecDeck.cards.shuffled().map { it.code },
            excludedCodes = excludeCodes
        )
    }

    override fun bindEvents() {
        super.bindEvents()
        WindowBackgroundUtil.applyWindowBackground(this)
        // The window background is applied before this guard, so it is set even when onPreCreate
        // already called finish.
        if (isFinishing || session == null) return
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.whiteTrans06)
            .navigationBarColor(R.color.black)
            .fitsSystemWindows(false)
            .init()
        // The layout draws under the status bar because fitsSystemWindows is off, so the toolbar
        // is pushed down by the status bar height.
        ViewPaddingUtils.setPadding(binding.toolbar, 0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        // Routing the toolbar through the dispatcher makes it reach the same confirmExit callback
        // as the system back gesture.
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = confirmExit()
        })
        // Slots must be set up first because the later steps read spreadRoot and slotViews.
        // applyStageUi runs last so the stage UI overrides the defaults set here.
        setupSlots()
        setupDeck()
        setupCardDrawCallbacks()
        setupClickListeners()
        scheduleInitialLayout()
        applyStageUi()
    }

    // Restores placed cards and the pending candidate once the layout has been measured.
    private fun scheduleInitialLayout() {
        val currentSession = session ?: return
        // Restoration is needed when cards were already placed or a candidate was being decided.
        // Otherwise layoutApplied stays false so that the first showWheel plays the entrance.
        val restorePlacedCards = currentSession.placedCards.isNotEmpty()
        val restoreCandidate = currentSession.candidateDeckIndex
            ?.takeIf { currentSession.stage == LenormandDrawStage.DECIDING }
        if (!restorePlacedCards && restoreCandidate == null) return
        layoutApplied = true
        // Runs before the first frame is drawn, when views have been measured, so
        // getLocationOnScreen and view sizes used by computeSlotTarget are real rather than zero.
        OneShotPreDrawListener.add(binding.root) {
            binding.cardDrawView.prepareForRestore()
            if (mode == MODE_SUPPLEMENTARY) {
                updateSupplementaryTable()
            } else {
                // Each placed card is put straight into its slot at its own index, without a flip
                // and with no bitmap yet; the face is then loaded asynchronously and set when
                // ready.
                currentSession.placedCards.forEachIndexed { index, selection ->
                    val slot = computeSlotTarget(slotViews[index])
                    binding.cardDrawView.placeCardAt(
                        deckIndex = selection.deckIndex,
                        bitmap = null,
                        playFlip = false,
                        targetX = slot.x,
                        targetY = slot.y,
                        targetAngle = 0f,
                        targetWidth = RestoreUtils.scale(slot.width),
                        targetHeight = RestoreUtils.scale(slot.height)
                    )
                    loadCardImage(selection.deckIndex, selection.code)
                }
            }
            // Only a DECIDING session has a candidate to restore. normalizeSession also turns
            // FLIPPING and LANDING sessions into DECIDING.
            restoreCandidate?.let(binding.cardDrawView::restoreCandidate)
        }
    }

    override fun onPause() {
        // Cancels a pending auto-advance so the activity does not finish while paused; onResume
        // posts it again in supplementary mode.
        binding.cardTable.removeCallbacks(autoAdvanceTask)
        binding.cardDrawView.pause()
        super.onPause()
    }

    override fun onDestroy() {
        binding.cardDrawView.release()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        binding.cardDrawView.resume()
        // Only supplementary mode advances on its own; initial mode waits for the continue button.
        if (mode == MODE_SUPPLEMENTARY && session?.stage == LenormandDrawStage.COMPLETE) {
            binding.cardTable.removeCallbacks(autoAdvanceTask)
            binding.cardTable.postDelayed(autoAdvanceTask, 1450L)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_SESSION_JSON, JsonUtils.toJson(session))
        super.onSaveInstanceState(outState)
    }

    private fun setupSlots() {
        if (mode == MODE_SUPPLEMENTARY) {
            // Supplementary mode never inflates the stub. Its slots come from cardTable, and the
            // table is drawn immediately.
            spreadRoot = binding.viewStubCardArray
            binding.viewStubCardArray.visibility = View.GONE
            binding.supplementaryContainer.visibility = View.VISIBLE
            binding.tvSupplementaryQuestion.text = question
            updateSupplementaryTable()
            return
        }
        val requiredCount = requireNotNull(session).requiredCount
        // A count of 5 uses the five-slot layout; any other count uses the three-slot layout.
        binding.viewStubCardArray.layoutResource =
            if (requiredCount == 5) R.layout.view_card_array5 else R.layout.view_card_array3
        spreadRoot = binding.viewStubCardArray.inflate()
        // Takes the first requiredCount slot ids, looked up after the stub has been inflated into
        // the window.
        slotViews = listOf(
            R.id.iv_slot1,
            R.id.iv_slot2,
            R.id.iv_slot3,
            R.id.iv_slot4,
            R.id.iv_slot5
        ).take(requiredCount).map { id -> findViewById<View>(id)!! }
    }

    private fun setupDeck() {
        val currentSession = requireNotNull(session)
        // The deck view gets one card position per session deck code, together with the indices
        // the session marks as unavailable.
        binding.cardDrawView.setDeckConfig(
            CardDeckVisualConfig(
                cardCount = currentSession.deckCodes.size,
                cardBackRes = R.drawable.zaltatec_card_back,
                unavailableIndices = currentSession.unavailableDeckIndices
            )
        )
    }

    private fun setupCardDrawCallbacks() {
        // The instruction text is the inverse of the number visibility: visible numbers show the
        // hidden-instruction string, and hidden numbers show the visible one.
        binding.cardDrawView.setOnCardNumbersVisibleChanged { visible ->
            binding.tvDrawCardTitleDes.setText(
                if (visible) R.string.zaltatec_draw_instruction_hidden
                else R.string.zaltatec_draw_instruction_visible
            )
        }
        // Selection is decided by the session. With no session, every card click is rejected.
        binding.cardDrawView.setOnCardClickFilter { index -> session?.canSelect(index) == true }
        binding.cardDrawView.setOnCardClick { setTitlesVisible(false) }
        // The session returned by select replaces the stored one, and the Sure and Change buttons
        // appear.
        binding.cardDrawView.setOnCardDrawn { deckIndex ->
            session = session?.select(deckIndex)
            showActionButtons()
        }
        binding.cardDrawView.setOnCardReturned { setTitlesVisible(true) }
        // The card name is placed 24dp below the bottom edge of the drawn card.
        binding.cardDrawView.setOnCardFlipped {
            val card = session?.candidateCode?.let(ZaltatecDeck::findCard)
            binding.tvCardName.text = card?.displayName.orEmpty()
            binding.tvCardName.translationY =
                binding.cardDrawView.getDrawnCardBottomY() + DensityUtils.dp2px(24f)
            binding.tvCardName.visibility = View.VISIBLE
        }
        // Ignored unless the session is FLIPPING, so repeated or late callbacks start no second
        // landing. The spread is shown before animateLanding measures the slot positions.
        binding.cardDrawView.setOnReadyToLand {
            val currentSession = session ?: return@setOnReadyToLand
            if (currentSession.stage != LenormandDrawStage.FLIPPING) return@setOnReadyToLand
            session = currentSession.beginLanding()
            showSpreadLayout()
            // The wheel is hidden only in initial mode. Supplementary mode hides the deck after
            // landing instead.
            if (mode != MODE_SUPPLEMENTARY) binding.cardDrawView.hideWheel()
            animateLanding()
        }
    }

    private fun setupClickListeners() {
        // Only a DECIDING candidate can be changed. The card goes back to the deck and the draw
        // titles return.
        binding.btChange.setOnClickListener {
            val currentSession = session ?: return@setOnClickListener
            if (currentSession.stage != LenormandDrawStage.DECIDING) return@setOnClickListener
            session = currentSession.changeCandidate()
            hideActionButtons()
            setTitlesVisible(true)
            binding.cardDrawView.returnCandidate()
        }
        binding.btSure.setOnClickListener { startFlip() }
        // Tapping the table's pending slot opens the wheel, like continue does in STAGING.
        binding.cardTable.setOnPendingSlotClick { openWheel() }
        binding.btContinue.setOnClickListener {
            val currentSession = session ?: return@setOnClickListener
            // In COMPLETE it returns the result, in STAGING it opens the wheel, and in any other
            // stage the tap does nothing.
            when (currentSession.stage) {
                LenormandDrawStage.COMPLETE -> finishWithResult(currentSession.placedCodes)
                LenormandDrawStage.STAGING -> openWheel()
                else -> Unit
            }
        }
    }

    private fun loadCardImage(deckIndex: Int, code: String) {
        // requireCard expects the code to exist in the deck. The face bitmap is loaded from the
        // app's assets by Glide.
        val card = ZaltatecDeck.requireCard(code)
        Glide.with(this).asBitmap()
            .load("file:///android_asset/${card.assetPath}")
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) = binding.cardDrawView.setCardFace(deckIndex, resource, false)

                // Clearing does nothing because the bitmap has already been handed to the deck
                // view.
                override fun onLoadCleared(placeholder: Drawable?) = Unit
            })
    }

    /**
     * Needs a DECIDING session whose candidate code resolves to a card. Sure and Change are
     * disabled while the image loads, which blocks repeated taps.
     */
    private fun startFlip() {
        val currentSession = session ?: return
        if (currentSession.stage != LenormandDrawStage.DECIDING) return
        val card = currentSession.candidateCode
            ?.let(ZaltatecDeck::findCard)
            ?: return
        binding.btSure.isEnabled = false
        binding.btChange.isEnabled = false
        Glide.with(this).asBitmap()
            .load("file:///android_asset/${card.assetPath}")
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The session moves to FLIPPING only if the view actually starts the flip. It
                    // uses the session captured before the load began.
                    val started = binding.cardDrawView.flipDrawnCard(
                        targetBitmap = resource,
                        mirrorHorizontal = false,
                        element = CardElement.UNKNOWN
                    )
                    if (started) {
                        session = currentSession.beginFlip()
                        hideActionButtons()
                        return
                    }
                    // A flip the view refuses re-enables both buttons and shows an error, leaving
                    // the session in DECIDING.
                    showDrawError()
                }

                // A failed image load also re-enables the buttons, so the user can retry or change
                // the card.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    showDrawError()
                }

                override fun onLoadCleared(placeholder: Drawable?) = Unit
            })
    }

    private fun showDrawError() {
        binding.btSure.isEnabled = true
        binding.btChange.isEnabled = true
        ToastUtils.show(R.string.zaltatec_draw_error)
    }

    private fun animateLanding() {
        val currentSession = session ?: return
        // The next slot is the count of placed cards; with 1 card placed, the card lands in the
        // second slot (index 1).
        val slotIndex = currentSession.placedCards.size
        val slot = if (mode == MODE_SUPPLEMENTARY) {
            // If the table cannot report this slot's rect, the landing is skipped and the session
            // stays in LANDING.
            cardTableSlotTarget(slotIndex) ?: return
        } else {
            computeSlotTarget(slotViews[slotIndex])
        }
        binding.tvCardName.visibility = View.GONE
        // Builds the rect from the centre plus or minus half the size. A centre of (200, 300) and
        // a size of 100x150 gives left 150, top 225, right 250, bottom 375.
        binding.cardDrawView.setLandingTarget(
            rectLeft = slot.x - slot.width / 2f,
            rectTop = slot.y - slot.height / 2f,
            rectRight = slot.x + slot.width / 2f,
            rectBottom = slot.y + slot.height / 2f,
            cornerRadius = 0f,
            element = CardElement.UNKNOWN
        )
        // Uses the same RestoreUtils.scale on the size as the restore path, so landed and restored
        // cards match. The completion block records the landing and refreshes the UI.
        binding.cardDrawView.landDrawnCard(
            targetX = slot.x,
            targetY = slot.y,
            targetAngle = 0f,
            targetWidth = RestoreUtils.scale(slot.width),
            targetHeight = RestoreUtils.scale(slot.height)
        ) {
            session = session?.finishLanding()
            resetDrawUi()
        }
    }

    private fun updateSlotsAndTitle() {
        val currentSession = session ?: return
        if (mode == MODE_SUPPLEMENTARY) {
            updateSupplementaryTable()
            return
        }
        // The frame two parents up is dimmed for slots after the next one. With 1 of 3 placed,
        // slots 0 and 1 stay opaque and slot 2 drops to 0.3.
        slotViews.forEachIndexed { index, view ->
            val frame = view.parent?.parent as? View
            frame?.alpha = if (index <= currentSession.placedCards.size) 1f else 0.3f
        }
        // The position shown is 1-based: with 1 card placed, it asks for position 2.
        if (currentSession.stage != LenormandDrawStage.COMPLETE) {
            binding.tvTitleDes.text = getString(
                R.string.zaltatec_slot_position,
                currentSession.placedCards.size + 1
            )
            binding.tvTitleDes.visibility = View.VISIBLE
        }
    }

    /**
     * Offsets are taken relative to cardDrawView because the landing coordinates live in that
     * view's space. Adding half the size moves the point from the top-left corner to the centre.
     */
    private fun computeSlotTarget(view: View): SlotTarget {
        val slotLocation = IntArray(2)
        val deckLocation = IntArray(2)
        view.getLocationOnScreen(slotLocation)
        binding.cardDrawView.getLocationOnScreen(deckLocation)
        return SlotTarget(
            x = (slotLocation[0] - deckLocation[0]) + view.width / 2f,
            y = (slotLocation[1] - deckLocation[1]) + view.height / 2f,
            width = view.width.toFloat(),
            height = view.height.toFloat()
        )
    }

    private fun resetDrawUi() {
        // In supplementary mode the deck is hidden at once after every landing.
        if (mode == MODE_SUPPLEMENTARY) binding.cardDrawView.hideDeck(0L)
        hideActionButtons()
        binding.tvDrawCardTitle.visibility = View.GONE
        showSpreadLayout()
        updateSlotsAndTitle()
        applyStageUi()
    }

    /**
     * Maps the stage to visible UI. FLIPPING and LANDING add nothing here because their animations
     * already own the screen.
     */
    private fun applyStageUi() {
        val currentSession = session ?: return
        updateSlotsAndTitle()
        when (currentSession.stage) {
            LenormandDrawStage.STAGING -> {
                showSpreadLayout()
                binding.btContinue.setText(R.string.zaltatec_draw_action)
                binding.btContinue.visibility = View.VISIBLE
            }
            LenormandDrawStage.WHEEL -> showWheel()
            LenormandDrawStage.DECIDING -> showActionButtons()
            LenormandDrawStage.COMPLETE -> {
                showSpreadLayout()
                binding.tvTitleDes.visibility = View.GONE
                if (mode == MODE_SUPPLEMENTARY) {
                    binding.btContinue.visibility = View.GONE
                    binding.cardDrawView.hideDeck(0L)
                    // Removing the task before posting it keeps at most one auto-advance pending.
                    binding.cardTable.removeCallbacks(autoAdvanceTask)
                    binding.cardTable.postDelayed(autoAdvanceTask, 1450L)
                } else {
                    binding.btContinue.setText(R.string.zaltatec_view_result)
                    binding.btContinue.visibility = View.VISIBLE
                }
            }
            else -> Unit
        }
    }

    // A card caught mid-flip or mid-landing is restored as an undecided candidate.
    private fun normalizeSession(session: ZaltatecDrawSession?): ZaltatecDrawSession? {
        session ?: return null
        return when (session.stage) {
            LenormandDrawStage.FLIPPING,
            LenormandDrawStage.LANDING -> session.copy(stage = LenormandDrawStage.DECIDING)
            else -> session
        }
    }

    /**
     * The buttons are re-enabled here because startFlip disables them and may leave them that way.
     */
    private fun showActionButtons() {
        hideSpreadTitles()
        setTitlesVisible(false)
        binding.btSure.isEnabled = true
        binding.btChange.isEnabled = true
        binding.btSure.visibility = View.VISIBLE
        binding.btChange.visibility = View.VISIBLE
    }

    private fun openWheel() {
        val currentSession = session ?: return
        // Only STAGING can open the wheel, so repeated taps after it opens are ignored.
        if (currentSession.stage != LenormandDrawStage.STAGING) return
        session = currentSession.openWheel()
        showWheel()
    }

    private fun hideActionButtons() {
        binding.btSure.visibility = View.GONE
        binding.btChange.visibility = View.GONE
    }

    private fun showWheel() {
        hideSpreadTitles()
        binding.btContinue.visibility = View.GONE
        setTitlesVisible(true)
        // The first call, when nothing was restored, plays the entrance; later calls reopen the
        // wheel.
        if (layoutApplied) binding.cardDrawView.reopenWheel()
        else {
            layoutApplied = true
            binding.cardDrawView.playEntrance()
        }
    }

    /**
     * Supplementary mode hides views by visibility. Initial mode only zeroes alpha, which keeps
     * the slot views laid out and measurable for computeSlotTarget.
     */
    private fun hideSpreadTitles() {
        if (mode == MODE_SUPPLEMENTARY) {
            binding.supplementaryContainer.visibility = View.INVISIBLE
            binding.tvTableTitle.visibility = View.GONE
            binding.tvTitle.visibility = View.GONE
            binding.tvTitleDes.visibility = View.GONE
            binding.cardDrawView.showDeck()
            return
        }
        binding.tvTitle.alpha = 0f
        binding.tvTitleDes.alpha = 0f
        spreadRoot.alpha = 0f
        binding.cardDrawView.showDeck()
    }

    private fun showSpreadLayout() {
        setTitlesVisible(false)
        if (mode == MODE_SUPPLEMENTARY) {
            binding.tvTableTitle.visibility = View.VISIBLE
            binding.supplementaryContainer.visibility = View.VISIBLE
            binding.supplementaryContainer.alpha = 1f
            binding.tvTitle.visibility = View.GONE
            binding.tvTitleDes.visibility = View.GONE
            return
        }
        binding.tvTitle.visibility = View.VISIBLE
        binding.tvTitleDes.visibility = View.VISIBLE
        spreadRoot.visibility = View.VISIBLE
        binding.tvTitle.alpha = 1f
        binding.tvTitleDes.alpha = 1f
        spreadRoot.alpha = 1f
    }

    /**
     * Applies to the draw title and its instruction line only, not the spread titles.
     */
    private fun setTitlesVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        binding.tvDrawCardTitle.visibility = visibility
        binding.tvDrawCardTitleDes.visibility = visibility
    }

    /**
     * Does nothing without a pending interaction. The title count is table cards plus cards placed
     * so far, for example 4 on the table and 1 placed gives 5.
     */
    private fun updateSupplementaryTable() {
        val pending = pendingInteraction ?: return
        val placedCodes = session?.placedCodes.orEmpty()
        val stage = session?.stage
        binding.tvTableTitle.visibility = if (
            stage == LenormandDrawStage.STAGING ||
            stage == LenormandDrawStage.COMPLETE ||
            stage == LenormandDrawStage.LANDING
        ) View.VISIBLE else View.GONE
        binding.tvTableTitle.text = getString(
            R.string.zaltatec_supplementary_table_title,
            tableCards.size + placedCodes.size
        )
        // Placed codes are merged into the table by TableCardBuilder around the pending anchor
        // card and question.
        val displayCards = if (placedCodes.isEmpty()) {
            tableCards
        } else {
            TableCardBuilder.appendCards(
                current = tableCards,
                newCodes = placedCodes,
                anchorCode = pending.anchorCardCode,
                question = pending.question
            )
        }
        // The pending slot spec carries the total number to draw and the codes placed so far. The
        // pair is lit only when the session is COMPLETE.
        binding.cardTable.setCards(
            displayCards,
            ZaltatecPendingSlotSpec(
                anchorCode = pending.anchorCardCode,
                question = pending.question,
                totalCount = pending.drawCardCount,
                placedCodes = placedCodes,
                isPairLit = session?.stage == LenormandDrawStage.COMPLETE
            )
        )
    }

    /**
     * Returns null when the table has no rect for the index. Otherwise it adds the table's
     * on-screen offset from the deck view to the rect's centre.
     */
    private fun cardTableSlotTarget(slotIndex: Int): SlotTarget? {
        val rect = binding.cardTable.getSlotGlobalRect(slotIndex) ?: return null
        val tableLocation = IntArray(2)
        val deckLocation = IntArray(2)
        binding.cardTable.getLocationOnScreen(tableLocation)
        binding.cardDrawView.getLocationOnScreen(deckLocation)
        return SlotTarget(
            x = tableLocation[0] - deckLocation[0] + rect.exactCenterX(),
            y = tableLocation[1] - deckLocation[1] + rect.exactCenterY(),
            width = rect.width().toFloat(),
            height = rect.height().toFloat()
        )
    }

    private fun confirmExit() {
        // With no session the screen closes at once.
        val currentSession = session ?: return finish()
        // In supplementary mode, once any card is placed, back is ignored entirely and the
        // auto-advance finishes the screen.
        if (mode == MODE_SUPPLEMENTARY && currentSession.placedCodes.isNotEmpty()) return
        // With nothing placed, back closes without asking; otherwise a confirmation dialog is
        // shown.
        if (currentSession.placedCodes.isEmpty()) return finish()
        AlertDialog.Builder(this)
            .setMessage(R.string.zaltatec_exit_message)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.confirm) { _, _ -> finish() }
            .show()
    }

    private fun finishWithResult(codes: List<String>) {
        // The codes are copied into an ArrayList because the intent extra requires that type.
        val result = Intent().putStringArrayListExtra(EXTRA_RESULT_CODES, ArrayList(codes))
        pendingInteraction?.toolCallId?.let {
            result.putExtra(EXTRA_RESULT_TOOL_CALL_ID, it)
        }
        setResult(RESULT_OK, result)
        finish()
    }

    /**
     * Only the result keys are public, for the caller reading the result; the input extras stay
     * private because createIntent builds them.
     */
    companion object {
        private const val EXTRA_QUESTION = "extra_zaltatec_question"
        private const val EXTRA_REQUIRED_COUNT = "extra_zaltatec_required_count"
        private const val EXTRA_MODE = "extra_zaltatec_mode"
        private const val EXTRA_TABLE_JSON = "extra_zaltatec_table_json"
        private const val EXTRA_PENDING_JSON = "extra_zaltatec_pending_json"
        const val EXTRA_RESULT_TOOL_CALL_ID = "extra_zaltatec_result_tool_call_id"
        const val EXTRA_RESULT_CODES = "extra_zaltatec_result_codes"
        private const val MODE_INITIAL = "initial"
        private const val MODE_SUPPLEMENTARY = "supplementary"
        private const val KEY_SESSION_JSON = "zaltatec_draw_session_json"

        /**
         * Always builds a supplementary-mode intent. The required count is copied from the pending
         * interaction, whose own count onPreCreate prefers anyway.
         */
        fun createIntent(
            context: Context,
            mainQuestion: String,
            tableCards: List<ZaltatecTableCard>,
            pending: ZaltatecPendingInteraction
        ): Intent = Intent(context, ZaltatecDrawActivity::class.java)
            .putExtra(EXTRA_MODE, MODE_SUPPLEMENTARY)
            .putExtra(EXTRA_QUESTION, mainQuestion)
            .putExtra(EXTRA_REQUIRED_COUNT, pending.drawCardCount)
            .putExtra(EXTRA_TABLE_JSON, JsonUtils.toJson(tableCards))
            .putExtra(EXTRA_PENDING_JSON, JsonUtils.toJson(pending))
    }
}
