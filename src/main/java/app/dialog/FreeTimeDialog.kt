/*
 * Shows a bottom sheet with today's remaining gifted consulting quota out of the daily total,
 * choosing VIP or non-VIP texts and icon from a PrivilegeBean read from arguments. The companion
 * stores that bean under "privilege_data" and shows the sheet under the tag "FreeTimeDialog",
 * removing any earlier one first. Inside a ProgressActivity, the unlock button hands off to a
 * recharge dialog and the free-time text opens VipActivity. Outcomes come back through onClose and
 * onUseSuccess, which the caller sets on the returned instance. loadProduct fetches the product
 * use counts that decide whether a purchase closes the flow.
 */
package app.dialog

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.auth.NetworkServiceInitializer
import log.Logger
import res.ResourceUtils
import app.common.util.ToastUtils
import api.ApiCallback
import api.ApiError
import rx.CallAdapterHelper
import app.ui.activity.ProgressActivity
import app.user.edit.UserInfoEditor
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.synonor.common.bean.PrivilegeBean
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ProductPrivilegeBean
import com.evnozo.yuejian.bean.ProductUseBean
import com.evnozo.yuejian.vip.VipActivity
import com.evnozo.yuejian.vip.VipEntryScene

class FreeTimeDialog : BottomSheetDialogFragment() {

