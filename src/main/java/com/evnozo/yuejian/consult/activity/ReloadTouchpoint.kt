/*
 * A callback that calls reloadTouchpoint. LoginThenTouchpoint runs it after the login check.
 */
package com.evnozo.yuejian.consult.activity

class ReloadTouchpoint(private val activity: ConsultActivity) : () -> Unit {
    override fun invoke() {
        activity.reloadTouchpoint()
    }
}
