package app.diary.detail

/** Consults the user can still start today: the gifted quota left plus the purchased keys. */
object ConsultQuotaCalculator {
    fun total(giftedQuota: Int?, purchasedKeys: Int?): Int = (giftedQuota ?: 0) + (purchasedKeys ?: 0)
}
