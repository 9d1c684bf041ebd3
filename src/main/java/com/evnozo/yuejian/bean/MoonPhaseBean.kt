/*
 * Carries one moon phase reading: its name, current and next zodiac, visibility and
 * interpretation.
 */
package com.evnozo.yuejian.bean

data class MoonPhaseBean(
    //月象名称
    val moonPhaseName: String?,
    //所属星座
    val zodiac: String?,
    //下星座时间
    val nextZodiacChangeTime: String?,
    //下星座
    val nextZodiac: String?,
    val moonVisibility: Int?,
    //月象解读内容
    val content: String?


) {

}
