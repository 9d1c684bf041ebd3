/*
 * Tests SessionRenewer's decisions using one fake that acts as both the session store and the
 * refresh server. The fake records each server call and each expiry in order. Refresh tokens are
 * unsigned JWTs whose sub claim is an account id, and the renewer compares that id with the
 * session's account.
 */
package app.auth

import com.evnozo.yuejian.bean.RefreshTokenBean
import com.synonor.common.utils.LoginUtils.Session
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.Base64

/**
 * Header and payload are encoded as URL-safe Base64 without padding. The signature is fixed text,
 * so only the sub claim varies.
 */
private fun jwt(sub: String): String {
    val enc = Base64.getUrlEncoder().withoutPadding()
    return "${enc.encodeToString("{}".toByteArray())}.${enc.encodeToString("{\"sub\":\"$sub\"}".toByteArray())}.sig"
}

/** The renewal rules that the token renewal rests on, apart from the gateway. */
class SessionRenewerTest {
    /**
     * Nothing listens at this address. The fake never connects; the URL is only passed through.
     */
    private val gateway = "http://127.0.0.1:1/"

    /**
     * renew keeps the generation and account and prefixes the new access token with "Bearer ".
     * refreshToken always returns access token "new" with a refresh token for account 7.
     */
    private class Fake(var session: Session?) : SessionStore, RefreshServer {
        val calls = mutableListOf<String>()

        override fun current() = session
        override fun renew(session: Session, tokens: RefreshTokenBean): Boolean {
            this.session = Session(session.generation, session.accountId, "Bearer ${tokens.accessToken}", tokens.refreshToken!!)
            return true
        }
        override fun expire(session: Session) {
            calls += "expire"
            this.session = null
        }
        override fun refreshToken(baseUrl: String, refreshToken: String): RefreshResult {
            calls += "refresh"
            return RefreshResult.Renewed(RefreshTokenBean("new", jwt("7"), "Bearer"))
        }
        override fun checkUserCenter(baseUrl: String, authorization: String): Boolean {
            calls += "center"
            return true
        }
    }

    @Test
    fun refreshTokenOfAnotherAccountEndsTheSessionWithoutAskingTheServer() {
        // The session belongs to account 7 but its refresh token names account 8. The mismatch
        // expires the session and null is returned, with no refresh and no user centre call.
        val session = Session(1, "7", "Bearer old", jwt("8"))
        val fake = Fake(session)
        val renewer = SessionRenewer(fake, fake) { gateway }
        assertNull(renewer.refreshAuthorization(session, gateway, RejectionReason.TOKEN_EXPIRED, false))
        assertEquals(listOf("expire"), fake.calls)
    }

    @Test
    fun permissionDeniedProbesTheUserCentreFirstAndAnAlreadyRenewedSessionIsReused() {
        val session = Session(1, "7", "Bearer old", jwt("7"))
        val fake = Fake(session)
        val renewer = SessionRenewer(fake, fake) { gateway }
        // A permission denial first probes the user centre with the old header; because the probe
        // succeeds, a refresh follows.
        assertEquals("Bearer new", renewer.refreshAuthorization(session, gateway, RejectionReason.PERMISSION_DENIED, false))
        assertEquals(listOf("center", "refresh"), fake.calls)

        // A second request rejected with the old token gets the renewed one, with no second refresh.
        assertEquals("Bearer new", renewer.refreshAuthorization(session, gateway, RejectionReason.TOKEN_EXPIRED, false))
        assertEquals(listOf("center", "refresh"), fake.calls)
    }
}
