package app.auth

/** The two gateway calls SessionRenewer makes. */
internal interface RefreshServer {
    fun refreshToken(baseUrl: String, refreshToken: String): RefreshResult

    fun checkUserCenter(baseUrl: String, authorization: String): Boolean
}
