/*
 * Hosts a web page in a fragment. Startup flags come from the fragment arguments, and the page is
 * loaded with no-cache headers. Page events are forwarded to optional callbacks and to the host
 * activity's title. When the page asks for an image, the fragment lets the user choose camera or
 * gallery and hands the chosen Uri back to the web view through notifyUriSelected. The request
 * codes 3 and 4 join the launching methods to onActivityResult, and the shared photoUri carries
 * the camera target between them. Back presses walk the web history, and an optional long-press
 * handler saves base64 JPEG images to the device.
 */
package webview.fragment

import com.tbruyelle.rxpermissions3.RxPermissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.FileProvider
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.common.utils.Bitmaputils
import com.synonor.webview.R
import com.synonor.webview.activity.WebViewActivity
import com.synonor.webview.databinding.FragmentWebViewBinding
import com.synonor.webview.webviewprocess.WebViewProcessCommandDispatcher
import com.synonor.webview.webviewprocess.base.BaseWebView
import app.common.util.AppContext
import app.common.util.DateFormatUtils
import com.synonor.common.utils.ImageUtils
import app.fragment.BaseFragment
import callback.WebViewCallBack
import dialog.ActionSheetDialog
import java.io.File

class WebViewFragment : BaseFragment(), WebViewCallBack, View.OnLongClickListener {
    private val binding: FragmentWebViewBinding by FragmentBindingDelegate(FragmentWebViewBinding::class.java)

    private var canNativeRefresh = false
    private var titleFixed = false
    /**
     * When true, onViewCreated registers this fragment as the web view's long-click listener,
     * which enables onLongClick.
     */
    private var saveImgFromClick = false       //长按原生保存图片
    private var pageFinished = false
    private var backToHomepage = false
    private var zoomEnabled = false
    private var finishCallback: (() -> Unit)? = null
    private var loadErrorListener: (() -> Unit)? = null
    private var url: String = ""

    private var canGoBack = true

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.fragment_web_view

    /**
     * Fills the flag fields that onViewCreated and the back handler read later.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        arguments?.let {
            // A missing "url" key yields the text "null" rather than an empty string, because
            // toString is called on a nullable result.
            url = it.getString("url").toString()
            canNativeRefresh = it.getBoolean("can_native_refresh")
            // getBoolean returns false for any absent key, so canGoBack keeps its initial true
            // only when there are no arguments at all.
            canGoBack = it.getBoolean("can_go_back")
            titleFixed = it.getBoolean("title_fixed")
            saveImgFromClick = it.getBoolean("save_img_from_click")
            backToHomepage = it.getBoolean("back_homepage")
            zoomEnabled = it.getBoolean("isZoom")

        }
    }

    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        val url = url
        binding.webView.run {
            // A colour of 0 makes the view transparent, so the layout behind it shows until the
            // page paints.
            setBackgroundColor(0)
            setWebViewCallback(this@WebViewFragment)
        }
        binding.swipeRefreshLayout.run {
            setEnableLoadMore(false)
            // This sets the initial state only; when native refresh is allowed, the scroll
            // listener below then switches it on and off.
            setEnableRefresh(canNativeRefresh)
        }
        val map: MutableMap<String, String> = HashMap()
        map["Cache-Control"] = "no-cache"
        map["Pragma"] = "no-cache"

        // Both headers ask servers and caches not to return a stored copy of the first page.
        binding.webView.loadUrl(url,map)

        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.webView.reload()
        }
        val settings: WebSettings = binding.webView.getSettings()
        if (zoomEnabled) {
            // 启用缩放功能
            settings.setSupportZoom(true)
            // 设置缩放控件可见
            settings.setBuiltInZoomControls(true)
            // 隐藏缩放控件
            settings.setDisplayZoomControls(false)
            // 设置可以支持双击缩放
            settings.useWideViewPort = true
            // 设置默认加载的可视范围是大视图
            settings.loadWithOverviewMode = true
        } else {
            settings.setSupportZoom(false)
        }
        if (canNativeRefresh) {
            binding.webView.setOnScrollListener(object : BaseWebView.OnScrollListener {
                override fun onScrolled(scrollY: Int) {
                    // A scrollY of 0 enables pull-to-refresh, while any other value such as 120
                    // disables it. This keeps a downward drag inside a scrolled page from starting
                    // a refresh.
                    if (scrollY == 0) {
                        binding.swipeRefreshLayout.setEnableRefresh(true)
                        //置顶的时候才允许下拉刷新
                    } else {
                        binding.swipeRefreshLayout.setEnableRefresh(false)
                    }
                }
            })
        }
        if (saveImgFromClick) {
            binding.webView.setOnLongClickListener(this)
        }
    }

    private fun pickImageFromGallery() {
        val intent = Intent(Intent.ACTION_PICK).apply {
            type = "image/*"
        }
        // Request code 4 is matched in onActivityResult, which passes the picked Uri to the web
        // view.
        startActivityForResult(intent, 4)
    }

    fun setFinishCallback(callback: (() -> Unit)?) {
        finishCallback = callback
    }

    fun setOnLoadErrorListener(listener: (() -> Unit)?) {
        loadErrorListener = listener
    }

    /** Calls the page's JS function [method] with [json] (the toolbar's right button). */
    fun callJsMethod(method: String?, json: String) {
        // A null or empty method name is skipped silently, so nothing is sent to the page.
        if (!method.isNullOrEmpty()) binding.webView.sendCallbackResult(method, json)
    }

