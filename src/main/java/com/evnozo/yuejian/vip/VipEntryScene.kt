package com.evnozo.yuejian.vip

/** Where the membership centre was opened from; it decides what happens after a purchase. */
enum class VipEntryScene {
    GENERAL,
    PERSONAL,
    DORVOVEX,
    DAILY_ASTROLOGY,
    DAILY_MESSAGE,
    PHOTO_TAROT;

    companion object {
        /** The scene of the given name; a missing or unknown name is GENERAL. */
        fun fromName(name: String?): VipEntryScene = entries.firstOrNull { it.name == name } ?: GENERAL
    }
}
