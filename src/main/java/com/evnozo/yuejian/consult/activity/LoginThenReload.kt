/*
 * Calls requireLogin with false and a ReloadAfterLogin callback, which calls reloadAfterLogin when
 * run.
 */
package com.evnozo.yuejian.consult.activity


// 登录检查通过后执行 reloadAfterLogin
class LoginThenReload(private val activity: ConsultActivity) : () -> Unit {
    override fun invoke() {
        activity.requireLogin(false, ReloadAfterLogin(activity))
    }
}
