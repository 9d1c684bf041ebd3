/*
 * Carries a chart's reading as nullable keywords, texts and scores; only sunConstellationNumber is
 * mutable and has a default, null.
 */
package com.evnozo.yuejian.bean

/**
 * Every other field has no default, so each constructor call must supply it, even if only as null.
 */
data class CaldelioInfoDTOBean(
    val keywords:List<String>?,
    val subtitle:String?,
    val descriptionTa:String?,
    val descriptionYou: String?,
    val threeConstellation: ThreeConstellation?,
    val degreeScore:List<Float>?,
    val elementScore: ElementScoreBean?,
    var sunConstellationNumber:Int? = null, //太阳星座编号
    val goodPartnerList:List<Int>?,
    val houseScore:Map<String,Float>?
)
