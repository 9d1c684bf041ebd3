package com.evnozo.yuejian.caldelio.chart

/**
 * Wraps CaldelioLookup.getSignLabel so a sign index maps to its name.
 */
class SignNameRef(
    private val receiver: CaldelioLookup
) : (Int) -> String {
    fun sign2(index: Int): String {
return receiver.getSignLabel(index)
}

override fun invoke(index: Int) = sign2(index = index)

}
