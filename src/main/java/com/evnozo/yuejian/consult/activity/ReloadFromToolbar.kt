/*
 * Calls the same reloadConversation as ReloadConversation does; only the class is different.
 */
package com.evnozo.yuejian.consult.activity

class ReloadFromToolbar(private val activity: ConsultActivity) : () -> Unit {
    override fun invoke() {
        activity.reloadConversation()
    }
}
