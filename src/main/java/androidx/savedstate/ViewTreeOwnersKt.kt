package androidx.savedstate

import android.view.View
import registry.StateRegistryOwner

/**
 * Stores [savedStateRegistryOwner] as a tag on this view.
 */
fun View.setViewTreeSavedStateRegistryOwner(savedStateRegistryOwner: StateRegistryOwner?) {
    // Passing null replaces any stored owner, so later lookups find none.
    setTag(R.id.view_tree_saved_state_registry_owner, savedStateRegistryOwner)
}
