/*
 * Builds the login parameter map from a caller-given identityType and credential, with identifier
 * fixed to app.
 */
package com.evnozo.yuejian.login.login.third

import annotation.AnalyticsModel
import com.evnozo.yuejian.login.loginHelper.LoginData
import java.util.HashMap

/**
 * Not a data class, so two instances compare equal only by reference.
 */
@AnalyticsModel
class ThirdLoginData(private val identityType: String?, private val credential: String?) : LoginData {
    companion object {
        private const val IDENTIFIER_APP = "app"
    }

    fun getParamHashMap(): HashMap<String, Any?> {
        val hashMap = HashMap<String, Any?>()
        hashMap["identityType"] = identityType
        hashMap["identifier"] = IDENTIFIER_APP
        hashMap["credential"] = credential
        return hashMap
    }
}
