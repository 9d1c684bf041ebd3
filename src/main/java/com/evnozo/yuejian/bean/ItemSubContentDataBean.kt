/*
 * Recursive node: items holds children of this same type, forming a tree.
 */
package com.evnozo.yuejian.bean

data class ItemSubContentDataBean(
    val title: String?,
    val content: String?,
    val items: ArrayList<ItemSubContentDataBean>?,
)
