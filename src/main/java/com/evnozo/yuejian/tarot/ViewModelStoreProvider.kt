/*
 * Supplies the activity's ViewModelStore, reading the property each time it is invoked.
 */
package com.evnozo.yuejian.tarot

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
