package com.evnozo.yuejian.home.scene

/** One scenario of a SceneGroupBean, as its tile shows it. */
data class SceneGroupItemBean(
    val id: String? = null,
    val title: String? = null,
    val summary: String? = null,
    val background: String? = null,
)
