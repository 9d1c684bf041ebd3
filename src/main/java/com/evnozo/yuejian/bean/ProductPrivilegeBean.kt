/*
 * Holds a user's product entitlements as filled by Gson. The three expiry and renewal strings land
 * in private fields through SerializedName, and public properties of the same JSON names expose
 * them as Long values. Each of those getters reparses on every access through parseExpiry, which
 * returns the null it is given, accepts a plain number as is, then tries two strict ISO-8601
 * patterns. It yields null when nothing matches.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale
import com.google.gson.annotations.SerializedName

/**
 * 产品权益
 */
@AnalyticsModel
data class ProductPrivilegeBean(
    //会员套餐
    val membershipPlan: String? = null,
    //会员套餐类型
    val membershipPlanType: String? = null,
    //会员套餐过期时间
    @SerializedName("membershipPlanExpiredAt")
    private val membershipExpiry: String? = null,
    //会员套餐订阅续费状态
    val membershipPlanSubscription: String? = null,
    //会员套餐续费时间
    @SerializedName("membershipPlanSubscriptionRenewalAt")
    private val subscriptionRenewalTime: String? = null,
    //赠送咨询次数
    val giftedConsultingQuota: Int? = null,
    //每日获得免费咨询次数
    val dailyGiftedConsultingQuota: Int? = null,
    //购买的咨询次数
    val purchasedConsultingKey: Int? = null,
    //生成灵魂伴侣次数
    val dorvovexGenerationQuota: Int? = null,
    //虚拟币数量
    val xingCoinAmount: Int? = null,
    //续费会员套餐
    val renewalMembershipPlan: String? = null,
    //续费会员套餐过期时间
    @SerializedName("renewalMembershipPlanExpiredAt")
    private val renewalExpiry: String? = null
) {
    /**
     * Computed on every read with no caching, so a malformed raw string gives null each time
     * rather than throwing.
     */
    val membershipPlanExpiredAt: Long?
        get() = parseExpiry(membershipExpiry)

    val membershipPlanSubscriptionRenewalAt: Long?
        get() = parseExpiry(subscriptionRenewalTime)

    val renewalMembershipPlanExpiredAt: Long?
        get() = parseExpiry(renewalExpiry)

    // 接受纯数字时间戳或完整的 ISO-8601 时间字符串
    private fun parseExpiry(raw: String?): Long? {
        if (raw == null) return null
        // A purely numeric string is returned unchanged with no unit conversion, e.g. "12345"
        // gives 12345L.
        raw.toLongOrNull()?.let { return it }
        val formats = listOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX"
        )
        for (fmt in formats) {
            val pos = ParsePosition(0)
            // A fresh SimpleDateFormat per attempt avoids sharing a non-thread-safe formatter.
            // Non-lenient mode rejects out-of-range fields such as month 13 instead of rolling
            // them over.
            val sdf = SimpleDateFormat(fmt, Locale.US).apply { isLenient = false }
            val d = sdf.parse(raw, pos)
            // This overload of parse returns null rather than throwing on failure, and the index
            // check rejects input with trailing text, so such input falls through to the next
            // pattern.
            if (d != null && pos.index == raw.length) return d.time
        }
        // Reached when neither the number nor either pattern consumed the whole string.
        return null
    }
}
