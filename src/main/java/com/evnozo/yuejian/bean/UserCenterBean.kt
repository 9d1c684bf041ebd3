/*
 * Nullable data model that groups a user's profile, privilege, banner, authorization and guide
 * data for the user center.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel
import com.synonor.common.bean.ItemUserAuthorizationsBean
import com.synonor.common.bean.PrivilegeBean

/**
 * Every property is nullable, and banners and userAuthorizations are vars, so they can be replaced
 * after construction.
 */
@AnalyticsModel
data class UserCenterBean(
    val user: UserCenterUserBean?,
    val privilege: PrivilegeBean?,
    val profiles: ProfilesBean?,
    var banners: List<BannerBean>? = null,
    var userAuthorizations: ArrayList<ItemUserAuthorizationsBean>? = null,
    val type: Int?,
    val guideEntryVisible: Boolean? = null,
    val guideRemainingSeconds: Long? = null,
    val guideTaskStatus: String? = null
)
