/*
 * Collects editable user profile fields; every field is mutable and null by default, so any subset
 * can be set.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ModifyUserInfoCommitBean(
    var birthDay: String? = null,
    var userName: String? = null,
    var sex: Int? = null,
    var userPicture: String? = null,
    var job: String? = null,
    var relationshipStatus: String? = null,
)
