/*
 * Connects one screen to TouchpointStore so that it shows at most one touchpoint dialog at a time.
 * start registers store callbacks and posts a first fetch; fetchCandidate asks the store for a
 * candidate, loadImage may load a background through Glide, and showDialog builds a
 * TouchpointDialogFragment whose callbacks report visibility, actions and dismissal back to the
 * store. A generation counter, bumped by start, reset and clearCandidate, invalidates any request,
 * image load or action captured under an older value. The candidate, target and dialog fields hold
 * the single delivery in flight on the main thread.
 */
package app.touchpoint

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.lang.ref.WeakReference
import log.Logger
import model.TouchpointCandidate

/**
 * Screen-owned engine. The screen gives it its activity, a page name and an eligibility callback;
 * the controller shows at most one touchpoint dialog at a time.
 */
class TouchpointController(
    private val host: FragmentActivity,
    private val page: String,
    private val eligible: () -> Boolean,
) {
    // Bumped whenever pending work must be dropped.
    private var generation = 0L
    /**
     * started gates all fetching, and loading blocks overlapping fetches until a candidate is
     * shown, fails or turns out not to have been claimed.
     */
    private var started = false
    private var loading = false
    private var target: CustomTarget<Drawable>? = null
    private var candidate: TouchpointCandidate? = null
    private var dialog: TouchpointDialogFragment? = null
    private val handler = Handler(Looper.getMainLooper())

    fun start() {
        if (started) return
        TouchpointStore.refresh()
        started = true
        loading = false
        generation += 1
        // The store callbacks hold only a weak reference, so they become no-ops once the
        // controller is collected.
        val self = WeakReference(this)
        TouchpointStore.store.setOnReset { self.get()?.reset() }
        TouchpointStore.store.setOnCleared { cleared -> self.get()?.clearCandidate(cleared) }
        host.window.decorView.post { fetchCandidate() }
    }

    fun fetchCandidate() {
        if (!started || loading || !canShowDialog()) return
        loading = true
        // For example, if a request is made at generation 3 and reset moves the counter to 4,
        // canStart and isValid(3) both fail, so the delivery is released instead of shown.
        val requestGeneration = generation
        val self = WeakReference(this)
        TouchpointStore.refresh()
        TouchpointStore.store.requestCandidate(
            page = page,
            canStart = { self.get()?.isValid(requestGeneration) == true },
            onCandidate = { next ->
                val controller = self.get()
                if (controller != null) {
                    controller.loadImage(requestGeneration, next)
                } else {
                    // With no live controller, the claimed candidate goes straight back to the
                    // store.
                    TouchpointStore.store.release(next)
                }
            },
        )
        // Nothing was claimed: the next fetch may try again.
        if (candidate == null) loading = false
    }

    /**
     * After reset, fetchCandidate does nothing until start runs again, because started is false.
     */
    fun reset() {
        started = false
        generation += 1
        target?.let { Glide.with(host.applicationContext).clear(it) }
        target = null
        candidate?.let { TouchpointStore.store.release(it) }
        candidate = null
        dialog?.dismissAllowingStateLoss()
        dialog = null
    }

    /** Remove derived UI for an exact consumed delivery. */
    private fun clearCandidate(cleared: TouchpointCandidate) {
        // Only the delivery this controller currently holds is cleared; any other is ignored.
        if (candidate != cleared) return
        generation += 1
        loading = false
        target?.let { Glide.with(host.applicationContext).clear(it) }
        target = null
        candidate = null
        // The dialog is dismissed only if it shows the cleared delivery, and the field is
        // re-checked in case dismissal already replaced it.
        dialog?.takeIf { it.dialogData == cleared }?.let {
            it.dismissAllowingStateLoss()
            if (dialog == it) dialog = null
        }
    }

    private fun loadImage(requestGeneration: Long, next: TouchpointCandidate) {
        candidate = next
        // The "none" image mode skips Glide and shows the dialog with no background.
        if (next.touchpoint.content.imageMode == "none") {
            showDialog(requestGeneration, next, null)
            return
        }
        val width = host.resources.displayMetrics.widthPixels
        val height = host.resources.displayMetrics.heightPixels
        val imageTarget = object : CustomTarget<Drawable>(width, height) {
            override fun onLoadCleared(placeholder: Drawable?) = Unit
            // A failed load returns the delivery to the store and unblocks later fetches.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                loading = false
                TouchpointStore.store.release(next)
                if (candidate == next) candidate = null
            }
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // The identity check drops results from a target that reset, clearCandidate or a
                // newer load has already cleared or replaced.
                handler.post { if (target === this) showDialog(requestGeneration, next, resource) }
            }
        }
        target = imageTarget
        Glide.with(host.applicationContext)
            .load(next.touchpoint.content.imageUrl)
            .into(imageTarget)
    }

    private fun canShowDialog(): Boolean {
        // A dialog may be shown only for the current generation, with window focus, no saved
        // fragment state and no other dialog fragment showing.
        if (!isValid(generation) || !host.hasWindowFocus() || host.supportFragmentManager.isStateSaved()) return false
        return host.supportFragmentManager.fragments.none { fragment ->
            (fragment as? DialogFragment)?.dialog?.isShowing == true
        }
    }

    private fun showDialog(
        requestGeneration: Long,
        next: TouchpointCandidate,
        background: Drawable?,
    ) {
        loading = false
        // Conditions are re-checked because they may have changed while the image loaded.
        if (!isValid(requestGeneration) || !canShowDialog() || !TouchpointStore.store.canShow(next)) {
            TouchpointStore.store.release(next)
            if (candidate == next) candidate = null
            return
        }
        val fragment = TouchpointDialogFragment()
        fragment.setData(next)
        fragment.setBackground(background)
        fragment.setPrimaryCheck { isValid(requestGeneration) }
        fragment.setSecondaryCheck {
            val delivered = TouchpointStore.store.markVisible(next)
            // Clearing candidate keeps reset from releasing a delivery that has already been
            // marked visible.
            if (next == candidate) candidate = null
            if (delivered) Logger.log("Touchpoint visible delivery=${next.touchpoint.deliveryId}")
            delivered
        }
        fragment.setReplyProvider {
            TouchpointStore.refresh()
            // If the store refuses beginAction, no action is returned.
            if (!TouchpointStore.store.beginAction(next)) return@setReplyProvider null
            val action = if (next.touchpoint.requiresUpdate) TouchpointRouter.checkForUpdate(host)
            else TouchpointRouter.route(host, next.touchpoint.action)
            action?.let {
                {
                    TouchpointStore.refresh()
                    if (isValid(requestGeneration) && TouchpointStore.store.confirmAction(next)) it()
                }
            }
        }
        fragment.setPreDismiss {
            TouchpointStore.store.markDismissed(next)
            // Dismissal of an older fragment leaves a newer dialog's state untouched.
            if (dialog == fragment) {
                dialog = null
                if (candidate == next) candidate = null
                target?.let { Glide.with(host.applicationContext).clear(it) }
                target = null
            }
        }
        dialog = fragment
        runCatching { fragment.showNow(host.supportFragmentManager, "TouchpointDialog") }
            .onFailure {
                // Failure to show rolls back to having no dialog and returns the delivery to the
                // store.
                dialog = null
                candidate = null
                TouchpointStore.store.release(next)
            }
    }

    private fun isValid(expected: Long): Boolean =
        started && expected == generation && host.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) &&
            !host.isFinishing && !host.isDestroyed && eligible()

    fun onVisibilityChanged(visible: Boolean) {
        // Hiding the screen with a dialog open keeps the dialog; hiding it without one resets the
        // controller.
        if (!visible && dialog == null) reset()
        else if (visible) fetchCandidate()
    }
}
