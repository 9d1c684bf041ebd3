/*
 * Limits edited text to maxLength characters, cutting or rejecting inserted text and calling
 * tipCallBack whenever input is cut.
 */
package app.core

import android.text.InputFilter
import android.text.Spanned

/**
 * 输入长度限制 InputFilter。
 */
class MaxLengthInputFilter(
    private val maxLength: Int,
    private val tipCallBack: (maxLength: Int) -> Unit
) : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Space left after the replaced range is removed. For example, with maxLength 10, dest
        // length 8 and 2 characters replaced, 10 - (8 - 2) = 4, so a 6-character paste keeps its
        // first 4 characters.
        val remaining = maxLength - ((dest?.length ?: 0) - (dend - dstart))
        if (remaining <= 0) {
            tipCallBack.invoke(maxLength)
            return ""
        }
        if (remaining >= end - start) {
            // Returning null accepts the input unchanged.
            return null
        }

        tipCallBack.invoke(maxLength)
        return source?.subSequence(start, start + remaining)
    }
}
