/*
 * Measures and caps text by Unicode code points rather than UTF-16 chars, against a fixed limit of
 * 5000. An emoji made of a surrogate pair therefore counts once, and truncation never splits it.
 */
package com.evnozo.yuejian.main

internal object TextLimitUtils {

    fun codePointLength(text: CharSequence?): Int {
        val value = text?.toString().orEmpty()
        return value.codePointCount(0, value.length)
    }

    fun hasContent(text: CharSequence?, photoCount: Int): Boolean {
        return text?.toString()?.trim()?.isNotEmpty() == true || photoCount > 0
    }

    fun hasTextOrCount(text: CharSequence?, count: Int): Boolean {
        // Unlike hasContent, whitespace-only text counts as present here.
        if (!text.isNullOrEmpty()) return true
        return count > 0
    }
    fun isNearLimit(text: CharSequence?): Boolean {
        return remainingCharacters(text) <= 100
    }

    fun isValidSlot(slot: Int): Boolean {
        // Accepts 0 through 3.
        return slot in 0 until 4
    }

    fun remainingCharacters(text: CharSequence?): Int {
        return (5000 - codePointLength(text)).coerceAtLeast(0)
    }

    fun truncateText(text: String): String {
        if (codePointLength(text) <= 5000) return text
        // Finds the char index just after the 5000th code point.
        val endIndex = text.offsetByCodePoints(0, 5000)
        return text.substring(0, endIndex)
    }
}
