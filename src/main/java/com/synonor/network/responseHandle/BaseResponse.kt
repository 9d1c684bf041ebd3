/*
 * Holds a server reply's message, payload, error code and success flag. Gson fills msg from either
 * "errMessage" or "message".
 */
package com.synonor.network.responseHandle

import com.google.gson.annotations.SerializedName
import annotation.AnalyticsModel

/**
 * 网络请求返回值封装
 *
 */
@AnalyticsModel
data class BaseResponse<T>(
    @SerializedName(value = "errMessage",alternate = ["message"])
    val msg: String?,
    @SerializedName("data")
    val data: T,
    @SerializedName("errCode")
    val code: String?,
    val success: Boolean?
){
    /**
     * A null or missing success flag counts as failure.
     */
    fun isSuccess(): Boolean{
        return success == true
    }
}
