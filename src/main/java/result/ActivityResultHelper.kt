package result

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.ComponentActivity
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

    /** Starts [intent] from [activity]; the returned request id lets a recreated activity [register] for the result again. */
    fun startForResult(activity: ComponentActivity, intent: Intent, callback: (ActivityResult) -> Unit): String {
        val requestId = "activity_result_helper_${requests.incrementAndGet()}"
        register(activity, requestId, callback).launch(intent)
        return requestId
    }

    /** Registers [callback] for the result of the request [requestId]; it gets the result once. */
    fun register(activity: ComponentActivity, requestId: String, callback: (ActivityResult) -> Unit): ActivityResultLauncher<Intent> {
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = activity.activityResultRegistry.register(requestId, ActivityResultContracts.StartActivityForResult()) { result ->
            launcher?.unregister()
            callback(result)
        }
        return launcher
    }
}