    fun dispatchCommand(commandName: String?, params: String) {
        // An empty name throws instead of returning, so callers must check the name or handle the
        // exception.
        if (commandName.isNullOrEmpty()) {
            throw NullPointerException("commandName Must not empty or null")
        }
        val dispatcher: WebViewProcessCommandDispatcher = WebViewProcessCommandDispatcher.instance
        dispatcher.executeCommand(commandName, params, binding.webView);
    }

    override fun onPageFinished(url: String) {
        pageFinished = true
        // Auto load-more is turned back on in onPageStarted, so it is enabled only while a page is
        // loading.
        binding.swipeRefreshLayout.setEnableAutoLoadMore(false)
        finishCallback?.invoke()
    }

    override fun onReceivedTitle(title: String) {
        // If the host is not a WebViewActivity, the safe cast makes the title update a no-op.
        if (!titleFixed) {
            (activity as? WebViewActivity)?.updateTitle(title)
        }
    }

    override fun onPageStarted(url: String) {
        binding.swipeRefreshLayout.setEnableAutoLoadMore(true)
        pageFinished = false
    }

    override fun onUrlChanged(url: String) {
    }

    override fun onReceivedError() {
        loadErrorListener?.invoke()
    }
    private fun takePhoto() {
        // The fixed file name means each capture overwrites the previous photo.
        val file = File(ImageUtils.getPhotoDir(AppContext.getContext()), "${"take_photo"+".png"}")
        // The authority must match a FileProvider declared for this package, or getUriForFile
        // throws.
        photoUri = FileProvider.getUriForFile(AppContext.getContext(), activity?.packageName + ".fileprovider", file)

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            putExtra("orientation", 0)
            // With EXTRA_OUTPUT set, the camera writes to photoUri, so onActivityResult reads the
            // stored Uri rather than the returned intent.
            putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        }
        startActivityForResult(intent, 3)
    }
    /**
     * Choice 0 shows a sheet that calls this method again with 1 or 2. Other values do nothing,
     * and so does any call while the fragment is detached, because activity is then null.
     */
    override fun handleImageSourceChoice(choice: Int) {
        activity?.let {
            when (choice) {
                0 -> {
                    ActionSheetDialog.Builder(context)
                        .addItem("拍照", R.color.webview_color_5CA6FF) {
                            handleImageSourceChoice(1)
                        }
                        .addItem("从手机相册选择", R.color.webview_color_5CA6FF) {
                            handleImageSourceChoice(2)
                        }
                        .setCancelable(false)
                        .setTextSize(18)
                        .setOnCancelListener {
                            // Cancelling the sheet reports a null Uri, so the web view still
                            // receives an answer.
                            binding.webView.notifyUriSelected(null)
                        }
                        .create()
                        .show()
                }
                // The camera permission is requested at runtime, and a denial is reported as a
                // null selection.
                1 -> RxPermissions(it)
                    .request(Manifest.permission.CAMERA)
                    .subscribe { isGranted ->
                        if (isGranted) {
                            takePhoto()
                        } else {
                            binding.webView.notifyUriSelected(null)
                        }
                    }
                2 -> pickImageFromGallery()
            }
        }
    }



    /**
     * Codes 3 and 4 answer takePhoto and pickImageFromGallery. Result codes other than OK or
     * CANCELED send nothing to the web view.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            3 -> {
                when (resultCode) {
                    Activity.RESULT_CANCELED -> {
                        binding.webView.notifyUriSelected(null)
                    }
                    Activity.RESULT_OK -> {
                        // If photoUri is null, nothing is reported.
                        photoUri?.let {
                            binding.webView.notifyUriSelected(it)
                        }
                    }
                }
            }

            4 -> when (resultCode) {
                Activity.RESULT_CANCELED -> {
                    binding.webView.notifyUriSelected(null)
                }
                Activity.RESULT_OK -> {
                    // A successful pick with no data Uri reports nothing.
                    data?.data?.apply {
                        binding.webView.notifyUriSelected(this)
                    }
                }
            }
            5 -> {
                // Only a successful result reloads the page; code 5 is not started anywhere in
                // this fragment.
                if ( resultCode == Activity.RESULT_OK) {
                    binding.webView.reload()
                }
            }
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                when {
                    // With back navigation turned off, or with no web history, a back press closes
                    // the activity instead of staying on the page.
                    !canGoBack -> activity?.finish()
                    !binding.webView.canGoBack() -> activity?.finish()
                    else -> if (backToHomepage) {
                        // If currentIndex is 3, goBackOrForward(-3) jumps straight to entry 0, the
                        // first page in history.
                        val historyStack = binding.webView.copyBackForwardList()
                        val index = historyStack.currentIndex
                        binding.webView.goBackOrForward(-index)
                    } else {
                        binding.webView.goBack()
                    }
                }
            }
        }
        // Passing this fragment as the owner ties the callback to its lifecycle, so the callback
        // is active only while the fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onDestroyView() {
        // The web view is released before the binding goes away with super.onDestroyView.
        binding.webView.release()
        binding.webView.setOnScrollListener(null)
        super.onDestroyView()
    }

    override fun onLongClick(v: View?): Boolean {
        // Long clicks on other views are ignored and return false.
        if (v?.id == R.id.webView) {
            val hitTest = binding.webView.hitTestResult
            if (hitTest.extra != null) {
                if (hitTest.type == WebView.HitTestResult.IMAGE_TYPE || hitTest.type == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
                    // Only JPEG data URIs are handled here. Other images fall through and return
                    // false, so default long-press handling still runs.
                    if (hitTest.extra!!.startsWith("data:image/jpeg;base64")) {
                        try {
                            // The payload is the part after the first comma. A missing comma
                            // causes an IndexOutOfBoundsException, and bad base64 causes an
                            // IllegalArgumentException; both are caught below.
                            val arr = hitTest.extra?.split(",")
                            val decode = Base64.decode(arr?.get(1), Base64.DEFAULT)
                            val bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.size)
                            if (context != null) {
                                // The timestamped name gives each saved image its own file name,
                                // down to the second.
                                Bitmaputils.saveBitmapToCamera(
                                    requireActivity(),
                                    bitmap,
                                    DateFormatUtils.getNowString("yyyy.MM.dd.HH.mm.ss") + "_sm_poster.jpg"
                                );
                            }
                        } catch (e: IndexOutOfBoundsException) {
                            e.printStackTrace()
                        } catch (e: IllegalArgumentException) {
                            e.printStackTrace()
                        }
                        // The click is consumed even when decoding failed.
                        return true
                    }
                }

            }
        }
        return false
    }
    companion object {
        /**
         * Because photoUri lives in the companion, all instances share one value and it outlives
         * any single fragment. takePhoto writes it, and result code 3 reads it.
         */
        var photoUri: Uri? = null
    }
}
