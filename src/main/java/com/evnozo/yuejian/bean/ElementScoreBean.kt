/*
 * Groups four nullable ItemElementDataBean values, one each for earth, fire, air and water.
 */
package com.evnozo.yuejian.bean

data class ElementScoreBean(
    val earth: ItemElementDataBean?,
    val fire: ItemElementDataBean?,
    val air: ItemElementDataBean?,
    val water: ItemElementDataBean?,
)
