/*
 * Reopens the recognition screen in RETAKE mode through openWithMode. LoginCheckRetakeAction runs
 * it after the login check.
 */
package com.evnozo.yuejian.main.activity

class RetakeAction(
    private val activity: TarotPhotoRecognitionActivity
) : () -> Unit {
    override fun invoke() = activity.openWithMode(TarotPhotoRecognitionActivity.EntryMode.RETAKE)
}
