/*
 * Holds a place's province, city, county, coordinates and timezone, each as a nullable string.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class LocationBean(
    val province:String?,
    val city:String?,
    val county:String?,
    val longitude:String?,
    val latitude:String?,
    val timezone:String?
)
