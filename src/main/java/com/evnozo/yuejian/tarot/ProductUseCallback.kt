/*
 * Sends success data, which may be null, to the first function. On error, the second function runs
 * first and the error message is logged afterwards.
 */
package com.evnozo.yuejian.tarot

import log.Logger
import com.evnozo.yuejian.bean.ProductUseBean
import api.ApiCallback
import api.ApiError

/**
 * 获取产品使用信息的请求回调类
 */
class ProductUseCallback(
    private val onProductUse: (ProductUseBean?) -> Unit,
    private val onErrorCallback: (ApiError?) -> Unit,
) : ApiCallback<ProductUseBean?>() {
    override fun onSuccess(data: ProductUseBean?) {
        onProductUse(data)
    }

    override fun onError(error: ApiError?) {
        onErrorCallback(error)
        Logger.error(error?.message)
    }
}
