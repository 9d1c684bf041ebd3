/*
 * Shared no-op handler for optional product-use data; its argument is ignored.
 */
package com.evnozo.yuejian.tarot

import com.evnozo.yuejian.bean.ProductUseBean

object EmptyProductCallback : (ProductUseBean?) -> Unit {
    override fun invoke(bean: ProductUseBean?) {
    }
}
