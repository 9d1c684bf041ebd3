/*
 * Assigned as the key dialog's onPaySuccess. It calls onPurchaseDismissed, the same as
 * PayDismissAction.
 */
package com.evnozo.yuejian.main.activity

class PurchaseDismissAction(
    private val activity: TarotPhotoRecognitionActivity
) : () -> Unit {
    override fun invoke() {
        activity.onPurchaseDismissed()
    }
}
