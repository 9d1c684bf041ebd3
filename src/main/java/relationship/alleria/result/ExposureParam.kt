package relationship.alleria.result

/**
 * A card of the match result whose first sight is reported: what it is, and the report product it
 * sells, if any. Cards with the same title count as one.
 */
data class ExposureParam(val title: String, val kind: Kind, val productId: String? = null) {
    enum class Kind { RADAR_CHART, CHALLENGE_CARD, REPORT_CARD, ADVICE_CARD }

    companion object {
        fun radar() = ExposureParam("radar_chart", Kind.RADAR_CHART)
        fun textCard() = ExposureParam("challenge_card", Kind.CHALLENGE_CARD)
        fun report(productId: String) = ExposureParam("report_card:$productId", Kind.REPORT_CARD, productId)
        fun suggestion(productId: String) = ExposureParam("advice_card:$productId", Kind.ADVICE_CARD, productId)
    }
}
