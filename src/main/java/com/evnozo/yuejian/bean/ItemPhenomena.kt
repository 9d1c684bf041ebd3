/*
 * Holds a nullable time string and title; equality compares both fields.
 */
package com.evnozo.yuejian.bean

data class ItemPhenomena(
        val time: String?,
        val title: String?
)
