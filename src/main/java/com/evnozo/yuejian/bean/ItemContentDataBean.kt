package com.evnozo.yuejian.bean

import java.util.ArrayList

/**
 * Both fields may be null, so callers must handle a missing title or list.
 */
data class ItemContentDataBean(
    val title: String?,
    val content: ArrayList<ItemSubContentDataBean>?
)
