/*
 * Checks ExposureTracker's timing on a resumed activity by advancing the main looper's clock in
 * fixed steps. Each view is bound to a key, and the callback gets the key once the view has stayed
 * in view long enough. Pausing the activity throws away the progress of a pending view.
 */
package app.camera

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** When a card on screen counts as seen: half a second in view on a resumed page, once per card. */
@RunWith(RobolectricTestRunner::class)
class ExposureTrackerTest {
    @Test
    fun aCardIsReportedOnceAfterHalfASecondInViewAndPausingRestartsTheWait() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val root = FrameLayout(activity).also { activity.setContentView(it) }
        val first = View(activity).also { root.addView(it, FrameLayout.LayoutParams(200, 200)) }
        val second = View(activity).also { root.addView(it, ViewGroup.MarginLayoutParams(200, 200)) }
        val seen = mutableListOf<String>()
        // The key serves as its own identity, and every report is appended to seen.
        val tracker = ExposureTracker.create<String>(activity, { it }, { seen += it })
        val looper = shadowOf(Looper.getMainLooper())

        tracker.bindViewKey("a", first)
        // 300 ms is short of the threshold; the next 400 ms, 700 ms in total, passes it.
        looper.idleFor(Duration.ofMillis(300))
        assertEquals(emptyList<String>(), seen)
        looper.idleFor(Duration.ofMillis(400))
        assertEquals(listOf("a"), seen)
        // A reported card is not tracked again, even when bound anew.
        tracker.bindViewKey("a", first)
        looper.idleFor(Duration.ofMillis(1000))
        assertEquals(listOf("a"), seen)

        tracker.bindViewKey("b", second)
        looper.idleFor(Duration.ofMillis(300))
        // b has waited 300 ms when the pause comes. After resuming, another 300 ms is still not
        // enough; it takes 700 ms counted from the resume.
        controller.pause()
        looper.idleFor(Duration.ofMillis(1000))
        assertEquals(listOf("a"), seen)
        controller.resume()
        looper.idleFor(Duration.ofMillis(300))
        assertEquals(listOf("a"), seen)
        looper.idleFor(Duration.ofMillis(400))
        assertEquals(listOf("a", "b"), seen)
    }
}
