package app.healing

/** The card a directive line of an old reply fills: rise, positive words or angel blessing. */
enum class HistoryExtraType {
    RISE,
    POSITIVE,
    ANGEL_BLESS,
}
