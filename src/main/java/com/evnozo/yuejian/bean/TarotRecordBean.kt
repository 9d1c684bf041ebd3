/*
 * Carries a tarot reading record: chat history, card images, question result, spread, picture,
 * tarot type and user info.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel
import com.synonor.common.bean.ItemTarotCard
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Gson reads chatContentDTOList from either chatContentDTOList or chartHistoryList, and
 * questionResult from either questionResult or chartDetailsDTO, so one class accepts payloads with
 * either key.
 */
@AnalyticsModel
data class TarotRecordBean(
    @SerializedName(value = "chatContentDTOList", alternate = arrayOf("chartHistoryList"))
    val chatContentDTOList: ArrayList<HistoryChat>?,
    val imageDTOList: List<ItemTarotCard>?,
    @SerializedName("questionResult", alternate = arrayOf("chartDetailsDTO"))
    val questionResult: ExtraInfo?,
    val spread: String?,
    var picture: String? =null,
    var tarotType: String? = null,
    val chartUserInfoDTO: ChartUserInfoDTO? = null
)
