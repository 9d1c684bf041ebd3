/*
 * Close handler for the free-time dialog that forwards to onPurchaseDismissed.
 */
package com.evnozo.yuejian.main.activity

class PayDismissAction(
    private val activity: TarotPhotoRecognitionActivity
) : () -> Unit {
    override fun invoke() {
        activity.onPurchaseDismissed()
    }
}
