/*
 * Stores daily and weekly fortune results as JSON strings in the fortune_cache preferences, with
 * one key per account, fortune type and period. Reads go through getCachedFortune, which parses
 * the entry, rebuilds dateTime from selectedDate and revalidates it, deleting the entry when any
 * step fails. Writes go through saveFortune, which normalises and validates the entry before
 * storing it and then prunes the account's stale entries. refreshFortune and createWithDomain save
 * through saveFortune, while updateUserRelation rewrites stored entries directly. dateTime is
 * never persisted: toJson blanks it during serialisation, and callers set it again from
 * selectedDate.
 */
package app.fortune.cache

import org.joda.time.DateTime

import app.common.util.JsonUtils
import app.common.util.PreferenceUtils
import com.synonor.common.utils.LoginUtils
import com.evnozo.yuejian.bean.DailyFortuneBean
import com.evnozo.yuejian.fortune.FortuneCacheEntry

object FortuneCache {
  private const val PREFS_NAME = "fortune_cache"
  private const val KEY_PREFIX = "fortune:"

  // 缓存键由账号、类型和周期组成。
  fun cacheKey(
    accountId: String,
    fortuneType: FortuneType,
    periodKey: String
  ): String {
    return KEY_PREFIX + accountId + ":" + fortuneType.key + ":" + periodKey
  }

  // 只清理当前账号下无法解析或已过期的条目。
  fun removeStaleEntries(accountId: String) {
    // The trailing colon keeps this prefix from matching an account whose id merely starts with
    // accountId, for example "a1" against "a12".
    val prefix = KEY_PREFIX + accountId + ":"
    // One timestamp is taken so that every entry is judged against the same day.
    val now = DateTime.now()
    PreferenceUtils.getAll(PREFS_NAME).forEach { (key, value) ->
      if (key.startsWith(prefix)) {
        // A value that is not a string cannot be an entry, so it is removed.
        val raw = value as? String
        if (raw == null) {
          PreferenceUtils.remove(PREFS_NAME, key)
          return@forEach
        }
        val cached = runCatching {
          JsonUtils.fromJson(raw, FortuneCacheEntry::class.java)
        }.getOrNull()
        if (cached == null) {
          PreferenceUtils.remove(PREFS_NAME, key)
          return@forEach
        }
        // An entry whose stored type key matches no FortuneType is dropped, because no period rule
        // can be applied to it.
        val fortuneType = FortuneType.entries.firstOrNull {
          it.key == cached.fortuneType
        }
        if (fortuneType == null) {
          PreferenceUtils.remove(PREFS_NAME, key)
          return@forEach
        }
        // Usability is judged from the periodKey stored in the entry, not from the key string.
        if (!FortuneCacheValidator.isCacheUsable(
            fortuneType = fortuneType,
            cachedDate = cached.periodKey,
            now = now
          )) {
          PreferenceUtils.remove(PREFS_NAME, key)
        }
      }
    }
  }

  // 读取缓存，解析或校验失败时删除该条缓存。
  fun getCachedFortune(
    fortuneType: FortuneType,
    selectedDate: String?,
    accountId: String? = LoginUtils.accountId
  ): FortuneCacheEntry? {
    // A null or blank account id skips the lookup entirely.
    val id = accountId?.takeIf { it.isNotBlank() } ?: return null
    val periodKey = FortuneCacheValidator.formatPeriodKey(fortuneType, selectedDate)
    val key = cacheKey(id, fortuneType, periodKey)
    // A missing key yields the "" default, so an absent value and a blank value both return null
    // without deleting anything.
    val raw = PreferenceUtils.getString(PREFS_NAME, key, "")
    if (raw.isBlank()) return null
    val cached = runCatching {
      JsonUtils.fromJson(raw, FortuneCacheEntry::class.java)
    }.getOrNull()
    if (cached == null) {
      // Undecodable JSON is deleted so that the next read does not try to parse it again.
      removeCachedFortune(fortuneType, selectedDate, id)
      return null
    }
    // dateTime is not stored, so it is rebuilt from selectedDate; a null or unparseable
    // selectedDate gives the current time.
    val cachedAt = FortuneCacheValidator.parseDateTime(selectedDate)
    runCatching {
      // If this assignment throws, the entry is removed and null is returned; the return inside
      // the inline onFailure block exits getCachedFortune itself.
      cached.fortune.dateTime = cachedAt
    }.onFailure {
      removeCachedFortune(fortuneType, selectedDate, id)
      return null
    }
    val validated = runCatching {
      // The result can be a copy with the domain data cleared; a null result, or a throw, deletes
      // the entry.
      FortuneCacheValidator.validateEntry(cached, fortuneType, periodKey)
    }.getOrNull()
    return if (validated == null) {
      removeCachedFortune(fortuneType, selectedDate, id)
      null
    } else {
      validated.fortune.dateTime = cachedAt
      validated
    }
  }

