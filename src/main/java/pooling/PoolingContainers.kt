/*
 * Extension functions that keep one PoolingContainerListenerHolder per View in a view tag, release
 * the holders of a view tree or of a group's direct children, and mark a view as a pooling
 * container through another tag.
 */
package pooling

import android.view.View
import android.view.ViewGroup
import androidx.customview.poolingcontainer.R
import views.ViewGroupSequences
import views.ViewSequences

@JvmField
public val LISTENER_HOLDER_TAG_KEY: Int = R.id.pooling_container_listener_holder_tag

@JvmField
public val IS_POOLING_CONTAINER_TAG_KEY: Int = R.id.is_pooling_container_tag

public fun View.releaseDescendants() {
    for (view in ViewSequences.allViews(this)) {
        view.poolingContainerListenerHolder.release()
    }
}

public fun ViewGroup.releaseChildren() {
    for (view in ViewGroupSequences.children(this)) {
        view.poolingContainerListenerHolder.release()
    }
}

/**
 * The holder is created on first access and stored under the tag, so later reads return the same
 * holder. The release functions therefore also create holders for views that never had one.
 */
public val View.poolingContainerListenerHolder: PoolingContainerListenerHolder
    get() = getTag(LISTENER_HOLDER_TAG_KEY) as PoolingContainerListenerHolder?
        ?: PoolingContainerListenerHolder().also { holder ->
            setTag(LISTENER_HOLDER_TAG_KEY, holder)
        }

public fun View.setPoolingContainer(isPoolingContainer: Boolean) {
    // Only stores the Boolean as a tag; nothing here reads it back.
    setTag(IS_POOLING_CONTAINER_TAG_KEY, isPoolingContainer)
}
