/*
 * Supplies the activity's default ViewModelProvider.Factory, reading the property on each invoke
 * rather than once at construction.
 */
package com.evnozo.yuejian.tarot

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