  // 校验后写入缓存，并清理当前账号的过期条目。
  fun saveFortune(
    fortuneType: FortuneType,
    selectedDate: String?,
    fortune: DailyFortuneBean,
    selectedDomain: String? = fortune.domain?.name,
    domainGenerated: Boolean = FortuneCacheValidator.isDomainValid(fortune.domain),
    accountId: String? = LoginUtils.accountId
  ): FortuneCacheEntry? {
    // This uses the same blank-account rule as reads: nothing is written and null is returned.
    val id = accountId?.takeIf { it.isNotBlank() } ?: return null
    val periodKey = FortuneCacheValidator.formatPeriodKey(fortuneType, selectedDate)
    // This mutates the fortune that was passed in, so the caller's bean also carries the parsed
    // dateTime.
    fortune.dateTime = FortuneCacheValidator.parseDateTime(selectedDate)
    val normalizedEntry = FortuneCacheEntry(
      fortuneType = fortuneType.key,
      periodKey = periodKey,
      fortune = fortune,
      selectedDomain = selectedDomain?.takeIf { it.isNotBlank() },
      domainGenerated = domainGenerated && FortuneCacheValidator.isDomainValid(fortune.domain)
    )
    // An invalid fortune, or a type or period that does not match, stops the save before anything
    // is written.
    val validated = FortuneCacheValidator.validateEntry(
      normalizedEntry,
      fortuneType,
      periodKey
    ) ?: return null
    PreferenceUtils.putString(PREFS_NAME, cacheKey(id, fortuneType, periodKey), toJson(validated))
    // Pruning after every save keeps only usable periods for this account in the preferences.
    removeStaleEntries(id)
    // toJson restores the earlier dateTime, so this line reassigns one derived from selectedDate,
    // the same way a later read would set it.
    validated.fortune.dateTime = FortuneCacheValidator.parseDateTime(selectedDate)
    return validated
  }

  // 用请求结果中的会员状态和幸运领域数补齐缓存的用户信息。
  fun mergeUserInfo(
    cachedFortune: DailyFortuneBean,
    bean: DailyFortuneBean?
  ): DailyFortuneBean {
    val cachedUser = cachedFortune.user
    val requestUser = bean?.user
    // If either side lacks user info, the cached bean is returned as it is, without a copy.
    return if (cachedUser == null || requestUser == null) {
      cachedFortune
    } else {
      cachedFortune.copy(
        user = cachedUser.copy(
          luckyDomainNumber = requestUser.luckyDomainNumber
            ?: cachedUser.luckyDomainNumber,
          vip = requestUser.vip ?: cachedUser.vip,
          relationship = cachedUser.relationship,
          socialIdentity = cachedUser.socialIdentity
        )
      )
    }
  }

  // 刷新时保留已缓存的领域选择与生成状态。
  fun refreshFortune(
    fortuneType: FortuneType,
    selectedDate: String?,
    bean: DailyFortuneBean?,
    accountId: String? = LoginUtils.accountId
  ): FortuneCacheEntry? {
    // With no usable cache entry, nothing is saved and null is returned.
    val cached = getCachedFortune(fortuneType, selectedDate, accountId) ?: return null
    val mergedFortune = mergeUserInfo(cached.fortune, bean)
    // Passing the cached selectedDomain and domainGenerated keeps the domain choice across
    // refreshes; saveFortune still clears the flag if the domain is no longer valid.
    return saveFortune(
      fortuneType = fortuneType,
      selectedDate = selectedDate,
      fortune = mergedFortune,
      selectedDomain = cached.selectedDomain,
      domainGenerated = cached.domainGenerated,
      accountId = accountId
    )
  }

