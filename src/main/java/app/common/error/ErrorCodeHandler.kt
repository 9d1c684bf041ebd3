package app.common.error

import com.synonor.base.event.EventDispatcher
import com.synonor.common.utils.LoginUtils
import event.DiaryUpdateEvent

/**
 * The shared reaction to a refused call's error code: a denied permission or an expired refresh
 * token ends the current session (event 12, as the token refresh does); other codes are left to
 * the caller.
 */
object ErrorCodeHandler {
    fun handle(code: String?) {
        if (code != "C_USER_PERMISSION_DENIED" && code != "REFRESH_TOKEN_EXPIRED") return
        val session = LoginUtils.currentSession() ?: return
        if (LoginUtils.expireIfCurrent(session)) {
            EventDispatcher.getInstance().postEvent(DiaryUpdateEvent(12))
        }
    }
}
