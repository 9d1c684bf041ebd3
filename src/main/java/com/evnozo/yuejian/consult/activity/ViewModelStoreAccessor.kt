/*
 * A supplier that reads the activity's viewModelStore on each invoke. ViewModelStoreProvider
 * behaves the same way.
 */
package com.evnozo.yuejian.consult.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * 返回 Activity 的 ViewModelStore。
 */
class ViewModelStoreAccessor(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
