/*
 * Exercises ThrottleStore on its own. store() builds one with a fixed clock, a given local state,
 * and a sync worker that answers with an optional result. Its receipt worker appends "id:event" to
 * receipts, and the store is refreshed for an account. claim() returns whatever candidate the
 * callback gave synchronously. The tests move a candidate through markVisible, beginAction,
 * markDismissed and confirmAction, and check the state's count and cache and the receipts sent.
 */
package app.touchpoint

import com.evnozo.yuejian.touchpoint.TouchpointContent
import com.evnozo.yuejian.touchpoint.TouchpointMessage
import com.evnozo.yuejian.touchpoint.TouchpointState
import model.TouchpointCandidate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** When today's synced touchpoint may show, and which receipts its dialog sends. */
class TouchpointShowRulesTest {
    private val now = 1_700_000_000_000L
    private val receipts = mutableListOf<String>()

    /**
     * The message tracks display, click and dismiss, so every receipt the store sends can be seen.
     */
    private fun message(id: String, pages: List<String> = listOf("app_home")) = TouchpointMessage(
        id, false, pages, null, "standard", TouchpointContent("T", "B", "none", null), "Later", "Go", null,
        listOf("display", "click", "dismiss"),
    )

    private fun store(state: TouchpointState, synced: TouchpointResult? = null) = ThrottleStore(
        clockMillis = { now },
        readLocalState = { state },
        writeLocalState = { _, _ -> },
        syncWorker = { _, done -> synced?.let(done) },
        receiptWorker = { id, event -> receipts += "$id:$event" },
        displayTracker = {},
    ).also { it.refreshFor("acc") }

    private fun ThrottleStore.claim(page: String = "app_home"): TouchpointCandidate? {
        var got: TouchpointCandidate? = null
        requestCandidate(page, { true }) { got = it }
        return got
    }

    @Test
    fun aShownTouchpointIsCountedOnceAndAnActionIsReceiptedInsteadOfTheDismissal() {
        val state = TouchpointState(ThrottleStore.dayOf(now), dailyLimit = 2, cached = message("d1"))
        val store = store(state)
        val candidate = store.claim()!!
        // markVisible counts the showing and clears the cache at once, which is why the next claim
        // returns null.
        assertTrue(store.markVisible(candidate))
        assertEquals(1, state.count)
        assertNull(state.cached)
        assertNull("consumed", store.claim())
        assertTrue(store.beginAction(candidate))
        assertFalse("one action", store.beginAction(candidate))
        // A dismissal after the action has begun sends no dismiss receipt, and confirmAction then
        // reports the click.
        store.markDismissed(candidate)
        assertTrue(store.confirmAction(candidate))
        assertEquals(listOf("d1:display", "d1:click"), receipts)
    }

    @Test
    fun otherPagesAndAReachedDailyLimitGetNothingAndAClosedDialogIsADismissal() {
        val day = ThrottleStore.dayOf(now)
        assertNull(store(TouchpointState(day, cached = message("d2", listOf("app_mine")))).claim())
        assertNull(store(TouchpointState(day, count = 1, dailyLimit = 1, cached = message("d3"))).claim())
        val store = store(TouchpointState(day, cached = message("d4")))
        val candidate = store.claim()!!
        store.markVisible(candidate)
        store.markDismissed(candidate)
        // Here the dismissal came first, so confirmAction fails and the receipts show dismiss
        // instead of click.
        assertFalse(store.confirmAction(candidate))
        assertEquals(listOf("d4:display", "d4:dismiss"), receipts)
    }

    @Test
    fun aNewDayResetsTheCountAndTheDaysSyncedTouchpointShows() {
        val yesterday = ThrottleStore.dayOf(now) - 1
        // On refresh, yesterday's state with its limit reached is moved to today with count 0, and
        // the synced d6 replaces the cached d5.
        val state = TouchpointState(yesterday, count = 1, dailyLimit = 1, cached = message("d5"))
        val store = store(state, TouchpointResult(1, 1800, message("d6")))
        assertEquals(ThrottleStore.dayOf(now), state.day)
        assertEquals(0, state.count)
        assertEquals("d6", store.claim()!!.touchpoint.deliveryId)
    }
}
