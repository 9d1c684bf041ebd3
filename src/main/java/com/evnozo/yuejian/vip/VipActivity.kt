/*
 * Hosts a VIP page and an SVIP page in a ViewPager2 under a custom tab bar, loads one product list
 * for both, and handles purchases by refreshing privileges, posting a diary update event and
 * playing a success animation. Tab selection, page scrolling and the scroll offsets the fragments
 * report all feed currentType and scrollOffsets, which set the toolbar background alpha. A static
 * callback, set through the companion before start, is taken and cleared at most once per
 * purchase, or dropped when the screen finishes. bindEvents sets up the toolbar, then the tabs,
 * then starts the network load.
 */
package com.evnozo.yuejian.vip

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import api.ApiCallback
import api.ApiError
import app.auth.NetworkServiceInitializer
import app.common.util.ActivityNavigator
import app.common.util.DensityUtils
import app.common.util.ViewPaddingUtils
import app.ui.base.BaseActivity
import app.vip.TabFragmentAdapter
import app.vip3.VipFragment
import com.gyf.immersionbar.ImmersionBar
import com.synonor.base.event.EventDispatcher
import com.synonor.common.utils.DepthPageTransformer
import com.synonor.common.utils.LoginUtils
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ProductListBean
import com.evnozo.yuejian.bean.ProductPrivilegeBean
import com.evnozo.yuejian.databinding.ActivityVipBinding
import event.DiaryUpdateEvent
import log.Logger
import membership.MembershipType
import model.TitledValues
import network.NetworkConfig
import res.ResourceUtils
import tablayout.TabSelectListener
import rx.CallAdapterHelper

class VipActivity : BaseActivity() {

    /** 进入会员中心的业务场景，用于区分成功回调处理 */
    val entryScene by lazy {
        // Read once, on first access, from the extra that start writes.
        VipEntryScene.fromName(
            intent.getStringExtra("extra_entry_scene")
        )
    }

    private val initialType by lazy {
        VipCenterType.fromName(
            intent.getStringExtra("extra_initial_center_type")
        )
    }

    /**
     * The first access both inflates the layout and sets it as the content view, so the layout is
     * attached whenever binding is first touched.
     */
    private val binding by lazy {
        ActivityVipBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /** VIP 子页面 */
    private val vipFragment = VipFragment.newInstance(VipCenterType.VIP)

    /** SVIP 子页面 */
    private val svipFragment = VipFragment.newInstance(VipCenterType.SVIP)

    /** ViewPager2 页面集合 */
    private val fragments = arrayListOf<Fragment>(vipFragment, svipFragment)

    private val pagerAdapter by lazy {
        TabFragmentAdapter(this, fragments)
    }

    /** 顶部 Tab 数据源 */
    private val tabItems = ArrayList<TitledValues>()

    /** 记录每个 Tab 当前滚动偏移量，用于切换时恢复透明度 */
    private val scrollOffsets = mutableMapOf(
        VipCenterType.VIP to 0,
        VipCenterType.SVIP to 0
    )

    /**
     * Only selectTab changes this, and setScrollOffset repaints the toolbar only for this type.
     */
    private var currentType: VipCenterType = VipCenterType.VIP

    companion object {

        /**
         * Static, so it can be set before the activity exists and can outlive any one instance.
         */
        private var callback: (() -> Unit)? = null

        private val pendingCallback: (() -> Unit)?
            get() = callback

        fun start(
            context: Context?,
            scene: VipEntryScene = VipEntryScene.GENERAL,
            initialType: VipCenterType = VipCenterType.VIP
        ) {
            // A null context returns silently, and nothing is started.
            context ?: return
            val bundle = Bundle()
            bundle.putString("extra_entry_scene", scene.name)
            bundle.putString("extra_initial_center_type", initialType.name)
            ActivityNavigator.startWithBundle(bundle, context, VipActivity::class.java)
        }

        /**
         * 会员购买成功后的回调。
         */
        fun setCallback(block: (() -> Unit)?) {
            callback = block
        }

        fun clearCallback() = setCallback(null)

        /**
         * Returns the pending block and clears it in one step, so the same block cannot run from
         * both onPurchaseSuccess and showSuccess.
         */
        fun takeCallback(): (() -> Unit)? {
            val current = pendingCallback
            clearCallback()
            return current
        }
    }

    override fun bindEvents() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.color_primary)
            .navigationBarColor(R.color.color_F4F3F5)
            .fitsSystemWindows(false)
            .init()

