/*
 * Holds one introduction item's category, question and icon URL, all nullable.
 */
package com.evnozo.yuejian.bean

data class ReportIntroductionItemBean(
    val category: String?,
    val question: String?,
    val iconUrl: String?
)
