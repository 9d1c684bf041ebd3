/*
 * Shows one membership level's products and buys the chosen one through the payment dialog.
 * Product data may arrive before or after the view exists: onProductListLoaded always keeps it,
 * and onViewCreated replays it once the binding is set. The binding lives from onCreateView to
 * onDestroyView. Every method that touches views goes through it nullably, so calls outside that
 * span change only the kept state.
 */
package app.vip3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.vip.ProductSelectAdapter
import app.vip.membership.VipProductSorter
import com.evnozo.yuejian.bean.ItemProductBean
import com.evnozo.yuejian.bean.ProductListBean
import com.evnozo.yuejian.bean.ProductPrivilegeBean
import com.evnozo.yuejian.databinding.FragmentVipBinding
import com.evnozo.yuejian.vip.VipActivity
import com.evnozo.yuejian.vip.VipCenterType
import payment.PaymentDialog

/**
 * One page of the membership centre (VIP or SVIP, from the arguments): that level's products, the
 * pay channel and the buy button. VipActivity hands it the products and the privilege, and hears of
 * a purchase through onPurchaseSuccess (level 0 for VIP, 1 for SVIP).
 */
class VipFragment : Fragment() {
    /**
     * Read from the arguments on each access; newInstance stores the type's name there.
     */
    val currentCenterType: VipCenterType
        get() = VipCenterType.fromName(arguments?.getString(ARG_TYPE))

    /**
     * Null outside the view's lifetime and checked before any view is touched.
     */
    private var binding: FragmentVipBinding? = null
    private var products: ProductListBean? = null
    private var selectedProduct: ItemProductBean? = null
    /**
     * The channel string handed to the payment dialog, wechat_pay by default.
     */
    private var payType = "wechat_pay"
    private val productAdapter by lazy {
        // Built on first use, which can be setUserVisible before the view exists. Its callback is
        // the only place selectedProduct is set.
        ProductSelectAdapter(currentCenterType) { product, _ -> selectedProduct = product }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentVipBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding ?: return
        b.productRecyclerView.adapter = productAdapter
        b.groupPayWechat.setOnClickListener { selectPayType("wechat_pay") }
        b.groupPayALi.setOnClickListener { selectPayType("alipay") }
        b.btOpen.setOnClickListener { buy() }
        selectPayType(payType)
        // Products that arrived before the view are shown now.
        products?.let { onProductListLoaded(it) }
    }

    override fun onDestroyView() {
        // Dropped so that later list or privilege updates only keep their data.
        binding = null
        super.onDestroyView()
    }

    fun onProductListLoaded(result: ProductListBean) {
        products = result
        // Without a view the result is only kept, for onViewCreated to show.
        if (binding == null) return
        // The list gets the products as VipProductSorter.filterByType returns them for this page's
        // type.
        productAdapter.setProducts(VipProductSorter.filterByType(currentCenterType, result.products))
        result.privilege?.let { updatePrivilege(it) }
    }

    fun updatePrivilege(privilege: ProductPrivilegeBean) {
        // Prefers the subscription text, then the plan, then an empty text.
        binding?.tvMemberStatus?.text = privilege.membershipPlanSubscription ?: privilege.membershipPlan.orEmpty()
    }

    /** Only the page in view animates its product selection. */
    fun setUserVisible(visible: Boolean) {
        productAdapter.setSelectionEnabled(visible)
    }

    private fun selectPayType(type: String) {
        payType = type
        binding?.rbPayWeChatSelect?.isChecked = type == "wechat_pay"
        binding?.rbALiSelect?.isChecked = type == "alipay"
    }

    private fun buy() {
        val product = selectedProduct ?: return
        // SVIP maps to 1, and any other type to 0.
        val level = if (currentCenterType == VipCenterType.SVIP) 1 else 0
        // Only the last callback acts: it passes the level and the result's privilege to the host
        // when the host is a VipActivity. Otherwise the purchase is not reported.
        PaymentDialog.createPaymentDialog(this, product.id, payType, {}, { _, _ -> }, { _, _ -> }, { _, _ -> },
            { _, _, _ -> }, { _, result -> (activity as? VipActivity)?.onPurchaseSuccess(level, result?.privilege) })
    }

    companion object {
        private const val ARG_TYPE = "vip_center_type"

        fun newInstance(type: VipCenterType): VipFragment =
            VipFragment().apply { arguments = bundleOf(ARG_TYPE to type.name) }
    }
}
