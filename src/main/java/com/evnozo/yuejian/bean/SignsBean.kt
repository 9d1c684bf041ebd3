package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

/**
 * 星座接口返回
 *
 * @property sun 太阳星座
 * @property moon 月亮星座
 * @property ascendant 上升星座
 */
@AnalyticsModel
data class SignsBean(val sun:SignBean?,val moon:SignBean?,val ascendant:SignBean?)
