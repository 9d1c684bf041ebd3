package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

/**
 * 上传图片返回类
 *
 * @property imageUrl 图片地址
 */
@AnalyticsModel
data class UploadImgResultBean(val imageUrl:String?)
