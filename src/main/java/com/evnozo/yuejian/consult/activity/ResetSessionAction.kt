/*
 * A callback that calls the activity's clearSession, which is a different method from the
 * resetSession called by ResetSession.
 */
package com.evnozo.yuejian.consult.activity

class ResetSessionAction(private val activity: ConsultActivity) : () -> Unit {
    override fun invoke() = activity.clearSession()
}
