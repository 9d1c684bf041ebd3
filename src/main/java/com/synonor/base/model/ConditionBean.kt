package com.synonor.base.model

import annotation.AnalyticsModel
import l5.c_2

@AnalyticsModel
open class ConditionBean<T>(val pageCount: Int = 0,
                            val pageSize: Int = 0,
                            val pageNo: Int = 0,
                            val totalCount: Int = 0,
                            var any: Any? = null,
                            @c_2(value = "list", alternate = ["data"])
                            var data : MutableList<T>? = mutableListOf()
) {
    /**
     * True only when pageNo equals pageCount exactly, so with the default zeros it is true.
     */
    val isLastPage: Boolean?
        get() = pageNo == pageCount
}
