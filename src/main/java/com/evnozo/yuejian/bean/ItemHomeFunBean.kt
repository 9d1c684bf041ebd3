/*
 * Pairs a resource id with a title; both are nullable and compared by value.
 */
package com.evnozo.yuejian.bean

data class ItemHomeFunBean(
        val resId: Int?,
        val title: String?
)
