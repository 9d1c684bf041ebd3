/*
 * Starts the VIP screen first and then registers PaidUpgradeAction on VipActivity as its callback.
 */
package com.evnozo.yuejian.consult.activity

import com.evnozo.yuejian.vip.VipActivity

// 打开合盘会员页，并设置支付后的回调
class VipUpgradeAction(private val activity: ConsultActivity) : () -> Unit {
    override fun invoke() {
        VipActivity.start(activity)
        VipActivity.setCallback(PaidUpgradeAction(activity))
    }
}
