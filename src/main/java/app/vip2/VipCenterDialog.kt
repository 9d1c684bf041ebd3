/*
 * Bottom-sheet dialog that shows two membership pages in a pager under an icon-only tab strip. It
 * loads the product list once and pushes it to every page. The page callback keeps the tab
 * indicator, the background image and each page's selected flag in step with swipes, and asks the
 * visible page to measure itself, which lets setPagerHeight fit the pager to that page. A loaded
 * list or a failure flag is cached so that a page attached later can catch up through bindPage.
 * Pay success is reported through an optional fragment-result key and an optional callback.
 */
package app.vip2

import log.Logger
import event.DiaryUpdateEvent
import app.auth.NetworkServiceInitializer
import rx.CallAdapterHelper
import app.ui.activity.ProgressActivity
import model.TitledValues
import tablayout.TabSelectListener
import app.common.util.DensityUtils
import app.common.util.OutlineHelper
import app.vip.TabFragmentAdapter
import app.vip3.VipCenterFragment
import androidx.core.os.bundleOf
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.synonor.base.event.EventDispatcher
import com.synonor.common.utils.LoginUtils
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ProductListBean
import com.evnozo.yuejian.databinding.DialogVipCenterBinding
import com.evnozo.yuejian.vip.VipCenterType
import network.NetworkConfig
import api.ApiCallback
import api.ApiError

class VipCenterDialog : BottomSheetDialogFragment() {
    private var binding: DialogVipCenterBinding? = null

    private var centerType: VipCenterType = VipCenterType.VIP
    /**
     * Both pages are built together with the dialog. Index 0 is VIP and index 1 is SVIP everywhere
     * in this class.
     */
    private val vipPage = VipCenterFragment.newInstance(VipCenterType.VIP)
    private val svipPage = VipCenterFragment.newInstance(VipCenterType.SVIP)
    private val pages = arrayListOf<androidx.fragment.app.Fragment>(vipPage, svipPage)
    private val pagerAdapter by lazy {
        TabFragmentAdapter(this, pages)
    }

    /**
     * Holds the whole list from the last successful load. After a success productMissing is false,
     * and after a failure this is null.
     */
    private var selectedProduct: ProductListBean? = null
    private var productMissing = false

    private var paySuccessCallback: (() -> Unit)? = null

