/*
 * Replaces the fragment in a container view with a synchronous transaction, but only once the
 * container is attached to a window. replaceWhenAttached checks the preconditions and posts the
 * work right away if the view is attached. Otherwise it registers a one-shot attach listener that
 * posts it later. replaceFragment checks the full set of conditions again when the posted work
 * runs, because the manager may have saved state or been destroyed in the meantime. Failures are
 * logged and not rethrown.
 */
package app.core

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import log.Logger

/**
 * True only when every part is non-null, the container has an id, the container is attached, and
 * the manager is neither destroyed nor has saved state.
 */
internal fun canReplace(
    container: View?,
    fragmentManager: FragmentManager?,
    fragment: Fragment?
): Boolean {
    return container != null &&
        fragment != null &&
        container.id != View.NO_ID &&
        container.isAttachedToWindow &&
        fragmentManager != null &&
        !fragmentManager.isDestroyed() &&
        !fragmentManager.isStateSaved()
}

internal fun replaceWhenAttached(
    container: View?,
    fragmentManager: FragmentManager?,
    fragment: Fragment?,
    onReplaced: () -> Unit
) {
    // The same checks as canReplace except attachment, which is waited for below instead of
    // failing.
    if (container == null || fragmentManager == null || fragment == null ||
        container.id == View.NO_ID ||
        fragmentManager.isDestroyed() ||
        fragmentManager.isStateSaved()
    ) {
        return
    }

    val replaceRunnable = Runnable {
        replaceFragment(
            container = container,
            fragmentManager = fragmentManager,
            fragment = fragment,
            onReplaced = onReplaced
        )
    }
    if (container.isAttachedToWindow) {
        container.post(replaceRunnable)
        return
    }

    container.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
            // The listener is removed first so that it fires only once, even if the view is
            // attached again later.
            view.removeOnAttachStateChangeListener(this)
            view.post(replaceRunnable)
        }

        // If the view is detached before it is ever attached, the listener stays registered and
        // nothing is posted.
        override fun onViewDetachedFromWindow(view: View) {
            // no-op
        }
    })
}

internal fun replaceFragment(
    container: View,
    fragmentManager: FragmentManager,
    fragment: Fragment,
    onReplaced: () -> Unit
) {
    // Conditions can change between posting and running, so they are checked again here.
    if (!canReplace(container, fragmentManager, fragment)) {
        return
    }

    runCatching {
        fragmentManager.beginTransaction()
            .replace(container.id, fragment, fragment.javaClass.name)
            .commitNowAllowingStateLoss()
        // onReplaced runs only if the commit did not throw; an exception from onReplaced itself is
        // also caught and logged.
        onReplaced()
    }.onFailure { throwable ->
        Logger.log("Dynamic WebView fragment replace skipped, error=${throwable.message}")
    }
}
