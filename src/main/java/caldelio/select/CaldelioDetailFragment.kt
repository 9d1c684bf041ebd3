/*
 * Shows a chart-comparison detail list whose request body depends on the fragment arguments, and
 * switches the host activity to a playback state once a report is submitted. createPresenter reads
 * the arguments and builds the first body: status 0 sends birth data, status 1 only queries.
 * loadData later replaces it with a status 1 query, and submitReport replaces it with a status 2
 * request before reloading. Each successful load reads the header data from the presenter, may
 * copy birth fields into the saved login user, and may post a CaldelioEvent. Scroll listeners
 * slide the floating button in and out, and show a sticky tab bar once the third list item reaches
 * the list's top edge.
 */
package caldelio.select

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.caldelio.CaldelioDetailPresenter
import app.caldelio.adapter.CaldelioAdapter
import app.list.BaseListFragment
import app.support.BitmapUtils
import app.support.ScrollVisibilityListener
import app.event.CaldelioEvent
import app.decoration.DecorationBuilder
import res.ResourceUtils
import app.util.CardStateHelper
import app.common.util.FragmentUtils
import app.common.util.ToastUtils
import app.bootstrap.FormBodyBuilder
import config.UrlConfig
import api.ApiError
import com.synonor.base.event.EventDispatcher
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.common.utils.DialogUtils
import com.synonor.common.utils.LoginUtils
import com.synonor.common.webview.SzxdServiceLoader
import com.synonor.common.webview.impl.IWebViewService
import com.evnozo.yuejian.R
import com.evnozo.yuejian.caldelio.CaldelioInfoDetailActivity
import com.evnozo.yuejian.caldelio.ShareCaldelioActivity
import com.evnozo.yuejian.bean.CaldelioDetailBean
import com.evnozo.yuejian.bean.CaldelioDetailTopData
import com.evnozo.yuejian.databinding.FragmentCaldelioInfoDetailBinding
import kotlin.concurrent.thread

//星盘合盘详情
class CaldelioDetailFragment : BaseListFragment<CaldelioDetailBean, CaldelioDetailPresenter, CaldelioAdapter>() {

    private val binding: FragmentCaldelioInfoDetailBinding by FragmentBindingDelegate(FragmentCaldelioInfoDetailBinding::class.java)
    /**
     * The birth fields hold argument values and are read only when createPresenter builds the
     * first status 0 body.
     */
    private var birthDay: String? = null
    private var birthTime: String? = null
    private var birthProvince: String? = null
    private var birthCity: String? = null
    private var birthCounty: String? = null
    private var timeZone: String? = null
    private var longitude: String? = null
    private var latitude: String? = null
    /**
     * Defaults to 0 when the argument is absent and is sent unchanged in the status 0 body.
     */
    private var calendarType: Int = 0
    private var combineChartId: String? = null
    private var userName: String? = null
    private var relationship: String? = null
    private var sex: Int = 2
    /**
     * When true, the first body is a status 1 query and onDataLoaded posts no event. loadData sets
     * it to true, so every later load behaves this way.
     */
    private var isInquire: Boolean = false

    /**
     * Set by submitReport. While true, showLoading starts the activity player instead of the
     * spinner, back press releases the player instead of leaving, and loads post no event.
     */
    private var isFinish: Boolean = false
    /**
     * True only after submitReport saw a generating buildStatus. It makes the next load show a
     * toast if the server still reports generating, and loadData clears it.
     */
    private var isGenerating: Boolean = false

    /**
     * A value of 1 selects own-chart bodies without a combineChartId in the query. Any other value
     * adds the friend fields and combineChartId. The value is also copied into the presenter as
     * pageType.
     */
    private var caldelioType: Int = 1

    /**
     * Built once per fragment instance and reused by every SVG render callback from the adapter.
     */
    private val webFragment = SzxdServiceLoader.load(IWebViewService::class.java)?.run { createWebFragment(UrlConfig.webUrl(), false) }


    /**
     * Header object from the last successful load. A failed load leaves the previous value in
     * place because onDataLoaded returns early.
     */
    var topData: CaldelioDetailTopData? = null
        private set

    /**
     * Posts event type 3. It is called after an own-chart load when no report is being finished.
     */
    fun postUpdateEvent() {
        val event = CaldelioEvent()
        event.type = 3
        EventDispatcher.getInstance().post(event)
    }


    /**
     * Posts event type 4 after a friend chart has been recorded for the user.
     */
    private fun postRefreshEvent() {
        val event = CaldelioEvent()
        event.type = 4
        EventDispatcher.getInstance().post(event)
    }

