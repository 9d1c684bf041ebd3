package login

/** Why a login did not succeed; the message is the one shown to the user. */
class LoginError(val message: String?)
