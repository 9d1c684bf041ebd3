/*
 * Detects reply text that starts with a known label followed by a colon, and stores the labeled
 * value in the message field for that label. It also picks the consult mode from whether an API
 * base URL exists.
 */
package app.healing

internal val prefixes = listOf(
    "\u91d1\u53e5" to HistoryExtraType.RISE,
    "\u7bb4\u8a00" to HistoryExtraType.RISE,
    "\u5929\u4f7f\u795d\u798f" to HistoryExtraType.ANGEL_BLESS,
    "\u80af\u5b9a\u8bed" to HistoryExtraType.POSITIVE
)

internal fun modeFor(hasApiBaseUrl: Boolean) =
    if (hasApiBaseUrl) ConsultMode.HEALING else ConsultMode.CONSULT

internal fun parseReply(text: String): HealingHistoryExtra? {
    val trimmed = text.trim()
    // The first label in list order wins, and two labels map to RISE.
    val match = prefixes.firstOrNull {
        trimmed.startsWith("${it.first}\uFF1A") || trimmed.startsWith("${it.first}:")
    } ?: return null
    // The +1 skips the single colon character. Both accepted colons are one character long.
    val value = trimmed.substring(match.first.length + 1).trim()
    // A label with nothing after it returns null, so callers treat the line as plain text.
    if (value.isBlank()) return null
    return HealingHistoryExtra(
        type = match.second,
        value = value
    )
}

internal fun applyReply(message: HealingMessage, parsed: HealingHistoryExtra): HealingMessage {
    return when (parsed.type) {
        // Each type overwrites its own field only, so a later line of the same type replaces an
        // earlier one.
        HistoryExtraType.RISE -> message.copy(rise = parsed.value)
        HistoryExtraType.POSITIVE -> message.copy(posit = parsed.value)
        HistoryExtraType.ANGEL_BLESS -> message.copy(angelBless = parsed.value)
    }
}
