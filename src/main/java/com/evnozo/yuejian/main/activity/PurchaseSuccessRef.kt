/*
 * Hands a privilege from the key purchase dialog to applyKeyPurchasePrivilege.
 * ShowPurchaseDialogAction calls it only for non-null privileges.
 */
package com.evnozo.yuejian.main.activity

import com.evnozo.yuejian.bean.ProductPrivilegeBean

class PurchaseSuccessRef(
    private val activity: TarotPhotoRecognitionActivity
) : (ProductPrivilegeBean) -> Unit {
    override fun invoke(privilege: ProductPrivilegeBean) {
        activity.applyKeyPurchasePrivilege(privilege)
    }
}
