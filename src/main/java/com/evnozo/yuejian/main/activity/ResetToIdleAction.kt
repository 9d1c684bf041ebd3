/*
 * A no-argument action that calls the activity's resetToIdle.
 */
package com.evnozo.yuejian.main.activity

class ResetToIdleAction(
    private val activity: TarotPhotoRecognitionActivity
) : () -> Unit {
    override fun invoke() {
        activity.resetToIdle()
    }
}
