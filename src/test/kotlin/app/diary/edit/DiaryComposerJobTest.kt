/*
 * Exercises the diary composer dialog against a logged-in gateway and a bare FragmentActivity that
 * is rebuilt for each test. The first test picks photos through the gallery's result callback,
 * deletes one, writes text and publishes. It then checks the stored entry, the uploads, the
 * dismissal and that no draft is left. The second test reaches the composer from MainActivity's
 * Diary tab, closes it with text to keep a draft, and checks that a later composer opens with that
 * text. Drafts are read straight from the same file store the composer uses, keyed by the account
 * id.
 */
package app.diary.edit

import android.Manifest
import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.main.activity.MainActivity
import com.evnozo.yuejian.mine.startMain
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Writing a diary entry with photos (drafts are kept) through the composer dialog, against the stand-in gateway. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DiaryComposerJobTest {
    private lateinit var gateway: StandInGateway
    /**
     * This activity hosts the composer in the first test and the reopened composer in the second,
     * and its filesDir holds the draft store.
     */
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        RuntimeEnvironment.getApplication().setTheme(R.style.Theme_TarotYueJian)
        gateway = startGatewayLoggedIn("13800138004")
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = gateway.stop()

    /**
     * The 1 passed here is stored as the entry's timeLogType 1. The looper is idled so the
     * dialog's transaction commits before any view lookup.
     */
    private fun open(): EditRecordDialog = EditRecordDialog.showDialog(activity.supportFragmentManager, 1).also {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads the store under filesDir/diary_drafts for the logged-in account; it gives null when no
     * draft is kept, as checked after publishing.
     */
    private fun draft() = DiaryDraftStore(File(activity.filesDir, "diary_drafts"), LoginUtils.accountId!!).load()

    /** The photo row as laid out on a phone's screen. */
    private fun tiles(list: RecyclerView): List<View> {
        shadowOf(Looper.getMainLooper()).idle()
        // A RecyclerView creates no child views until it is measured and laid out. A fixed 1080 by
        // 400 box gives it room for the whole photo row, so childCount reflects every tile.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 400)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Writes a real 40 by 30 PNG to cacheDir and wraps it as a LocalMedia, with realPath set to
     * the same file, so the composer has an actual image to upload.
     */
    private fun picture(name: String) = File(activity.cacheDir, "$name.png").also { file ->
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.let { file -> LocalMedia.generateLocalMedia(file.absolutePath, "image/png").apply { realPath = file.absolutePath } }

    @Test
    fun anEntryIsPublishedWithTwoPhotosAndItsDraftCleared() {
        val dialog = open()
        var published = false
        dialog.onPublishedListener = { published = true }
        val view = dialog.requireView()
        val submit = view.requireViewById<TextView>(R.id.submitTextView)
        // Nothing written yet: publishing is off.
        assertFalse(submit.isEnabled)

        // The add tile opens the gallery (the album permission given); three picked, the delete of the second drops it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        val list = view.requireViewById<RecyclerView>(R.id.photoList)
        // The gallery ignores a start within 600 ms of the last one (from boot, on the clock of a fresh process).
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // single() holds because before any pick the row has just one tile, the one with the add
        // button.
        tiles(list).single().requireViewById<View>(R.id.iv_image_add).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The tap must have started the gallery activity; its result never arrives under
        // Robolectric, which is why the next line supplies it.
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The three pictures go straight to the listener the selector config holds, as if they had
        // been chosen in the gallery.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(picture("a"), picture("b"), picture("c")))
        tiles(list)[1].requireViewById<View>(R.id.bt_delete).performClick()
        // Three picks minus the deleted second one leave two photos; three tiles remain, and only
        // two uploads are counted below.
        assertEquals(3, tiles(list).size)

        view.requireViewById<EditText>(R.id.contentEditText).setText("今天去海边散步，心情很好")
        // Text alone turns publishing on, since the submit button was off while the content was
        // empty.
        assertTrue(submit.isEnabled)
        submit.performClick()
        // Publishing completes after gateway calls, so the flag set by onPublishedListener is
        // polled.
        assertTrue(await { published.takeIf { it } })

        val entries = gateway.diary.entries(LoginUtils.accountId)
        assertEquals(1, entries.size)
        assertEquals("今天去海边散步，心情很好", entries[0]["userInput"])
        assertEquals(1, entries[0]["timeLogType"])
        // One upload per remaining photo. The entry's timeImageList is compared as a set with the
        // uploads, so their order does not matter.
        assertEquals(2, gateway.account.uploads.size)
        assertEquals(gateway.account.uploads.toSet(), (entries[0]["timeImageList"] as List<*>).toSet())
        // The dismissal is committed on the main looper, so the looper is idled before the tag
        // lookup.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("EditRecordDialog"))
        assertNull(draft())
    }

    /** From the launcher: the Diary tab, then the writing guide's add button, opens the composer. */
    private fun openFromLauncher(): Pair<MainActivity, EditRecordDialog> {
        val main = startMain()
        // The fifth child of the bottom navigation is tapped to open the Diary tab.
        AppStart.tap(main.binding.bottomNavigationBar.navigationLayout.getChildAt(4))
        val list = main.diaryFragment!!
        // The first row of the diary list appears only after it loads, so await polls until its
        // view holder has the add button.
        AppStart.tap(await { list.recyclerView.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.bt_add_diary) })
        // The composer is added to the diary fragment's child manager, not the activity's, so the
        // lookup goes there.
        return main to list.childFragmentManager.findFragmentByTag("EditRecordDialog") as EditRecordDialog
    }

    @Test
    fun closingWithTextKeepsADraftThatTheNextComposerRestores() {
        val (main, dialog) = openFromLauncher()
        dialog.requireView().requireViewById<EditText>(R.id.contentEditText).setText("写了一半")
        AppStart.tap(dialog.requireView().requireViewById<TextView>(R.id.closeTextView))
        // Closing with unsent text asks first, through a ConfirmDialog in the composer's own child
        // manager.
        val confirm = dialog.childFragmentManager.findFragmentByTag("ConfirmDialog") as ConfirmDialog
        AppStart.screenshot(main, "diary_keep_draft", confirm.dialog)
        AppStart.tap(confirm.requireView().requireViewById<TextView>(R.id.bt_confirmation_primary))
        assertEquals("写了一半", draft()!!.body)
        // Keeping a draft sends nothing: the account still has no entries.
        assertTrue(gateway.diary.entries(LoginUtils.accountId).isEmpty())

        // The new composer is opened on the bare activity, but it reads the same file store, which
        // is how the text comes back.
        val reopened = open()
        assertEquals("写了一半", reopened.requireView().requireViewById<EditText>(R.id.contentEditText).text.toString())
    }
}
