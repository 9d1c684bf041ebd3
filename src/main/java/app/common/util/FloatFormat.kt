package app.common.util

import java.math.BigDecimal
import java.math.RoundingMode

/** This number rounded to one decimal, without a trailing ".0" (30.000002f gives "30", 45.63f "45.6"). */
fun Float.format(): String =
    BigDecimal(toDouble()).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
