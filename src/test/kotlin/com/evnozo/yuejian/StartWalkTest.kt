package com.evnozo.yuejian

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.bootstrap.AppConfig
import app.common.util.PreferenceUtils
import app.login.sms.SmsLoginFragment
import com.evnozo.yuejian.login.activity.ValidateCodeActivity
import com.evnozo.yuejian.main.activity.MainActivity
import com.synonor.common.widget.view.widget.BottomNavigation.view.BottomNavigation
import gateway.StandInGateway
import gateway.await
import network.NetworkConfig
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.io.File

/**
 * The walk from the app's start on a 360 x 740 dp phone: privacy, welcome, sign-in, each tab, and each screen or dialog
 * one tap from a tab. On every screen each control wired for clicks must have a size, lie on the window once scrolled
 * into sight, and be the view a touch at its centre reaches. Faults are gathered over the whole walk and asserted once.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class StartWalkTest {
    private val faults = mutableListOf<String>()

    @Test
    fun everyControlNearTheStartIsShownAndReachedByATouch() {
        val gateway = StandInGateway().start()
        try {
            listOf("custom_base_url", "custom_webhook_base_url").forEach { PreferenceUtils.put(it, gateway.baseUrl) }
            NetworkConfig.customBaseUrl = gateway.baseUrl
            AppConfig.switchEnvironment("prod", RuntimeEnvironment.getApplication())
            AppStart.bindCommandService()

            val splash = AppStart.launch<FragmentActivity>(AppStart.launcherIntent()).get()
            screen("1-privacy", splash)
            // Only agree is tapped here: disagree ends the process.
            pathTap(splash, R.id.tvPrivacyDialogAgree)
            AppStart.idle(1500)
            val welcome = AppStart.follow(splash)!!.get()
            screen("2-welcome", welcome)
            pathTap(welcome, R.id.lottie_view_bt)
            val mainStart = AppStart.follow(welcome)!!
            val main = mainStart.get() as MainActivity
            AppStart.idle(1000)
            screen("3-login", main)
            val phone = "13800138000"
            gateway.registerUser(phone, "月见")
            val form = (main.supportFragmentManager.findFragmentByTag("LoginDialog") as DialogFragment)
                .childFragmentManager.fragments.filterIsInstance<SmsLoginFragment>().single()
            form.mBinding.etAccount.setText(phone)
            pathTap(main, form.mBinding.tvNext.id)
            screen("3-login-agreement", main)
            pathTap(main, R.id.tv_agree)
            val code = AppStart.launch<ValidateCodeActivity>(await { shadowOf(main).nextStartedActivity }).get()
            screen("3-login-code", code)
            code.binding.verifyEditText.setText(gateway.lastCode(phone))
            await { code.isFinishing.takeIf { it } }
            mainStart.newIntent(await { shadowOf(code).nextStartedActivity })
            AppStart.idle(1000)
            val tabs = main.findViewById<BottomNavigation>(R.id.bottom_navigation_bar)!!.navigationLayout
            for (position in 0 until tabs.childCount) {
                val name = "4-tab$position"
                AppStart.tap(tabs.getChildAt(position))
                AppStart.idle(1000)
                // The centre tab opens the consult screen: its controls are walked as a tab's.
                shadowOf(main).nextStartedActivity?.let { open(name, it, walk = true); continue }
                settle(name, main)
                walkControls(name, main, tabs)
            }
        } finally {
            gateway.stop()
        }
        assertTrue("Controls not usable on a 360 x 740 dp phone:\n" + faults.joinToString("\n"), faults.isEmpty())
    }

    /** Checks the top window and writes its picture. */
    private fun screen(name: String, activity: Activity): View {
        val top = WalkCheck.top(activity)
        AppStart.screenshot(activity, name, ShadowDialog.getLatestDialog()?.takeIf { it.window?.decorView === top })
        faults += WalkCheck.check(name, top)
        return top
    }

    /** A control on the way in: it must pass the check, or the walk cannot go on. */
    private fun pathTap(activity: Activity, id: Int) {
        val view = WalkCheck.top(activity).findViewById<View>(id)!!
        val fault = WalkCheck.fault(view.rootView, view)
        assertTrue("The way in is blocked at ${WalkCheck.describe(view)}: $fault\n" + faults.joinToString("\n"), fault == null)
        AppStart.tap(view)
    }

    /** Checks and closes each dialog over the activity, then checks the activity's own window. */
    private fun settle(name: String, activity: Activity) {
        var n = 0
        while (WalkCheck.top(activity) !== activity.window.decorView) close(activity, screen("$name-dialog${n++}", activity))
        screen(name, activity)
    }

    private fun close(activity: Activity, top: View) {
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) top.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        AppStart.idle()
        if (WalkCheck.top(activity) !== top) return
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty().filterIsInstance<DialogFragment>()
            .firstOrNull { it.dialog?.window?.decorView === top }?.dismissAllowingStateLoss() ?: activity.windowManager.removeViewImmediate(top)
        AppStart.idle()
    }

    /** Taps each control of the activity's window once (rows of a list once), checking the screen or dialog it opens. */
    private fun walkControls(name: String, activity: Activity, skip: View?) {
        val root = activity.window.decorView
        val seen = mutableSetOf<String>()
        for (view in WalkCheck.controls(root)) {
            val key = WalkCheck.key(view)
            // iv_back closes the consult page in the main screen, ending the walk of that tab.
            if (!view.isShown || (skip != null && WalkCheck.isInside(view, skip)) || view.id == R.id.iv_back || !seen.add(key)) continue
            val least = 24 * view.resources.displayMetrics.density // AppStart.tap's least size
            if (WalkCheck.fault(root, view) != null || view.width < least || view.height < least) continue
            AppStart.tap(view)
            AppStart.idle(500)
            val started = shadowOf(activity).nextStartedActivity
            var n = 0
            while (WalkCheck.top(activity) !== root) close(activity, screen("$name-$key${if (n++ > 0) n else ""}", activity))
            started?.let { open("$name-$key", it) }
        }
    }

    /** Launches a started screen of the app, checks it with the dialogs it shows, and ends it. */
    private fun open(name: String, intent: Intent, walk: Boolean = false) {
        if (intent.component?.packageName != RuntimeEnvironment.getApplication().packageName) return
        val controller = AppStart.launch<Activity>(intent)
        AppStart.idle(500)
        settle(name, controller.get())
        if (walk) walkControls(name, controller.get(), null)
        controller.pause().stop().destroy()
        AppStart.idle()
        // Screens a screen starts on its own, without a touch, are not this walk's: drop them so the next tap's screen is its own.
        while (shadowOf(controller.get()).nextStartedActivity != null) continue
    }
}

