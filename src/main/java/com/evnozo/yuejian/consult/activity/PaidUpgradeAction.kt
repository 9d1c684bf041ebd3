/*
 * Fetches the user center through the LoginManager singleton and passes the result to
 * PaidMembershipCheck, which may refresh membership.
 */
package com.evnozo.yuejian.consult.activity

import login.LoginManager

// 拉取用户中心信息后检查会员状态
class PaidUpgradeAction(private val activity: ConsultActivity) : () -> Unit {
    override fun invoke() {
        val loginManager = LoginManager.getInstance()
        loginManager.fetchUserCenter(activity, PaidMembershipCheck(activity))
    }
}
