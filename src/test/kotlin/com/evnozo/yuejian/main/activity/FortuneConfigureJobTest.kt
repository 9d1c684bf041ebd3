package com.evnozo.yuejian.main.activity

import android.view.View.MeasureSpec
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job A6: the personalised-fortune page saves the chosen identity and relationship status to the user centre. */
@RunWith(RobolectricTestRunner::class)
class FortuneConfigureJobTest {

    private fun RecyclerView.clickItem(position: Int) = await {
        measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        findViewHolderForAdapterPosition(position)?.itemView
    }.performClick()

    @Test
    fun a6_theChosenIdentityAndStatusAreSavedAndShownOnTheNextVisit() {
        val gateway = startGatewayLoggedIn("13800000036")
        try {
            val app = RuntimeEnvironment.getApplication()
            MainConfigureActivity.start(app)
            val page = AppStart.launch<MainConfigureActivity>(shadowOf(app).nextStartedActivity).get()
            page.findViewById<RecyclerView>(R.id.identity_recycler_view)!!.clickItem(0)
            page.findViewById<RecyclerView>(R.id.love_recycler_view)!!.clickItem(2)
            page.findViewById<android.view.View>(R.id.bt_bottom)!!.performClick()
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