/** Finds the controls of a window that a person cannot use: 0 px, off the window, or not reached by a touch at their centre. */
object WalkCheck {
    /** The top window of the activity: a dialog or popup it shows, else its own decor view. */
    fun top(activity: Activity): View {
        val global = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance")
        return ReflectionHelpers.getField<List<View>>(global, "mViews").toList().lastOrNull { it !== activity.window.decorView && it.isShown && owner(it.context) === activity }
            ?: activity.window.decorView
    }
    private fun owner(c: Context): Context = if (c is ContextWrapper && c !is Activity) owner(c.baseContext) else c
    fun controls(root: View): List<View> = shown(root).filter { it.hasOnClickListeners() && it.isClickable && !offPage(it) }

    /** Checks each control of the window; writes the controls, then every shown view, to target/screens/NAME.txt. */
    fun check(name: String, root: View): List<String> {
        val checked = controls(root).map { it to fault(root, it) }
        val lines = checked.map { (v, fault) -> "control ${describe(v)} ${place(v)}" + (fault?.let { " FAULT $it" } ?: "") } +
            shown(root).map { "${describe(it)} ${place(it)}" }
        File("target/screens/$name.txt").apply { parentFile!!.mkdirs() }.writeText(lines.joinToString("\n"))
        return checked.mapNotNull { (v, fault) -> fault?.let { "$name: ${describe(v)}: $it" } }
    }

