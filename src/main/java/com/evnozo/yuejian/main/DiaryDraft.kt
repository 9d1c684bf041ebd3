/*
 * Holds an unsent diary entry with its text, prompt title, channel type and attached images.
 */
package com.evnozo.yuejian.main

import annotation.AnalyticsModel

@AnalyticsModel
data class DiaryDraft(
    val body: String,
    val promptTitle: String?,
    val channelType: Int,
    val images: List<Image>,
) {
    /**
     * Whitespace-only text counts as content, since isNotEmpty checks length only.
     */
    val hasContent: Boolean
        get() = body.isNotEmpty() || images.isNotEmpty()

    @AnalyticsModel
    data class Image(
        val fileName: String,
        val sourcePath: String,
        val originalPath: String,
        val mediaId: Long,
        val mimeType: String,
        val width: Int,
        val height: Int,
    )
}
