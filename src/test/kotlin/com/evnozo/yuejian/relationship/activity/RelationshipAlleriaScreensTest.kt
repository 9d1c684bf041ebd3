package com.evnozo.yuejian.relationship.activity

import android.content.Intent
import androidx.core.os.bundleOf
import com.evnozo.yuejian.relationship.bean.RelationshipAlleriaRecordDTO
import com.evnozo.yuejian.relationship.bean.RelationshipAlleriaResultItem
import com.evnozo.yuejian.relationship.fragment.RelationshipAlleriaRecordFragment
import gateway.StandInGateway
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Jobs G1 to G3 from the match screens, against the stand-in gateway. */
@RunWith(RobolectricTestRunner::class)
class RelationshipAlleriaScreensTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        gateway = startGatewayLoggedIn("13900139044")
    }

    @After
    fun tearDown() = gateway.stop()

    private fun openResult(profileId: String): RelationshipAlleriaResultActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), RelationshipAlleriaResultActivity::class.java)
            .putExtras(RelationshipAlleriaResultActivity.buildArgs(profileId, "friend", "TA", null))
        return Robolectric.buildActivity(RelationshipAlleriaResultActivity::class.java, intent).setup().get()
    }

    @Test
    fun g1_g2_matchTwoPeopleAndReadTheResult() {
        val page = openResult("p-friend")
        val record = await { page.fragment.predestination }
        val rows = page.fragment.adapter.data.map { it as RelationshipAlleriaResultItem }
        assertEquals(listOf(1, 2, 3, 5), rows.map { it.type })
        assertEquals(5, record.scoreItems.size)
    }

    @Test
    fun g3_pastMatchesAreListed() {
        openResult("p1").let { page -> await { page.fragment.predestination } }
        openResult("p2").let { page -> await { page.fragment.predestination } }
        val list = Robolectric.buildActivity(RelationshipAlleriaRecordActivity::class.java,
            Intent().putExtras(bundleOf())).setup().get()
        val fragment = list.supportFragmentManager.fragments.filterIsInstance<RelationshipAlleriaRecordFragment>().single()
        val records = await { fragment.adapter.data.takeIf { it.size == 2 } }
        assertEquals(2, records.map { (it as RelationshipAlleriaRecordDTO).displayId }.distinct().size)
    }
}
