package com.evnozo.yuejian.bean

/**
 * Only combineChartId is a var, so only it can change after construction. Fields without defaults,
 * such as isUnlock and buildStatus, must be passed to the constructor, even as null. Flags like
 * isVip are Int?, not Boolean. depthNumber falls back to 0.
 */
data class CaldelioServerDetailBean(
    //组合星盘id
    var combineChartId: String? = null,
    //svg内容
    val svg: String? = null,
    //星盘id
    val svgId: String? = null,
    //用户性别
    val sex: Int? = null,
    //用户出生日期
    val birthDay: String? = null,
    //用户出生时间
    val birthTime: String? = null,
    //时区
    val timezone: String? = null,
    //用户出生省份
    val birthProvince: String? = null,
    //用户出生城市
    val birthCity: String? = null,
    //用户出生县，区
    val birthCounty: String? = null,
    //经度
    val longitude: String? = null,
    //纬度
    val latitude: String? = null,
    //出生日期历法类型
    val calendarType: Int? = null,
    //是否可解锁
    val isUnlock: Int?,
    //深度解读次数
    val depthNumber: Int = 0,

    //是否为星盘会员
    val isVip: Int?,
    //可以解锁的次数
    val caldelioNumber: Int?,
    //星盘卡数量
    val reportNumber: String? = null,
    //好友/家人关系
    val relationship: String?,
    //标签图片地址
    val tagImageUrl: String?,
    //标签名字
    val tagName: String?,

    //星盘基础解读内容
    val questions:  ArrayList<String>?,
    //星盘的综述
    val caldelioInfoDTO: CaldelioInfoDTOBean?,
    //四重元素分析的DTO
    val elementAnalysisDTO: ElementAnalysisDTOBean?,
        //紧凑星体
    val starsInfoJson: ArrayList<ItemContentDataBean>?,
    //星体详细
    val resultJson: ArrayList<ItemContentDataBean>?,
    //用户是否可以重新解读
    val isUpdate: Int?,
    //标签是否收费
    val isFree: Int?,
    //星盘卡构建状态
    val buildStatus:  Int?

    )
