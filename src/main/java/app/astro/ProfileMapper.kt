/*
 * Turns one backend profile bean into a Profile, passing the date, time, zone, DST flag and
 * exactness flag to BirthParser and copying its normalized fields. A blank id or a rejected birth
 * date stops mapping before any Profile is built.
 */
package app.astro

import app.core.ProfileType
import app.profile.Profile
import com.evnozo.yuejian.bean.ItemProfileBean
import java.util.Locale

/**
 * 把 `ItemProfileBean` 映射成 [Profile]：
 * 字符串字段缺省归空，生日/时区/精确时间由 [BirthParser] 统一处理，
 * 纬经度无法解析时归 0，月亮星座码按 `signs.moon.code` 推出 0–11，无法识别时归 null。
 */
object ProfileMapper {

    // Sign codes in index order 0–11.
    private val signNames = listOf("aries", "taurus", "gemini", "cancer", "leo", "virgo",
        "libra", "scorpio", "sagittarius", "capricorn", "aquarius", "pisces")

    /**
     * @return 映射成功的 [Profile]；profileId 为空或空白、或出生日期无效时返回 null。
     */
    fun toProfile(bean: ItemProfileBean): Profile? {
        val id = bean.profileId?.takeUnless { it.isBlank() } ?: return null
        val loc = bean.birthLocation
        // A missing birthLocation sends a null timezone, so BirthParser places the birth at noon
        // UTC+8 and utcOffsetMinutes ends up null.
        val birth = BirthParser.parseBirth(
            bean.birthDate, bean.birthTime, loc?.timezone, bean.birthInDST, bean.isExactBirthTime
        ) ?: return null
        // Hour and minute come from the parsed birth, not the raw string, so a missing or inexact
        // time appears here as 12:00.
        return Profile(
            name = bean.nickname ?: "",
            birthMillis = birth.millis,
            lat = loc?.latitude?.toDoubleOrNull() ?: 0.0,
            lon = loc?.longitude?.toDoubleOrNull() ?: 0.0,
            year = birth.year, month = birth.month, day = birth.day,
            hour = birth.hour, minute = birth.minute,
            place = bean.birthPlace ?: "",
            exactTime = birth.exact,
            self = bean.profileType == ProfileType.User.value,
            relation = bean.relationship ?: "",
            id = id,
            moonSign = signIndex(bean.signs?.moon?.code),
            utcOffsetMinutes = birth.offsetMin,
            avatarUrl = bean.avatarUrl ?: "",
        )
    }

    /** Sign code → index in [signNames]; unknown or null → null. */
    private fun signIndex(code: String?): Int? {
        val norm = code?.trim()?.lowercase(Locale.ROOT) ?: return null
        // indexOf gives -1 for unknown codes, which maps to null; " Leo " normalizes to "leo",
        // giving 4.
        return signNames.indexOf(norm).takeIf { it >= 0 }
    }
}
