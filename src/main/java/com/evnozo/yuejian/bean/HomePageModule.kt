/*
 * Holds one module's status and items; only "ok" exposes items.
 */
package com.evnozo.yuejian.bean

data class HomePageModule<T>(
    val status: String?,
    val items: List<T>?,
) {
    fun visibleItems(): List<T> = if (status == "ok") items.orEmpty() else emptyList()
}
