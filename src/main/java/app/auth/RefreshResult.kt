/*
 * Sorts a refresh-token reply into the three outcomes that SessionRenewer acts on. Renewed carries
 * usable tokens, Expired ends the session, and Failed leaves it unchanged.
 */
package app.auth

import com.synonor.network.responseHandle.BaseResponse
import com.evnozo.yuejian.bean.RefreshTokenBean

internal sealed class RefreshResult {
    class Renewed(val tokens: RefreshTokenBean) : RefreshResult()
    object Expired : RefreshResult()
    object Failed : RefreshResult()

    companion object {
        fun parse(reply: BaseResponse<*>): RefreshResult {
            val tokens = reply.data as RefreshTokenBean?

            if (
                reply.isSuccess() &&
                tokens != null &&
                !tokens.accessToken.isNullOrBlank() &&
                !tokens.refreshToken.isNullOrBlank()
            ) {
                return Renewed(tokens)
            }

            // The server no longer accepts the refresh token, so the session has to end.
            if (
                reply.success == false &&
                (
                    reply.code == "C_USER_ACCOUNT_REFRESH_TOKEN_EXPIRED" ||
                        reply.code == "C_USER_PERMISSION_DENIED"
                    )
            ) {
                return Expired
            }

            // Any other reply, including a success without tokens, is Failed.
            return Failed
        }
    }
}
