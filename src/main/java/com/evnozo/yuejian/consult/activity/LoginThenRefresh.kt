package com.evnozo.yuejian.consult.activity


// 登录检查通过后执行 AlleriaOrRefresh
class LoginThenRefresh(private val activity: ConsultActivity) : () -> Unit {
    override fun invoke() {
        // AlleriaOrRefresh is passed as the callback, so the tool check happens only after the
        // login check lets it run.
        activity.requireLoginForActivity(callback = AlleriaOrRefresh(activity))
    }
}
