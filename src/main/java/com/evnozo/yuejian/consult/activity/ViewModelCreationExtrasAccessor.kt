/*
 * Uses the same logic as ViewModelCreationExtras. The provider is called on every invoke, and the
 * activity's defaultViewModelCreationExtras are read at call time only when no extras come back.
 */
package com.evnozo.yuejian.consult.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasAccessor(
    private val extrasProvider: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    /**
     * 优先使用外部提供的 CreationExtras，否则使用 Activity 默认值。
     */
    override fun invoke(): CreationExtras {
        val extras = extrasProvider?.invoke()
        if (extras != null) {
            return extras
        }
        return activity.defaultViewModelCreationExtras
    }
}
