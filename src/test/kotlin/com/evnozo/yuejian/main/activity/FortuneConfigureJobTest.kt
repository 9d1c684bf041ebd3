package com.evnozo.yuejian.main.activity

import androidx.recyclerview.widget.RecyclerView
import app.auth.NetworkServiceInitializer
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job A6: the personalised-fortune page saves the chosen identity and relationship status to the user centre. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FortuneConfigureJobTest {

    private fun RecyclerView.clickItem(position: Int) = AppStart.tap(await { findViewHolderForAdapterPosition(position)?.itemView })

    @Test
    fun a6_theChosenIdentityAndStatusAreSavedAndShownOnTheNextVisit() {
        val gateway = startGatewayLoggedIn("13800000036")
        try {
            val app = RuntimeEnvironment.getApplication()
            MainConfigureActivity.start(app)
            val page = AppStart.launch<MainConfigureActivity>(shadowOf(app).nextStartedActivity).get()
            page.findViewById<RecyclerView>(R.id.identity_recycler_view)!!.clickItem(0)
            page.findViewById<RecyclerView>(R.id.love_recycler_view)!!.clickItem(2)
            AppStart.screenshot(page, "fortune-configure")
            AppStart.tap(page.findViewById(R.id.bt_bottom)!!)
            await { gateway.requests().takeIf { "POST /api/gateway/user/center/update" in it } }

            val user = NetworkServiceInitializer.newService.getUserCenter().blockingFirst().data!!.user!!
            assertEquals(listOf("学生党", "恋爱中"), listOf(user.identity, user.status))
            // A second visit shows the saved choices selected.
            MainConfigureActivity.start(app)
            val again = AppStart.launch<MainConfigureActivity>(shadowOf(app).nextStartedActivity).get()
            assertEquals("恋爱中", await { again.statusValue })
            assertEquals("学生党", again.identityValue)
        } finally {
            gateway.stop()
        }
    }
}
