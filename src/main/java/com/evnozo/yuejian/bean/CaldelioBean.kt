/*
 * Pairs a nullable sign object with a nullable element string.
 */
package com.evnozo.yuejian.bean

data class CaldelioBean(
    val sign: SignBean?,
    val element: String?
)
