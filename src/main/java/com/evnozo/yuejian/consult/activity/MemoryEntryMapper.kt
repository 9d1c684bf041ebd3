/*
 * A response mapper that casts any BaseResponse to BaseResponse<Any?> and returns the result of
 * the activity's mapConsultMemoryEntryResponse. The cast is unchecked, so the payload type is not
 * verified here.
 */
package com.evnozo.yuejian.consult.activity

import com.synonor.network.responseHandle.BaseResponse

// mapConsultMemoryEntryResponse 方法引用
class MemoryEntryMapper(private val activity: ConsultActivity) :
    (BaseResponse<*>) -> BaseResponse<*> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(legacy: BaseResponse<*>): BaseResponse<*> {
        return activity.mapConsultMemoryEntryResponse(legacy as BaseResponse<Any?>)
    }
}
