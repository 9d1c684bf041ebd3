/*
 * Shows a detail screen that pairs a horizontal planet list with an explanation list and an
 * embedded web view. The web view fragment is obtained when the activity is constructed, attached
 * after a short delay in initView, and then exchanges data through two function fields.
 * svgCallback sends the SVG string from the launching intent, and callbackSetter stores the web
 * callback and starts the planet request. When that request succeeds, selecting a planet rebuilds
 * the explanation entries and sends a turnTheCaldelio message to the web side. Network or web
 * failures show a no-network view whose retry button either reloads or only shows a toast.
 */
package com.evnozo.yuejian.caldelio

import app.common.util.FragmentUtils
import divider.DividerDecorationBuilder
import utils.NetworkUtils
import app.common.util.ToastUtils
import utils.ViewUtils

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import adapter.ExplainAdapter
import adapter.PlanetAdapter

import com.gyf.immersionbar.ImmersionBar
import com.synonor.common.utils.Bitmaputils
import com.synonor.common.utils.DialogUtils
import com.synonor.common.webview.SzxdServiceLoader
import com.synonor.common.webview.impl.IWebViewService
import com.synonor.common.webview.impl.IWebviewCallback
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemPlanetInfoBean
import com.evnozo.yuejian.bean.PlanetExplainBean
import com.evnozo.yuejian.databinding.ActivityCaldelioExplainDetailBinding
import com.evnozo.yuejian.utils.levelRecyclerView.LevelRecyclerView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.remote.ApiModule

import webview.fragment.WebViewFragment

import config.UrlConfig
import api.ApiCallback
import api.ApiError
import rx.CallAdapterHelper

import app.ui.base.BaseActivity

class CaldelioExplainDetailActivity : BaseActivity() {

    // Inflates the view binding reflectively and sets its root as the content view
    private val binding: ActivityCaldelioExplainDetailBinding by lazy {
        // The content view is set on the first access to binding, so whichever line touches
        // binding first also attaches the layout.
        val viewBinding = ActivityCaldelioExplainDetailBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityCaldelioExplainDetailBinding
        setContentView(viewBinding.root)
        viewBinding
    }

    private val explainAdapter: ExplainAdapter by lazy { ExplainAdapter() }

