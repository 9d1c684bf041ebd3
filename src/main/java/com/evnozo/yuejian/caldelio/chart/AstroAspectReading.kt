package com.evnozo.yuejian.caldelio.chart

import f.a_2

/**
 * text is nullable, so a reading may come without any text.
 */
@a_2
data class AstroAspectReading(
    val id: String,
    val text: String?,
)
