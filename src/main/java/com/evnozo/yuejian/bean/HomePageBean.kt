/*
 * Top-level home page model holding three optional generic modules for banners, scenarios and
 * reports.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel
import com.google.gson.annotations.JsonAdapter

/**
 * Gson parses this type with HomePageDeserializer instead of reflective field mapping.
 */
@JsonAdapter(HomePageDeserializer::class)
@AnalyticsModel
data class HomePageBean(
    val banners: HomePageModule<BannerBean>?,
    val scenarios: HomePageModule<ItemSceneBean>?,
    val reports: HomePageModule<RecommendDataContentBean>?
)
