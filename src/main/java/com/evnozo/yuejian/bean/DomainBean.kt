/*
 * Read-only name, content and suggestion text, each nullable.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class DomainBean(
    val name: String?,
    val content: String?,
    val suggestion: String?
)
