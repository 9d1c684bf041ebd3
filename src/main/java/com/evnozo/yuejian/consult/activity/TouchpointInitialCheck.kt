/*
 * A Boolean supplier that asks the activity, on every call, whether it is on the touchpoint
 * initial page.
 */
package com.evnozo.yuejian.consult.activity

// isTouchpointInitialPage 方法引用
class TouchpointInitialCheck(private val activity: ConsultActivity) : () -> Boolean {
    override fun invoke() = activity.isTouchpointInitialPage()
}
