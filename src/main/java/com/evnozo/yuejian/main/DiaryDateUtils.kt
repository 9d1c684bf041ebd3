package com.evnozo.yuejian.main

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Dates of diary entries: the time an entry stands at, and the texts its header shows. */
object DiaryDateUtils {
    enum class RelativeDay { TODAY, YESTERDAY, OTHER }

    private const val SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss"

    /** The first of the entry's times that reads: [createTime], [timeStamp] (ms), then [timeLogSecond]. */
    fun toMillis(createTime: String?, timeStamp: Long?, timeLogSecond: String?): Long? =
        parse(createTime) ?: timeStamp ?: parse(timeLogSecond)

    fun recordTime(createTime: String?, timeStamp: Long?, timeLogSecond: String?): Long? =
        toMillis(createTime, timeStamp, timeLogSecond)

    /** "3月15日" */
    fun formatDate(millis: Long): String = SimpleDateFormat("M月d日", Locale.CHINA).format(millis)

    /** "08:05" */
    fun formatTime(millis: Long): String = SimpleDateFormat("HH:mm", Locale.CHINA).format(millis)

    /** A date header opens each day: shown when the previous entry lies on another day. */
    fun shouldShowHeader(time: Long?, prevTime: Long?): Boolean =
        time != null && (prevTime == null || dayIndex(time) != dayIndex(prevTime))

    fun relativeDay(time: Long, now: Long): RelativeDay = when (dayIndex(now) - dayIndex(time)) {
        0L -> RelativeDay.TODAY
        1L -> RelativeDay.YESTERDAY
        else -> RelativeDay.OTHER
    }

    private fun parse(text: String?): Long? {
        if (text.isNullOrBlank()) return null
        return try {
            SimpleDateFormat(SERVER_PATTERN, Locale.CHINA).parse(text.trim())?.time
        } catch (e: ParseException) {
            null
        }
    }

    private fun dayIndex(millis: Long): Long {
        val calendar = Calendar.getInstance().apply { timeInMillis = millis }
        return (millis + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / 86_400_000L
    }
}
