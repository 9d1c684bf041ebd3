/*
 * Holds whether logout is allowed and when it next can happen.
 */
package com.evnozo.yuejian.bean

data class AccountSignOutBean(
    val canLogout: Boolean?,
    val nextLogoutTime: String?,
)
