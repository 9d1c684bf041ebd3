/*
 * Holds the parsing and validity rules that FortuneCache applies to stored entries.
 * formatPeriodKey turns a selectedDate into the yyyy-MM-dd key that appears in both the cache key
 * and the entry's periodKey. isCacheUsable later reads that key back through parseDate to check
 * its age. validateEntry combines the type and period match with isFortuneValid and isDomainValid,
 * and strips domain data unless it is both generated and complete.
 */
package app.fortune.cache

import org.joda.time.format.DateTimeFormat

import org.joda.time.LocalDate

import org.joda.time.DateTime

import com.evnozo.yuejian.bean.DailyFortuneBean
import com.evnozo.yuejian.bean.DomainBean
import com.evnozo.yuejian.fortune.FortuneCacheEntry

object FortuneCacheValidator {
  private val dateTimeFormat = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
  private val dateFormat = DateTimeFormat.forPattern("yyyy-MM-dd")

  // 校验缓存结果只看 type 与标题、评分核心字段。
  fun isFortuneValid(bean: DailyFortuneBean?): Boolean {
    if (bean == null) return false
    val entryType = bean.type
    // Only type 0 passes, whatever the content.
    if (entryType != 0) return false
    if (bean.fortune?.title.isNullOrBlank()) return false
    if (bean.scores?.score == null) return false
    if (bean.scores?.name.isNullOrBlank()) return false
    return true
  }

  // 领域的名称、内容与建议都不为空才算有效。
  fun isDomainValid(bean: DomainBean?): Boolean {
    if (bean?.name.isNullOrBlank()) return false
    if (bean?.content.isNullOrBlank()) return false
    if (bean?.suggestion.isNullOrBlank()) return false
    return true
  }

  // 按运势类型判断缓存周期是否仍可用。
  fun isCacheUsable(
    fortuneType: FortuneType,
    cachedDate: String?,
    now: DateTime
  ): Boolean {
    val cachedLocalDate = parseDate(cachedDate) ?: return false
    val today = now.toLocalDate()
    return when (fortuneType) {
      // A DAY entry is usable from two days before today to fourteen days after, both ends
      // inclusive; for example, three days ago fails and two days ago passes.
      FortuneType.DAY -> !cachedLocalDate.isBefore(today.minusDays(2)) &&
        !cachedLocalDate.isAfter(today.plusDays(14))
      FortuneType.WEEK -> {
        // withDayOfWeek(1) is Monday in Joda, so a WEEK key is usable only if it is this week's
        // Monday or last week's Monday.
        val currentWeekStart = today.withDayOfWeek(1)
        cachedLocalDate == currentWeekStart ||
          cachedLocalDate == currentWeekStart.minusWeeks(1)
      }
    }
  }

  // 时间字符串按 yyyy-MM-dd HH:mm:ss 解析，失败时取当前时间。
  fun parseDateTime(value: String?): DateTime {
    // A null value also fails to parse and so ends in now.
    return runCatching { DateTime.parse(value, dateTimeFormat) }
      .getOrElse { DateTime.now() }
  }

  // 日期字符串按 yyyy-MM-dd 解析，失败时返回 null。
  fun parseDate(value: String?): LocalDate? {
    return runCatching { dateFormat.parseLocalDate(value) }.getOrNull()
  }

  // 按运势类型生成周期键。
  fun formatPeriodKey(fortuneType: FortuneType, value: String?): String {
    val dateTime = parseDateTime(value)
    return when (fortuneType) {
      FortuneType.DAY -> dateTime.toString(dateFormat)
      // For example, a Thursday selectedDate gives the preceding Monday's date, which is what the
      // WEEK check in isCacheUsable compares against.
      FortuneType.WEEK -> dateTime.withDayOfWeek(1).toString(dateFormat)
    }
  }

  // 类型、周期不符或运势无效时返回 null；领域未生成或无效时清掉领域。
  fun validateEntry(
    entry: FortuneCacheEntry?,
    expectedType: FortuneType,
    expectedPeriodKey: String
  ): FortuneCacheEntry? {
    if (entry == null) return null
    if (entry.fortuneType != expectedType.key) return null
    if (entry.periodKey != expectedPeriodKey) return null
    if (!isFortuneValid(entry.fortune)) return null
    if (entry.domainGenerated && isDomainValid(entry.fortune.domain)) {
      return entry
    }
    // This clears the domain on the passed entry's own fortune, so any caller holding that bean
    // sees the domain removed as well.
    entry.fortune.domain = null
    return entry.copy(selectedDomain = null, domainGenerated = false)
  }
}
