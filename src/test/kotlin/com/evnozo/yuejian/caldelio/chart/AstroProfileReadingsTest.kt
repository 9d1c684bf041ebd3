/*
 * Builds AstroProfileActivity straight from createIntent, without the people list, and calls
 * ReadingsApplier on it by hand. Readings reach page.points only when the applier's house system
 * equals the one in the page's displaySettings. A null readings map then empties the points again.
 */
package com.evnozo.yuejian.caldelio.chart

import android.app.Application
import com.evnozo.yuejian.R
import gateway.StandInGateway
import gateway.startGatewayLoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Readings reach the chart page only for the house system the page still shows. */
@RunWith(RobolectricTestRunner::class)
class AstroProfileReadingsTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        // The theme is set on the application before the activity is built.
        RuntimeEnvironment.getApplication().setTheme(R.style.Theme_TarotYueJian)
        gateway = startGatewayLoggedIn("13800138051")
    }

    @After
    fun tearDown() = gateway.stop()

    @Test
    fun readingsOfAnotherHouseSystemAreDropped() {
        val app = RuntimeEnvironment.getApplication()
        val page = Robolectric.buildActivity(
            AstroProfileActivity::class.java,
            AstroProfileActivity.createIntent(app, "user", "u1")
        ).setup().get()
        val moon = AstroPointReading("moon", "月亮落在天蝎", null)
        // The applier is given W. The empty map that follows shows these readings were dropped
        // instead of stored.
        ReadingsApplier("W", page)(AstroReadings(mapOf("moon" to moon)))
        assertEquals(emptyMap<String, AstroPointReading>(), page.points)
        ReadingsApplier(page.displaySettings.houseSystem, page)(AstroReadings(mapOf("moon" to moon)))
        assertEquals(mapOf("moon" to moon), page.points)
        // After the moon was stored, readings with a null map leave points empty rather than
        // keeping the old entry.
        ReadingsApplier(page.displaySettings.houseSystem, page)(AstroReadings(null))
        assertEquals(emptyMap<String, AstroPointReading>(), page.points)
    }
}
