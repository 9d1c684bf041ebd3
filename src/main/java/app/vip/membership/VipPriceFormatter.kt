/*
 * Maps a membership plan code, "vip" or "svip", to a center-type match, a display label and a name
 * resource; every helper gives null or an empty string for an unknown plan.
 */
package app.vip.membership

import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ProductListBean
import com.evnozo.yuejian.vip.VipCenterType

object VipPriceFormatter {
    fun getMembershipExpiry(centerType: VipCenterType, response: ProductListBean): Long? {
        // Expiry is reported only when the held plan matches the center being shown; a zero or
        // negative timestamp counts as none.
        if (!matchesPlan(centerType, response.privilege?.membershipPlan)) return null
        return response.privilege?.membershipPlanExpiredAt?.takeIf { it > 0L }
    }

    fun matchesPlan(centerType: VipCenterType, membershipPlan: String?): Boolean {
        // Every center type other than VIP expects "svip".
        val expectedPlan = if (centerType == VipCenterType.VIP) "vip" else "svip"
        return membershipPlan == expectedPlan
    }

    fun buildPlanLabel(membershipPlan: String?, membershipProductId: String? = null): String {
        val planName = when (membershipPlan) {
            "vip" -> "VIP"
            "svip" -> "SVIP"
            else -> return ""
        }
        // E.g. plan "svip" with id "membership_svip_yearly_subscription" yields the yearly prefix
        // plus "SVIP"; a null or unmatched id gives just "SVIP".
        val baseProductId = "membership_$membershipPlan"
        val period = when {
            membershipProductId == "${baseProductId}_monthly" || membershipProductId == "${baseProductId}_monthly_subscription" -> "月度"
            membershipProductId == "${baseProductId}_yearly" || membershipProductId == "${baseProductId}_yearly_subscription" -> "年度"
            else -> ""
        }
        return "$period$planName"
    }

    fun getPlanNameRes(membershipPlan: String?, expiredAt: Long?): Int? {
        // A null, zero or negative expiry means no name resource, whatever the plan.
        val isValid = expiredAt != null && expiredAt > 0L
        return when {
            isValid && membershipPlan == "vip" -> R.string.vip_name
            isValid && membershipPlan == "svip" -> R.string.svip_name
            else -> null
        }
    }
}
