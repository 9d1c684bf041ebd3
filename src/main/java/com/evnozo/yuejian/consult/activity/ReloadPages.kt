/*
 * A callback that calls the activity's reloadPages when invoked.
 */
package com.evnozo.yuejian.consult.activity

class ReloadPages(private val activity: ConsultActivity) : () -> Unit {
    override fun invoke() {
        activity.reloadPages()
    }
}
