/*
 * Passes a ReloadTouchpoint callback to requireLoginForActivity. That callback calls the
 * activity's reloadTouchpoint.
 */
package com.evnozo.yuejian.consult.activity


// 登录检查通过后执行 reloadTouchpoint
class LoginThenTouchpoint(private val activity: ConsultActivity) : () -> Unit {
    override fun invoke() {
        activity.requireLoginForActivity(callback = ReloadTouchpoint(activity))
    }
}
