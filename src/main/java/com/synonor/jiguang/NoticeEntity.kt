/*
 * Mutable record of a message's id, title, content, extras string, ROM type and show type, all
 * nullable.
 */
package com.synonor.jiguang

import annotation.AnalyticsModel

@AnalyticsModel
data class NoticeEntity(
    var msg_id: String? = null,
    var n_content: String? = null,
    var n_extras: String? = null,
    var n_title: String? = null,
    var rom_type: Int? = null,
    var show_type: Int? = null
)
