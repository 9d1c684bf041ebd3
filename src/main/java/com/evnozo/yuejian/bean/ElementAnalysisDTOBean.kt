/*
 * Groups keywords, a subtitle, activity lists and descriptions; all fields are nullable but have
 * no defaults, so callers must pass every argument.
 */
package com.evnozo.yuejian.bean

data class ElementAnalysisDTOBean(
    val keywords: List<String>?,
    val subtitle: String?,
    val goodActivities: List<String>?,
    val badActivities: List<String>?,
    val descriptionTa: String?,
    val descriptionYou: String?,
    val elementDescribe: String?,
)
