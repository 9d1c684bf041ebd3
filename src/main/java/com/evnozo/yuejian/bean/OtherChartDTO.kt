package com.evnozo.yuejian.bean

/**
 * Longitude, latitude and timezone are held as strings. Equality compares all thirteen fields.
 */
data class OtherChartDTO(
    //历法类型
    val calendarType: Int?,
    //性别
    val sex: Int?,
    //姓名
    val userName: String?,
    //关系
    val relationship: String?,
    //日期
    val birthDay: String?,
    //时间
    val birthTime: String?,
    //出生地点  省
    val birthProvince: String?,
    //城市
    val birthCity: String?,
    //区域
    val birthCounty: String?,
    //时区
    val timezone: String?,
    //经度
    val longitude: String?,
    //纬度
    val latitude: String?,
    //标签
    val tagImageUrl: String?
)
