/*
 * Turns an access token into the three-entry login parameter map, with identityType and identifier
 * fixed by the class constants.
 */
package com.evnozo.yuejian.login.login.quick

import annotation.AnalyticsModel
import com.evnozo.yuejian.login.loginHelper.LoginData
import java.util.HashMap

@AnalyticsModel
data class QuickLoginData(private val accessToken: String?,) : LoginData {
    companion object {
        private const val IDENTIFIER_APP = "app"
        private const val IDENTITY_TYPE_ACCESS_TOKEN = "accessToken"
    }

    fun getParamHashMap(): HashMap<String, Any?> {
        val hashMap = HashMap<String, Any?>()
        hashMap["identityType"] = IDENTITY_TYPE_ACCESS_TOKEN
        hashMap["identifier"] = IDENTIFIER_APP
        // A null token still adds the credential key, mapped to null.
        hashMap["credential"] = accessToken
        return hashMap
    }
}
