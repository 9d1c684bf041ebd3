/*
 * Checks both region sources under Robolectric. The asset source's bundled tree carries longitude,
 * latitude and time zone strings down to each district. The file source reads a JSON file named by
 * RegionFileNames in the app's files directory, and emits nothing when that file is absent.
 */
package app.region

import android.app.Application
import app.region.loader.AssetRegionSource
import app.region.loader.FileRegionSource
import bratetix.RegionFileNames
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The region data the birthplace pickers read: the bundled asset, and a kept file before it. */
@RunWith(RobolectricTestRunner::class)
class RegionSourceTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun theBundledRegionsCarryEachDistrictsPlace() {
        val regions = AssetRegionSource().load(context).blockingFirst().full!!
        // The walk matches by name at the first and third levels but takes the first child at the
        // second, so the district must sit under the province's first city entry.
        val haidian = regions.first { it.name == "北京市" }.sub!!.first().sub!!.first { it.name == "海淀区" }
        assertEquals("116.298", haidian.longitude)
        assertEquals("39.959", haidian.latitude)
        assertEquals("8", haidian.tz)
    }

    @Test
    fun aKeptRegionFileIsReadAndAMissingOneGivesNothing() {
        val file = File(context.filesDir, RegionFileNames.fileName())
        file.delete()
        // Deleting the file first makes the empty case independent of earlier runs. toList gives
        // an empty list where blockingFirst would throw on an empty source.
        assertTrue(FileRegionSource().load(context).toList().blockingGet().isEmpty())
        file.writeText("""{"full":[{"id":"1","name":"Kept"}]}""")
        assertEquals("Kept", FileRegionSource().load(context).blockingFirst().full!!.single().name)
    }
}
