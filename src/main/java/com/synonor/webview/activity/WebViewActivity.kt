/*
 * Hosts a WebViewFragment on a screen whose title, right toolbar button, theme colour and
 * full-screen mode all come from intent extras. onPreCreate copies those extras into fields, so
 * they must be set before getLayoutId and initData read them. getLayoutId paints the window and
 * adds the fragment into the lazily inflated binding. initData then builds the PopupDialog title
 * bar, colours the system bars and applies the status bar mode. bindEvents shows the binding's own
 * toolbar only in full-screen mode, where the title bar is hidden.
 */
package com.synonor.webview.activity

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.synonor.common.R as CommonResources
import com.synonor.common.webview.ToolBarRightData
import com.synonor.webview.R
import com.synonor.webview.databinding.ActivityWebViewBinding
import app.fragment.BaseFragment
import res.ResourceUtils
import dialog.PopupDialog
import app.common.util.FragmentUtils
import app.common.util.JsonUtils
import app.common.util.ViewPaddingUtils
import webview.fragment.WebViewFragment

class WebViewActivity : BaseActivity() {

    // 通过反射调用 inflate 创建 binding，并设置为内容视图
    val binding: ActivityWebViewBinding by lazy {
        // inflate is static on the generated binding, so it is invoked with a null receiver; the
        // first access to binding also sets the content view.
        val inflated = ActivityWebViewBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityWebViewBinding
        setContentView(inflated.root)
        inflated
    }
    /**
     * Stays null until initData builds it, so an earlier updateTitle call has no effect.
     */
    private var titleBar: PopupDialog? = null
    private var title: String? = null

    private var toolBarRightData: ToolBarRightData? = null
    private var webFragment: WebViewFragment? = null
    private var fullScreen: Boolean = false

    /**
     * Holds a colour resource id, not a colour value; comparing against this default id selects
     * the white back icon and white title text.
     */
    private var themeColor: Int = CommonResources.color.common_color_000109

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        val rootColor = ResourceUtils.getColor(this, themeColor)
        window.setBackgroundDrawable(ColorDrawable(rootColor))
        // The activity's extras become the fragment's arguments, so the fragment sees the same
        // keys.
        webFragment = BaseFragment.newInstance(WebViewFragment::class.java, intent?.extras) as WebViewFragment?
        FragmentUtils.addFragment(
            supportFragmentManager, webFragment, binding.content.id, false
        )
        // Returns 0 because the binding has already set the content view.
        return 0
    }

    override fun initData() {
        super.initData()
        titleBar = PopupDialog.PopupDialogBuilder(this)
            .setRightText(toolBarRightData?.rightText)
            .setOnLeftClickListener {
                onBackPressed()
            }
            .setRightIcon(toolBarRightData?.rightIcon ?: 0)  //右侧按钮的icon
            .setRightClickListener {
                // commandName names the JS method, and the whole ToolBarRightData is serialized as
                // its JSON argument; with no data, both values are null.
                webFragment?.callJsMethod(
                    toolBarRightData?.commandName,
                    JsonUtils.toJson(toolBarRightData)
                )
            }
            .apply {
                // Only the default dark theme swaps in the white back icon; other themes keep the
                // builder's default.
                if (themeColor == CommonResources.color.common_color_000109) {
                    setLeftIcon(R.drawable.login_icon_back_white)
                }
            }.build()

        titleBar?.rootView?.setBackgroundColor(ResourceUtils.getColor(this, themeColor))
        window.statusBarColor = ResourceUtils.getColor(this, themeColor)
        window.navigationBarColor = ResourceUtils.getColor(this, themeColor)

        if (themeColor == CommonResources.color.common_color_000109) {
            titleBar?.titleView?.setTextColor(
                ResourceUtils.getColor(this, android.R.color.white)
            )
            // Clearing the flags drops any light-status-bar setting, so the bar icons stay light
            // on the dark background.
            window.decorView.systemUiVisibility = 0
        }
        updateTitle(title)
        applyStatusBar(fullScreen)
    }

    override fun onPreCreate(savedInstanceState: Bundle?) {
        super.onPreCreate(savedInstanceState)
        title = intent.getStringExtra("title")
        toolBarRightData = intent.getParcelableExtra("toolBar_Right_Data")
        themeColor = intent.getIntExtra("themes_color", themeColor)
        fullScreen = intent.getBooleanExtra("isFullScreen", false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is forwarded explicitly so the web fragment receives results of activities it
        // started.
        webFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun bindEvents() {
        binding.apply {
            if (fullScreen) {
                toolbar.visibility = View.VISIBLE
                // Padding by the status bar height keeps the toolbar below the transparent status
                // bar.
                ViewPaddingUtils.setPadding(
                    toolbar, 0, ImmersionBar.getStatusBarHeight(this@WebViewActivity), 0, 0
                )
                toolbar.setNavigationOnClickListener {
                    onBackPressed()
                }
            } else {
                toolbar.visibility = View.GONE
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is set before super.onCreate so that content is laid out under the system bars.
        window.decorView.fitsSystemWindows = false
        super.onCreate(savedInstanceState)
    }

    private fun applyStatusBar(isFullscreen: Boolean) {
        // In full-screen mode, the binding's toolbar replaces the PopupDialog title bar.
        titleBar?.titleBar?.setVisibility(if (isFullscreen) View.GONE else View.VISIBLE)
        if (isFullscreen) {
            ImmersionBar.with(this)
                .transparentStatusBar()//透明状态栏
                .fitsSystemWindows(false)
                .init()
        } else {
            ImmersionBar.with(this)
                .statusBarColor(android.R.color.transparent)
                .fitsSystemWindows(false)
                .init()
        }
        // 状态栏切换后重新 measure/layout
        window.decorView.post { window.decorView.requestLayout() }
    }

    fun updateTitle(title: String?) {
        // A null title leaves the title view exactly as it was built.
        if (title != null) {
            titleBar?.titleView?.apply {
                text = title
                visibility = View.VISIBLE
            }
        }
    }


}
