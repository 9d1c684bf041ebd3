/*
 * Returns the activity's defaultViewModelProviderFactory on each call, in the same way as
 * ViewModelFactoryAccessor.
 */
package com.evnozo.yuejian.consult.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}
