/*
 * A no-argument callback that forwards to the activity's confirmCards method.
 */
package com.evnozo.yuejian.main.activity

class ConfirmCardsAction(
    private val activity: TarotPhotoRecognitionActivity
) : () -> Unit {
    override fun invoke() {
        activity.confirmCards()
    }
}