  // 更新当前账号所有缓存中的关系与社会身份。
  fun updateUserRelation(
    socialIdentity: String?,
    relationship: String?,
    accountId: String? = LoginUtils.accountId
  ) {
    val id = accountId?.takeIf { it.isNotBlank() } ?: return
    // Pruning first means that only entries that are still usable get rewritten.
    removeStaleEntries(id)
    val prefix = KEY_PREFIX + id + ":"
    val entries = PreferenceUtils.getAll(PREFS_NAME)
    entries.forEach { (key, value) ->
      if (!key.startsWith(prefix)) return@forEach
      // Unlike in removeStaleEntries, malformed values are skipped here rather than deleted.
      val raw = value as? String ?: return@forEach
      if (raw.isBlank()) return@forEach
      val cached = runCatching {
        JsonUtils.fromJson(raw, FortuneCacheEntry::class.java)
      }.getOrNull() ?: return@forEach
      // Entries without user info are left untouched.
      val currentUser = cached.fortune.user ?: return@forEach
      val updated = cached.copy(
        fortune = cached.fortune.copy(
          user = currentUser.copy(
            relationship = relationship ?: currentUser.relationship,
            socialIdentity = socialIdentity ?: currentUser.socialIdentity
          )
        ),
        updatedAt = System.currentTimeMillis()
      )
      // The entry is written back under the same key without validateEntry, so only these user
      // fields and updatedAt change.
      PreferenceUtils.putString(PREFS_NAME, key, toJson(updated))
    }
  }

  // 把有效的领域合并进运势并写入缓存。
  fun createWithDomain(
    fortuneType: FortuneType,
    selectedDate: String?,
    selectedDomain: String?,
    bean: DailyFortuneBean?,
    remoteDomainBean: DailyFortuneBean?,
    accountId: String? = LoginUtils.accountId
  ): FortuneCacheEntry? {
    // Without a complete domain from the remote bean, nothing is saved and null is returned.
    val newDomain = remoteDomainBean?.domain?.takeIf(
      FortuneCacheValidator::isDomainValid
    ) ?: return null
    // The base fortune is taken in this order: the usable cached fortune, then bean, then
    // remoteDomainBean, which is non-null here because newDomain came from it.
    val baseFortune = getCachedFortune(
      fortuneType = fortuneType,
      selectedDate = selectedDate,
      accountId = accountId
    )?.fortune ?: bean ?: remoteDomainBean
    val mergedFortune = baseFortune.copy(
      user = remoteDomainBean.user ?: baseFortune.user,
      domain = newDomain
    )
    return saveFortune(
      fortuneType = fortuneType,
      selectedDate = selectedDate,
      fortune = mergedFortune,
      selectedDomain = selectedDomain.takeIf { !it.isNullOrBlank() } ?: newDomain.name,
      domainGenerated = true,
      accountId = accountId
    )
  }

  // 删除指定类型与周期的缓存。
  fun removeCachedFortune(
    fortuneType: FortuneType,
    selectedDate: String?,
    accountId: String? = LoginUtils.accountId
  ) {
    val id = accountId?.takeIf { it.isNotBlank() } ?: return
    // The key is rebuilt the same way getCachedFortune builds it, so a null selectedDate targets
    // the current period.
    PreferenceUtils.remove(
      PREFS_NAME,
      cacheKey(id, fortuneType, FortuneCacheValidator.formatPeriodKey(fortuneType, selectedDate))
    )
  }

  // 序列化时不写入 dateTime，完成后恢复原值。
  fun toJson(entry: FortuneCacheEntry): String {
    val keepDateTime = entry.fortune.dateTime
    entry.fortune.dateTime = null
    // The finally block restores the original value even if JsonUtils.toJson throws, because
    // callers keep using the same entry afterwards.
    return try {
      JsonUtils.toJson(entry)
    } finally {
      entry.fortune.dateTime = keepDateTime
    }
  }
}
