package login

import android.app.Activity
import com.evnozo.yuejian.login.loginHelper.LoginData

/** One login request as LoginManager hands it to the LoginHandler of its type. */
class LoginContext(
    val loginType: String?,
    val loginData: LoginData?,
    val activity: Activity?,
    val callback: LoginCallback?,
)
