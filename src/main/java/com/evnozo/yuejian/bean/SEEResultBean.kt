/*
 * Wraps a success flag, error code and message around one diary item.
 */
package com.evnozo.yuejian.bean

import annotation.DataModel

@DataModel
data class SEEResultBean(
    val success: Boolean?,
    val errCode: String?,
    val errMessage: String?,
    val data: ItemDiaryBean?

)
