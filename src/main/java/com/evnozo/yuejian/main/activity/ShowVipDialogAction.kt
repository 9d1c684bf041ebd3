/*
 * Starts the VIP screen for the photo tarot scene and registers onPass, bound to this activity, as
 * VipActivity's class-level callback.
 */
package com.evnozo.yuejian.main.activity

import androidx.fragment.app.FragmentActivity
import com.evnozo.yuejian.vip.VipEntryScene
import com.evnozo.yuejian.vip.VipActivity

class ShowVipDialogAction(
    private val activity: FragmentActivity,
    private val onPass: (FragmentActivity) -> Unit
) : () -> Unit {
    override fun invoke() {
        VipActivity.start(activity, VipEntryScene.PHOTO_TAROT)
        VipActivity.setCallback(InvokeWithFragmentAction(onPass, activity))
    }
}
