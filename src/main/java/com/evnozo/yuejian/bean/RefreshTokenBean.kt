/*
 * Holds nullable access token, refresh token and token type strings.
 */
package com.evnozo.yuejian.bean

data class RefreshTokenBean(
    val accessToken: String?,
    val refreshToken: String?,
    val tokenType: String?
)
