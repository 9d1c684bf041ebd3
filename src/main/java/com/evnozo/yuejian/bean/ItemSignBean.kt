/*
 * A sign with its code, name, element and planet, all nullable.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ItemSignBean(
    val code:String?,
    val name:String?,
    val element: ObjectBean?,
    val planet: ObjectBean?
)
