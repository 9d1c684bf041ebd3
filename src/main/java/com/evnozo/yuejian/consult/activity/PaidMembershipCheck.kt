/*
 * Handles fetched user-center data. When UserInfoEditor.isStatusBetween1And4 accepts the
 * membershipPlan of the privilege, membership is refreshed with true; otherwise nothing happens.
 */
package com.evnozo.yuejian.consult.activity

import com.evnozo.yuejian.bean.UserCenterBean
import app.user.edit.UserInfoEditor

// 会员方案符合条件时刷新会员状态
class PaidMembershipCheck(private val activity: ConsultActivity) : (UserCenterBean) -> Unit {
    override fun invoke(b: UserCenterBean) {
        if (UserInfoEditor.isStatusBetween1And4(b.privilege?.membershipPlan)) {
            activity.refreshMemberState(true)
        }
    }
}
