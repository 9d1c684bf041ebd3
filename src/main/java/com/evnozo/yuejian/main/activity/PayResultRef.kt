/*
 * Success handler for the free-time dialog: it passes the granted privilege to
 * applyKeyPurchasePrivilege, the same path PurchaseSuccessRef uses.
 */
package com.evnozo.yuejian.main.activity

import com.evnozo.yuejian.bean.ProductPrivilegeBean

class PayResultRef(
    private val activity: TarotPhotoRecognitionActivity
) : (ProductPrivilegeBean) -> Unit {
    override fun invoke(privilege: ProductPrivilegeBean) {
        activity.applyKeyPurchasePrivilege(privilege)
    }
}