    private fun scrollToTop(v: View) {
        recyclerView.smoothScrollToPosition(0)
    }

    /**
     * Bridges ScrollVisibilityListener to the button animations: onShow runs the hide animation
     * and onHide runs the show animation, each posted to the button's message queue.
     */
    class FabAnimationListener(private val binding: FragmentCaldelioInfoDetailBinding) : ScrollVisibilityListener.ScrollVisibilityCallback {
        override fun onShow() {
            binding.fab.post { hideFab(binding) } // 调用显示/隐藏动画
        }

        override fun onHide() {
            binding.fab.post { showFab(binding) } // 调用显示/隐藏动画
        }

        // 显示 FloatingActionButton 的动画
        private fun showFab(binding: FragmentCaldelioInfoDetailBinding) {
            val fab = binding.fab
            fab.animate()
                    .translationY(0f)
                    .setInterpolator(DecelerateInterpolator(3f))
                    .start()  // 启动动画
        }

        // 隐藏 FloatingActionButton 的动画
        private fun hideFab(binding: FragmentCaldelioInfoDetailBinding) {
            val fab = binding.fab
            // Moves the button down by its height plus its bottom margin, e.g. 56 + 16 = 72 px,
            // which is enough to clear the screen edge.
            fab.animate()
                    .translationY(fab.height + (fab.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin.toFloat())  // 使用底部外边距来调整位置
                    .setInterpolator(AccelerateInterpolator(3f))
                    .start()  // 启动动画
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Two scroll listeners are added: this one drives the button, and the next one drives the
        // sticky tab bar.
        recyclerView.addOnScrollListener(ScrollVisibilityListener(FabAnimationListener(binding)))
        binding.fab.setOnClickListener { v -> scrollToTop(v) }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                //获取2为第三个条目的view
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // If item 2 is not laid out, the tab bar keeps whatever visibility it had.
                val view = layoutManager.findViewByPosition(2) ?: return
                //获取view在屏幕上的位置
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                val y = location[1]
                //获取recyclerView在屏幕上的位置
                val location1 = IntArray(2)
                recyclerView.getLocationOnScreen(location1)
                val y1: Int = location1[1]
                // Compares screen tops. If the list top is 200 and the item top is 180, the tabs
                // show; if the item top is 350, they hide.
                if (y <= y1) {
                    binding.tabLayoutAa.visibility = View.VISIBLE
                    binding.line.visibility = View.VISIBLE
                } else {
                    binding.tabLayoutAa.visibility = View.GONE
                    binding.line.visibility = View.GONE
                }
            }
        })
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_caldelio_info_detail
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return DecorationBuilder.SpacingDecorationBuilder(requireContext())
                .color(ResourceUtils.getColor(requireContext(), R.color.app_translation))
                .spacing(R.dimen.spacing_8)
                .margin()
                .build()
    }

    override fun isRefreshEnabled(): Boolean {
        return true
    }

    //返回的时候需要停止播放
    override fun onBackPressed() {
        // While finishing, super is not called, so the screen stays open. The player is released
        // only if the activity holds one.
        if (isFinish) {
            (activity as? CaldelioInfoDetailActivity)?.run {
                this.player?.let { this.releasePlayer(it) }
            }
        } else super.onBackPressed()
    }

    override fun loadData() {
        isGenerating = false
        isInquire = true
        // Every reload becomes a status 1 query; for caldelioType other than 1 it also carries
        // combineChartId.
        presenter.requestBody = if (this.caldelioType == 1) FormBodyBuilder.create()
                .add("status", "1")
                .build() else FormBodyBuilder.create()
                .add("combineChartId", combineChartId)
                .add("status", "1")
                .build()
        super.loadData()
    }

    override fun onDataLoaded(data: MutableList<CaldelioDetailBean>?, isRefresh: Boolean, error: ApiError?) {
        super.onDataLoaded(data, isRefresh, error)
        // On error, topData and the stored user are left untouched and no event is posted.
        if (error != null) return
        // Null when the presenter has no condition or its payload is another type.
        topData = presenter?.condition?.any as? CaldelioDetailTopData
        (activity as? CaldelioInfoDetailActivity)?.showNickName(topData?.nickName)
        // The toast appears only when this load follows a submitReport that saw a generating
        // status and topData still reports generating.
        if (isGenerating){
            if (CardStateHelper.isGenerating(topData?.buildStatus)){
                ToastUtils.show("正在生成中，请稍后点击重试")
            }
        }
        // In the query branch only own charts touch the user, and no event is posted.
        if (isInquire) {
            if (this.caldelioType == 1) {
                val userInfo = LoginUtils.userInfo
                // Values come straight from topData, so a null header writes nulls over the stored
                // birth data. If userInfoDTO is null, every assignment is skipped but the user is
                // still saved.
                userInfo.userInfoDTO?.birthDay = topData?.birthDay
                userInfo.userInfoDTO?.birthTime = topData?.birthTime
                userInfo.userInfoDTO?.birthProvince = topData?.birthProvince
                userInfo.userInfoDTO?.birthCity = topData?.birthCity
                userInfo.userInfoDTO?.birthCounty = topData?.birthCounty
                userInfo.userInfoDTO?.timezone = topData?.timezone
                userInfo.userInfoDTO?.longitude = topData?.longitude
                userInfo.userInfoDTO?.latitude = topData?.latitude
                LoginUtils.saveUserInfo(userInfo)
            }
        } else {
            if (this.caldelioType == 1) {
                val userInfo = LoginUtils.userInfo
                userInfo.userInfoDTO?.birthDay = topData?.birthDay
                userInfo.userInfoDTO?.birthTime = topData?.birthTime
                userInfo.userInfoDTO?.birthProvince = topData?.birthProvince
                userInfo.userInfoDTO?.birthCity = topData?.birthCity
                userInfo.userInfoDTO?.birthCounty = topData?.birthCounty
                userInfo.userInfoDTO?.timezone = topData?.timezone
                userInfo.userInfoDTO?.longitude = topData?.longitude
                userInfo.userInfoDTO?.latitude = topData?.latitude
                LoginUtils.saveUserInfo(userInfo)
                // Own chart created: other screens are told to update unless a report is being
                // finished.
                if (!isFinish) postUpdateEvent()
            } else {
                val userInfo = LoginUtils.userInfo
                // Records that the user now has a friend chart before the refresh event is posted.
                userInfo.userInfoDTO?.existFriendCaldelio = 1
                LoginUtils.saveUserInfo(userInfo)
                if (!isFinish) postRefreshEvent()
            }
        }
    }


    override fun createAdapter(): CaldelioAdapter {
        val adapter = CaldelioAdapter(this)
        // For each SVG, the shared web fragment is switched into the container whose id is the
        // passed view's id. Then, if the host is CaldelioInfoDetailActivity, a callback is
        // registered that sends the SVG as "receiveSVGData".
        adapter.setSvgRenderer { view, svg ->
            FragmentUtils.switchTo(
                    childFragmentManager,
                    webFragment,
                    view.id, false)
            (baseActivity() as? CaldelioInfoDetailActivity)?.setCallback { callbacks ->
                callbacks.onResult("receiveSVGData", svg)
            }
        }
        adapter.setDetailReportBadge(binding.detailReportNoDataBottomView)
        // Tab titles are set before the listener and colors are bound, so both apply to the new
        // tabs.
        adapter.setPagerBinder { viewPage, arrayTitleList, selectedColorArray ->
            binding.tabLayoutAa.setTabData(arrayTitleList)
            // 确保新的监听器被设置
            adapter.bindTabLayout(binding.tabLayoutAa, viewPage)
            // 确保新的颜色设置被应用
            adapter.setTabColors(binding.tabLayoutAa, selectedColorArray)
        }
        return adapter
    }

    /**
     * Arguments are read here, before the first request body is built. Defaults: calendarType 0,
     * sex 2, caldelio_type 1.
     */
    override fun createPresenter(): CaldelioDetailPresenter {
        // 读取页面参数
        birthDay = arguments?.getString("birthDay")
        birthTime = arguments?.getString("birthTime")
        birthProvince = arguments?.getString("birthProvince")
        birthCity = arguments?.getString("birthCity")
        birthCounty = arguments?.getString("birthCounty")
        timeZone = arguments?.getString("timeZone")
        longitude = arguments?.getString("longitude")
        latitude = arguments?.getString("latitude")
        calendarType = arguments?.getInt("calendarType", 0) ?: 0
        combineChartId = arguments?.getString("combineChartId")
        userName = arguments?.getString("user_name")
        relationship = arguments?.getString("relationship")
        sex = arguments?.getInt("sex", 2) ?: 2
        isInquire = arguments?.getBoolean("isInquire", false) ?: false
        caldelioType = arguments?.getInt("caldelio_type", 1) ?: 1
        // E.g. isInquire false with caldelio_type 2 gives a status 0 body with birth, friend and
        // combineChartId fields.
        val body = if (isInquire) {
            if (caldelioType == 1) {
                FormBodyBuilder.create()
                        .add("status", "1")
                        .build()
            } else {
                FormBodyBuilder.create()
                        .add("combineChartId", combineChartId)
                        .add("status", "1")
                        .build()
            }
        } else {
            if (this.caldelioType == 1) {
                // Status 0 carries the full birth data for the user's own chart.
                FormBodyBuilder.create()
                        .add("birthDay", birthDay)
                        .add("birthTime", birthTime)
                        .add("timezone", timeZone)
                        .add("birthProvince", birthProvince)
                        .add("birthCity", birthCity)
                        .add("birthCounty", birthCounty)
                        .add("longitude", longitude)
                        .add("latitude", latitude)
                        .add("calendarType", calendarType)
                        .add("status", "0")
                        .build()
            } else {
                // Adds userName, relationship, sex and combineChartId to the same birth fields.
                FormBodyBuilder.create()
                        .add("birthDay", birthDay)
                        .add("birthTime", birthTime)
                        .add("timezone", timeZone)
                        .add("birthProvince", birthProvince)
                        .add("birthCity", birthCity)
                        .add("birthCounty", birthCounty)
                        .add("longitude", longitude)
                        .add("latitude", latitude)
                        .add("calendarType", calendarType)
                        .add("status", "0")
                        .add("userName", userName)
                        .add("relationship", relationship)
                        .add("sex", sex)
                        .add("combineChartId", combineChartId)
                        .build()
            }
        }
        // pageType copies caldelioType so the presenter sees the same chart kind.
        return CaldelioDetailPresenter(this).apply {
            requestBody = body
            pageType = this@CaldelioDetailFragment.caldelioType
        }
    }

    /**
     * Replaces the request body with a status 2 request for the given chart and reloads the list
     * from its first page.
     */
    fun submitReport(combineChartId: String?, isFinish: Boolean, buildStatus: Int?) {
        presenter?.requestBody = FormBodyBuilder.create()
                .add("status", "2") //生成报告
                .add("combineChartId", combineChartId)
                .build()
        this.isFinish = isFinish
        // A generating buildStatus overrides isFinish to false, so no player starts and the next
        // load can show the still-generating toast.
        if (CardStateHelper.isGenerating(buildStatus)) {
            this.isFinish = false
            isGenerating = true
        }
        reloadFromStart()
    }


    fun shareScreenshot() {
        // Returns without sharing when the fragment has no activity.
        val startActivity = baseActivity() ?: return
        val starSignLayout = ((adapter as CaldelioAdapter?)?.starSignLayout)
        val topLayout = ((adapter as CaldelioAdapter?)?.topLayout)
        // Views are drawn on the calling thread. Zero width or height means the view is not laid
        // out yet, so no bitmap is drawn for it.
        val starSignBitmap = starSignLayout?.takeIf { it.width != 0 && it.height != 0 }?.let { BitmapUtils.drawViewToBitmap(it) }
        val topBitmap = topLayout?.takeIf { it.width != 0 && it.height != 0 }?.let { BitmapUtils.drawViewToBitmap(it) }
        // Saving runs on a worker thread. Dialog and toast calls are sent back to the UI thread.
        thread {
            // The progress dialog is shown before any file is written.
            startActivity.runOnUiThread {
                DialogUtils.showProgressDialog()
            }
            //先获取starSignLayout滚动view的宽高
            starSignLayout?.let {
                // A missing bitmap means the view was not laid out yet. That image is skipped
                // and a toast is shown.
                if (starSignBitmap == null) {
                    startActivity.runOnUiThread {
                        ToastUtils.show("截图还未生成")
                    }
                } else {
                    val bitmap = starSignBitmap
                    // The star-sign view's image is saved as caldelio_report_top.jpg.
                    BitmapUtils.saveBitmap(startActivity, bitmap, "caldelio_report_top.jpg")
                }
            }

            //先获取topLayout滚动view的宽高
            topLayout?.let {
                if (topBitmap == null) {
                    startActivity.runOnUiThread {
                        ToastUtils.show("截图还未生成")
                    }
                } else {
                    val bitmap = topBitmap
                    // The top view's image is saved as caldelio_report_bottom.jpg.
                    BitmapUtils.saveBitmap(startActivity, bitmap, "caldelio_report_bottom.jpg")
                }
            }
            startActivity.runOnUiThread {
                DialogUtils.dismissProgressDialog()
            }
            // The share screen opens after both saves and after the dismiss is posted, whether or
            // not any image was saved.
            ShareCaldelioActivity.start(startActivity)
        }

    }

    override fun showLoading() {
        // While finishing, the activity's player replaces the list's loading state.
        if (isFinish)
            (activity as? CaldelioInfoDetailActivity)?.initPlayer() //UI变成播放状态
        else
            super.showLoading()
    }
}
