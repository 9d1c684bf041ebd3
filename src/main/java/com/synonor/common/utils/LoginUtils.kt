/*
 * Keeps the logged-in user as one JSON record under a preference key and derives the id,
 * authorization header, refresh token and profile fields from it on each read. Every write goes
 * through updateUser, which under the object's lock reads the record, applies a transform, stores
 * or removes the result, advances sessionGeneration and classifies the change before calling the
 * listeners. currentSession takes a snapshot that expireIfCurrent and renewIfCurrent compare with
 * the stored state; if anything moved on meanwhile they return false and change nothing.
 */
package com.synonor.common.utils

import com.google.gson.JsonParser
import com.synonor.common.bean.UserInfoBean
import com.synonor.common.bean.UserInfoDTO
import app.common.util.JsonUtils
import app.common.util.PreferenceUtils

object LoginUtils {

    /**
     * Result of updateUser: ACCOUNT fires both listeners, SESSION only the session listener, NONE
     * neither.
     */
    enum class Change {
        NONE,
        SESSION,
        ACCOUNT
    }

    /**
     * Snapshot from currentSession; matches requires all four fields to equal the current
     * generation and stored credentials.
     */
    class Session(
        val generation: Long,
        val accountId: String,
        val authorization: String,
        val refreshToken: String
    )

    private var loginKey = "LoginInfo"

    /**
     * One listener of each kind; setting a new one replaces the old, and null removes it.
     */
    private var onAccountIdChangedListener: (() -> Unit)? = null
    private var onSessionChangedListener: (() -> Unit)? = null

    /** 会话代数，登录信息变化或清除时递增，用于校验会话是否仍为当前会话。*/
    private var sessionGeneration: Long = 0

    fun setOnAccountIdChangedListener(onAccountIdChangedListener: (() -> Unit)?) {
        this.onAccountIdChangedListener = onAccountIdChangedListener
    }

    fun setOnSessionChangedListener(onSessionChangedListener: (() -> Unit)?) {
        this.onSessionChangedListener = onSessionChangedListener
    }

    @get:Synchronized
    val userInfo: UserInfoBean
        get() {
            // An empty value gives an empty bean; migrated JSON is written back only after it
            // parses, and a record that throws while parsing is removed, so the next read starts
            // empty.
            val userInfoCache = PreferenceUtils.getString(loginKey, "")!!
            if (userInfoCache.isEmpty()) return UserInfoBean()
            val migratedCache = migrateUserInfoCacheJson(userInfoCache)
            val parsed = runCatching {
                JsonUtils.fromJson(migratedCache, UserInfoBean::class.java) ?: UserInfoBean()
            }
            if (parsed.isSuccess && migratedCache != userInfoCache) {
                PreferenceUtils.putString(loginKey, migratedCache)
            }
            if (parsed.exceptionOrNull() != null) {
                PreferenceUtils.remove(loginKey)
            }
            return parsed.getOrNull() ?: UserInfoBean()
        }

    val accountId: String?
        get() = userInfo.user?.id

    fun isLogin(): Boolean {
        val uid = accountId
        return !uid.isNullOrEmpty()
    }

    fun saveUserInfo(userInfoBean: UserInfoBean?) {
        updateUser { userInfoBean }
    }

    val token: String
        get() = authorization(userInfo)

    val refreshToken: String?
        get() {
            val refreshToken = userInfo.refreshToken
            return refreshToken
        }

    fun clearAccessToken() {
        updateUser {
            it.accessToken = ""
            it
        }
    }

    fun logout() {
        updateUser(clear = true) { null }
    }

    /** 会话仍为当前会话时清除登录信息。*/
    fun expireIfCurrent(session: Session): Boolean =
        updateUser(session, clear = true) { null }

    /** 会话仍为当前会话时更新令牌，不递增会话代数。 */
    fun renewIfCurrent(
        session: Session,
        authorization: String,
        refreshToken: String,
        tokenType: String?
    ): Boolean = updateUser(session, keepGeneration = true) {
        it.accessToken = authorization
        it.refreshToken = refreshToken
        it.tokenType = tokenType ?: it.tokenType
        it
    }

