package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

/**
 * 星座信息
 *
 * @property code 星座代码
 * @property name 星座名称
 */
@AnalyticsModel
data class SignBean(val code:String?,val name:String?)
