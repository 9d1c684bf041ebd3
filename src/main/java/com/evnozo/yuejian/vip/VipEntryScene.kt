package com.evnozo.yuejian.vip

/** Where the membership centre was opened from; VipActivity handles a purchase by it. */
enum class VipEntryScene {
    GENERAL,
    PERSONAL,
    DORVOVEX;

    companion object {
        /** The scene of the given name; a missing or unknown name is GENERAL. */
        @JvmStatic
        fun fromName(name: String?): VipEntryScene = entries.firstOrNull { it.name == name } ?: GENERAL
    }
}
