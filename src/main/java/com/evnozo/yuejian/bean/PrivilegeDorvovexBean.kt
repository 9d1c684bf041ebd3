/*
 * Describes a privilege's membership requirement, member availability and quota.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class PrivilegeDorvovexBean(
    val membershipRequirement: String?,//会员要求
    val membershipAvailable: Boolean?,//会员可用
    val quota: Int?,
)
