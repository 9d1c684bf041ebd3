package com.evnozo.yuejian.bean

import annotation.AnalyticsModel
import java.math.BigDecimal

@AnalyticsModel
data class ItemProductBean(
    val id : String? = null,
    val type: String? = null,
    val name: String? = null,
    val description : String? = null,
    val price : BigDecimal? = null,
    val currency : String? = null,
    val quantity : Int? = null,
    val complimentary: ProductComplimentaryBean? = null, // 赠品信息
    val alias: Map<String, String>? = null, // 产品别名，用于展示
    val originalPrice: BigDecimal? = null // 未优惠原价
) {
    /**
     * 获取应该显示的产品名称（优先使用 alias）
     */
    val displayName: String
        get() {
            val aliasMap = alias
            return when {
                // A present but blank alias falls back to name, and a null name gives an empty
                // string.
                aliasMap != null && aliasMap.containsKey("app-20261012") -> aliasMap["app-20261012"]?.takeIf { it.isNotBlank() } ?: name ?: ""
                else -> name ?: ""
            }
        }
    
    /**
     * 从产品名称中提取钥匙数量
     * 例如：
     * "1234_抽牌×50" -> 50
     * "1234_抽牌*90" 或 "1234_抽牌×90" -> 90
     * "1234_抽牌*50" 或 "1234_抽牌×50" -> 50
     * "1234_抽牌50" -> 没有乘号，返回 null
     * 如果无法提取，返回 null
     */
    fun getKeyCount(): Int? {
        // Parses displayName, so an alias overrides name for the count.
        val name = displayName
        // 匹配 ×数字 或 *数字 后面的数字
        // 例如：
        // "1234_抽牌×90" -> 匹配 "×90"，提取 90
        // "1234_抽牌*90" -> 匹配 "*90"，提取 90
        // "1234_抽牌×50" -> 匹配 "×50"，提取 50
        // "1234_抽牌*50" -> 匹配 "*50"，提取 50
        // "1234_抽牌50" -> 没有乘号，不匹配，返回 null
        val pattern = Regex("[×*]\\s*(\\d+)")
        // Only the first match counts, so "×10×20" gives 10. Digits too large for Int give null.
        val matchResult = pattern.find(name)
        return matchResult?.groupValues?.get(1)?.toIntOrNull()
    }
    
    /**
     * 获取用于弹框显示的文本
     * 如果能提取到钥匙数量，显示“N 个钥匙”，否则显示完整的产品名称
     */
    fun getKeyDisplayText(): String {
        val keyCount = getKeyCount()
        return if (keyCount != null) {
            "$keyCount 个钥匙"
        } else {
            displayName
        }
    }

    // 格式化价格文本
    fun getPriceText(): String? {
        // toPlainString keeps stripped values out of exponent form: 100.00 becomes "100", not
        // "1E+2", and 12.50 becomes "12.5".
        return price?.stripTrailingZeros()?.toPlainString()
    }
}
