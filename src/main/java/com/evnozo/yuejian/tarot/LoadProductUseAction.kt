/*
 * Calls getProductNumber on the new API service, composes it with
 * CallAdapterHelper.bindLifecycle(activity), and passes the result and the shared first-reply flag
 * to UseTimeCallback.
 */
package com.evnozo.yuejian.tarot

import app.remote.ApiModule
import kotlin.jvm.internal.Ref
import rx.CallAdapterHelper

class LoadProductUseAction(
    private val activity: TarotDialogueActivity,
    private val isFirstReply: Ref.BooleanRef
) : () -> Unit {
    override fun invoke() {
        ApiModule.getNewService().getProductNumber()
            .compose(CallAdapterHelper.bindLifecycle(activity))
            .subscribe(UseTimeCallback(activity, isFirstReply))
    }
}
