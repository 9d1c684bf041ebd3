/*
 * Initialises BrateTix with the asset region source and opens its picker on a plain activity. The
 * test confirms the picker with the platform OK text and passes the three ids it hands back to
 * queryRegion. The place that comes back must join province, city and district into the same names
 * string, with time zone 8 and a longitude.
 */
package bratetix

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.region.loader.AssetRegionSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Birthplace picking: the three-level picker hands back names and ids that the lookup turns into the place. */
@RunWith(RobolectricTestRunner::class)
class BrateTixPickerTest {

    @Test
    fun confirmingThePickerGivesTheDistrictAndItsPlace() {
        val app = RuntimeEnvironment.getApplication()
        BrateTix.init(AssetRegionSource(), app)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var picked: List<String>? = null
        val deadline = System.currentTimeMillis() + 10_000
        // The regions load on a thread of their own; the picker only opens once they are there.
        while (ShadowDialog.getLatestDialog()?.isShowing != true && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            // Asks again on each pass because a call made before the regions have loaded shows
            // nothing. The loop stops at the first showing dialog or after ten seconds.
            BrateTix.getOrCreate(app)!!.showRegionDialog(activity, true) { names, id1, id2, id3 -> picked = listOf(names, id1, id2, id3) }
        }
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull("picker shown", dialog)
        findText(dialog.window!!.decorView, activity.getString(android.R.string.ok))!!.performClick()
        // Idling delivers the confirm callback, so picked is set before it is read.
        ShadowLooper.idleMainLooper()
        val (names, id1, id2, id3) = picked!!

        var place: List<String?>? = null
        BrateTix.getOrCreate(app)!!.queryRegion(id1, id2, id3) { p, c, d, tz, lng, lat -> place = listOf(p + c + d, tz, lng, lat) }
        assertEquals(names, place!![0])
        assertEquals("8", place!![1])
        assertNotNull(place!![2])
    }

    /**
     * A depth-first search for the first TextView whose text equals the given string.
     */
    private fun findText(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }
}
