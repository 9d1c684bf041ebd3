package com.evnozo.yuejian.mine

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import app.auth.NetworkServiceInitializer
import app.bootstrap.FormBodyBuilder
import com.evnozo.yuejian.R
import gateway.StandInGateway
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.evnozo.yuejian.AppStart
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The account page: it shows the user centre's name and own birth data; the gender picker's choice and a new nickname
 * are saved on the server and shown only once the server has them. The account page is reached by the avatar on the Mine tab.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountInfoJobTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        RuntimeEnvironment.getApplication().setTheme(R.style.Theme_TarotYueJian)
        gateway = startGatewayLoggedIn("13800138009")
    }

    @After
    fun tearDown() = gateway.stop()

    private fun <T : View> find(view: View, type: Class<T>, accept: (T) -> Boolean = { true }): T? = when {
        type.isInstance(view) && accept(type.cast(view)!!) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type, accept) }
        else -> null
    }

    @Test
    fun theChosenGenderIsSavedOnTheServerThenShown() {
        NetworkServiceInitializer.newService.createArchive("user", FormBodyBuilder.newBuilder()
            .add("nickname", "月见").add("birthDate", "1995-05-05").add("birthTime", "08:30").build(), null).blockingFirst()
        val main = startMain()
        main.openMine().requireView().findViewById<View>(R.id.iv_avatar)!!.performClick()
        val page = AppStart.follow(main)!!
        val activity = page.get() as AccountInfoActivity
        assertEquals("月见", await { activity.findViewById<TextView>(R.id.tv_nickname)!!.text.toString().takeIf { it.isNotEmpty() } })
        // With the own profile saved, the page shows its birth data instead of the prompt to add it.
        assertEquals("1995-05-05 08:30", activity.findViewById<TextView>(R.id.tv_birth_day_time)!!.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.unlocked_Group)!!.visibility)
        val male = activity.getString(R.string.male)
        activity.findViewById<View>(R.id.sex_container)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        find(sheet, NumberPicker::class.java)!!.value = 1
        find(sheet, TextView::class.java) { it.text == activity.getString(android.R.string.ok) }!!.performClick()

        assertEquals(male, await { activity.findViewById<TextView>(R.id.tv_sex)!!.text.toString().takeIf { it == male } })
        assertEquals(1, gateway.requests().count { it.endsWith("user/center/update") })

        // The nickname page: the new name is saved by its 保存 and shown once the account page is back.
        AppStart.tap(activity.findViewById(R.id.nickname_container)!!)
        val edit = AppStart.follow(activity)!!.get() as EditNickNameActivity
        // An empty name dims 保存, a name gives it back its colour.
        val save = edit.findViewById<TextView>(R.id.tv_save)!!
        edit.findViewById<EditText>(R.id.et_nick_name)!!.setText("")
        val empty = save.currentTextColor
        AppStart.screenshot(edit, "nickname_empty")
        edit.findViewById<EditText>(R.id.et_nick_name)!!.setText("星河")
        assertNotEquals(empty, save.currentTextColor)
        AppStart.screenshot(edit, "nickname")
        AppStart.tap(edit.findViewById(R.id.tv_save)!!)
        await { edit.isFinishing.takeIf { it } }
        page.pause().resume()
        assertEquals("星河", await { activity.findViewById<TextView>(R.id.tv_nickname)!!.text.toString().takeIf { it == "星河" } })
    }
}
