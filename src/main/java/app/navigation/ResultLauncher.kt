/*
 * Registers a fresh launcher under a unique key for each launch and unregisters it inside its own
 * callback, so each request gets one result.
 */
package app.navigation

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import java.util.concurrent.atomic.AtomicInteger

/** Starts a page for its result and hands the result to a callback, once. */
object ResultLauncher {

    private val nextKey = AtomicInteger()

    fun launchForResult(activity: ComponentActivity, intent: Intent, onResult: (ActivityResult) -> Unit) {
        // Declared before registering so the callback can reach its own launcher, which is
        // assigned by the time a result arrives.
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = activity.activityResultRegistry.register(
            "result_launcher_${nextKey.incrementAndGet()}",
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            launcher?.unregister()
            onResult(result)
        }
        launcher.launch(intent)
    }
}
