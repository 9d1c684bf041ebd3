package zodiac

/** Fits the pair pages' texts to a width, [measure] giving a text's width. */
object TextWrapper {

    /** The two names, the longer one shortened with "…" until [fits] accepts them. */
    fun wrapPair(a: String, b: String, fits: (String, String) -> Boolean): Pair<String, String> {
        var first = a
        var second = b
        while (!fits(first, second)) {
            val firstLonger = first.removeSuffix("…").length >= second.removeSuffix("…").length
            val cut = if (firstLonger) first else second
            val body = cut.removeSuffix("…")
            if (body.length <= 1) break
            val shorter = body.dropLast(1) + "…"
            if (firstLonger) first = shorter else second = shorter
        }
        return first to second
    }

    /**
     * The lead on one line when it fits [maxWidth]; else split at the break that leaves the narrowest lines. The
     * second value is the scale that makes the widest line fit (1 when it fits already).
     */
    fun fitText(lead: PairLeadInfo, maxWidth: Float, measure: (String) -> Float): Pair<List<String>, Float> {
        val text = lead.text
        val lines = if (measure(text) <= maxWidth) listOf(text) else lead.breaks
            .filter { it in 1 until text.length }
            .map { listOf(text.substring(0, it), text.substring(it)) }
            .minByOrNull { parts -> parts.maxOf(measure) } ?: listOf(text)
        val widest = lines.maxOf(measure)
        return lines to if (widest <= maxWidth) 1f else maxWidth / widest
    }

    /** [text] broken into lines no wider than [maxWidth], character by character. */
    fun wrapText(text: String, maxWidth: Float, measure: (String) -> Float): List<String> {
        val lines = ArrayList<String>()
        var start = 0
        while (start < text.length) {
            var end = start + 1
            while (end < text.length && measure(text.substring(start, end + 1)) <= maxWidth) end++
            lines.add(text.substring(start, end))
            start = end
        }
        return lines
    }
}
