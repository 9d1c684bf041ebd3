package com.evnozo.yuejian.mine

import android.app.Activity
import android.view.View
import app.diary.detail.PersonalFragment
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.main.activity.MainActivity
import com.synonor.common.widget.view.widget.BottomNavigation.view.BottomNavigation
import gateway.await
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** The main screen (from the launcher when given [launchMain]) with its Mine tab selected by a tap on the tab bar, once the tab has loaded the user centre. */
class MineTab(val main: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()) {
    val page: PersonalFragment

    init {
        main.get().findViewById<BottomNavigation>(R.id.bottom_navigation_bar)!!.navigationLayout.getChildAt(3).performClick()
        AppStart.idle()
        page = await { main.get().supportFragmentManager.fragments.filterIsInstance<PersonalFragment>().firstOrNull { it.isResumed } }
        await { page.requireView().findViewById<View>(R.id.root_member_view)!!.takeIf { it.hasOnClickListeners() } }
    }

    /** Taps [id] on the Mine page and launches the activity the tap started over the main screen. */
    fun open(id: Int): Activity {
        page.requireView().findViewById<View>(id)!!.performClick()
        main.pause()
        return AppStart.follow(main.get())!!.get()
    }

    /** The user comes back to the main screen. */
    fun back() {
        main.resume()
        AppStart.idle()
    }
}

/** Taps [id] on the screen [from] and launches the activity that tap started. */
fun tapAndFollow(from: Activity, id: Int): Activity {
    from.findViewById<View>(id)!!.performClick()
    AppStart.idle()
    return AppStart.follow(from)!!.get()
}