    /**
     * Runs when a flow started here ends: the recharge callback gives no bean or no onUseSuccess
     * is set, a purchase leaves uses available, or the VIP page calls back.
     */
    var onClose: (() -> Unit)? = null
    /**
     * Gets the bean passed to the recharge dialog's privilege callback; if the bean is null or
     * this is unset, onClose runs instead.
     */
    var onUseSuccess: ((ProductPrivilegeBean) -> Unit)? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)// 得到的Dialog就没有标题。取消对话 框的标题
        val view = inflater.inflate(R.layout.dialog_free_time, container)
        val memberPlanStatusTv = view?.findViewById<AppCompatTextView>(R.id.vipStatusTv)
        val freeTimeTv = view?.findViewById<AppCompatTextView>(R.id.freeTimeTv)
        val getVipBtn = view?.findViewById<AppCompatTextView>(R.id.getVipBtn)

        val freeTv = view?.findViewById<AppCompatTextView>(R.id.freeTv)
        val freeCount = view?.findViewById<AppCompatTextView>(R.id.freeTimeTitle)
        val freeImg = view?.findViewById<AppCompatImageView>(R.id.freeImg)
        val freeText = view?.findViewById<AppCompatTextView>(R.id.dayFree)
        // Null when no bean was given; both quotas then read as 0, and membershipPlan reaches
        // isStatusBetween1And4 as null.
        val privilegeBean = arguments?.getParcelable<PrivilegeBean?>("privilege_data")
        val isVip = UserInfoEditor.isStatusBetween1And4(privilegeBean?.membershipPlan)

        // Only one of the two texts is visible: the status text in the VIP case, the free-time
        // entry otherwise.
        if (isVip) {
            memberPlanStatusTv?.visibility = View.VISIBLE
            freeTimeTv?.visibility = View.GONE
        } else {
            memberPlanStatusTv?.visibility = View.GONE
            freeTimeTv?.visibility = View.VISIBLE
        }

        // Shown as a pair, e.g. giftedConsultingQuota 3 and dailyGiftedConsultingQuota 5 render as
        // "3" and "/5".
        val consultQuota: Int = privilegeBean?.giftedConsultingQuota ?: 0
        freeTv?.text = consultQuota.toString()
        val totalConsultQuota: Int = privilegeBean?.dailyGiftedConsultingQuota ?: 0
        freeCount?.text = "/$totalConsultQuota"
        // Both numbers share one color: purple_1 while quota is above 0, text_color1 at 0 or
        // below, which includes a missing bean.
        if (consultQuota > 0) {
            freeTv?.setTextColor(ResourceUtils.getColor(context, R.color.purple_1))
            freeCount?.setTextColor(ResourceUtils.getColor(context, R.color.purple_1))
        } else {
            freeTv?.setTextColor(ResourceUtils.getColor(context, R.color.text_color1))
            freeCount?.setTextColor(ResourceUtils.getColor(context, R.color.text_color1))
        }
        if (UserInfoEditor
                .isStatusBetween1And4(privilegeBean?.membershipPlan)
        ) {
            freeImg?.setBackgroundResource(R.drawable.ic_free_vip_times)
            freeText?.text = "今日VIP次数"
        } else {
            freeImg?.setBackgroundResource(R.drawable.ic_free_times)
            freeText?.text = "今日免费次数"
        }

        // The status text only closes the sheet; no callback runs.
        memberPlanStatusTv?.setOnClickListener(this::dismissOnClick)

        // Outside a ProgressActivity the unlock button and free-time text get no listener, so
        // tapping them does nothing.
        if (requireActivity() is ProgressActivity){
            getVipBtn?.setOnClickListener(this::onUnlockClick)
            freeTimeTv?.setOnClickListener(this::onVipClick)
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        // The Material sheet container exists only once the dialog is built, so it is looked up
        // here rather than in onCreateView.
        val v = dialog?.findViewById<View?>(R.id.design_bottom_sheet)
        if (v != null) {
            v.setBackgroundColor(0)
            val from = BottomSheetBehavior.from(v)
            // Opens fully expanded; with collapsing skipped and hiding allowed, a downward drag
            // hides it directly.
            from.setState(BottomSheetBehavior.STATE_EXPANDED)
            from.setSkipCollapsed(true)
            from.setHideable(true)
        }
    }

    /**
     * Both callbacks default to no-op, so a caller may pass only one; errors are logged before
     * onFail runs.
     */
    fun loadProduct(onSuccess: (ProductUseBean?) -> Unit = {}, onFail: (ApiError?) -> Unit = {}) {
        val service = NetworkServiceInitializer.newService
        val obb = service.getProductNumber()
        obb.compose(CallAdapterHelper.bindLifecycle(activity as? ProgressActivity))
            .subscribe(object : ApiCallback<ProductUseBean>() {
                override fun onError(error: ApiError?) {
                    Logger.logError(error?.message)
                    onFail(error)
                }

                override fun onSuccess(bean: ProductUseBean?) {
                    onSuccess(bean)
                }
            })
    }
    companion object{
        /**
         * The bean goes into arguments and survives recreation; onClose and onUseSuccess are plain
         * fields and do not.
         */
        fun newInstance(bean: PrivilegeBean?): FreeTimeDialog {
            val dialog = FreeTimeDialog()
            val b = bundleOf("privilege_data" to bean)
            dialog.arguments = b
            return dialog
        }

        fun showDialog(
            fragmentManager: FragmentManager,
            bean: PrivilegeBean?
        ): FreeTimeDialog {
            // Removing the earlier sheet in the same transaction that shows the new one keeps two
            // from stacking; addToBackStack lets Back pop the transaction.
            val transaction = fragmentManager.beginTransaction()
            val prev: Fragment? = fragmentManager.findFragmentByTag("FreeTimeDialog")
            if (prev != null) {
                transaction.remove(prev)
            }
            transaction.addToBackStack(null)
            val dialog = newInstance(bean)
            // show can throw, for example after the host saved its state; the error is only logged
            // and the unshown instance is still returned.
            try {
                if (dialog.isAdded) {
                    dialog.dismiss()
                } else {
                    dialog.show(transaction, "FreeTimeDialog")
                }
            } catch (e: Exception) {
                Log.w("FreeTimeDialog", "Unable to show FreeTimeDialog", e)
            }
            return dialog
        }
    }

    private fun dismissOnClick(view: View?) {
        dismiss()
    }

    private fun onUnlockClick(view: View){
        // The sheet is closed before the recharge dialog opens; its callbacks below use only the
        // captured lambdas and loadProduct.
        dismiss()
        val rechargeDialog = BuyTarotKeyDialog
            .showDialogForRecharge(requireActivity().supportFragmentManager, isRecharge = true)
        rechargeDialog.onPrivilegeCallback = { bean ->
            val useSuccess = onUseSuccess
            if (useSuccess != null && bean != null){
                useSuccess.invoke(bean)
            }else{
                onClose?.invoke()
            }
        }
        rechargeDialog.onPaySuccess = {
            // Close only once the purchase leaves uses available
            loadProduct(onSuccess = {
                if ((it?.totalNumber ?: 0) > 0 || (it?.freeTimes ?: 0) > 0){
                    onClose?.invoke()
                }
            })
        }

    }

    private fun onVipClick(view: View){
        // Read while the fragment is still attached, since the VIP callback may run after
        // dismissal.
        val vipBuyTips = getString(R.string.vip_buy_tips)
        dismiss()
        VipActivity.start(requireContext(), scene = VipEntryScene.DAILY_MESSAGE)
        // Registered on VipActivity after starting it; the callback ends the flow and shows the
        // tip.
        VipActivity.setCallback {
            onClose?.invoke()
            ToastUtils.show(vipBuyTips)
        }
    }
}
