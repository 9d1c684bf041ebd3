package app.astro

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Birth-field parsing + timezone conversion.
 */
object BirthParser {

    /** Normalized birth fields. */
    data class Birth(
        val millis: Long,        // birth instant as UTC epoch millis
        val year: Int, val month: Int, val day: Int,
        val hour: Int, val minute: Int,
        val exact: Boolean,      // explicit HH:mm
        val offsetMin: Int?,     // null = timezone missing or not parseable
    )

    /** Daylight-saving windows per year: start month/day, end month/day (both at 02:00). */
    private val dstRules: Map<Int, IntArray> = mapOf(
        1986 to intArrayOf(5, 4, 9, 14), 1987 to intArrayOf(4, 12, 9, 13),
        1988 to intArrayOf(4, 10, 9, 11), 1989 to intArrayOf(4, 16, 9, 17),
        1990 to intArrayOf(4, 15, 9, 16), 1991 to intArrayOf(4, 14, 9, 15),
    )

    private fun utc(y: Int, mo: Int, d: Int, hh: Int, mm: Int): Long {
        val c = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        c.clear(); c.set(y, mo - 1, d, hh, mm)
        return c.timeInMillis
    }

    private fun DaylightTimeDetector(year: Int, utcMillis: Long): Boolean {
        val r = dstRules[year] ?: return false
        val start = utc(year, r[0], r[1], 2, 0)
        val end = utc(year, r[2], r[3], 2, 0)
        return utcMillis in start until end
    }


    /**
     * Raw backend values → normalized birth. No valid "yyyy-MM-dd" date → null.
     * A missing or unparseable timezone yields noon at UTC+8 with offsetMin = null.
     * Otherwise the time is "HH:mm" and counted as exact unless the exact flag is
     * false or the time is missing, in which case noon is used.
     *
     * 输入是后端原始值（出生日期、出生时间、时区、夏令时标记、精确出生时间标记）。
     */
    fun parseBirth(
        birthDate: String?,
        birthTime: String?,
        ianaTimezone: String?,
        wasDaylightTime: Boolean?,
        isExactBirthTime: Boolean?,
    ): Birth? {
        // 1) 没有合法年月日，直接拒绝。
        val parts = birthDate?.trim()?.split("-")
            ?.mapNotNull { it.toIntOrNull() } ?: return null
        // Non-numeric segments are dropped before this count, so "1990-05-01" passes but
        // "1990-05-01T08" leaves only two numbers and is rejected.
        if (parts.size != 3) return null
        val (y, m, d) = parts
        // Only month and day are range-checked here; the year is taken as given.
        if (m !in 1..12 || d !in 1..31) return null

        // 2) 解析出生时间和时区。
        val tp = parseTime(birthTime)
        val zone = ianaTimezone?.let { parseZone(it) }
        // This branch ignores birthTime and the DST flag. Noon minus 28_800_000 ms (8 h) gives
        // 04:00 UTC on the birth date.
        if (zone == null) {
            // no or unparseable timezone: noon at UTC+8
            return Birth(
                millis = utc(y, m, d, 12, 0) - 28_800_000L,
                year = y, month = m, day = d, hour = 12, minute = 0, exact = false, offsetMin = null
            )
        }
        // 3) 声明精确时刻时按精确；否则按正午占位并降低精度。
        val exact = isExactBirthTime != false && tp != null
        val (hh, mm) = tp ?: (12 to 0)

        // utcMs holds the local wall-clock time encoded as if it were UTC. It is not yet a real
        // instant.
        var utcMs = utc(y, m, d, hh, mm)
        // The DST window uses the same wall-clock encoding, and years without a rule never shift.
        // Taking off one hour turns daylight wall time into standard time, which matches the
        // standard-only offset from offsetAt.
        if (wasDaylightTime == true && DaylightTimeDetector(y, utcMs)) utcMs -= 3_600_000L
        // 4) 用出生地时区偏移推出真实瞬时。
        val off = zone.offsetAt(utcMs)
        // Example: 10:00 wall time at offset +480 gives 02:00 UTC.
        val millis = utcMs - off * 60_000L
        return Birth(millis, y, m, d, hh, mm, exact, off)
    }

    /** "HH:mm" / "H:m" (extra segments ignored) → (hour, minute); blank/invalid → null. */
    fun parseTime(birthTime: String?): Pair<Int, Int>? {
        val bt = birthTime?.trim()?.split(":")?.mapNotNull { it.toIntOrNull() }
        if (bt == null || bt.size < 2 || bt[0] !in 0..23 || bt[1] !in 0..59) return null
        return bt[0] to bt[1]
    }

