/*
 * A callback that calls the activity's resetSession when invoked.
 */
package com.evnozo.yuejian.consult.activity

class ResetSession(private val activity: ConsultActivity) : () -> Unit {
    override fun invoke() {
        activity.resetSession()
    }
}
