/*
 * Turns a summary that may be null into display state. The switcher and generated flags choose one
 * of four modes. The mode and the enabled flag then choose the text, and the timestamp is
 * formatted as month and day.
 */
package consult.memory

import com.evnozo.yuejian.bean.ConsultMemorySummaryBean
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object MemoryUiStateFactory {
    fun buildUiState(
        data: ConsultMemorySummaryBean?,
        timeZone: TimeZone = TimeZone.getDefault(),
    ): ConsultMemoryUiState {
        // A null summary, switcher or flag counts as false, so a null summary gives
        // DISABLED_EMPTY.
        val enabled = data?.switcher?.enabled == true
        val generated = data?.summary?.generated == true
        // Enabled is checked first: enabled but not generated gives ENABLED_EMPTY, while disabled
        // but generated gives DISABLED_GENERATED.
        val mode = when {
            enabled && generated -> MemoryUiMode.ENABLED_GENERATED
            enabled -> MemoryUiMode.ENABLED_EMPTY
            generated -> MemoryUiMode.DISABLED_GENERATED
            else -> MemoryUiMode.DISABLED_EMPTY
        }
        val enabledEmptyText = "还没攒够。多聊几次，月见记住的事会出现在这里。"
        val disabledEmptyText = "记忆没有开，\n月见什么都没记。\n开启后，它会慢慢记住你说过的事。"
        // Only DISABLED_EMPTY ignores the server content. Any other mode with blank content falls
        // back by switcher, e.g. DISABLED_GENERATED shows disabledEmptyText.
        val content = if (mode == MemoryUiMode.DISABLED_EMPTY) {
            disabledEmptyText
        } else {
            data?.summary?.content?.takeIf { it.isNotBlank() }
                ?: if (enabled) enabledEmptyText else disabledEmptyText
        }
        return ConsultMemoryUiState(
            mode = mode,
            enabled = enabled,
            generated = generated,
            content = content,
            generatedDate = formatDate(data?.summary?.generatedAt, timeZone),
        )
    }

    fun formatDate(timestamp: Long?, timeZone: TimeZone): String {
        // Null, zero and negative timestamps give an empty string. Other values are read as epoch
        // milliseconds.
        if (timestamp == null || timestamp <= 0) return ""
        return SimpleDateFormat("MM月dd日", Locale.CHINA)
            .apply { this.timeZone = timeZone }
            .format(Date(timestamp))
    }

    fun noneTrue(first: Boolean, second: Boolean, third: Boolean): Boolean =
        !first && !second && !third
}
