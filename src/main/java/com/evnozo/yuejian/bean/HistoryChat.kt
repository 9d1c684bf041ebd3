/*
 * Holds one chat message parsed by Gson, which accepts the role under the JSON key "role" or
 * "roles". Its itemType tells a multi-item list adapter which layout to use.
 */
package com.evnozo.yuejian.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

/**
 * 聊天内容
 */
data class HistoryChat(
    @field:SerializedName(value = "role", alternate = ["roles"])
    val role: String? = null,
    val content: String? = null,
    val createTime: String? = null,
    val timeStamp: Long? = null,
    val createDay: String? = null,
    val createSecond: String? = null,
    val tarotAnswer: Boolean? = null,
    val rise: String? = null,
    val posit: String? = null,
    val angelBless: String? = null,
    val status: Int? = null,
) : MultiItemEntity {

    // 1 for AI messages, 2 for everything else
    override val itemType: Int
        get() {
            // The literal is on the left, so a null role compares false and falls through to 2.
            return if ("ai" == role) {
                1
            } else
                2
        }
}
