/*
 * A callback that calls the activity's reloadConversation when invoked.
 */
package com.evnozo.yuejian.consult.activity

class ReloadConversation(private val activity: ConsultActivity) : () -> Unit {
    override fun invoke() {
        activity.reloadConversation()
    }
}
