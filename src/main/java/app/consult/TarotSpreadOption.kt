/*
 * Pairs a spread with a description string resource, reading code, name and card-array resource
 * straight from the spread.
 */
package app.consult

import com.evnozo.yuejian.main.activity.SpreadInfo

data class TarotSpreadOption(
    val spread: SpreadInfo,
    @androidx.annotation.StringRes val descriptionResId: Int
) {
    val code: String get() = spread.code
    val nameResId: Int get() = spread.nameResId
    val cardArrayResId: Int get() = spread.cardArrayResId
}
