/*
 * Wraps the retake flow in requireLoginForActivity, so a new RetakeAction is built and run only if
 * and when that helper invokes the block.
 */
package com.evnozo.yuejian.main.activity

import com.evnozo.yuejian.utils.requireLoginForActivity

class LoginCheckRetakeAction(
    private val activity: TarotPhotoRecognitionActivity
) : () -> Unit {
    override fun invoke() {
        // 标志参数使用默认值
        activity.requireLoginForActivity { RetakeAction(activity)() }
    }
}
