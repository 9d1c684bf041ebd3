/*
 * Accepts a banner item only when each listed field is absent, JSON null or a string; the
 * deserializer applies it to banners.
 */
package com.evnozo.yuejian.bean

import com.google.gson.JsonObject

object HomePageBannerFilter : (JsonObject) -> Boolean {
    override fun invoke(json: JsonObject): Boolean = isValidBanner(json)

    fun isValidBanner(json: JsonObject): Boolean = HomePageDeserializer.optionalStrings(
        json,
        listOf("imageUrl", "h5Link", "title", "subtitle", "categoryLabel"),
    )
}
