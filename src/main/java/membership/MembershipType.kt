package membership

/** The membership level a purchase gives: index 0 is VIP, 1 is SVIP (the centre's page order). */
enum class MembershipType {
    VIP,
    SVIP;

    companion object {
        fun fromIndex(index: Int): MembershipType = if (index == 1) SVIP else VIP
    }
}
