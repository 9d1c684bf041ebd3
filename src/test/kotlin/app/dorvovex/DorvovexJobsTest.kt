package app.dorvovex

import api.ApiError
import app.bootstrap.FormBodyBuilder
import app.refresh.ConsultView
import com.evnozo.yuejian.bean.PortraitDataBean
import gateway.StandInGateway
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Requesting a portrait, and an unpaid order that does not unlock it, through the presenter the portrait list
 * uses (the screen itself waits for the VIP page), against the stand-in gateway.
 */
@RunWith(RobolectricTestRunner::class)
class DorvovexJobsTest {
    private lateinit var gateway: StandInGateway

    private class Page : ConsultView {
        var data: List<PortraitDataBean>? = null
        var error: ApiError? = null
        var done = false
        override fun onDataLoaded(data: MutableList<Any?>?, refresh: Boolean, error: ApiError?) {
            this.data = data?.map { it as PortraitDataBean }; this.error = error; done = true
        }
        override fun setRefreshing(refreshing: Boolean) {}
    }

    @Before
    fun setUp() {
        gateway = startGatewayLoggedIn("13900139022")
    }

    @After
    fun tearDown() = gateway.stop()

    private fun load(setup: DorvovexPresenter.() -> Unit): Page {
        val page = Page()
        DorvovexPresenter(page).apply(setup).load(true)
        await { page.done.takeIf { it } }
        return page
    }

    @Test
    fun requestAPortraitThenLookAgain() {
        // Picking a gender starts generation (loadingType 1 sends the mateType, stage 1).
        val started = load { requestBody = FormBodyBuilder.create().add("mateType", 1).build(); stage = 1 }
        val rows = started.data!!
        assertEquals(listOf(1, 2), rows.map { it.type })
        assertEquals(1, rows.first().mateStatus)

        // Opening the page again checks the status (stage 0): the same portrait, generated now.
        val again = load { stage = 0 }.data!!
        assertEquals(rows.first().mateId, again.first().mateId)
        assertEquals(2, again.first().mateStatus)
    }

    @Test
    fun anUnpaidOrderDoesNotUnlock() {
        val mateId = load { requestBody = FormBodyBuilder.create().add("mateType", 2).build(); stage = 1 }.data!!.first().mateId
        var finished = false
        val page = load { this.mateId = mateId; receipt = "order-1"; stage = 2; onFinished = { finished = true } }
        assertNull(page.data)
        assertEquals("C_USER_ORDER_NOT_PROCESSED", page.error?.code)
        assertEquals(true, finished)
        assertFalse(load { stage = 0 }.data!!.any { it.mateStatus == 5 })
    }
}
