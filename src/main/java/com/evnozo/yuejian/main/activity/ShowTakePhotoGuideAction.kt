/*
 * A no-argument action that calls the activity's showTakePhotoGuide.
 */
package com.evnozo.yuejian.main.activity

class ShowTakePhotoGuideAction(
    private val activity: TarotPhotoRecognitionActivity
) : () -> Unit {
    override fun invoke() {
        activity.showTakePhotoGuide()
    }
}
