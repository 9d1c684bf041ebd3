/*
 * Nullable data model describing whether a newer app version exists and where to download it.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

/**
 * Every property is nullable, so absent values arrive as null.
 */
@AnalyticsModel
data class VersionInfoBean(
    val isUpdate: Int?,
    val newForceUpdate: Int?,
    val newVersionCode: String?,
    val newVersionDownloadUrl: String?,
    val newVersionUpdateContent: String?,
    val md5: String?
)
