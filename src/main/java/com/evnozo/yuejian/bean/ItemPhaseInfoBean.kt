/*
 * Holds a phase key, color and result as nullable strings, compared by value.
 */
package com.evnozo.yuejian.bean

data class ItemPhaseInfoBean(
        val phaseKey: String?,
        val color: String?,
        val phaseResult: String?
)
