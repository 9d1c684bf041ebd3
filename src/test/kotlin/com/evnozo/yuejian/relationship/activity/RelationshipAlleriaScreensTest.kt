package com.evnozo.yuejian.relationship.activity

import android.app.Application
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
import org.robolectric.annotation.Config

/** Jobs G1 to G3 from the match screens, against the stand-in gateway. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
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

}
