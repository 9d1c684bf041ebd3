/*
 * Builds a SpannableString from the given text, colours parts of it and sets it on the TextView,
 * with null text becoming empty. Every public method goes through the private color extension. It
 * clamps each range into the text and skips empty ones, so out-of-range or reversed indices never
 * throw. Where a normal colour is laid first over the whole text, the highlight spans added after
 * it show on their ranges.
 */
package app.core

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Sets a TextView's text with parts of it in another colour. Colours are colour resources.
 */
object SpanUtils {

    private fun SpannableString.color(context: Context, @ColorRes colorRes: Int, start: Int, end: Int) {
        // Clamping example on a 5-character text: start 3 and end 9 give 3..5, and start 7 gives
        // from 5, to 5 and no span. A reversed pair such as 4, 2 gives to = 4, so no span is
        // added.
        val from = start.coerceIn(0, length)
        val to = end.coerceIn(from, length)
        if (to > from) {
            setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /** Shows text + target + replacement, with target in the colour. */
    @JvmStatic
    fun highlightSegment(
        context: Context,
        textView: TextView,
        text: CharSequence?,
        target: Any?,
        replacement: CharSequence?,
        @ColorRes colorRes: Int,
    ) {
        val prefix = text?.toString().orEmpty()
        val middle = target?.toString().orEmpty()
        // A null replacement adds nothing. For example, text "Due ", target 3 and replacement "
        // days" show "Due 3 days", with indices 4..5 (the "3") coloured.
        val spannable = SpannableString(prefix + middle + replacement?.toString().orEmpty())
        spannable.color(context, colorRes, prefix.length, prefix.length + middle.length)
        textView.text = spannable
    }

    @JvmStatic
    fun setHighlightText(context: Context, textView: TextView, text: CharSequence?, target: Any?, replacement: CharSequence?, @ColorRes colorRes: Int) =
        highlightSegment(context, textView, text, target, replacement, colorRes)

    @JvmStatic
    fun applyHighlightText(context: Context, textView: TextView, text: CharSequence?, target: Any?, replacement: CharSequence?, @ColorRes colorRes: Int) =
        highlightSegment(context, textView, text, target, replacement, colorRes)

    @JvmStatic
    fun highlight(context: Context, textView: TextView, text: CharSequence?, target: Any?, replacement: CharSequence?, @ColorRes colorRes: Int) =
        highlightSegment(context, textView, text, target, replacement, colorRes)

    /** Shows the text with the first occurrence of the substring in the colour. */
    @JvmStatic
    fun highlightSubstring(context: Context, textView: TextView, text: CharSequence?, substring: CharSequence?, @ColorRes colorRes: Int) {
        val full = text?.toString().orEmpty()
        val spannable = SpannableString(full)
        val part = substring?.toString().orEmpty()
        // An empty or null substring colours nothing; without this check, indexOf("") would match
        // at 0 for any text.
        val start = if (part.isEmpty()) -1 else full.indexOf(part)
        if (start >= 0) spannable.color(context, colorRes, start, start + part.length)
        textView.text = spannable
    }

    /** Shows the text in the normal colour, with each range (start to end, end exclusive) in the highlight colour. */
    @JvmStatic
    fun highlightRanges(
        context: Context,
        textView: TextView,
        @ColorRes normalColor: Int,
        @ColorRes highlightColor: Int,
        text: CharSequence?,
        ranges: List<Pair<Int, Int>>,
    ) {
        val spannable = SpannableString(text?.toString().orEmpty())
        // The normal colour covers the whole text first, so the parts outside the ranges still get
        // it.
        spannable.color(context, normalColor, 0, spannable.length)
        // Ranges may overlap or fall outside the text. Each is clamped on its own, and an empty
        // one adds nothing. Where two overlap, the span added later is the colour shown.
        ranges.forEach { (start, end) -> spannable.color(context, highlightColor, start, end) }
        textView.text = spannable
    }

    /** Shows the text in the normal colour, with two ranges (end exclusive) in their own colours. */
    @JvmStatic
    fun highlightTwoRanges(
        context: Context,
        textView: TextView,
        @ColorRes normalColor: Int,
        @ColorRes firstHighlightColor: Int,
        @ColorRes secondHighlightColor: Int,
        firstStart: Int,
        firstEnd: Int,
        secondStart: Int,
        secondEnd: Int,
        text: CharSequence?,
    ) {
        val spannable = SpannableString(text?.toString().orEmpty())
        spannable.color(context, normalColor, 0, spannable.length)
        spannable.color(context, firstHighlightColor, firstStart, firstEnd)
        // The second range is added last, so where it overlaps the first, the second colour shows.
        spannable.color(context, secondHighlightColor, secondStart, secondEnd)
        textView.text = spannable
    }

    @JvmStatic
    fun applyRangeColors(
        context: Context,
        textView: TextView,
        @ColorRes normalColor: Int,
        @ColorRes firstHighlightColor: Int,
        @ColorRes secondHighlightColor: Int,
        firstStart: Int,
        firstEnd: Int,
        secondStart: Int,
        secondEnd: Int,
        text: CharSequence?,
    ) = highlightTwoRanges(context, textView, normalColor, firstHighlightColor, secondHighlightColor, firstStart, firstEnd, secondStart, secondEnd, text)
}
