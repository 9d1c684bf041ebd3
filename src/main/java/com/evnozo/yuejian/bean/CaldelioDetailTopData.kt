package com.evnozo.yuejian.bean

//星盘详情顶部数据
data class CaldelioDetailTopData(
    var nickName:String?,  //用户名
    var birthDay:String?,
    var birthTime:String?,
    var calendarType:Int?, //历法
    var birthProvince:String?, //省/直辖市
    var birthCity:String?, //市/直辖市包含区县
    var birthCounty:String?,  //区/县
    var combineChartId:String?,  //星盘id
    var timezone:String?, //时区
    var longitude:String?, //经度
    var latitude:String?,  //纬度
    var isUnlock:Int?,
    val buildStatus:Int?  //合盘进度
)
