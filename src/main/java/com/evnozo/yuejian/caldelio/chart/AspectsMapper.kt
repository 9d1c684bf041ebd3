package com.evnozo.yuejian.caldelio.chart

/**
 * Maps a point reading to its aspects as a lazy sequence.
 */
object AspectsMapper : (com.evnozo.yuejian.caldelio.chart.AstroPointReading) -> Sequence<com.evnozo.yuejian.caldelio.chart.AstroAspectReading> {
    /**
     * Null aspects yield an empty sequence instead of failing.
     */
    fun aspectsOf(it: com.evnozo.yuejian.caldelio.chart.AstroPointReading): Sequence<com.evnozo.yuejian.caldelio.chart.AstroAspectReading> = it.aspects.orEmpty().asSequence()

override fun invoke(reading: com.evnozo.yuejian.caldelio.chart.AstroPointReading): Sequence<com.evnozo.yuejian.caldelio.chart.AstroAspectReading> {
        return AspectsMapper.aspectsOf(it = reading)
    }

}
