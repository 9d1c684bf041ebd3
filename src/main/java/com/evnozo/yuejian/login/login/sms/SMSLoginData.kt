/*
 * Packs a phone login's three caller-supplied values into the same three-key parameter map the
 * other login data classes build.
 */
package com.evnozo.yuejian.login.login.sms

import annotation.AnalyticsModel
import com.evnozo.yuejian.login.loginHelper.LoginData
import java.util.HashMap

@AnalyticsModel
data class SMSLoginData(private val identityType: String?, private val phone: String?, private val credential: String?) : LoginData {

    fun getParamHashMap(): HashMap<String, Any?> {
        val hashMap = HashMap<String, Any?>()
        // Each value is passed through unchanged, nulls included.
        hashMap["identityType"] = identityType
        hashMap["identifier"] = phone
        hashMap["credential"] = credential
        return hashMap
    }
}
