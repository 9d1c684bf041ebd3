package com.evnozo.yuejian.consult.zaltatec.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.lorbetia.TableLayout
import app.lorbetia.TableLayoutBuilder
import app.lorbetia.TableLayoutItem
import app.lorbetia.ZaltatecPendingSlotSpec
import com.evnozo.yuejian.consult.zaltatec.model.ZaltatecTableCard
import tarot.zaltatec.ZaltatecDeck

/**
 * The Lenormand table: the first cards in a row, each supplementary draw in a chain under the card
 * it was asked about (laid out by [TableLayoutBuilder]). Tapping a card brings it forward and
 * reports its code; [showOverview] returns to the whole table. A pending draw ([setCards] with its spec) shows the
 * cards drawn so far and an empty slot for each card still to draw under the card it was asked about.
 */
class ZaltatecTableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private var cards: List<ZaltatecTableCard> = emptyList()
    private var pending: ZaltatecPendingSlotSpec? = null
    private var tableLayout: TableLayout? = null
    private var selectedCode: String? = null
    private var onCardSelected: ((String?) -> Unit)? = null
    private var onPendingSlotClick: ((Int) -> Unit)? = null
    private var animator: ValueAnimator? = null

    /** Bumped by every new animation, so the end of a replaced one is ignored. */
    var animationGeneration = 0
    var layoutAnimationProgress = 0f
    var cardAnimationProgress = 0f
    var animatingCard: String? = null

    private val cardPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0x4B, 0x3A, 0x8C) }
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0xE8, 0xC9, 0x7A) }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0x8D, 0x84, 0x9D); strokeWidth = 2f }
    private val slotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0xE8, 0xC9, 0x7A); style = Paint.Style.STROKE; strokeWidth = 3f }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; textSize = 28f; textAlign = Paint.Align.CENTER }
    private val rect = RectF()

    fun submitCards(cards: List<ZaltatecTableCard>) = setCards(cards)

    fun setCards(cards: List<ZaltatecTableCard>) = setCards(cards, null)

    fun setCards(cards: List<ZaltatecTableCard>, pending: ZaltatecPendingSlotSpec?) {
        this.cards = cards
        this.pending = pending
        tableLayout = null
        requestLayout()
        invalidate()
    }

    fun setOnCardSelected(listener: (String?) -> Unit) {
        onCardSelected = listener
    }

    fun setOnPendingSlotClick(listener: (Int) -> Unit) {
        onPendingSlotClick = listener
    }

    /** Leaves a brought-forward card and shows the whole table again. */
    fun showOverview() {
        if (selectedCode == null) return
        animatingCard = selectedCode
        selectedCode = null
        animate(AnimationResetListener(++animationGeneration, this)) { cardAnimationProgress = it }
    }

    private fun select(code: String) {
        selectedCode = code
        animatingCard = code
        animate(AnimationEndListener(++animationGeneration, this)) { layoutAnimationProgress = it }
        onCardSelected?.invoke(code)
    }

    private fun animate(listener: android.animation.Animator.AnimatorListener, update: (Float) -> Unit) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 250L
            addUpdateListener { update(it.animatedValue as Float); invalidate() }
            addListener(listener)
            start()
        }
    }

    fun onAnimationFinished() {
        invalidate()
    }

    /** Where a pending slot stands on the whole table, in this view's coordinates (the draw page adds the table's place). */
    fun getSlotGlobalRect(index: Int): Rect? {
        val slot = layoutFor(width.toFloat()).slots.firstOrNull { it.index == index } ?: return null
        return Rect(slot.left.toInt(), slot.top.toInt(), slot.right.toInt(), slot.bottom.toInt())
    }

    private fun layoutFor(width: Float): TableLayout =
        tableLayout ?: TableLayoutBuilder.layoutCards(cards, width, CARD_WIDTH, CARD_WIDTH * 16f / 9f, 24f, pending)
            .also { tableLayout = it }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        tableLayout = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = if (cards.isEmpty()) 0 else layoutFor(width.toFloat()).contentHeight.toInt() + 24
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) return true
        val layout = layoutFor(width.toFloat())
        val hit = layout.items.lastOrNull { event.x in it.left..it.right && event.y in it.top..it.bottom }
        if (hit != null) {
            select(hit.code)
        } else {
            layout.slots.firstOrNull { event.x in it.left..it.right && event.y in it.top..it.bottom }
                ?.let { onPendingSlotClick?.invoke(it.index) }
        }
        performClick()
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (cards.isEmpty()) return
        val layout = layoutFor(width.toFloat())
        layout.connectors.forEach { canvas.drawLine(it.x, it.top, it.x, it.bottom, linePaint) }
        layout.slots.forEach {
            rect.set(it.left, it.top, it.right, it.bottom)
            canvas.drawRoundRect(rect, 8f, 8f, slotPaint)
        }
        layout.items.forEach { drawCard(canvas, it) }
    }

    private fun drawCard(canvas: Canvas, item: TableLayoutItem) {
        rect.set(item.left, item.top, item.right, item.bottom)
        canvas.drawRoundRect(rect, 8f, 8f, if (item.code == selectedCode) selectedPaint else cardPaint)
        val name = ZaltatecDeck.findCard(item.code)?.displayName ?: item.code
        canvas.drawText(name, item.centerX, item.top + item.height / 2f, textPaint)
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val CARD_WIDTH = 78f
    }
}
