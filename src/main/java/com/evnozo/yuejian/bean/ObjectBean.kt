/*
 * Pairs a nullable code with a nullable name.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ObjectBean(val code: String?,val name:String?)
