/*
 * Builds a card presentation from a product bean, with the month count from quantity deciding most
 * fields. Only 12-month products get a monthly price, save percent, struck-through original price,
 * best-value flag, coin gift and highlighted recommendation. Other products fall back to
 * non-renewing text.
 */
package app.vip.membership

import app.common.util.NumberFormatter
import com.evnozo.yuejian.bean.ItemProductBean
import kotlin.math.roundToInt

object VipProductPresentationMapper {
    fun getComplimentaryCoinQuantity(bean: ItemProductBean?): Int? {
        val product = bean ?: return null
        // Coins are offered only on 12-month products and only for a positive quantity.
        if (getProductMonths(product) != 12) return null
        return product.complimentary?.xingCoin?.quantity?.takeIf { it > 0 }
    }

    /**
     * E.g. monthly "16.5", save 25 and a coin text give three parts joined by a full-width comma;
     * null parts are skipped.
     */
    fun buildRecommendation(monthlyPrice: String, savePercent: Int?, complimentaryCoinText: String?): String {
        return buildList {
            add("每月仅¥$monthlyPrice")
            if (savePercent != null) add("省$savePercent%")
            if (complimentaryCoinText != null) add(complimentaryCoinText)
        }.joinToString("，")
    }

    fun getProductMonths(product: ItemProductBean): Int {
        // Null, zero or negative quantity becomes 0, which callers treat as an unknown length.
        return product.quantity?.takeIf { it > 0 } ?: 0
    }

    fun toPresentation(product: ItemProductBean): VipProductPresentation {
        val months = getProductMonths(product)
        val displayName = product.displayName?.takeIf { it.isNotBlank() } ?: if (months > 0) "${months}个月" else ""
        val price = product.getPriceText().orEmpty()
        val priceValue = product.price?.toDouble()
        val originalPrice = product.originalPrice?.stripTrailingZeros()?.toPlainString()
        val originalPriceValue = product.originalPrice?.toDouble()
        val monthlyPrice = if (priceValue != null && months > 0) {
            // E.g. a price of 198 over 12 months gives 16.5 with pattern "#.##".
            NumberFormatter.format(priceValue / months, "#.##")
        } else {
            null
        }
        // Only a real discount counts: price 198 and original 264 give (1 - 0.75) * 100 = 25,
        // while an equal or lower original gives null.
        val savePercent = if (priceValue != null && originalPriceValue != null && originalPriceValue > priceValue && originalPriceValue > 0.0) {
            ((1 - priceValue / originalPriceValue) * 100).roundToInt()
        } else {
            null
        }
        // The original price is shown, struck through and as the animation start, only on
        // discounted 12-month products.
        val showOriginalPrice = months == 12 && savePercent != null
        val complimentaryCoinText = getComplimentaryCoinQuantity(product)?.let { "赠${it}星币" }
        val recommendation = if (months == 12 && monthlyPrice != null) {
            buildRecommendation(monthlyPrice, savePercent, complimentaryCoinText)
        } else {
            null
        }
        return VipProductPresentation(
            period = displayName,
            price = price,
            priceAnimationStart = if (showOriginalPrice) originalPrice else null,
            secondaryPrice = if (showOriginalPrice) "¥$originalPrice" else "不自动续费",
            secondaryPriceStrikeThrough = showOriginalPrice,
            showBestValue = months == 12,
            gift = complimentaryCoinText,
            recommendation = recommendation?.let { "$it 一次性买断·不自动续费" } ?: "一次性买断·不自动续费",
            recommendationHighlight = recommendation,
            buttonDetail = if (months == 12 && monthlyPrice != null) {
                buildString {
                    append("¥$price $displayName，每月仅¥$monthlyPrice")
                }
            } else {
                "¥$price $displayName，不自动续费"
            }
        )
    }
}