    /** Why a person cannot use the control, or null: scrolled into sight, it needs a size, its centre on the window, and a touch there. */
    fun fault(root: View, v: View): String? {
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val off = { at[0] + v.width / 2 !in 0 until root.width || at[1] + v.height / 2 !in 0 until root.height }
        if (off()) { // a header that moves with a page's scroll shows at the page's top: scroll the pages back
            shown(root).filter { it is androidx.core.widget.NestedScrollView || it is android.widget.ScrollView }.forEach { it.scrollTo(0, 0) }
            v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
            v.getLocationInWindow(at)
        }
        return when {
            v.width == 0 || v.height == 0 -> "0 px"
            off() -> "off the window"
            else -> hit(root, at[0] + v.width / 2f, at[1] + v.height / 2f).let { h -> if (h != null && isInside(h, v)) null else "a touch at its centre reaches ${h?.let(::describe)}" }
        }
    }
    fun describe(v: View): String = "${v.javaClass.simpleName}#${idName(v)}"
    fun key(v: View): String = if (v.id != View.NO_ID) idName(v) else
        generateSequence(v.parent as? View) { it.parent as? View }.firstOrNull { it.id != View.NO_ID }.let { "${v.javaClass.simpleName}-in-${it?.let(::idName)}" }
    fun isInside(v: View, ancestor: View): Boolean = generateSequence(v) { it.parent as? View }.any { it === ancestor }
    private fun idName(v: View): String =
        if (v.id == View.NO_ID) "-" else try { v.resources.getResourceEntryName(v.id) } catch (e: android.content.res.Resources.NotFoundException) { "0x" + Integer.toHexString(v.id) }
    private fun place(v: View): String = IntArray(2).also { v.getLocationInWindow(it) }.map { it / v.resources.displayMetrics.density }
        .let { (x, y) -> "at ${x.toInt()},${y.toInt()} size ${(v.width / v.resources.displayMetrics.density).toInt()}x${(v.height / v.resources.displayMetrics.density).toInt()} dp" }
    private fun shown(v: View): List<View> = if (!v.isShown) emptyList() else
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } } ?: emptyList())

    /** A page of a pager that is not the one showing: a person swipes to it, it is checked when shown. */
    private fun offPage(v: View): Boolean = generateSequence(v) { it.parent as? View }.any { p ->
        val list = p.parent as? androidx.recyclerview.widget.RecyclerView
        val pager2 = list?.parent as? androidx.viewpager2.widget.ViewPager2
        if (pager2 != null) list.getChildAdapterPosition(p) != pager2.currentItem
        else p.parent is androidx.viewpager.widget.ViewPager && !p.getGlobalVisibleRect(Rect())
    }

    /** The view a touch at (x, y) in the window goes to, as ViewGroup dispatch finds it: children in reverse drawing order. */
    private fun hit(v: View, x: Float, y: Float): View? {
        if (v.visibility != View.VISIBLE) return null
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        if (x < at[0] || y < at[1] || x >= at[0] + v.width || y >= at[1] + v.height) return null
        if (v is ViewGroup) {
            val sorted = ReflectionHelpers.callInstanceMethod<ArrayList<View>?>(v, "buildTouchDispatchChildList")
            val order = sorted?.toList()?.also { sorted.clear() } ?: (0 until v.childCount).map(v::getChildAt)
            order.asReversed().firstNotNullOfOrNull { hit(it, x, y) }?.let { return it }
        }
        return v.takeIf { it.isClickable || it.isLongClickable }
    }
}
