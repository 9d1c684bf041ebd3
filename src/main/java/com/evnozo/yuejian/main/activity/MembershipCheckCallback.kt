/*
 * Gates a feature on the user's membership plan. If isStatusBetween1And4 accepts the plan, onPass
 * runs at once. Otherwise a TakePhotoDesDialog is shown, and its callback opens the VIP screen,
 * carrying onPass along.
 */
package com.evnozo.yuejian.main.activity

import androidx.fragment.app.FragmentActivity
import app.diary.edit.TakePhotoDesDialog
import com.evnozo.yuejian.bean.UserCenterBean
import app.user.edit.UserInfoEditor

class MembershipCheckCallback(
    private val onPass: (FragmentActivity) -> Unit,
    private val activity: FragmentActivity
) : (UserCenterBean) -> Unit {
    override fun invoke(userCenter: UserCenterBean) {
        // A null privilege hands a null plan to the check.
        if (UserInfoEditor.isStatusBetween1And4(userCenter.privilege?.membershipPlan)) {
            onPass(activity)
        } else {
            // 非会员时先弹出提示，确认后打开会员页
            TakePhotoDesDialog.show(activity.supportFragmentManager)
                .setCallback(ShowVipDialogAction(activity, onPass))
        }
    }
}
