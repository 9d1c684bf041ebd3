/*
 * When its owner is destroyed, it stops observing and removes that owner from OwnerRegistry's
 * owner collection. Once no owners remain, it clears the store and drops the first VMStore entry
 * whose value is null.
 */
package com.synonor.base.viewmodel

import store.OwnerRegistry
import store.VMStore
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class VMStoreRegisterObserver : LifecycleEventObserver {
    /**
     * Must be assigned before any event arrives, since onStateChanged reads it.
     */
    lateinit var owner: LifecycleOwner
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            owner.lifecycle.removeObserver(this)
            OwnerRegistry.getOwners(null).remove(owner)
            if (OwnerRegistry.getOwners(null).isEmpty()) {
                VMStore.stores.entries.firstOrNull { e -> e.value == null }?.run {
                    OwnerRegistry.getStore(null)?.clear()
                    VMStore.stores.remove(this.key)
                }
            }
        }
    }
}
