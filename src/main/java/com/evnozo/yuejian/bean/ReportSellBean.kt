/*
 * Holds the display data for a report on sale: cover, titles, sales text, H5 link, content images,
 * profile options and an optional header image.
 */
package com.evnozo.yuejian.bean

import annotation.DataModel
import com.google.gson.annotations.JsonAdapter

@DataModel
data class ReportSellBean(
    val reportProductId: String?,//报告模板id
    val coverImageUrl: String?,//报告封面图链接
    val title: String?,//标题
    val subtitle: String?,//副标题
    val totalSales: String?,//总销量
    val reportH5Url: String?,
    val contentImageUrls: ArrayList<String>?,//讲解内容
    val profileOptions: ProfileOptionBean?,//个人资料(可多选，精准更佳)
    val introductionHeaderImageUrl: String? = null,//分析项目标题图
    @JsonAdapter(ReportIntroductionItemsDeserializer::class)
    val introductionItems: List<ReportIntroductionItemBean>? = null,// 分析项目列表
)
