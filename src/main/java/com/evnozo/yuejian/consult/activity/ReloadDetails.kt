/*
 * A callback that calls the activity's reloadDetails when invoked.
 */
package com.evnozo.yuejian.consult.activity

class ReloadDetails(private val activity: ConsultActivity) : () -> Unit {
    override fun invoke() {
        activity.reloadDetails()
    }
}