    private val pageChangeCallback = object : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Passes the drag fraction on so the indicator follows the finger.
            binding?.tabLayout?.scrollIndicator(position, positionOffset)
        }

        override fun onPageSelected(position: Int) {
            binding?.apply {
                tabLayout.setCurrentTab(position)
                tabLayout.setIndicatorColor(
                    ContextCompat.getColor(requireContext(), if (position == 0) R.color.white else R.color._169463)
                )
                updateBackground(position)
                // The visible page changed, so that page remeasures and the pager height follows
                // it.
                notifyCurrentPage()
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            // Selection flags are updated only when scrolling settles, so a half swipe that snaps
            // back changes nothing.
            if (state == androidx.viewpager2.widget.ViewPager2.SCROLL_STATE_IDLE) {
                binding?.let { updateSelectedPage(it.viewPager.currentItem) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        centerType = VipCenterType.parse(arguments?.getString(ARG_CENTER_TYPE))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogVipCenterBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        // The callback and adapter are released before binding is cleared, because requireBinding
        // throws once binding is null.
        requireBinding().viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        requireBinding().viewPager.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // With no view, the fallback is the page implied by centerType, so SVIP gives 1.
        val currentItem = binding?.viewPager?.currentItem ?: if (centerType == VipCenterType.VIP) 0 else 1
        outState.putInt(STATE_SELECTED_PAGE, currentItem)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The transparent sheet lets the rounded bgView show through. The sheet opens fully
        // expanded at content height, and skipCollapsed makes a downward drag skip the collapsed
        // state.
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { sheet ->
            sheet.setBackgroundColor(Color.TRANSPARENT)
            sheet.updateLayoutParams {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            BottomSheetBehavior.from(sheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                isFitToContents = true
            }
            // Posted so the page measures after the new sheet layout params are queued.
            requireBinding().root.post { notifyCurrentPage() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(savedInstanceState)
        // Runs after initViews, so the pages returned by getPageList already exist when results
        // arrive.
        loadVipProducts()
    }

    private fun initViews(savedInstanceState: Bundle?) = requireBinding().run {
        // Only the top two corners are rounded, by 24dp each.
        with(OutlineHelper) { bgView.applyCornerRadii(
            DensityUtils.dpToPxFloat(24f),
            DensityUtils.dpToPxFloat(24f),
            0f,
            0f
        ) }

        tabLayout.setTabData(ArrayList<TitledValues>().apply {
            // Tab i takes the i-th icon of each array: white for VIP, green for SVIP, each with
            // its selected variant.
            intArrayOf(R.mipmap.ic_vip_center_white, R.mipmap.ic_vip_center_green).forEachIndexed { index, unSelectedIcon ->
                add(TitledValues("", unSelectedIcon, intArrayOf(R.mipmap.ic_vip_center_white_select, R.mipmap.ic_vip_center_green_select)[index]))
            }
        })
        viewPager.adapter = pagerAdapter
        // A limit equal to the page count keeps both pages alive while off screen.
        viewPager.offscreenPageLimit = pages.size
        tabLayout.setOnTabSelectListener(object : TabSelectListener {
            override fun onTabSelect(position: Int) {
                // The pager's own callback then moves the tab, so the tab strip and the pager stay
                // in sync.
                viewPager.setCurrentItem(position, true)
            }

            override fun onTabReselect(position: Int) {}
        })
        viewPager.registerOnPageChangeCallback(pageChangeCallback)

        // A restored index takes precedence over the type given in the arguments.
        val selectedPage = savedInstanceState?.getInt(STATE_SELECTED_PAGE)
            ?: if (centerType == VipCenterType.VIP) 0 else 1
        updateBackground(selectedPage)
        viewPager.setCurrentItem(selectedPage, false)
        // Selection flags are set directly here instead of waiting for a scroll to settle.
        updateSelectedPage(selectedPage)
        viewPager.post { notifyCurrentPage() }
    }

    fun getCurrentType(): VipCenterType {
        // Index 0 maps to VIP and any other index maps to SVIP. This throws if the view is gone.
        return if (requireBinding().viewPager.currentItem == 0) VipCenterType.VIP else VipCenterType.SVIP
    }

    fun getEntryScene(): String? = arguments?.getString(ARG_ENTRY_SCENE)

    fun handlePaySuccess() {
        // A missing or blank key becomes null, so no fragment result is sent.
        val requestKey = arguments?.getString(ARG_PAY_SUCCESS_REQUEST_KEY).orEmpty().ifBlank { null }
        if (requestKey != null) {
            parentFragmentManager.setFragmentResult(
                requestKey,
                bundleOf("purchase_type" to "vip")
            )
        }
        paySuccessCallback?.invoke()
    }

    fun dismissAfterPurchase() {
        handlePaySuccess()
        EventDispatcher.getInstance().postEvent(DiaryUpdateEvent(10))
        // Allowing state loss lets the dismiss run even after instance state was saved.
        dismissAllowingStateLoss()
    }

    fun setPaySuccessCallback(callback: (() -> Unit)?) {
        this.paySuccessCallback = callback
    }

    fun setSwipeEnabled(enabled: Boolean) {
        binding?.viewPager?.isUserInputEnabled = enabled
    }

    /**
     * Combines the two field pages with any attached child fragments, which may be other instances
     * after recreation. distinct drops an entry when both lists hold the same object.
     */
    fun getPageList(): List<VipCenterFragment> {
        val pages = buildList {
            addAll(pages)
            addAll(childFragmentManager.fragments)
        }
        return pages.filterIsInstance<VipCenterFragment>().distinct()
    }

    fun reloadProducts() {
        loadVipProducts()
    }

    private fun loadVipProducts() {
        // Captured now so a reply that arrives after an account or server switch can be recognised
        // and ignored.
        val accountIdAtRequest = LoginUtils.accountId
        val baseUrlAtRequest = NetworkConfig.currentBaseUrl()
        NetworkServiceInitializer.newService
            .fetchProductList("membership_vip|membership_svip", "android")
            .compose(CallAdapterHelper.bindLifecycle(requireActivity() as? ProgressActivity))
            .subscribe(object : ApiCallback<ProductListBean>() {
                // Results are dropped once the account or server has changed since the request.
                override fun onSuccess(data: ProductListBean?) {
                    if (!isAdded || view == null) return
                    if (accountIdAtRequest != LoginUtils.accountId) return
                    if (baseUrlAtRequest != NetworkConfig.currentBaseUrl()) return
                    // Null data leaves the previous cache and the pages unchanged.
                    val productList = data ?: return
                    selectedProduct = productList
                    productMissing = false
                    getPageList().forEach { it.setProducts(productList) }
                }

                override fun onError(error: ApiError?) {
                    if (!isAdded || view == null) return
                    if (accountIdAtRequest != LoginUtils.accountId) return
                    if (baseUrlAtRequest != NetworkConfig.currentBaseUrl()) return
                    Logger.logError(error?.detail)
                    selectedProduct = null
                    productMissing = true
                    // Every page is marked failed, and bindPage will repeat this for pages
                    // attached later.
                    getPageList().forEach { it.setLoadFailed() }
                }
            })
    }

    fun bindPage(page: VipCenterFragment) {
        when {
            // While a load is still in flight, neither branch matches and the page is left alone.
            selectedProduct != null -> page.setProducts(selectedProduct!!)
            productMissing -> page.setLoadFailed()
        }
    }

    private fun updateBackground(page: Int) = requireBinding().run {
        bgView.setImageResource(if (page == 0) R.mipmap.ic_vip_center_white_bg else R.mipmap.ic_vip_center_green_bg)
    }

    fun setPagerHeight(type: VipCenterType, contentHeightPx: Int) {
        // Non-positive heights and heights reported by a page that is not current are ignored, so
        // an offscreen page cannot resize the pager. A layout pass is requested only when the
        // value actually changes.
        if (contentHeightPx <= 0) return
        val binding = binding ?: return
        if (getCurrentType() == type && binding.viewPager.layoutParams.height != contentHeightPx) {
            binding.viewPager.layoutParams.height = contentHeightPx
            binding.viewPager.requestLayout()
        }
    }

    private fun updateSelectedPage(position: Int) {
        val selectedType = if (position == 0) VipCenterType.VIP else VipCenterType.SVIP
        getPageList().forEach { page ->
            page.onPageChanged(page.getCenterType() == selectedType)
        }
    }

    fun notifyCurrentPage() {
        // Posted runnables can reach this after the view is destroyed, and then nothing happens.
        if (binding == null) return
        val currentType = getCurrentType()
        getPageList().firstOrNull { it.getCenterType() == currentType }?.measureForHeight()
    }

    private fun requireBinding(): DialogVipCenterBinding {
        // Throws IllegalArgumentException before onCreateView or after onDestroyView.
        return requireNotNull(binding)
    }

    companion object {
        private const val ARG_CENTER_TYPE = "center_type"
        private const val ARG_ENTRY_SCENE = "entry_scene"
        private const val ARG_PAY_SUCCESS_REQUEST_KEY = "pay_success_request_key"
        private const val STATE_SELECTED_PAGE = "selected_page"

        fun show(
            fragmentManager: FragmentManager,
            type: VipCenterType,
            entryScene: String?,
            payResultRequestKey: String?
        ): VipCenterDialog {
            val beginTransaction = fragmentManager.beginTransaction()
            val tag = VipCenterDialog::class.java.simpleName
            val prev = fragmentManager.findFragmentByTag(tag)
            // An earlier dialog with the same tag is removed in the same transaction that show
            // commits, so at most one instance stays attached.
            if (prev != null) {
                beginTransaction.remove(prev)
            }
            return VipCenterDialog().apply {
                // The type is stored by name and parsed back in onCreate, and null scene or key
                // values are stored as null.
                arguments = bundleOf(
                    ARG_CENTER_TYPE to type.name,
                    ARG_ENTRY_SCENE to entryScene,
                    ARG_PAY_SUCCESS_REQUEST_KEY to payResultRequestKey
                )
            }.also { it.show(beginTransaction, tag) }
        }
    }
}
