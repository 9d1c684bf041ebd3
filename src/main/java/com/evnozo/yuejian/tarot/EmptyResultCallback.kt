/*
 * Shared no-op handler for an optional API error result; its argument is ignored.
 */
package com.evnozo.yuejian.tarot

import api.ApiError

object EmptyResultCallback : (ApiError?) -> Unit {
    override fun invoke(result: ApiError?) {
    }
}
