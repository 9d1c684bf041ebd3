package helper

import com.synonor.common.utils.LoginUtils

/** The login session as requests see it, to tell whether a late answer still belongs to it. */
object NetworkHelper {
    /** Changes whenever the login changes (login, logout, another account); empty when logged out. */
    fun sessionId(): String = LoginUtils.currentSession()?.let { "${it.generation}:${it.accountId}" }.orEmpty()
}
