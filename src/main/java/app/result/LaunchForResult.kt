package app.result

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import java.util.UUID

/**
 * Starts [intent] for a result and hands the result to [callback] once; the one-off launcher is
 * unregistered when the result arrives.
 */
fun ComponentActivity.launchForResult(intent: Intent, callback: (ActivityResult) -> Unit) {
    var launcher: ActivityResultLauncher<Intent>? = null
    launcher = activityResultRegistry.register(
        "launchForResult#" + UUID.randomUUID(),
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        launcher?.unregister()
        callback(result)
    }
    launcher.launch(intent)
}