    /**
     * Generation and user are read under one lock so they agree; a null or blank id yields null,
     * leaving nothing to expire or renew.
     */
    fun currentSession(): Session? = synchronized(this) {
        val user = userInfo
        val id = user.user?.id?.takeUnless(String::isBlank) ?: return null
        Session(sessionGeneration, id, authorization(user), user.refreshToken.orEmpty())
    }

    fun clearUserId() {
        updateUser {
            val user = it.user
            val info = UserInfoDTO()
            info.nickname = user?.nickname
            info.avatar = user?.avatar
            it.user = info
            it
        }
    }

    val userName: String?
        get() = userInfo.user?.nickname

    val userAvatar: String?
        get() = userInfo.user?.avatar

    val accountPhone: String?
        get() = userInfo.user?.phone

    /** 迁移旧版缓存 JSON：满足条件时移除 privilege.membershipPlanExpiredAt 字段，出错时原样返回。*/
    internal fun migrateUserInfoCacheJson(userInfoJson: String): String = runCatching {
        // Any parse or access error returns the input unchanged; the field is removed only when
        // the value is a string.
        val root = JsonParser().parse(userInfoJson)
        // Example: {"privilege":{"membershipPlanExpiredAt":"x","a":1}} becomes
        // {"privilege":{"a":1}}, while a numeric value or a missing privilege object leaves the
        // text unchanged.
        if (root.isJsonObject) {
            val privilege = root.asJsonObject.get("privilege")
            if (privilege != null && privilege.isJsonObject) {
                val expired = privilege.asJsonObject.get("membershipPlanExpiredAt")
                if (expired != null && expired.isJsonPrimitive && expired.asJsonPrimitive.isString) {
                    privilege.asJsonObject.remove("membershipPlanExpiredAt")
                    return root.toString()
                }
            }
        }
        userInfoJson
    }.getOrDefault(userInfoJson)

    /**
     * Example: tokenType "Bearer" and accessToken "abc" give "Bearer abc"; a blank type gives
     * "abc", and a blank token gives "" whatever the type.
     */
    private fun authorization(user: UserInfoBean?): String {
        val token = user?.accessToken.orEmpty()
        if (token.isBlank()) return ""
        val type = user?.tokenType
        return if (type.isNullOrBlank()) token else "$type $token"
    }

    /**
     * renewIfCurrent keeps the generation but stores new tokens, so a later call with the older
     * snapshot fails on authorization or refresh token when those tokens differ.
     */
    private fun matches(session: Session, user: UserInfoBean): Boolean =
        session.generation == sessionGeneration &&
                session.accountId == user.user?.id &&
                session.authorization == authorization(user) &&
                session.refreshToken == user.refreshToken.orEmpty()

    private fun updateUser(
        session: Session? = null,
        keepGeneration: Boolean = false,
        clear: Boolean = false,
        transform: (UserInfoBean) -> UserInfoBean?
    ): Boolean {
        val change = synchronized(this) {
            val user = userInfo
            // A stale snapshot returns false before any write, generation change or listener call.
            if (session != null && !matches(session, user)) return false
            val oldAccountId = user.user?.id.orEmpty()
            val oldAuthorization = authorization(user)
            val oldRefreshToken = user.refreshToken
            val next = transform(user)
            when {
                clear -> PreferenceUtils.remove(loginKey)
                // Without clear, a null result stores an empty string, which userInfo reads back
                // as an empty bean.
                next == null -> PreferenceUtils.putString(loginKey, "")
                else -> PreferenceUtils.putString(loginKey, JsonUtils.toJson(next))
            }
            val accountChanged = oldAccountId != next?.user?.id.orEmpty()
            val authorizationChanged = oldAuthorization != authorization(next)
            // clear always advances the generation; otherwise any change to id, authorization or
            // refresh token does unless keepGeneration is set, since && binds before ||.
            if (clear || !keepGeneration &&
                (accountChanged || authorizationChanged || oldRefreshToken != next?.refreshToken)
            ) sessionGeneration++
            when {
                // Account change wins over session change; a change to the refresh token alone
                // advances the generation but yields NONE, so no listener runs.
                accountChanged -> Change.ACCOUNT
                clear || authorizationChanged -> Change.SESSION
                else -> Change.NONE
            }
        }
        // Listeners run after the synchronized block has stored the result.
        if (change == Change.ACCOUNT) onAccountIdChangedListener?.invoke()
        if (change != Change.NONE) onSessionChangedListener?.invoke()
        return true
    }
}
