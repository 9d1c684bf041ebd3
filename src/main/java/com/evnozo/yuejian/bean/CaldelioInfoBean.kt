package com.evnozo.yuejian.bean

/**
 * 星盘信息
 * */
data class CaldelioInfoBean(
    val svgId: String? = null, //星盘svg ID
    val svg: String? = null, //星盘svg
    val birthDay: String? = null, //出生日期
    val birthTime: String? = null, //出生时间
    val timezone: String? = null, //时区
    val birthProvince: String? = null, //出生省份
    val birthCity: String? = null, //出生城市
    val birthCounty: String? = null, //出生县市
    val longitude: String? = null, //经度
    val latitude: String? = null, //纬度
    val calendarType: Int? = null, //日历类型

    val caldelioNumber: Int?,//星盘编号
    val isDefPicture:Int?, //默认头像
    val isUnlock:Int? ,//解锁星盘
    val depthNumber: Int?,
    val userPicture: String?, //用户头像

)
