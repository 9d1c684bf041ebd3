/*
 * A lazy CreationExtras supplier. The optional provider is called on every invoke, and both a
 * missing provider and a null result from it fall back to the activity's default extras.
 */
package com.evnozo.yuejian.consult.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtras(
    private val extrasProvider: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    // 优先使用外部提供的 CreationExtras，否则使用 Activity 默认值
    override fun invoke(): CreationExtras {
        val extras = extrasProvider?.invoke()
        if (extras != null) {
            return extras
        }
        return activity.defaultViewModelCreationExtras
    }
}
