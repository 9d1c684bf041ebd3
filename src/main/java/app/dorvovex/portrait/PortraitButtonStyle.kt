package app.dorvovex.portrait

/** How a portrait unlock button is drawn. */
enum class PortraitButtonStyle {
    VIP_ENTRY,
    VIP_PRIVILEGE,
    SVIP_PRIVILEGE,
    PROMINENT_PURCHASE,
    OUTLINE_PURCHASE
}