    /** A timezone offset source: an IANA zone or a fixed offset in minutes. */
    sealed class ZoneOffset {
        abstract fun offsetAt(utcMillis: Long): Int
        class TimeZoneOffset(private val timeZone: TimeZone) : ZoneOffset() {
            override fun offsetAt(utcMillis: Long): Int {
                // Subtracting rawOffset estimates the instant. Subtracting that instant's full
                // offset from the wall time then gives the probe instant.
                val probe = utcMillis - timeZone.getOffset(utcMillis - timeZone.rawOffset)
                // ZONE_OFFSET excludes DST_OFFSET, so this returns the standard offset in minutes.
                // Daylight time comes only from the caller's flag.
                return Calendar.getInstance(timeZone).apply { timeInMillis = probe }
                    .get(Calendar.ZONE_OFFSET) / 60_000
            }
        }
        class FixedOffset(private val offset: Int) : ZoneOffset() {
            override fun offsetAt(utcMillis: Long) = offset
        }
    }

    /** Full-width and dash-like punctuation folds to ASCII. */
    private val fullWidthSymbols: Map<Char, Char> = mapOf(
        '\uFF0B' to '+', '\uFF0D' to '-', '\u2212' to '-', '\u2013' to '-', '\u2014' to '-',
        '\uFF1A' to ':', '\uFF0E' to '.', '\u3000' to ' ',
    )

    /**
     * Parses a timezone string: an available IANA ID containing '/'; bare
     * GMT/UTC/Z → +0; otherwise an optionally GMT/UTC-prefixed offset such as
     * "+8", "-05:30", "+0800" or "+5.5", whose minutes must be a multiple of 15
     * and whose total must lie within -12:00..+14:00. Anything else → null.
     */
    fun parseZone(raw: String): ZoneOffset? {
        // Folding runs first so that full-width '＋' or '：' reach the pattern as ASCII.
        val cleaned = raw.map { fullWidthSymbols[it] ?: it }.joinToString("").trim()
        if (cleaned.isEmpty()) return null
        // Requiring '/' keeps bare IDs such as "UTC" or "EST" out of this path. The availability
        // check is needed because getTimeZone falls back to GMT for unknown IDs. The match is
        // case-sensitive because it runs before uppercasing.
        if ('/' in cleaned && cleaned in TimeZone.getAvailableIDs()) {
            return ZoneOffset.TimeZoneOffset(TimeZone.getTimeZone(cleaned))
        }
        // Uppercasing lets "utc+8" or "z" match.
        val upper = cleaned.uppercase(Locale.ROOT)
        if (upper == "Z" || upper == "GMT" || upper == "UTC") return ZoneOffset.FixedOffset(0)
        val offsetAfterPrefix = OFFSET_PATTERN.matchEntire(upper) ?: return null
        val sign = if (offsetAfterPrefix.groupValues[1] == "-") -1 else 1
        val hours = offsetAfterPrefix.groupValues[2].toInt()
        val minutes = when {
            offsetAfterPrefix.groupValues[3].isNotEmpty() -> offsetAfterPrefix.groupValues[3].toInt()
            offsetAfterPrefix.groupValues[4].isNotEmpty() -> offsetAfterPrefix.groupValues[4].toInt()
            // For decimal hours, ".5" pads to "50" and gives 30 min, ".25" gives 15, and ".1"
            // gives 6, which is rejected below.
            offsetAfterPrefix.groupValues[5].isNotEmpty() ->
                (offsetAfterPrefix.groupValues[5].padEnd(2, '0').toInt() * 60 / 100.0).let { kotlin.math.round(it).toInt() }
            else -> 0
        }
        // This rejects values like ":75", and quarter-hour steps are enforced, so "+05:20" fails.
        if (minutes >= 60 || minutes % 15 != 0) return null
        val off = sign * (hours * 60 + minutes)
        // The range -720..840 is -12:00..+14:00 in minutes. The pattern allows hours up to 99, so
        // "+20" is only caught here.
        if (off !in -720..840) return null
        return ZoneOffset.FixedOffset(off)
    }

    // 可选 GMT/UTC 前缀，其后是可选符号和 1–2 位小时。
    // 捕获组：第 1 组是符号，第 2 组是小时，第 3 组是 HH:mm 里的 mm，第 4 组是 HHmm 里的 mm，第 5 组是 .xx 小时小数。
    private val OFFSET_PATTERN = Regex("""^(?:UTC|GMT)?\s*(?:([+-])\s*)?(\d{1,2})(?::(\d{2})|(\d{2})|\.(\d{1,2}))?$""")
}
