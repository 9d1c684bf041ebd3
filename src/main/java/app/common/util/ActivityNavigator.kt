/*
 * Every public function here passes its arguments to the three-argument startActivity, so the
 * Context check, the copying of extras and the task flag live in one place. The other names take
 * the same arguments, and the two-argument forms pass no Bundle.
 */
package app.common.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Starts an activity by class, with the extras of a Bundle when one is given. A null Context
 * starts nothing; a Context that is not an Activity starts it in a new task.
 */
object ActivityNavigator {

    @JvmStatic
    fun startActivity(bundle: Bundle?, context: Context?, cls: Class<*>) {
        // Returning on null lets the smart cast treat context as non-null for the rest of the
        // method.
        context ?: return
        val intent = Intent(context, cls)
        if (bundle != null) intent.putExtras(bundle)
        // Starting an activity from a Context that is not an Activity, such as the Application,
        // throws without FLAG_ACTIVITY_NEW_TASK, because there is no task for it to join.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun startActivity(context: Context?, cls: Class<*>) = startActivity(null, context, cls)

    @JvmStatic
    fun start(extra: Bundle?, context: Context?, cls: Class<*>) = startActivity(extra, context, cls)

    @JvmStatic
    fun start(context: Context?, cls: Class<*>) = startActivity(null, context, cls)

    @JvmStatic
    fun startWithBundle(bundle: Bundle?, context: Context?, cls: Class<*>) = startActivity(bundle, context, cls)

    @JvmStatic
    fun startActivityWithBundle(bundle: Bundle?, context: Context?, cls: Class<*>) =
        startActivity(bundle, context, cls)

    @JvmStatic
    fun startActivityWithExtras(bundle: Bundle?, context: Context?, cls: Class<*>) =
        startActivity(bundle, context, cls)

    @JvmStatic
    fun launch(bundle: Bundle?, context: Context?, cls: Class<*>) = startActivity(bundle, context, cls)

    @JvmStatic
    fun navigate(bundle: Bundle?, context: Context?, cls: Class<*>) = startActivity(bundle, context, cls)

    @JvmStatic
    fun navigate(context: Context?, cls: Class<*>) = startActivity(null, context, cls)

    @JvmStatic
    fun openActivity(context: Context?, cls: Class<*>) = startActivity(null, context, cls)
}
