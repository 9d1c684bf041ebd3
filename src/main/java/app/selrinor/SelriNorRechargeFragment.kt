/*
 * Recharges coins: it loads the balance and product list for the current pay channel, keeps the
 * tapped product as the one to buy, and opens the payment dialog with it. bindViews wires the
 * views and makes the first load. Every later load, from setPageVisible or a paid order, goes
 * through loadBalance, whose reply refills the list and resets the choice to its first product.
 * The chosen product and the channel are the state shared by the list, the radio buttons and pay.
 */
package app.selrinor

import android.os.Bundle
import android.view.View
import api.ApiCallback
import api.ApiError
import app.auth.NetworkServiceInitializer
import app.common.util.ToastUtils
import app.fragment.BaseFragment
import app.ui.adapter.ProductNewItemAdapter
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemProductBeanNew
import com.evnozo.yuejian.bean.RecommendProductListBean
import com.evnozo.yuejian.databinding.FragmentSelriNorBinding
import com.evnozo.yuejian.mine.AccountDetailActivity
import com.synonor.base.view.FragmentBindingDelegate
import payment.PaymentDialog
import rx.CallAdapterHelper

/**
 * The star-coin tab of the wallet: the coin balance, the recharge products and the pay button with
 * its two channels (1 WeChat, 3 Alipay). A paid order, or the tab coming back into view, reloads
 * the balance.
 */
class SelriNorRechargeFragment : BaseFragment() {

    private val binding: FragmentSelriNorBinding by FragmentBindingDelegate(FragmentSelriNorBinding::class.java)

    /**
     * Lazy, so it is first built in bindViews. A tap marks the row, keeps that row's product for
     * pay and redraws the whole list so the old mark clears.
     */
    private val productAdapter by lazy {
        ProductNewItemAdapter().apply {
            setOnItemClickListener { _, _, position ->
                setSelectedPosition(position)
                selectedProduct = data[position]
                notifyDataSetChanged()
            }
        }
    }
    private var selectedProduct: ItemProductBeanNew? = null
    /**
     * Starts on WeChat. Both loadBalance and pay read it, so a channel picked after a load is used
     * for the order at once, but for the product list only at the next load.
     */
    private var payChannel = "1"
    private var pageVisible = false

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.fragment_star_coin

    override fun bindViews(root: View) {
        super.bindViews(root)
        // Placeholder until a reply brings the amount; it also stays when the amount comes back
        // null.
        binding.tvBalance.text = "--"
        binding.recyclerView.adapter = productAdapter
        binding.tvDetail.setOnClickListener { AccountDetailActivity.launch(requireContext()) }
        binding.groupPayWechat.setOnClickListener { selectChannel("1") }
        binding.groupPayALi.setOnClickListener { selectChannel("3") }
        binding.btSureBuy.setOnClickListener { pay() }
        // Syncs the radio buttons with the default channel before the first load.
        selectChannel(payChannel)
        loadBalance()
    }

    /** WalletActivity tells the page whether its tab is shown; coming into view reloads the balance. */
    fun setPageVisible(visible: Boolean) {
        // Reloads only on a hidden-to-shown change while a view exists: being shown twice in a row
        // loads once, and before bindViews the view is null so nothing loads.
        if (visible && !pageVisible && view != null) loadBalance()
        pageVisible = visible
    }

    /** Reads the coin balance and the recharge products for the chosen channel. */
    fun loadBalance() {
        NetworkServiceInitializer.getNewService().getRecommendProducts(payChannel, null)
            .compose(CallAdapterHelper.bindLifecycle(this))
            .subscribe(object : ApiCallback<RecommendProductListBean>() {
                override fun onSuccess(data: RecommendProductListBean?) {
                    // The reply can arrive after the view is gone, and then no view is touched.
                    if (!isAdded || view == null || data == null) return
                    binding.tvBalance.text = data.amount ?: "--"
                    // Each reply resets the choice to the first product. With a null or empty
                    // list, selectedProduct becomes null, the button stops taking clicks and pay
                    // returns early.
                    productAdapter.setSelectedPosition(0)
                    productAdapter.setList(data.productRequirement)
                    selectedProduct = data.productRequirement?.firstOrNull()
                    binding.btSureBuy.isClickable = selectedProduct != null
                }

                override fun onError(error: ApiError?) {
                    if (isAdded) ToastUtils.show(error?.message)
                }
            })
    }

    private fun selectChannel(channel: String) {
        payChannel = channel
        binding.rbPayWeChatSelect.isChecked = channel == "1"
        binding.rbALiSelect.isChecked = channel == "3"
    }

    private fun pay() {
        val product = selectedProduct ?: return
        // Of the dialog's callbacks only onSuccess acts: a paid order reloads the balance and the
        // products.
        PaymentDialog.createPaymentDialog(
            this, product.productId, payChannel,
            onAttempt = {},
            onPreorderResult = { _, _ -> },
            onSdkLaunchResult = { _, _ -> },
            onSdkResult = { _, _ -> },
            onOrderCheckResult = { _, _, _ -> },
            onSuccess = { _, _ -> loadBalance() },
        )
    }
}
