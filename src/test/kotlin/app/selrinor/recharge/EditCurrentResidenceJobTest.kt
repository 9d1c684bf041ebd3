/*
 * Drives the residence sheet against a gateway that starts already logged in and is stopped after
 * each test. sheet() opens the dialog with a fixed birth place, copies that place through the
 * same-as-birth-place row, and presses save. One test saves for a profile it has just created and
 * reads the residence back from the server. The other saves for an unknown profile id and expects
 * the sheet to stay open.
 */
package app.selrinor.recharge

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.auth.NetworkServiceInitializer
import app.bootstrap.FormBodyBuilder
import app.core.ProfileType
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import gateway.StandInGateway
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Updating the current residence a report needs, as the report submission shows the sheet (ReportSellJobTest
 * reaches it from the launcher and picks a region): "same as birth place" saves the birth place as the residence.
 */
@RunWith(RobolectricTestRunner::class)
class EditCurrentResidenceJobTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        gateway = startGatewayLoggedIn("13900139013")
    }

    @After
    fun tearDown() = gateway.stop()

    private fun sheet(profileId: String): EditCurrentResidenceDialog {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.Theme_TarotYueJian) }.setup().get()
        val dialog = EditCurrentResidenceDialog.showDialog(host.supportFragmentManager, "浙江省", "杭州市", "西湖区", "8",
            "120.13", "30.27", profileId, ProfileType.User.value)
        // Idling lets the dialog's fragment transaction commit, so requireView finds the inflated
        // view.
        AppStart.idle()
        val view = dialog.requireView()
        AppStart.tap(view.findViewById(R.id.clSelectSameAsBirthPlace)!!)
        // The row joins province, city and district with " - "; this is checked before save is
        // pressed, so the saved value is known.
        assertEquals("浙江省 - 杭州市 - 西湖区", view.findViewById<TextView>(R.id.tvPlaceNameText2)!!.text.toString())
        AppStart.tap(view.findViewById(R.id.tvSaveBt)!!)
        return dialog
    }

    @Test
    fun theBirthPlaceIsSavedAsTheResidenceAndTheSheetCloses() {
        val own = NetworkServiceInitializer.newService.createArchive(ProfileType.User.value, FormBodyBuilder.newBuilder()
            .add("nickname", "月见").add("birthDate", "1995-03-08").build(), null).blockingFirst().data!!
        val dialog = sheet(own.profileId!!)
        // Waits until the dialog is no longer added, which happens only once the save's answer has
        // closed the sheet.
        await { dialog.takeIf { !it.isAdded } }
        val saved = NetworkServiceInitializer.newService.getProfile(own.profileId, own.profileType).blockingFirst().data!!.residenceLocation!!
        // Only city, county and time zone are compared; the province and coordinates sent are not
        // checked.
        assertEquals(listOf("杭州市", "西湖区", "8"), listOf(saved.city, saved.county, saved.timezone))
    }

    @Test
    fun aRefusedSaveKeepsTheSheetOpen() {
        val dialog = sheet("missing")
        // The assertion runs only after the error toast has appeared, so it cannot pass before the
        // refused save has answered.
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "档案不存在" } }
        assertTrue(dialog.isAdded)
    }
}
