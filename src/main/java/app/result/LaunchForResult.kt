package app.result

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import java.util.concurrent.atomic.AtomicInteger

private val nextKey = AtomicInteger()

/**
 * Starts [intent] and hands its [ActivityResult] to [callback] once; the one-off registration is
 * dropped when the result arrives.
 */
fun ComponentActivity.launchForResult(intent: Intent, callback: (ActivityResult) -> Unit) {
    var launcher: ActivityResultLauncher<Intent>? = null
    launcher = activityResultRegistry.register(
        "launch_for_result_${nextKey.incrementAndGet()}",
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        launcher?.unregister()
        callback(result)
    }
    launcher.launch(intent)
}
