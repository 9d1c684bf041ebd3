package app.dorvovex.portrait

/** What the left portrait button does when tapped. */
enum class PortraitAction {
    OPEN_VIP,
    PRIVILEGE_QUOTA,
    NONE
}
