/*
 * Chains flow pages so that closing one page also closes each page before it that opened it
 * through the result launcher. launch opens a page through the caller's launcher when the caller
 * implements Host, so the caller gets the result. closeFlow finishes the current page with
 * RESULT_OK and a close flag. Each receiving launcher then calls closeFlow on its own page, so the
 * close walks back along the chain. Transitions are suppressed both ways.
 */
package almanac

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity

/** 月相流程内部跳转：无切换动画，关闭时沿结果链逐页退出。 */
class CloseFlowLauncher(private val activity: FragmentActivity) {
  /**
   * AndroidX requires this registration before the activity reaches STARTED, so the object must be
   * built early in the activity's life, e.g. as a field initializer.
   */
  private val launcher: ActivityResultLauncher<Intent> = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
    if (result.resultCode == Activity.RESULT_OK && result.data?.getBooleanExtra(EXTRA_CLOSE_FLOW, false) == true) closeFlow()
  }

  /** 结束当前页，并通知经结果启动器打开本页的上一页一并关闭。 */
  fun closeFlow() {
    if (activity.isFinishing || activity.isDestroyed) return
    // The result is set before finish so the page below receives the close flag.
    activity.setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_CLOSE_FLOW, true))
    activity.finish()
    activity.overridePendingTransition(0, 0)
  }

  companion object {
    private const val EXTRA_CLOSE_FLOW = "renrolor.moon.close_flow"

    /** 宿主实现 [Host] 时经其结果启动器跳转以接收关闭信号，否则直接启动目标 Activity。 */
    fun launch(activity: Activity, intent: Intent) {
      if (activity.isFinishing || activity.isDestroyed) return
      // Only Host activities receive the result, so a page opened from a non-Host activity ends
      // the chain there.
      val host = activity as? Host
      if (host != null) host.closeFlowLauncher.launcher.launch(intent) else activity.startActivity(intent)
      activity.overridePendingTransition(0, 0)
    }
  }

  /** 持有 [CloseFlowLauncher] 的页面。 */
  interface Host {
    val closeFlowLauncher: CloseFlowLauncher
  }
}
