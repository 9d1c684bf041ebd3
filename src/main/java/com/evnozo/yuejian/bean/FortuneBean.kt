/*
 * Holds one fortune record as a data class. Every property is nullable, so absent values stay
 * null. Equality, hashing and copy cover all constructor properties.
 */
package com.evnozo.yuejian.bean

import java.util.ArrayList

import org.joda.time.DateTime

/**
 * Only fortune, dateTime, suggestion, avoid, averageScore and status are var, so these six can be
 * reassigned after construction while the rest stay fixed.
 */
data class FortuneBean(
    val id: String?,
    val userId: String?,
    val emotionScore: Int?,
    val emotionAdvice: String?,
    val wealthScore: Int?,
    val wealthAdvice: String?,
    val careerScore: Int?,
    val careerAdvice: String?,
    val studyScore: Int?,
    val luckyColors: String?,
    val luckyColorStr: String?,
    val luckyNumbers: String?,
    var fortune: String?,
    val createTime: Long?,
    val chartStatus: Int?,
    val astroCalendarDTOList: ArrayList<ItemPhenomena>?,
    var dateTime: DateTime?,
    var suggestion: String?,
    var avoid:String?,
    var averageScore:Int?,
    val luckyFlower: String?,
    val luckyGem: String?,
    val vip: Boolean?,
    val luckyDomainNumber: Int?,
    val domain: String?,
    val trend: String?,
    val luckyTip: String?,
    val overallDescribe: String?,
    var status: Int?
)
