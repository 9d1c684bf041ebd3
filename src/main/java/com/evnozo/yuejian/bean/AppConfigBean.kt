/*
 * Holds a title and content, plus an isCheck value that can be reassigned.
 */
package com.evnozo.yuejian.bean

data class AppConfigBean(
    val title: String?,
    val content: String?,
    var isCheck: Int?
)
