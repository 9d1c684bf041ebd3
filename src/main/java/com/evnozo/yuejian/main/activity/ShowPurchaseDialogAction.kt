/*
 * Opens the key recharge dialog. Its privilege callback goes to PurchaseSuccessRef and its
 * pay-success hook goes to PurchaseDismissAction.
 */
package com.evnozo.yuejian.main.activity

import app.dialog.BuyTarotKeyDialog

class ShowPurchaseDialogAction(
    private val activity: TarotPhotoRecognitionActivity
) : () -> Unit {
    override fun invoke() {
        BuyTarotKeyDialog.showDialogForRecharge(activity.supportFragmentManager, true).apply {
            // A null privilege is dropped without calling the activity.
            onPrivilegeCallback = { it?.let(PurchaseSuccessRef(this@ShowPurchaseDialogAction.activity)) }
            onPaySuccess = PurchaseDismissAction(this@ShowPurchaseDialogAction.activity)
        }
    }
}
