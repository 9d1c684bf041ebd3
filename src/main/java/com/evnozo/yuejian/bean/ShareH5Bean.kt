/*
 * Bundles the link, title, image URL and text used for sharing.
 */
package com.evnozo.yuejian.bean

import annotation.DataModel

@DataModel
data class ShareH5Bean(
    val shareUrl: String?,
    val shareTitle: String?,
    val shareImgUrl: String?,
    val shareText: String?,
)
