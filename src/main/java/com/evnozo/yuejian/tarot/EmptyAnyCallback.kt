/*
 * Shared no-op handler for an optional API error; its argument is ignored.
 */
package com.evnozo.yuejian.tarot

import api.ApiError

object EmptyAnyCallback : (ApiError?) -> Unit {
    override fun invoke(result: ApiError?) {
    }
}
