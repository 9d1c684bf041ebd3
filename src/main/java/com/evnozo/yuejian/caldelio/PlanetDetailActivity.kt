/*
 * Shows a chart in a web fragment above a horizontal planet list and an explanation list, and
 * keeps the three in step. Intent extras are read in onPreCreate, and bindEvents then builds the
 * views and adds the web fragment after a 500 ms delay. Nothing in this class invokes
 * callbackAction. The planet list loads only when a caller passes a web callback to it.
 * loadChartData fills the list and selects a starting planet. Each selection rebuilds the
 * explanations, sends the planet and house ids to the web page, and updates planetCode.
 */
package com.evnozo.yuejian.caldelio

import divider.DividerDecorationBuilder
import analysis.PlanetAdapter
import analysis.PlanetExplainAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseActivity
import api.ApiCallback
import api.ApiError
import com.gyf.immersionbar.ImmersionBar
import com.synonor.common.utils.Bitmaputils
import com.synonor.common.utils.DialogUtils
import com.synonor.common.webview.SzxdServiceLoader
import com.synonor.common.webview.impl.IWebViewService
import com.synonor.common.webview.impl.IWebviewCallback
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ChartsPlanetDetailBean
import com.evnozo.yuejian.bean.PlanetExplainBean
import com.evnozo.yuejian.databinding.ActivityPlanetDetailBinding
import com.evnozo.yuejian.utils.levelRecyclerView.LevelRecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.auth.NetworkServiceInitializer
import rx.CallAdapterHelper
import app.common.util.DensityUtils
import app.common.util.FragmentUtils
import app.common.util.ToastUtils
import com.synonor.common.utils.LoginUtils
import app.common.util.ViewPaddingUtils
import webview.fragment.WebViewFragment

/**
 * 行星详情
 */

class PlanetDetailActivity : BaseActivity() {
    /**
     * Set in bindEvents only when the service loader returns a service, otherwise it stays null.
     */
    private var fragment: Fragment? = null          //星盘
    /**
     * Sent to the web page by retryAction under "receiveSVGData", as an empty string when null.
     */
    private var chartSvg: String? = null            //svgData
    /**
     * Starts from the "planet_code" extra and picks the first planet shown after loading. Each
     * later selection overwrites it.
     */
    private var planetCode: String? = null          // 行星的成员code
    private var chartSvgUrl: String? = null         //svg的url
    private var profileId: String? = null           //用户Id
    private var profileType: String? = null         //用户类型
    /**
     * Stays null until the delayed fragment add has run, about 500 ms into bindEvents.
     */
    var retryAction: ((IWebviewCallback) -> Unit)? = null
    /**
     * The private setter means only this class replaces the action, though any holder of the
     * activity can invoke it.
     */
    var callbackAction: ((IWebviewCallback) -> Unit)? = null
        private set
    /**
     * Stays null until callbackAction runs, and later calls to callbackAction replace it.
     */
    private var webCallback: IWebviewCallback? = null

    // 通过反射调用 inflate 创建布局并设置为页面内容
    private val binding: ActivityPlanetDetailBinding by lazy {
        val inflated = ActivityPlanetDetailBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityPlanetDetailBinding
        // setContentView runs on the first read of binding, so that first access in bindEvents is
        // what attaches the layout.
        setContentView(inflated.root)
        inflated
    }

    private val planetAdapter: PlanetAdapter by lazy {
        PlanetAdapter().apply {
            // A click only scrolls the list. This listener does not itself change the selection or
            // notify the web page.
            setOnItemClickListener { _, _, position ->
                binding.recyclerView.smoothScrollToPosition(position)
            }
        }
    }
    private val explainAdapter: PlanetExplainAdapter by lazy {
        PlanetExplainAdapter()
    }

    /**
     * Missing extras read as null here.
     */
    override fun onPreCreate(savedInstanceState: Bundle?) {
        chartSvg = intent.getStringExtra("chart_svg")
        planetCode = intent.getStringExtra("planet_code")
        chartSvgUrl = intent.getStringExtra("chart_svg_url")
        profileId = intent.getStringExtra("profile_id")
        profileType = intent.getStringExtra("profile_type")
    }

