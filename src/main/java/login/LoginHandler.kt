package login

/** Logs in by one login type (SmsLoginHandler, QuickLoginAction). */
interface LoginHandler {
    fun login(config: LoginContext)
}
