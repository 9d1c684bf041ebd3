package com.evnozo.yuejian.relationship.activity

/** Which page a share image comes from; it picks the preview's frame, file name and share outlets. */
enum class ShareScene {
    DEFAULT,
    CONSULT_DIALOGUE,
    ASTRO_PROFILE,
    ZALTATEC_TABLE;

    companion object {
        /** The scene of that enum name; a missing or unknown name is DEFAULT. */
        fun fromName(name: String?): ShareScene = entries.firstOrNull { it.name == name } ?: DEFAULT
    }
}
