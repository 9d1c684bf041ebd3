package com.evnozo.yuejian.bean

/**
 * All fields are nullable except depthNumber and caldelioNumber, which default to 0. userName and
 * tagImageUrl default to null, so they may be omitted. starsInfoJson is the only reassignable
 * field.
 */
data class MiddleDataBean(
    val isUnlock:Int?, //解锁状态
    val elementDescribe:String?,
    val degreeScore:List<Float>?, //内容维度
    val goodPartnerList:List<Int>?, //最适配星座
    val subtitle:String?,
    val keywords:List<String>?,
    val description:String?, //描述
    val goodActivities:List<String>?,
    val badActivities:List<String>?,
    val elementScore:ElementScoreBean?,
    val questions:ArrayList<String>?,
    val reportNumber:String?,
    val depthNumber:Int=0,
    val isVip:Int?, //vip
    val caldelioNumber:Int=0,
    var starsInfoJson:ArrayList<ItemContentDataBean>?,
    val houseScore:Map<String, Float>?,
    val isUpdate:Int?, //查看报告是否更新
    val isFree:Int?, //查看更多是免费还是收费
    val buildStatus:Int?,
    val userName:String? = null,
    val tagImageUrl:String? = null
)
