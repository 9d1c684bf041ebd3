/*
 * Discards any ApiError it receives. It serves callers that require an error handler but need no
 * reaction.
 */
package com.evnozo.yuejian.tarot

import api.ApiError

object NoopResultConsumer : Function1<ApiError, Unit> {
    override fun invoke(consume: ApiError) = Unit
}
