package result

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import java.util.concurrent.atomic.AtomicInteger

/** Starts a screen for its result at any time, without a launcher registered up front; the callback gets the result once. */
object ActivityResultHelper {
    private val requests = AtomicInteger()

    fun launch(fragment: Fragment, intent: Intent, callback: (ActivityResult) -> Unit) {
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = fragment.requireActivity().activityResultRegistry.register(
            "activity_result_helper_${requests.incrementAndGet()}",
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            launcher?.unregister()
            callback(result)
        }
        launcher.launch(intent)
    }
}
