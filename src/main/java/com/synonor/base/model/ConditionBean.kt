/*
 * Holds one page of paged results: counters, an extra value, and items that Gson reads from a
 * "list" or "data" key.
 */
package com.synonor.base.model

import annotation.AnalyticsModel
import com.google.gson.annotations.SerializedName

@AnalyticsModel
open class ConditionBean<T>(val pageCount: Int = 0,
                            val pageSize: Int = 0,
                            val pageNo: Int = 0,
                            val totalCount: Int = 0,
                            var any: Any? = null,
                            @SerializedName(value = "list", alternate = ["data"])
                            var data : MutableList<T>? = mutableListOf()
) {
    /**
     * True when pageNo equals pageCount, for example 3 of 3, and also for the defaults 0 and 0.
     */
    val isLastPage: Boolean?
        get() = pageNo == pageCount
}
