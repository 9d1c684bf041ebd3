package app.auth

import com.evnozo.yuejian.bean.RefreshTokenBean
import com.synonor.common.utils.LoginUtils.Session

/** The stored session as SessionRenewer reads and changes it. */
internal interface SessionStore {
    fun current(): Session?

    fun renew(session: Session, tokens: RefreshTokenBean): Boolean

    fun expire(session: Session)
}