        initToolbar()
        initTabs()
        loadProducts()
    }

    private fun initToolbar() = binding.apply {
        ViewPaddingUtils.setPadding(toolbar, 0, ImmersionBar.getStatusBarHeight(this@VipActivity), 0, 0)
        // This runs before initTabs applies initialType, but both offsets are 0 here, so alpha is
        // 0 either way.
        updateToolbarAlpha(scrollOffsets[currentType] ?: 0)

        // 返回按钮
        toolbar.setNavigationOnClickListener { onBackPressed() }

        // 充值记录
        ivMembershipRecord.setOnClickListener {
            openRecord()
        }
    }

    private fun initTabs() = binding.apply {
        val iconNormal = intArrayOf(R.mipmap.ic_vip_tab_vip, R.mipmap.ic_vip_tab_svip)
        val iconSelected = intArrayOf(R.mipmap.ic_vip_tab_vip_selected, R.mipmap.ic_vip_tab_svip_selected)
        // One tab per icon pair, and the empty titles leave icon-only tabs.
        for (index in iconNormal.indices) {
            tabItems.add(TitledValues("", iconNormal[index], iconSelected[index]))
        }
        tabLayout.setTabData(tabItems)
        viewPager.adapter = pagerAdapter
        // With a limit equal to the page count, both pages stay attached and keep their scroll
        // state and product data.
        viewPager.offscreenPageLimit = fragments.size
        viewPager.setPageTransformer(DepthPageTransformer(1.0f))

        tabLayout.setOnTabSelectListener(object : TabSelectListener {
            override fun onTabSelect(position: Int) {
                viewPager.setCurrentItem(position, true)
            }

            override fun onTabReselect(position: Int) {
            }
        })

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // 跟随页面滚动比例，保持自定义指示线与内容平移一致。
                tabLayout.scrollIndicator(position, positionOffset)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Fragment visibility changes only once scrolling settles, while onPageSelected
                // updates the tab mid-swipe.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    setActiveFragment(viewPager.currentItem)
                }
            }

            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })

        // Any type other than VIP opens on index 1.
        val initialIndex = if (initialType == VipCenterType.VIP) 0 else 1
        // Setting an item that is already current does not fire onPageSelected, so the tab and
        // fragment visibility are applied directly below.
        viewPager.setCurrentItem(initialIndex, false)
        selectTab(initialIndex)
        setActiveFragment(initialIndex)
    }

    /**
     * 选中指定 Tab，同步工具栏透明度和自定义指示线颜色
     */
    private fun selectTab(position: Int) {
        // Position 0 maps to VIP, and any other position maps to SVIP.
        currentType = if (position == 0) VipCenterType.VIP else VipCenterType.SVIP
        binding.tabLayout.setCurrentTab(position)
        binding.tabLayout.setIndicatorColor(
            ResourceUtils.getColor(
                this,
                if (position == 0) {
                    R.color.color_E7B472
                } else {
                    R.color.vip_banner_start
                }
            )
        )
        // Restores the alpha from this tab's remembered offset, so each tab keeps its own toolbar
        // fade.
        updateToolbarAlpha(scrollOffsets[currentType] ?: 0)
    }

    private fun loadProducts() {
        // Snapshots the account and base URL, so a response that arrives after either one changes
        // is dropped.
        val accountId = LoginUtils.accountId
        val requestKey = NetworkConfig.currentBaseUrl()
        // One request covers both product groups, and the same result goes to both fragments.
        NetworkServiceInitializer.newService
            .fetchProductList("membership_vip|membership_svip", "android")
            .compose(CallAdapterHelper.bindLifecycle(this))
            .subscribe(object : ApiCallback<ProductListBean>() {
                override fun onSuccess(result: ProductListBean?) {
                    // Also drops responses that arrive after the screen is closing or gone.
                    if (isFinishing || isDestroyed) {
                        return
                    }
                    if (accountId != LoginUtils.accountId) {
                        return
                    }
                    if (requestKey != NetworkConfig.currentBaseUrl()) {
                        return
                    }
                    // A null result is ignored, and the fragments are not notified.
                    result ?: return
                    vipFragment.onProductListLoaded(result)
                    svipFragment.onProductListLoaded(result)
                }

                override fun onError(error: ApiError?) {
                    if (isFinishing || isDestroyed) {
                        return
                    }
                    if (accountId != LoginUtils.accountId) {
                        return
                    }
                    if (requestKey != NetworkConfig.currentBaseUrl()) {
                        return
                    }
                    // Errors are only logged, so the fragments keep whatever they already showed.
                    Logger.logError(error?.message)
                }
            })
    }

    /**
     * 购买成功后刷新两个 Tab 的特权信息，并播放统一成功动画。
     */
    fun onPurchaseSuccess(level: Int, privilegeBean: ProductPrivilegeBean?) {
        if (isFinishing || isDestroyed) {
            return
        }
        // The same privilege bean goes to both fragments, and it is skipped when null.
        privilegeBean?.let {
            vipFragment.updatePrivilege(it)
            svipFragment.updatePrivilege(it)
        }
        EventDispatcher.getInstance().postEvent(DiaryUpdateEvent(10))
        // In the DORVOVEX scene the callback runs right away, before the animation, so the later
        // takeCallback in showSuccess gets null.
        if (entryScene == VipEntryScene.DORVOVEX) {
            takeCallback()?.invoke()
        }
        showSuccess(level)
    }

    fun setScrollOffset(type: VipCenterType, offsetY: Int) {
        // Negative offsets clamp to 0. The offset is stored even for the hidden tab, so switching
        // to it later restores its alpha.
        val safeOffset = offsetY.coerceAtLeast(0)
        scrollOffsets[type] = safeOffset
        if (type == currentType) {
            updateToolbarAlpha(safeOffset)
        }
    }

    /**
     * 跳转到充值记录页面
     */
    private fun openRecord() {
        VipRecordActivity.start(this)
    }

    /**
     * 控制 ViewPager 左右滑动手势是否可用
     */
    fun setSwipeEnabled(enabled: Boolean) {
        binding.viewPager.isUserInputEnabled = enabled
    }

    /**
     * 播放购买成功动画，完成后按入口场景决定收起动画还是关闭页面。
     */
    private fun showSuccess(level: Int) {
        // The trailing lambda is run by the motion view once playback ends.
        binding.membershipSuccessMotionView.play(
            MembershipType.fromIndex(level)
        ) {
            // PERSONAL keeps the screen open and drops any pending callback without running it,
            // while every other scene runs it and then finishes.
            if (entryScene == VipEntryScene.PERSONAL) {
                binding.membershipSuccessMotionView.hide()
                clearCallback()
            } else {
                takeCallback()?.invoke()
                finish()
            }
        }
    }

    fun selectSvipTab() {
        // Going through ViewPager2 lets the page callbacks update the tab and fragment visibility.
        binding.viewPager.setCurrentItem(1, true)
    }

    /**
     * Takes the first positive value among the laid-out height, the measured height and the
     * LayoutParams height, so it still works before layout, then adds the top margin. For example,
     * height 0, measured height 0, params height 150 and topMargin 0 give 150.
     */
    fun getToolbarOffset(): Int {
        val params = binding.toolbar.layoutParams as? ViewGroup.MarginLayoutParams
        return (listOf(
            binding.toolbar.height,
            binding.toolbar.measuredHeight,
            params?.height ?: 0
        ).filter { it > 0 }
            .firstOrNull() ?: 0) + (params?.topMargin ?: 0)
    }

    override fun onDestroy() {
        binding.membershipSuccessMotionView.release()
        // isFinishing is false when the activity is only being recreated, for example on rotation,
        // so the callback survives that.
        if (isFinishing) {
            clearCallback()
        }
        super.onDestroy()
    }

    /**
     * 根据滚动偏移动态调整工具栏和底部遮罩的透明度，渐现效果
     */
    private fun updateToolbarAlpha(offsetY: Int) = binding.apply {
        // The fade spans 68 dp of scroll. An offset of half that range gives progress 0.5 and
        // alpha 0.46, and any offset of 68 dp or more caps alpha at 0.92, so the toolbar never
        // becomes fully opaque.
        val scrollRange = DensityUtils.dpToPx(68f)
        val progress = (offsetY.toFloat() / scrollRange).coerceIn(0f, 1f)
        val alpha = (progress * 0.92f).coerceIn(0f, 0.92f)
        bgToolbar.alpha = alpha
        bgToolbarBottom.alpha = alpha
    }

    /**
     * 切换 Fragment 的可见状态
     */
    private fun setActiveFragment(position: Int) {
        val activeType = if (position == 0) VipCenterType.VIP else VipCenterType.SVIP
        // Each fragment is marked visible only when its own currentCenterType matches the active
        // page.
        fragments.filterIsInstance<VipFragment>()
            .forEach { fragment ->
                fragment.setUserVisible(fragment.currentCenterType == activeType)
            }
    }
}
