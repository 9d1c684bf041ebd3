/*
 * The activity's default factory is fetched on each invoke rather than stored when the supplier is
 * built. ViewModelFactoryProvider does the same.
 */
package com.evnozo.yuejian.consult.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * 返回 Activity 默认的 ViewModelProvider.Factory。
 */
class ViewModelFactoryAccessor(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
