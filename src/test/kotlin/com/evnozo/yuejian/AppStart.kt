package com.evnozo.yuejian

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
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

    fun idle(millis: Long = 0) {
        val looper = shadowOf(Looper.getMainLooper())
        if (millis > 0) looper.idleFor(Duration.ofMillis(millis)) else looper.idle()
    }

    /** Draws the activity's window (and a dialog fragment's window over it) to target/screens/NAME.png. */
    fun screenshot(activity: Activity, name: String): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.forEach { f ->
            (f as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView?.let { d ->
                canvas.save(); canvas.translate(((root.width - d.width) / 2).toFloat(), ((root.height - d.height) / 2).toFloat())
                d.draw(canvas); canvas.restore()
            }
        }
        return File("target/screens/$name.png").apply { parentFile!!.mkdirs() }
            .also { f -> f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }
}
