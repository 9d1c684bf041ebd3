/*
 * Runs a typewriter reveal counted in code points. updateText resets progress, revealChars
 * advances it and toggleCursor blinks a trailing bar. visibleText shows the revealed prefix until
 * everything is shown.
 */
package consult.memory

class TypewriterState {
    private var text = ""
    // Code point length avoids treating surrogate pairs as two visible characters.
    private var totalLength = 0
    var cursorVisible = true
        private set
    private var revealed = 0

    val isFinished: Boolean
        get() = revealed >= totalLength

    val visibleText: String
        get() {
            if (isFinished) return text
            // Converts the code point count to a char index so a surrogate pair is never split,
            // e.g. an emoji then "a" with revealed 1 gives end 2.
            val end = text.offsetByCodePoints(0, revealed)
            return text.substring(0, end) + if (cursorVisible) "|" else ""
        }

    fun updateText(newContent: String): Boolean {
        // Unchanged text keeps its progress. The return value is false for empty text, which
        // counts as finished at once.
        if (text == newContent) return false
        text = newContent
        totalLength = newContent.codePointCount(0, newContent.length)
        revealed = 0
        cursorVisible = true
        return newContent.isNotEmpty()
    }

    fun revealChars(count: Int): Boolean {
        if (count <= 0 || isFinished) return false
        // Clamped so it never passes totalLength: with 5 total and 3 revealed, revealChars(10)
        // adds 2.
        revealed += minOf(count, totalLength - revealed)
        return true
    }

    fun toggleCursor(): Boolean {
        if (isFinished) return false
        cursorVisible = !cursorVisible
        return true
    }
}
