/*
 * A callback that calls the activity's reloadAfterLogin. LoginThenReload passes it to
 * requireLogin.
 */
package com.evnozo.yuejian.consult.activity

class ReloadAfterLogin(private val activity: ConsultActivity) : () -> Unit {
    override fun invoke() {
        activity.reloadAfterLogin()
    }
}