    /**
     * Clicking a planet only scrolls the level list to that position; the explanation list and the
     * web message are updated in onLevelChanged.
     */
    private val planetAdapter: PlanetAdapter by lazy {
        PlanetAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                binding.recyclerView.smoothScrollToPosition(position)
            }
        }
    }

    /**
     * When invoked with a web callback, this stays null until initView assigns it, so any call
     * made before then has nothing to run.
     */
    var callbackSetter: ((IWebviewCallback) -> Unit)?

    var svgCallback: ((IWebviewCallback) -> Unit)?

    private var fragment: Fragment?

    private var webCallback: IWebviewCallback?

    private var endpoint: String?

    private var attachJob: Job? = null

    /**
     * Starts every field empty; fragment stays null when the service loader returns no
     * IWebViewService.
     */
    init {
        endpoint = null
        webCallback = null
        svgCallback = null
        callbackSetter = null
        fragment = SzxdServiceLoader.load(IWebViewService::class.java)?.let { loader ->
            loader.getWebViewFragment(UrlConfig.getCaldelioUrl(), false)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The SVG string is kept here and read later, when svgCallback runs, not when it is
        // assigned.
        endpoint = intent.getStringExtra("svg")
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this).statusBarDarkFont(false)
            .statusBarColor(R.color.color_transparency).navigationBarColor(R.color.color_0076FF)
            .fitsSystemWindows(false).init()
        ViewUtils.setMargins(binding.toolbar, 0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        // The rule view starts at 500, which sits just below the 520 floor applied in the scroll
        // listener.
        binding.moneySelectRuleView.setValue(500.0f)
        binding.ivImage.setImageBitmap(Bitmaputils.getBitmap(this, "caldelio.jpg"))
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        val webViewFragment = fragment as? WebViewFragment
        // A finish callback from the web view shows the no-network view in mode 1, where retry
        // only shows a toast and does not reload.
        webViewFragment?.setFinishCallback {
            showNoNet(1)
        }

        showLoading()
        // The fragment is attached 500 ms after launch on the main thread, and svgCallback is only
        // set after that, so the SVG cannot be sent before the fragment is in the container.
        attachJob = GlobalScope.launch(Dispatchers.Main) {
            delay(500)
            FragmentUtils.switchFragment(supportFragmentManager, fragment, R.id.container, false)
            // A missing SVG extra is sent as an empty string rather than null.
            svgCallback = { wvc ->
                wvc.onResult("receiveSVGData", endpoint ?: "")
            }
        }
        // The planet request starts only when the web side hands over its callback, so
        // turnTheCaldelio messages have a target once data arrives.
        callbackSetter = { webviewCallback ->
            webCallback = webviewCallback
            loadData()
        }

        binding.recyclerView.apply {
            adapter = planetAdapter
            levelListener = object : LevelRecyclerView.LevelListener {
                override fun onLevelChanged(i: Int) {
                    planetAdapter.run {
                        // The index comes from the level list, so it must be a valid position in
                        // the adapter's data.
                        val item = data[i]
                        // The explanation list always has a type-1 entry and a type-3 entry, with
                        // a type-2 chart phase entry between them only when that list is non-null
                        // and non-empty, giving either 2 or 3 entries.
                        val explainBeanList = arrayListOf(
                            PlanetExplainBean(1, item.configResult)
                        )
                        item.chartPhaseList?.let {
                            if (it.isNotEmpty()) {
                                explainBeanList.add(
                                    PlanetExplainBean(2, chartPhaseList = it)
                                )
                            }
                        }
                        explainBeanList.add(PlanetExplainBean(3))
                        explainAdapter.R(explainBeanList)
                        binding.explainRecyclerView.scrollToPosition(0)
                        // Null ids become empty strings; for example, planetId "5" with house null
                        // sends {"planetId":"5","house":""}.
                        webCallback?.onResult(
                            "turnTheCaldelio",
                            "{\"planetId\":\"${item.planetId ?: ""}\",\"house\":\"${item.house ?: ""}\"}"
                        )
                    }
                    // Updates the selected position and then redraws every row so the highlight
                    // moves.
                    planetAdapter.setSelectedPosition(i)
                    planetAdapter.notifyDataSetChanged()
                }
            }
            // Posting defers adding the listener until the view has been laid out.
            post {
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        val computeH = recyclerView.computeHorizontalScrollOffset()
                        val computeRange = recyclerView.computeHorizontalScrollRange()
                        // Maps the scroll fraction onto the rule's range, for example offset 300
                        // of range 1200 with rangeDistance 2000 gives 500, which is then raised to
                        // 520.
                        val value = computeH / computeRange.toFloat() * binding.moneySelectRuleView.rangeDistance
                        binding.moneySelectRuleView.setCurrentDistance(if (value <= 500) 520f else value)
                    }
                })
            }
        }
        binding.explainRecyclerView.apply {
            adapter = explainAdapter
            val decoration = DividerDecorationBuilder.ItemDecorationBuilderStep(this@CaldelioExplainDetailActivity)
                .color(ContextCompat.getColor(this@CaldelioExplainDetailActivity, R.color.color_transparency))
                .size(R.dimen.dp_10)
                .showFirstDivider()
                .build()
            addItemDecoration(decoration)
        }
    }

    private fun loadData() {
        // Without a network, no request is made and the no-network view is shown, which also hides
        // the loading dialog.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.show(getString(R.string.text_network_error))
            showNoNet()
            return
        }

        // The planet list is requested with the svg_id extra from the intent.
        ApiModule.newService.getPlanetCorpus(intent?.getStringExtra("svg_id"))
            .k(CallAdapterHelper.bindLifecycle(this))
            .b(object : ApiCallback<ArrayList<ItemPlanetInfoBean>>() {
                override fun onFailure(error: ApiError?) {
                    showNoNet()
                    hideLoading()
                    ToastUtils.show(error?.errorMsg)
                }

                override fun onSuccess(data: ArrayList<ItemPlanetInfoBean>?) {
                    // With a null result nothing here changes; with an empty list the adapter is
                    // given it but no planet is selected.
                    data?.let { lst ->
                        hideNoNet()
                        hideLoading()
                        planetAdapter.S(lst)
                        if (lst.isNotEmpty()) {
                            // Selects the first planet, which fills the explain list and turns the
                            // caldelio.
                            binding.recyclerView.levelListener?.onLevelChanged(0)
                        }
                    }
                }
            })
    }

    override fun showLoading() {
        DialogUtils.showProgressDialog(this, getString(R.string.text_loading))
    }

    private fun hideNoNet() {
        binding.noNetView.setVisibility(View.GONE)
    }

    /**
     * A param of 1 makes retry show a toast only; null or any other value makes retry call
     * loadData again.
     */
    private fun showNoNet(param: Int? = null) {
        hideLoading()
        binding.noNetView.setVisibility(View.VISIBLE)
        binding.errorReloadText.setOnClickListener {
            if (param != null && param == 1) {
                ToastUtils.show(getString(R.string.comm_tip_operate_frequient))
            } else {
                loadData()
            }
        }
    }

    override fun hideLoading() {
        DialogUtils.dismissProgressDialog()
    }

    /**
     * Cancelling the job stops the delayed fragment switch from running after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        attachJob?.cancel()
        attachJob = null
        super.onDestroy()
    }

    companion object Launcher {
        /**
         * A null context makes this do nothing. Otherwise frameContainer is paired with the
         * transition name "1" for the shared-element animation, and svg and svg_id travel as
         * extras read by initData and loadData.
         */
        fun launch(context: BaseActivity?, svg: String?, svg_id: String?, frameContainer: View) {
            if (context == null) return
            val intent = Intent(context, CaldelioExplainDetailActivity::class.java)
            val transitionName = "1"
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                context,
                Pair(frameContainer, transitionName)
            ).toBundle()
            intent.putExtra("svg", svg)
            intent.putExtra("svg_id", svg_id)
            ContextCompat.startActivity(context, intent, options)
        }
    }
}
