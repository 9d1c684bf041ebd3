package com.evnozo.yuejian.bean

import e.a_2

/**
 * Neither field has a default, so both must be passed, even as null.
 */
@a_2
data class ItemElementDataBean(
    val signs: List<Int>?,
    val percent:Float?
)
