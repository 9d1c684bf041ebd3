package com.evnozo.yuejian.home.scene

/** One group of scenarios from GET scenarios/groups: its category title and its scenarios. */
data class SceneGroupBean(
    val category: String? = null,
    val scenarios: List<SceneGroupItemBean>? = null,
)
