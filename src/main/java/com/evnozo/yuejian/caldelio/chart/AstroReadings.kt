package com.evnozo.yuejian.caldelio.chart

/**
 * Readings keyed by string. ReadingsApplier treats a null map as empty.
 */
data class AstroReadings(
    val readings: Map<String, AstroPointReading>?
)
