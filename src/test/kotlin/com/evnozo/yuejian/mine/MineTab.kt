package com.evnozo.yuejian.mine

import android.view.View
import app.diary.detail.PersonalFragment
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.main.activity.MainActivity
import com.synonor.common.widget.view.widget.BottomNavigation.view.BottomNavigation
import gateway.await
import org.robolectric.Robolectric

/** The main screen with its Mine tab selected by a tap on the tab bar, once the tab has loaded the user centre. */
fun openMineTab(): PersonalFragment {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.findViewById<BottomNavigation>(R.id.bottom_navigation_bar)!!.navigationLayout.getChildAt(3).performClick()
    AppStart.idle()
    val mine = await { main.supportFragmentManager.fragments.filterIsInstance<PersonalFragment>().firstOrNull { it.isResumed } }
    await { mine.requireView().findViewById<View>(R.id.root_member_view)!!.takeIf { it.hasOnClickListeners() } }
    return mine
}

/** Taps [id] on the screen [from] and launches the activity that tap started. */
fun tapAndFollow(from: android.app.Activity, id: Int): android.app.Activity {
    from.findViewById<View>(id)!!.performClick()
    AppStart.idle()
    return AppStart.follow(from)!!.get()
}
