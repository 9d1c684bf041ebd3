/*
 * Pairs a nullable list of item profiles with a nullable report product id.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class CheckReportInParameterBean(val profiles: List<ItemProfileInParameterBean>?, val reportProductId: String?)
