/*
 * Display strings for one product card, built by the mapper; null fields mean that part is absent,
 * such as no gift or no highlighted recommendation.
 */
package app.vip.membership

data class VipProductPresentation(
    val period: String,
    val price: String,
    val priceAnimationStart: String?,
    val secondaryPrice: String,
    val secondaryPriceStrikeThrough: Boolean,
    val showBestValue: Boolean,
    val gift: String?,
    val recommendation: String,
    val recommendationHighlight: String?,
    val buttonDetail: String
)
