package com.evnozo.yuejian.caldelio.chart

/**
 * Function value that forwards one string to AstroProfileActivity.reading and returns its result.
 */
class ReadingFunction(
    private val receiver: com.evnozo.yuejian.caldelio.chart.AstroProfileActivity
) : (String) -> String {
    fun reading2(target: String): String {
return receiver.reading(target)
}

override fun invoke(target: String): String = reading2(target = target)

}
