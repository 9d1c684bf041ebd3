/*
 * Binds a callback that takes a FragmentActivity to one fixed activity, so it can run later as a
 * no-argument action.
 */
package com.evnozo.yuejian.main.activity

import androidx.fragment.app.FragmentActivity

class InvokeWithFragmentAction(
    private val callback: (FragmentActivity) -> Unit,
    private val activity: FragmentActivity
) : () -> Unit {
    override fun invoke() = callback(activity)
}
