/*
 * Every field defaults to null, so CustomerServiceBean() builds an empty instance; isShowH5Popup
 * is an Int, while the other flags are strings.
 */
package com.evnozo.yuejian.bean

data class CustomerServiceBean(
    val id: String? = null,
    val companyId: String? = null,
    val customerUrl: String? = null,
    val customerImage: String? = null,
    val customerTitle: String? = null,
    val isShowTitle: String? = null,
    val isJumpWechat: String? = null,
    val isShowH5Popup: Int? = null,
    val h5PopupUrl: String? = null,
)
