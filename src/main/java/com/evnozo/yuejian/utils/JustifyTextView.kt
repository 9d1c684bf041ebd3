/*
 * Draws text that contains CJK ideographs itself, with justified spacing, and leaves any other
 * text to the default TextView drawing. onDraw lays the text out with a StaticLayout over the
 * padded width, then for each line measures every character and decides whether to justify. It
 * spreads the leftover width over the gaps counted by countJustifyGaps and adds a gap before a
 * character only where shouldInsertSpace agrees, so the two must count the same positions. The
 * line at maxLines is ellipsized and drawing stops there. onMeasure computes a height capped at
 * maxLines with the same layout settings, and setText requests layout so that height follows new
 * text.
 */
package com.evnozo.yuejian.utils

import android.content.Context
import android.graphics.Canvas
import android.text.StaticLayout
import android.text.TextUtils
import android.util.AttributeSet
import kotlin.math.max
import kotlin.math.min

/**
 * 两端对齐排版的文本控件
 * 同时支持文本的 ellipsize
 */
open class JustifyTextView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        // 修改为尾部省略
        super.setEllipsize(TextUtils.TruncateAt.END)
        // Font padding is dropped to match the includePad(false) layouts built in onDraw and
        // onMeasure.
        includeFontPadding = false
    }


    /**
     * 获得两个中文宽度
     */
    private fun getTextWidth(): Float {
        // Width of two ideographic spaces, used by onDraw as the lower bound of maxPad.
        return measureCharWidths("\u3000\u3000").sum()
    }


    private fun measureCharWidths(text: String?): FloatArray {
        val charWidths = FloatArray((text ?: "").length)
        paint.getTextWidths(text, charWidths)
        return charWidths
    }


    // 检查字符是否是英文字母或常见符号
    private fun isLatinChar(c: Int) =
        (c in 0x41..0x5A) || // A-Z
                (c in 0x61..0x7A) || // a-z
                (c in 0x30..0x39) || // 0-9
                c == 0x2D ||        // -
                c == 0x27 ||        // '
                c == 0x2E           // .


    private fun shouldInsertSpace(index: Int, charCodes: CharArray): Boolean {
        // No gap goes before the first character, before the second character of a two-character
        // line, or at indices 1 and 2 when the line starts with a two-ideographic-space indent, so
        // the first character after the indent stays attached to it.
        if (index == 0 || (index == 1 && charCodes.size == 2) || (index <= 2 && charCodes[0] == '\u3000' && charCodes[1] == '\u3000')) return false

        // Ideographic spaces take no gap and are skipped when looking back.
        if (charCodes[index] == '\u3000') return false
        val prevIndex = (index - 1 downTo 0).firstOrNull { charCodes[it] != '\u3000' } ?: return false

        val prevChar = charCodes[prevIndex].toInt()
        val currChar = charCodes[index].toInt()

        // 如果前后都是英文字母，则不应添加空格
        if (isLatinChar(prevChar) && isLatinChar(currChar)) {
            return false
        }

        // 对于特定标点符号，也不插入空格
        return !(currChar == '…'.code && prevChar == '…'.code ||
                currChar == '—'.code && prevChar == '—'.code)
    }

    private fun isSymbol(text: Char) =
        !Regex("[a-zA-Z0-9\\u4e00-\\u9fa5]").matches(text.toString())


    override fun onDraw(canvas: Canvas) {
        val text = text
        if (text.isNullOrBlank() || !Regex("[\\u4e00-\\u9fa5]").containsMatchIn(text)) {
            super.onDraw(canvas)
            return
        }

        // Characters are drawn directly with the view's paint, so it must carry the current text
        // color.
        paint.color = currentTextColor

        val extraLeft = paddingLeft
        val extraRight = paddingRight
        val width = width - extraLeft - extraRight
        // Caps the total spacing added to a line; for example, width 400 with 16 px ideographs
        // gives max(32, 100) = 100.
        val maxPad = max(getTextWidth(), width / 4f)


        val staticLayout = StaticLayout.Builder
            .obtain(this.text, 0, this.text.length, paint, width)
            .setLineSpacing(this.lineSpacingExtra, this.lineSpacingMultiplier)
            .setIncludePad(false)
            .build()

        val lastLineIdx = staticLayout.lineCount - 1
        if (lastLineIdx < 0) return

        for (i in 0..lastLineIdx) {
            // The line at maxLines takes all the remaining text and ellipsizes it to the width, so
            // it ends with an ellipsis when text is left over.
            val line =
                if (i == maxLines - 1) TextUtils.ellipsize(
                    this.text.subSequence(staticLayout.getLineStart(i), this.text.length)
                        .toString(),
                    this.paint,
                    width.toFloat(),
                    TextUtils.TruncateAt.END
                ) else this.text.subSequence(
                    staticLayout.getLineStart(i),
                    staticLayout.getLineEnd(i)
                ).toString()

            val baseline = paddingTop.toFloat() + staticLayout.getLineBaseline(i)
            var currentX = extraLeft.toFloat()
            val chars = measureCharWidths(line.toString())

            // Leftover width, never negative; for example, width 400 with characters summing to
            // 380 leaves 20.
            val extra = max(width - chars.sum(), 0f)
            // 段落结尾、空白或以符号结尾的末行、以及剩余空间过大的末行不做两端对齐
            val shouldJustify = !line.endsWith("\n")
                    && (i != lastLineIdx || !line.isBlank() && !isSymbol(line.last())
                    && !(extra > maxPad))
            // Per-gap spacing drops to 0 when the total would exceed maxPad; for example, 20 px
            // over 19 gaps gives about 1.05 each, which is under a maxPad of 100.
            var charSpacing =
                (if (shouldJustify) extra / countJustifyGaps(line.toString()) else 0f).let {
                    if (it * countJustifyGaps(line.toString()) > maxPad) 0f else it
                }


            // 将配对符号的宽度平分
            for (index in 0..chars.lastIndex) {
                // A zero width is shared with the previous character: widths [12, 0] become [6,
                // 6], so the pair still takes 12.
                if (index > 0 && chars[index] == 0f) {
                    chars[index - 1] = chars[index - 1] / 2f
                    chars[index] = chars[index - 1]
                }
            }


            // 获取字符串的字符数组
            val charCodes = line.toString().toCharArray()
            for (index in charCodes.indices) {
                // The spacing is added before the character is drawn, so the gap sits between it
                // and the previous character.
                if (charSpacing > 0 && shouldInsertSpace(
                        index,
                        charCodes
                    )
                ) {
                    currentX += charSpacing // 为字符间添加间距
                }

                canvas.drawText(charCodes[index].toString(), currentX, baseline, paint)

                currentX += chars[index]

            }


            // Line maxLines-1 is the ellipsized one, so no later line is drawn.
            if (i >= maxLines - 1) {
                break
            }
        }
    }

    /**
     * Counts drawing units and returns units minus one. A run of Latin characters, of '…' or of
     * '—' is one unit, and ideographic spaces are not counted. For "ab中文" the units are ab, 中 and
     * 文, which gives 2 gaps, matching the two indices where shouldInsertSpace returns true.
     */
    private fun countJustifyGaps(text: String): Int {
        var gapCount = 0
        var lastWasLatin = false
        var lastWasDot = false
        var lastWasDash = false

        text.toCharArray().forEach { char ->
            if (isLatinChar(char.code)) {
                // 连续的英文字符只算一个
                if (lastWasLatin) return@forEach
                lastWasLatin = true
            } else {
                if (char == '\u3000') return@forEach
                lastWasLatin = false
            }

            // 连续的省略号或破折号只算一个
            if ((char != '…' || !lastWasDot) && (char != '—' || !lastWasDash)) {
                lastWasDot = char == '…'
                lastWasDash = char == '—'
                gapCount++
            }
        }
        return gapCount - 1
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Blank text uses the default measurement.
        if (text.isBlank()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // The width always takes the spec's size, whatever its mode.
            val maxWidth = MeasureSpec.getSize(widthMeasureSpec)
            // An EXACTLY height is used as it is; AT_MOST and UNSPECIFIED compute the height from
            // the text.
            val height =
                if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.AT_MOST && MeasureSpec.getMode(
                        heightMeasureSpec
                    ) != MeasureSpec.UNSPECIFIED
                ) MeasureSpec.getSize(
                    heightMeasureSpec
                )
                else {
                    // Height of two lines minus twice the height of one line: the spacing that
                    // lineSpacingExtra and lineSpacingMultiplier add between lines.
                    val twoRows = StaticLayout.Builder
                        .obtain("T\nT", 0, 3, paint, maxWidth)
                        .setLineSpacing(this.lineSpacingExtra, this.lineSpacingMultiplier)
                        .setIncludePad(false)
                        .build()
                        .let {
                            it.height - StaticLayout.Builder
                                .obtain("T", 0, 1, paint, maxWidth).setIncludePad(false).build()
                                .height * 2
                        }


                    val staticLayout = StaticLayout.Builder
                        .obtain(
                            this.text,
                            0,
                            this.text.length,
                            this.paint,
                            maxWidth - this.paddingStart - this.paddingEnd
                        )
                        .setLineSpacing(this.lineSpacingExtra, this.lineSpacingMultiplier)
                        .setIncludePad(false)
                        .build()

                    val extralines = staticLayout.lineCount - 1

                    // The last line measured is either the text's last line or the maxLines line,
                    // whichever comes first.
                    val line = min(
                        extralines,
                        maxLines - 1
                    )
                    // When the text is cut off at maxLines, the inter-line spacing below that line
                    // is subtracted so the view ends at the text.
                    staticLayout.getLineBottom(line) +
                            this.paddingTop + this.paddingBottom - (if (extralines == line) 0 else twoRows)

                }
            setMeasuredDimension(maxWidth, height)
        }
    }


    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        // onMeasure depends on the text, so new text must be measured again.
        requestLayout()
    }


}