    override fun bindEvents() {
        super.bindEvents()
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.black_070823)
            .navigationBarColor(R.color.black_0C0A17)
            .fitsSystemWindows(false)
            .init()

        binding.apply {
            ViewPaddingUtils.setPadding(toolbar, 0, ImmersionBar.getStatusBarHeight(this@PlanetDetailActivity), 0, 0)
            // Starts the ruler at 500. The scroll listener below never sets a value at or under
            // 500, and uses 520 instead.
            moneySelectRuleView.setValue(500f)
            ivImage.setImageBitmap(Bitmaputils.getBitmap(this@PlanetDetailActivity, "caldelio.jpg"))
            toolbar.setNavigationOnClickListener { onBackPressed() }
            val service = SzxdServiceLoader.load(IWebViewService::class.java)
            if (service != null) {
                fragment = service.createFragment(chartSvgUrl ?: "", false)
            }
            (fragment as? WebViewFragment)?.setOnLoadErrorListener {
                showNoNetView(1)
            }
            showLoading()
            // Runs on the main thread. The fragment is added only after the 500 ms delay.
            GlobalScope.launch(Dispatchers.Main) {
                // 延迟后再添加网页
                delay(500)
                FragmentUtils.replaceFragment(supportFragmentManager, fragment, R.id.container, false)
                // Assigned only after the fragment is in place, so any earlier use finds it null.
                retryAction = { callbacks ->
                    callbacks.onResult("receiveSVGData", chartSvg ?: "")
                }
            }

            // When invoked, this keeps the web callback for later caldelio turns and then loads
            // the planet list. Selections made before this have no web callback to notify.
            callbackAction = {
                webCallback = it
                loadChartData()
            }
            recyclerView.apply {
                adapter = planetAdapter
                setLevelListener(object : LevelRecyclerView.LevelListener {
                    override fun onLevelSelected(position: Int) {
                        // Position must index planetAdapter.data, and the list must already be
                        // loaded.
                        val item = planetAdapter.data[position]
                        // Always holds a house entry with index 1, and adds an aspects entry with
                        // index 2 only when aspects are present. For example, a planet with no
                        // aspects yields one row.
                        val explainData = arrayListOf<PlanetExplainBean>().apply {
                            val houseInterpretation = item.house?.interpretation
                            add(
                                PlanetExplainBean(
                                    index = 1,
                                    subject = item.subject,
                                    analysis = houseInterpretation
                                )
                            )
                            val aspects = item.aspects
                            if (!aspects.isNullOrEmpty())
                                add(
                                    PlanetExplainBean(
                                        index = 2,
                                        aspects = aspects
                                    )
                                )
                        }
                        explainAdapter.setNewInstance(explainData)
                        //更新布局到第一个位置
                        binding.explainRecyclerView.scrollToPosition(0)
                        // The JSON is built by string concatenation. Planet id "p3" and house id
                        // "h5" give {"planetId":"p3","house":"h5"}, and a missing id becomes "".
                        webCallback?.onResult("turnTheCaldelio",
                            "{\"planetId\":\"" + (item.planet?.svgPlanetId.orEmpty()) + "\",\"house\":\"" + (item.house?.svgHouseId.orEmpty()) + "\"}"
                        )
                        planetAdapter.setSelectedPosition(position)
                        planetCode = item.planet?.code
                        // Rebinds every row so both the old and the new selected item redraw.
                        planetAdapter.notifyDataSetChanged()
                    }

                })
            }
            // Posted, so the listener is attached after the first layout pass.
            binding.recyclerView.post {
                binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Maps horizontal scroll progress onto the ruler. For example, offset 300,
                        // range 1200 and rangeDistance 4000 give 0.25 × 4000 = 1000. Offset 0
                        // gives 0, which is clamped to 520.
                        val scrollFloat = recyclerView.computeHorizontalScrollOffset().toFloat() / recyclerView.computeHorizontalScrollRange().toFloat() * binding.moneySelectRuleView.getRangeDistance()
                        binding.moneySelectRuleView.setCurrentDistance(
                            if (scrollFloat <= 500f) {
                                520f
                            } else scrollFloat
                        )

                    }
                })
            }

            binding.explainRecyclerView.apply {
                adapter = explainAdapter
                // Adds a divider drawn in the page background colour with size dp_132, including
                // one before the first item.
                addItemDecoration(
                    DividerDecorationBuilder.ItemDecorationBuilderStep(this@PlanetDetailActivity)
                        .color(ContextCompat.getColor(this@PlanetDetailActivity, R.color.black_070823))
                        .size(R.dimen.dp_132)
                        .showFirstDivider()
                        .build()
                )
            }
        }
    }

    companion object {
        /**
         * 打开详情页面
         */
        fun launch(
            rightActivity: BaseActivity?,
            chartSvg: String?,
            chartSvgUrl: String?,
            frameContainer: View,
            planetCode: String?,
            profileId: String?,
            profileType: String?
        ) {
            // A null activity opens nothing.
            if (rightActivity != null) {
                val intent = Intent(rightActivity, PlanetDetailActivity::class.java)
                //设置共享元素过渡动画
                val option = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    rightActivity,
                    androidx.core.util.Pair(frameContainer, "1")
                ).toBundle()
                intent.putExtra("chart_svg", chartSvg)
                intent.putExtra("profile_id", profileId)
                intent.putExtra("profile_type", profileType)
                intent.putExtra("planet_code", planetCode)
                intent.putExtra("chart_svg_url", chartSvgUrl)
                // Passes the animation bundle built above as the start options.
                ContextCompat.startActivity(rightActivity, intent, option)
            }
        }
    }

    /**
     * 获取行星的详细数据
     */
    private fun loadChartData() {
        // When logged out, the error view is shown with the default navigationId, so its retry
        // button calls this method again.
        if (!LoginUtils.isLogin()) {
            ToastUtils.show(getString(R.string.token_invalid))
            showNoNetView()
            return
        }
        // The request is keyed by profileType and profileId from the intent.
        NetworkServiceInitializer.getNewService().getChartPlanetDetail(profileType, profileId).compose(CallAdapterHelper.bindLifecycle(this))
            .subscribe(object : ApiCallback<ChartsPlanetDetailBean>() {
                // Shows the error view with a retry button that calls this method again, plus the
                // API message as a toast.
                override fun onFailure(apiError: ApiError?) {
                    showNoNetView()
                    hideLoading()
                    ToastUtils.show(apiError?.message)
                }

                override fun onSuccess(data: ChartsPlanetDetailBean?) {
                    // A null list shows the error view and returns.
                    val planetAnalysisList = data?.planetAnalysisList ?: return showNoNetView()
                    hideNoNetView()
                    hideLoading()
                    planetAdapter.setList(planetAnalysisList)
                    // An empty list leaves nothing selected and sends nothing to the web page.
                    if (planetAnalysisList.isEmpty())
                        return
                    //找到要从哪个行星开始显示
                    val index = planetAnalysisList.indexOfFirst { it.planet?.code == planetCode }
                    var position = if (index == -1) 0 else index
                    // Position 0 is selected by calling the listener directly. Any other position
                    // is passed to scrollToLevel after layout, with 126 dp in pixels as its last
                    // argument.
                    if (position == 0)
                        binding.recyclerView.levelListener?.onLevelSelected(position)
                    else
                        binding.recyclerView.post {
                            binding.recyclerView.scrollToLevel(position, false, DensityUtils.dp2px(126f))
                        }
                }
            })
    }

    /**
     * A navigationId of 1 marks a web load error, and any other value, including null, makes retry
     * call loadChartData. Each call replaces the previous click listener.
     */
    private fun showNoNetView(navigationId: Int? = null) {
        hideLoading()
        binding.noNetView.visibility = View.VISIBLE
        binding.errorReloadText.setOnClickListener {
            if (navigationId != 1)
                loadChartData()
            else
                ToastUtils.show("加载失败，请重试。")
        }
    }

    private fun hideNoNetView() {
        binding.noNetView.visibility = View.GONE
    }

    /**
     * Shows a progress dialog titled with the loading string, and hideLoading dismisses it.
     */
    override fun showLoading() {
        DialogUtils.showProgressDialog(
            this@PlanetDetailActivity,
            getString(R.string.loading)
        )
    }

    override fun hideLoading() {
        DialogUtils.dismissProgressDialog()
    }
}
