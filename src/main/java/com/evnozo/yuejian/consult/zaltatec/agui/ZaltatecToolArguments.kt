/*
 * Holds tool arguments under snake_case property names; draw_card_count defaults to 0 and the
 * three strings default to null.
 */
package com.evnozo.yuejian.consult.zaltatec.agui

import annotation.AnalyticsModel

@AnalyticsModel
internal data class ZaltatecToolArguments(
    val draw_card_count: Int = 0,
    val question: String? = null,
    val draw_anchor_card_code: String? = null,
    val draw_anchor_card_name: String? = null,
)
