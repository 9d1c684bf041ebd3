/*
 * Drives the avatar change under Robolectric. The Mine tab's avatar opens the account page, and a
 * made-up album result is handed back to it. The crop activity the page then starts is checked for
 * a square ratio, launched, and its result returned. The test finally waits until the gateway has
 * recorded an upload that LoginUtils also holds as the avatar. Each run logs a fresh gateway in
 * during setUp and stops it in tearDown.
 */
package com.evnozo.yuejian.mine

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.synonor.common.utils.LoginUtils
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import gateway.StandInGateway
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The avatar: a picked photo is cropped 1:1 (the uCrop stand-in's screen), uploaded, and becomes the account's avatar. */
@RunWith(RobolectricTestRunner::class)
class AvatarCropJobTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        gateway = startGatewayLoggedIn("13800138015")
    }

    @After
    fun tearDown() = gateway.stop()

    @Test
    fun aPickedPhotoIsCroppedSquareUploadedAndSetAsTheAvatar() {
        val main = startMain()
        main.openMine().requireView().findViewById<View>(R.id.iv_avatar)!!.performClick()
        val account = AppStart.follow(main)!!.get() as AccountInfoActivity
        account.findViewById<View>(R.id.avatar_container)!!.performClick()

        // The album hands back a 300x200 photo (request code 2, as SelectPhotoUtils asks for it).
        val photo = File(account.cacheDir, "picked.png").apply {
            outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The result goes straight into the account page's onActivityResult, so the PNG written
        // above is the only picture the crop receives.
        shadowOf(account).callOnActivityResult(2, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The crop is only recorded as started for result; its request code is passed back with
        // the crop's result so the page can match the two.
        val cropIntent = shadowOf(account).nextStartedActivityForResult
        assertEquals(UCropActivity::class.java.name, cropIntent.intent.component?.className)
        assertEquals(1f to 1f, cropIntent.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f) to cropIntent.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f))
        val crop = AppStart.launch<UCropActivity>(cropIntent.intent).get()
        shadowOf(account).callOnActivityResult(cropIntent.requestCode, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        AppStart.idle(100) // the upload starts 50 ms after the result

        // Both conditions are checked in one await, so an upload that exists before the profile's
        // avatar points at it keeps the wait going.
        val avatar = await { gateway.account.uploads.lastOrNull()?.takeIf { LoginUtils.userInfo.userInfoDTO?.avatar == it } }
        // Exactly one upload is expected for the one crop result handed back.
        assertEquals(listOf(avatar), gateway.account.uploads)
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(crop).resultCode)
    }
}
