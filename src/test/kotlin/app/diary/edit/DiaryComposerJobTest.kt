package app.diary.edit

import android.app.Application
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evnozo.yuejian.R
import com.evnozo.yuejian.main.DiaryDraftStore
import com.synonor.common.utils.LoginUtils
import gateway.StandInGateway
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Job K1 (write a diary entry; drafts are kept) through the composer dialog, against the stand-in gateway. */
@RunWith(RobolectricTestRunner::class)
class DiaryComposerJobTest {
    private lateinit var gateway: StandInGateway
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        RuntimeEnvironment.getApplication().setTheme(R.style.Theme_TarotYueJian)
        gateway = startGatewayLoggedIn("13800138004")
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = gateway.stop()

    private fun open(): EditRecordDialog = EditRecordDialog.showDialog(activity.supportFragmentManager, 1).also {
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun draft() = DiaryDraftStore(File(activity.filesDir, "diary_drafts"), LoginUtils.accountId!!).load()

    @Test
    fun k1_anEntryIsPublishedAndItsDraftCleared() {
        val dialog = open()
        var published = false
        dialog.onPublishedListener = { published = true }
        val view = dialog.requireView()
        val submit = view.requireViewById<TextView>(R.id.submitTextView)
        // Nothing written yet: publishing is off.
        assertFalse(submit.isEnabled)

        view.requireViewById<EditText>(R.id.contentEditText).setText("今天去海边散步，心情很好")
        assertTrue(submit.isEnabled)
        submit.performClick()
        assertTrue(await { published.takeIf { it } })

        val entries = gateway.diary.entries(LoginUtils.accountId)
        assertEquals(1, entries.size)
        assertEquals("今天去海边散步，心情很好", entries[0]["userInput"])
        assertEquals(1, entries[0]["timeLogType"])
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("EditRecordDialog"))
        assertNull(draft())
    }

    @Test
    fun k1_closingWithTextKeepsADraftThatTheNextComposerRestores() {
        val dialog = open()
        dialog.requireView().requireViewById<EditText>(R.id.contentEditText).setText("写了一半")
        dialog.requireView().requireViewById<TextView>(R.id.closeTextView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = dialog.childFragmentManager.findFragmentByTag("ConfirmDialog") as ConfirmDialog
        confirm.requireView().requireViewById<TextView>(R.id.bt_confirmation_primary).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("写了一半", draft()!!.body)
        assertTrue(gateway.diary.entries(LoginUtils.accountId).isEmpty())

        val reopened = open()
        assertEquals("写了一半", reopened.requireView().requireViewById<EditText>(R.id.contentEditText).text.toString())
    }
}
