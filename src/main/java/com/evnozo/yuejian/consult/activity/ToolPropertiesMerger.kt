/*
 * Maps a second response onto the current consultation response to fill in caldelioSvg. invoke
 * uses the other response only if it succeeded and its conversation has the same conversationId
 * and toolType as the current one. When that conversation's caldelioSvg is not blank, it returns a
 * copy of response whose detail carries the merged toolProperties. In every other case the
 * original response is returned unchanged.
 */
package com.evnozo.yuejian.consult.activity

import com.synonor.network.responseHandle.BaseResponse
import com.evnozo.yuejian.bean.ConsultationV1ConsultationDetailDTO
import com.evnozo.yuejian.bean.ConsultationV1ConsultationInfoDTO

// 用另一接口返回的星盘 SVG 补齐当前会话的 toolProperties
class ToolPropertiesMerger(
    private val conversationId: String,
    private val toolType: String,
    private val conversationInfo: ConsultationV1ConsultationInfoDTO,
    private val response: BaseResponse<ConsultationV1ConsultationDetailDTO?>,
    private val detail: ConsultationV1ConsultationDetailDTO,
) : (BaseResponse<*>) -> BaseResponse<*> {

    override fun invoke(legacy: BaseResponse<*>): BaseResponse<*> {
        // Data of any other type throws ClassCastException here. Null data only leaves
        // legacyConversation null, so the original response is returned.
        val legacyDetail = legacy.data as ConsultationV1ConsultationDetailDTO?
        val legacyConversation = legacyDetail?.conversation
        if (legacy.isSuccess() &&
            legacyConversation != null &&
            legacyConversation.conversationId == conversationId &&
            legacyConversation.toolType == toolType
        ) {
            val svg = legacyConversation.toolProperties?.caldelioSvg
            if (!svg.isNullOrBlank()) {
                val oldProperties = conversationInfo.toolProperties
                // Only caldelioSvg is replaced in the existing properties; every other field of
                // oldProperties is kept.
                val newSvg = legacyConversation.toolProperties?.caldelioSvg
                // When the current info has no toolProperties, the other response's properties are
                // used.
                val updatedProperties = oldProperties?.copy(caldelioSvg = newSvg)
                    ?: legacyConversation.toolProperties
                return response.copy(
                    data = detail.copy(
                        conversation = conversationInfo.copy(toolProperties = updatedProperties),
                    ),
                )
            }
        }
        return response
    }
}
