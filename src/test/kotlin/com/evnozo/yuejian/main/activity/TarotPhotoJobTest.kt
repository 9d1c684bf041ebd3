package com.evnozo.yuejian.main.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.camera.CameraRouter
import app.dialog.BuyTarotKeyDialog
import app.dialog.FreeTimeDialog
import app.diary.edit.TakePhotoDesDialog
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ConsultationDialoguePayload
import com.evnozo.yuejian.consult.activity.ConsultActivity
import com.evnozo.yuejian.mine.startMain
import com.evnozo.yuejian.tarot.CardDrawActivity
import com.evnozo.yuejian.vip.VipActivity
import com.synonor.common.utils.LoginUtils
import gateway.StandInGateway
import gateway.await
import gateway.startGatewayLoggedIn
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Reading a photographed spread, and the purchase dialogs the photo screen opens (consultation keys, free consult time). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TarotPhotoJobTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        gateway = startGatewayLoggedIn("13800138081")
    }

    @After
    fun tearDown() {
        // The membership offer leaves its callback with the member page; no later test buys through it.
        VipActivity.clearCallback()
        gateway.stop()
    }

    /** The screen [from] started last, opened, with the intent that started it (to hand its result back). */
    private fun open(from: Activity): Pair<Activity, Intent> {
        val request = await { shadowOf(from).peekNextStartedActivity() }
        return AppStart.follow(from)!!.get() to request
    }

    /** From the launcher, the consultation of the centre tab, with [question] asked and analysed, opens the photo reading. */
    private fun photoReading(question: String): Triple<ConsultActivity, Activity, Intent> {
        val main = startMain()
        main.binding.bottomNavigationBar.navigationLayout.getChildAt(2).performClick()
        AppStart.idle()
        val consult = AppStart.follow(main)!!.get() as ConsultActivity
        consult.getBinding().etQuestion.setText(question)
        consult.getBinding().btSend.performClick()
        await { consult.items.lastOrNull()?.takeIf { it.itemType == 7 } }
        consult.getBinding().btPhotoReading.performClick()
        val (photo, request) = open(consult)
        return Triple(consult, photo, request)
    }

    /** Picks [file] in the gallery the camera screen opens. */
    private fun pickFromGallery(camera: Activity, file: File) {
        shadowOf(camera.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_PICK).setType("image/*"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "gallery"; name = "Gallery" } })
        AppStart.tap(camera.findViewById(R.id.iv_gallery)!!)
        val pick = shadowOf(camera).nextStartedActivity
        assertEquals(Intent.ACTION_PICK, pick.action)
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun aPhotoPickedFromTheGalleryIsCroppedRecognisedAndItsCardsAreRead() {
        // Taking the photo is for members: test only, a membership order marked processed.
        gateway.payment.orders["PO1"] = mutableMapOf("orderId" to "PO1", "userId" to LoginUtils.accountId!!, "skuId" to "membership_vip:1", "payType" to "alipay", "status" to "PROCESSED")
        val (consult, photo, photoRequest) = photoReading("这次面试能过吗")
        AppStart.screenshot(photo, "photo_add")
        AppStart.tap(photo.findViewById(R.id.iv_add)!!)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        val (camera, cameraRequest) = open(photo)
        assertTrue(camera is TarotCameraActivity)

        // No camera here: the page says so, and its shutter takes nothing; the gallery is picked instead.
        val title = camera.findViewById<android.widget.TextView>(R.id.tv_title_des)!!
        await { title.text.toString().takeIf { it == camera.getString(R.string.tarot_camera_unavailable) } }
        AppStart.screenshot(camera, "camera")
        AppStart.tap(camera.findViewById(R.id.iv_shutter)!!)
        assertEquals(null, shadowOf(camera).peekNextStartedActivity())
        val picked = File(RuntimeEnvironment.getApplication().cacheDir, "spread.png")
        val bitmap = Bitmap.createBitmap(600, 900, Bitmap.Config.ARGB_8888).also { Canvas(it).drawColor(Color.rgb(40, 90, 160)) }
        picked.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        pickFromGallery(camera, picked)

        // The crop fills its frame with the photo; a quarter turn settles and done exports the frame's part.
        val (crop, cropRequest) = open(camera)
        val done = await { crop.findViewById<View>(R.id.tv_complete)!!.takeIf { it.isEnabled } }
        AppStart.tap(crop.findViewById(R.id.iv_rotate_left)!!)
        await { AppStart.idle(100); done.takeIf { it.isEnabled } }.performClick()
        val cropped = await { shadowOf(crop).resultIntent?.takeIf { crop.isFinishing } }
        val path = CameraRouter.readResultPath(cropped)!!
        assertTrue(File(path).length() > 0)
        shadowOf(camera).receiveResult(cropRequest, Activity.RESULT_OK, cropped)
        assertTrue(camera.isFinishing)

        // Uploaded and recognised: the cards show with their spread.
        shadowOf(photo).receiveResult(cameraRequest, Activity.RESULT_OK, shadowOf(camera).resultIntent)
        val recognition = photo as TarotPhotoRecognitionActivity
        val recognised = await { recognition.resultAdapter.getCards().takeIf { it.isNotEmpty() } }
        assertEquals(3, recognised.size)
        // Each card is read by its name from the deck, in its place of the spread.
        assertEquals(listOf("过去", "现在", "未来"), recognised.map { it.positionName })
        assertTrue(recognised.all { !it.aliasName.isNullOrBlank() })
        // A card tapped is swapped for one picked from the deck; the others stay.
        await { picker.CardSelector.getInstance(photo) }
        AppStart.screenshot(photo, "photo_result")
        AppStart.tap(await { photo.findViewById<RecyclerView>(R.id.rv_cards)!!.findViewHolderForAdapterPosition(0) }.itemView)
        val deck = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        val chosen = deck.listView.adapter.getItem(5).toString()
        deck.listView.performItemClick(null, 5, 5)
        val cards = recognition.resultAdapter.getCards()
        assertEquals(listOf(chosen) + recognised.drop(1).map { it.aliasName }, cards.map { it.aliasName })
        assertEquals(photo.getString(R.string.text_tarot_spread_timeline), recognition.buildSpreadText("timeline", null))
        AppStart.tap(photo.findViewById(R.id.bt_next)!!)
        val result = shadowOf(photo).resultIntent
        val payload = result.getParcelableExtra<ConsultationDialoguePayload>(CardDrawActivity.EXTRA_PAYLOAD)!!
        assertEquals(listOf(gateway.account.uploads.single(), "timeline", "这次面试能过吗"), listOf(payload.picture, payload.tarotSpread, payload.question))

        // Back on the page the recognised spread is read.
        shadowOf(consult).receiveResult(photoRequest, Activity.RESULT_OK, result)
        await { consult.items.lastOrNull()?.takeIf { it.lastInterpretation } }
        assertTrue(consult.items.any { it.itemType == 10 && it.tarotCards == cards })
        assertTrue(consult.items.any { it.text.orEmpty().contains("「" + cards.joinToString("、") { it.aliasName!! } + "」") })
        // The reading done, the rating sheet opens (awaited here, so that it does not open in the next test).
        await { consult.supportFragmentManager.findFragmentByTag("ConsultationFeedbackDialog")?.view }
    }

    @Test
    fun aPickedFileThatIsNoImageClosesTheCropAndADeniedCameraPermissionTheCameraScreen() {
        val app = RuntimeEnvironment.getApplication()
        val main = AppStart.launch<MainActivity>(Intent(app, MainActivity::class.java)).get()
        main.startActivity(CameraRouter.createCameraIntent(main))
        val camera = AppStart.follow(main)!!.get() as TarotCameraActivity
        pickFromGallery(camera, File(app.cacheDir, "notes.txt").apply { writeText("no photo") })
        val crop = AppStart.follow(camera)!!.get()
        await { crop.takeIf { it.isFinishing } }
        assertEquals(app.getString(R.string.text_common_image_process_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(camera.isFinishing)

        // The camera permission is asked for; closing the sheet without it ends the screen.
        (camera.supportFragmentManager.findFragmentByTag("PermissionDialog") as androidx.fragment.app.DialogFragment).dismiss()
        AppStart.idle()
        assertTrue(camera.isFinishing)
        assertEquals(app.getString(R.string.tarot_camera_permission_denied), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theCameraPermissionSheetComesBackWhenTheScreenIsRecreated() {
        // A rotation while the camera permission is asked for brings the screen back with the sheet.
        val app = RuntimeEnvironment.getApplication()
        val controller = AppStart.launch<TarotCameraActivity>(CameraRouter.createCameraIntent(app)).recreate().also { AppStart.idle() }
        val sheet = controller.get().supportFragmentManager.findFragmentByTag("PermissionDialog") as androidx.fragment.app.DialogFragment
        assertEquals(app.getString(R.string.permissions_dialog_camera_title), sheet.requireView().findViewById<android.widget.TextView>(R.id.tvTitle)!!.text.toString())
        AppStart.screenshot(controller.get(), "camera_permission_recreated")
    }

    @Test
    fun withTheCameraPermissionButNoCameraTheScreenSaysTheCameraIsUnavailable() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val main = AppStart.launch<MainActivity>(Intent(app, MainActivity::class.java)).get()
        main.startActivity(CameraRouter.createCameraIntent(main))
        val camera = AppStart.follow(main)!!.get() as TarotCameraActivity
        val title = camera.findViewById<android.widget.TextView>(R.id.tv_title_des)!!
        await { title.text.toString().takeIf { it == app.getString(R.string.tarot_camera_unavailable) } }
        assertFalse(camera.isFinishing)
    }

    @Test
    fun aNonMemberIsOfferedMembershipAndTheBalancesOpenTheKeyAndFreeTimeSheets() {
        val (_, photo, _) = photoReading("他还爱我吗")
        val fm = (photo as TarotPhotoRecognitionActivity).supportFragmentManager
        AppStart.tap(photo.findViewById(R.id.iv_add)!!)
        val sheet = await { fm.findFragmentByTag("TakePhotoDesDialog") as? TakePhotoDesDialog }
        AppStart.idle()
        AppStart.screenshot(photo, "member_note")
        AppStart.tap(sheet.requireView().findViewById(R.id.tv_confirm)!!)
        assertEquals(VipActivity::class.java.name, await { shadowOf(photo).nextStartedActivity }.component!!.className)

        // The balances show in the one control that opens the free-times sheet; the key part opens the key purchase.
        val times = photo.findViewById<android.view.ViewGroup>(R.id.times_view_group)!!
        assertEquals(listOf(R.id.tv_key_balance, R.id.tv_time_balance).map { times.findViewById<android.widget.TextView>(it)!!.text.toString() },
            listOf(photo.freeTimePrivilege?.purchasedConsultingKey ?: 0, photo.freeTimePrivilege?.giftedConsultingQuota ?: 0).map { it.toString() })
        AppStart.screenshot(photo, "photo_balances")
        AppStart.tap(photo.findViewById(R.id.bg_key_view)!!)
        (await { fm.findFragmentByTag("BuyTarotKeyDialog") as? BuyTarotKeyDialog }).dismiss()
        AppStart.tap(times)
        val free = await { fm.findFragmentByTag("FreeTimeDialog") as? FreeTimeDialog }
        AppStart.idle()

        // The free-times sheet's unlock opens the key sheet with the stand-in's packs; a tap on a pay row ticks it alone,
        // and the buy button orders by the row last tapped (WeChat after Alipay): the order stays unpaid.
        AppStart.tap(free.requireView().findViewById(R.id.getVipBtn)!!)
        val keys = await { (fm.findFragmentByTag("BuyTarotKeyDialog") as? BuyTarotKeyDialog)?.view }
        val packs = await { keys.findViewById<RecyclerView>(R.id.rv_product)!!.takeIf { it.childCount == 2 } }
        assertEquals(listOf("1", "10"), (0 until 2).map { packs.getChildAt(it).findViewById<android.widget.TextView>(R.id.tv_count)!!.text.toString() })
        val ticked = { listOf(R.id.wx_checkbox, R.id.ali_checkbox).map { keys.findViewById<android.widget.CheckBox>(it)!!.isChecked } }
        AppStart.tap(keys.findViewById(R.id.rl_ali_pay)!!)
        assertEquals(listOf(false, true), ticked())
        AppStart.tap(keys.findViewById(R.id.rl_wx_pay)!!)
        assertEquals(listOf(true, false), ticked())
        // Kept with the sheet scrolled to its end, which a short screen needs for the open-VIP button.
        keys.findViewById<View>(R.id.btn_to_buy_vip)!!.let { it.requestRectangleOnScreen(android.graphics.Rect(0, 0, it.width, it.height), true) }
        AppStart.idle()
        AppStart.screenshot(photo, "key_sheet")
        AppStart.tap(keys.findViewById(R.id.btn_buy)!!)
        val order = await { gateway.payment.orders.values.singleOrNull() }
        Thread.sleep(1000)
        AppStart.idle()
        assertEquals(listOf("counsultant_quota:counsultant_quota_1", "wechat_pay", "PENDING"), listOf(order["skuId"], order["payType"], order["status"]))
        // A non-member is offered membership: the open-VIP button opens the member centre in the sheet's place.
        AppStart.tap(keys.findViewById(R.id.btn_to_buy_vip)!!)
        await { fm.findFragmentByTag("VipCenterDialog") as? app.vip2.VipCenterDialog }
        assertNull(fm.findFragmentByTag("BuyTarotKeyDialog"))
    }
}
