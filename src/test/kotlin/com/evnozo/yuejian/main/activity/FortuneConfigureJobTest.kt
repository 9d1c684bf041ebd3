package com.evnozo.yuejian.main.activity

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.auth.NetworkServiceInitializer
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ModifyUserInfoCommitBean
import com.evnozo.yuejian.mine.openMine
import com.evnozo.yuejian.mine.startMain
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The personalised-fortune page saves the chosen identity and relationship status to the user centre. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FortuneConfigureJobTest {

    private fun RecyclerView.clickItem(position: Int) = AppStart.tap(await { findViewHolderForAdapterPosition(position)?.itemView })

    @Test
    fun theChosenIdentityAndStatusAreSavedAndShownOnTheNextVisit() {
        val gateway = startGatewayLoggedIn("13800000036")
        try {
            // An earlier choice, which the page loads and shows before it is changed here.
            NetworkServiceInitializer.newService.updateUserInfo(ModifyUserInfoCommitBean(relationshipStatus = "单身中")).blockingFirst()
            // From the launcher: the Mine tab's avatar opens the account page, whose identity row opens this one.
            val main = startMain()
            main.openMine().requireView().findViewById<View>(R.id.iv_avatar)!!.performClick()
            val account = AppStart.follow(main)!!.get()
            AppStart.tap(account.findViewById(R.id.configure_view)!!)
            val page = AppStart.follow(account)!!.get() as MainConfigureActivity
            // The loaded answer redraws both grids, which drops a tap given before it; the taps wait for it.
            assertEquals("单身中", await { page.statusValue })
            page.findViewById<RecyclerView>(R.id.identity_recycler_view)!!.clickItem(0)
            page.findViewById<RecyclerView>(R.id.love_recycler_view)!!.clickItem(2)
            AppStart.screenshot(page, "fortune-configure")
            AppStart.tap(page.findViewById(R.id.bt_bottom)!!)
            await { gateway.requests().takeIf { "POST /api/gateway/user/center/update" in it } }
            // The saved card closes the page once it is confirmed.
            val saved = await { page.supportFragmentManager.findFragmentByTag("base_dialog") as DialogFragment? }
            AppStart.screenshot(page, "fortune-configure-saved")
            AppStart.tap(saved.requireView().findViewById(R.id.btn_confirm)!!)
            assertTrue(page.isFinishing)

            val user = NetworkServiceInitializer.newService.getUserCenter().blockingFirst().data!!.user!!
            assertEquals(listOf("学生党", "恋爱中"), listOf(user.identity, user.status))
            // A second visit shows the saved choices selected.
            AppStart.tap(account.findViewById(R.id.configure_view)!!)
            val again = AppStart.follow(account)!!.get() as MainConfigureActivity
            assertEquals("恋爱中", await { again.statusValue })
            assertEquals("学生党", again.identityValue)
        } finally {
            gateway.stop()
        }
    }
}
