package app.ui.activity

import android.os.Bundle

/**
 * A screen that names its layout and shows or hides a loading state while it works.
 */
interface ProgressActivity {
    /** The layout to set as content, or 0 when the screen sets its own content. */
    fun getLayoutId(savedInstanceState: Bundle?): Int

    fun showLoading()

    fun hideLoading()
}
