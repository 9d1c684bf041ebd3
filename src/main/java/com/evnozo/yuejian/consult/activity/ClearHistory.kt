/*
 * A callback that asks the activity to clear its history each time it is invoked.
 */
package com.evnozo.yuejian.consult.activity

class ClearHistory(private val activity: ConsultActivity) : () -> Unit {
    override fun invoke() {
        activity.clearHistory()
    }
}
