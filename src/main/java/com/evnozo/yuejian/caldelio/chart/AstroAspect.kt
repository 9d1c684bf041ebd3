package com.evnozo.yuejian.caldelio.chart

import f.a_2

/**
 * a and b hold point ids, which focus matches against hit ids.
 */
@a_2
data class AstroAspect(
    val id: String,
    val type: String,
    val a: String,
    val b: String,
    val orb: Double,
)
