/*
 * Holds a mutable nullable index, an optional subtitle and description, and a keyword list that
 * must not be null.
 */
package com.evnozo.yuejian.bean

data class ContentBean(
    var index: Int?,
    val subtitle: String?,
    val description: String?,
    val keywords: ArrayList<String>
)
