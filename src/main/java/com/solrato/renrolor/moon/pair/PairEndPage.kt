package com.solrato.renrolor.moon.pair

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.renrolor.Fonts
import com.solrato.renrolor.moon.soul.PrimaryButton
import zodiac.PairLeadInfo
import zodiac.StoryNode
import zodiac.TextWrapper

// 两个名字加上间距能否在一行内放下
class NameFitCheck(
    private val pair: PairEndPage.EndContent, private val gap: Float,
    private val page: PairEndPage.NamesView, private val size: Float
) : (String, String) -> Boolean {
    /**
     * True when both measured names plus the gap fit within the view width minus 24dp.
     */
    override fun invoke(a: String, b: String): Boolean =
        (page.measureName(size, a, pair.labels.first) + gap + page.measureName(
            size,
            b,
            pair.labels.second
        )).toFloat() <= page.width - 24 * page.density

}

/**
 * The pair's end page: the two names with their moon signs, the lead ("你们的理想结局是"), the ending in 「」 and its
 * paragraphs, and the button that shares the pair's poster ([onShare]). The top [moonSlot] is left free for the
 * two moons that the [PairFlyLayer] brings.
 */
@SuppressLint("ViewConstructor")
class PairEndPage(context: Context) : LinearLayout(context) {

    /** What the page shows: the two names, their labels (moon signs), the lead and the ending. */
    class EndContent(val names: Pair<String, String>, val labels: Pair<String, String>, val lead: PairLeadInfo, val ending: StoryNode)

    /** "name sign × name sign" on one line, the names shortened until both fit. */
    class NamesView(context: Context) : View(context) {
        val density = resources.displayMetrics.density
        private val size = 16f * resources.displayMetrics.scaledDensity
        var content: EndContent? = null
            set(value) { field = value; invalidate() }
        private val namePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xCCF6F0E8.toInt() }
        private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFF6F0E8.toInt(); isFakeBoldText = true }
        private val bounds = Rect()

        /** The width of [name] and its [label] at text [size], with the gap between them. */
        fun measureName(size: Float, name: String, label: String): Float {
            namePaint.textSize = size; labelPaint.textSize = size
            return namePaint.measureText(name) + 6 * density + labelPaint.measureText(label)
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (40 * density).toInt())

        override fun onDraw(canvas: Canvas) {
            val c = content ?: return
            namePaint.textSize = size
            val cross = " × "
            val gap = namePaint.measureText(cross)
            val (a, b) = TextWrapper.wrapPair(c.names.first, c.names.second, NameFitCheck(c, gap, this, size))
            var x = (width - (measureName(size, a, c.labels.first) + gap + measureName(size, b, c.labels.second))) / 2f
            namePaint.getTextBounds("月", 0, 1, bounds)
            val y = height / 2f - (bounds.top + bounds.bottom) / 2f
            listOf(a to c.labels.first, b to c.labels.second).forEachIndexed { i, (name, label) ->
                if (i == 1) { canvas.drawText(cross, x, y, namePaint); x += gap }
                canvas.drawText(name, x, y, namePaint)
                x += namePaint.measureText(name) + 6 * density
                canvas.drawText(label, x, y, labelPaint)
                x += labelPaint.measureText(label)
            }
        }
    }

    private val density = resources.displayMetrics.density
    var onShare: (() -> Unit)? = null
    var content: EndContent? = null
        private set
    val moonSlot = View(context)
    val names = NamesView(context)
    private val lead = text(16f, 0xCCF6F0E8.toInt())
    private val end = text(28f, 0xFFF6F0E8.toInt()).apply { typeface = Fonts.serifBold }
    private val lines = text(15f, 0xD9F6F0E8.toInt()).apply { setLineSpacing(0f, 1.5f) }
    val shareButton = PrimaryButton(context, "分享海报").apply { setOnClickListener { onShare?.invoke() } }

    private fun text(sp: Float, color: Int) = TextView(context).apply {
        textSize = sp; setTextColor(color); gravity = Gravity.CENTER
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        setBackgroundColor(0xFF070B18.toInt())
        isClickable = true
        val pad = (24 * density).toInt()
        setPadding(pad, 0, pad, pad)
        addView(moonSlot, LayoutParams(LayoutParams.MATCH_PARENT, (MOON_SLOT_DP * density).toInt()))
        addView(names, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(lead, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { topMargin = (12 * density).toInt() })
        addView(end, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { topMargin = (8 * density).toInt() })
        addView(lines, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f).apply { topMargin = (12 * density).toInt() })
        addView(shareButton, LayoutParams(LayoutParams.MATCH_PARENT, (74 * density).toInt()))
    }

    fun bind(content: EndContent) {
        this.content = content
        names.content = content
        lead.text = content.lead.text
        end.text = "「${content.ending.end}」"
        lines.text = content.ending.lines.joinToString("\n")
    }

    companion object {
        /** The height of the [moonSlot], in dp. */
        const val MOON_SLOT_DP = 110
    }
}
