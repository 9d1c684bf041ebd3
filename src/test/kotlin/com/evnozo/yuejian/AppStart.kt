package com.evnozo.yuejian

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.synonor.webview.service.ProcessCommandService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/** Drives the app the way a person would under Robolectric: the launcher first, then each screen it opens. */
object AppStart {
    /** The launcher activity's intent, as Android finds it: the manifest's MAIN/LAUNCHER entry. */
    fun launcherIntent(): Intent {
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val info = context.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        return intent.setClassName(info.packageName, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    fun <T : Activity> launch(intent: Intent): ActivityController<T> {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().also { idle() }
    }

    /** Launches the activity the given one started last, or null when it started none. */
    fun follow(from: Activity): ActivityController<Activity>? =
        shadowOf(from).nextStartedActivity?.let { launch(it) }

    /** The web container talks to its command service; Robolectric hands a bound service's binder over only when told which one it is. */
    fun bindCommandService() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(ProcessCommandService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(android.content.ComponentName(app, ProcessCommandService::class.java), service.onBind(null))
    }

    /**
     * A tap as a person gives it: the view is scrolled into sight, then touched at its centre on its window, which reaches
     * it only where it shows at a usable size. A frame passes first, so a list changed just before is laid out again
     * (until then its rows have no position and drop a click).
     */
    fun tap(view: View) {
        idle()
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        idle(20)
        val least = 24 * view.resources.displayMetrics.density
        check(view.isShown && view.width >= least && view.height >= least) { "$view is not shown at a usable size" }
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
        idle()
    }

    fun idle(millis: Long = 0) {
        val looper = shadowOf(Looper.getMainLooper())
        if (millis > 0) looper.idleFor(Duration.ofMillis(millis)) else looper.idle()
    }

    /** Draws the activity's window (and a dialog fragment's window, or the given dialog, over it) to target/screens/NAME.png. */
    fun screenshot(activity: Activity, name: String, dialog: android.app.Dialog? = null): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.jumpDrawablesToCurrentState()
        root.draw(canvas)
        val dialogs = (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
            .mapNotNull { (it as? androidx.fragment.app.DialogFragment)?.dialog } + listOfNotNull(dialog)
        dialogs.forEach { shown ->
            shown.window?.decorView?.let { d ->
                d.jumpDrawablesToCurrentState()
                canvas.save(); canvas.translate(((root.width - d.width) / 2).toFloat(), ((root.height - d.height) / 2).toFloat())
                d.draw(canvas); canvas.restore()
            }
        }
        return File("target/screens/$name.png").apply { parentFile!!.mkdirs() }
            .also { f -> f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }
}
