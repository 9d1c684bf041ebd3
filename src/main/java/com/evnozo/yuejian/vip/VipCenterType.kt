package com.evnozo.yuejian.vip

/** Which membership centre a screen shows. */
enum class VipCenterType {
    VIP,
    SVIP;

    companion object {
        /** The type of the given name; a missing or unknown name is VIP. */
        @JvmStatic
        fun fromName(name: String?): VipCenterType = entries.firstOrNull { it.name == name } ?: VIP

        @JvmStatic
        fun parse(name: String?): VipCenterType = fromName(name)
    }
}
