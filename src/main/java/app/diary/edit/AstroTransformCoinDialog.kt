package app.diary.edit

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.auth.NetworkServiceInitializer
import app.bootstrap.FormBodyBuilder
import app.common.error.ErrorCodeHandler
import app.ui.activity.ProgressActivity
import res.ResourceUtils
import app.common.util.ScreenUtils
import app.common.util.ToastUtils
import rx.CallAdapterHelper
import api.ApiCallback
import api.ApiError
import com.synonor.common.utils.applyLinearGradient
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.CaldelioNumberBean
import com.evnozo.yuejian.bean.CaldelioSelriNorBean
import com.evnozo.yuejian.bean.RechargeBean
import okhttp3.RequestBody

class AstroTransformCoinDialog : DialogFragment() {
    /**
     * Receives the recharge response's totalAmount, or null when the response body is null.
     */
    var onConfirm: ((Double?) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Swallow the back key so the dialog can't be dismissed with it.
        dialog.setOnKeyListener { _, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root: View? = inflater.inflate(R.layout.dialog_astro_transform_coin, container)
        val tvTransform = root!!.findViewById<AppCompatTextView>(R.id.tvTransform)!!
        val tvCancel = root.findViewById<AppCompatTextView>(R.id.tvCancel)!!
        tvTransform.applyLinearGradient(
            startColor = ResourceUtils.getColor(requireContext(), R.color.color_5a00FA),
            endColor = ResourceUtils.getColor(requireContext(), R.color.color_0FAEFF),
            angleDegrees = 90f
        )
        tvCancel.applyLinearGradient(
            startColor = ResourceUtils.getColor(requireContext(), R.color.color_5a00FA),
            endColor = ResourceUtils.getColor(requireContext(), R.color.color_4700FF),
            angleDegrees = 0f
        )
        val tvNumber = root.findViewById<AppCompatTextView>(R.id.tvNumber)!!
        val tvExchange = root.findViewById<AppCompatTextView>(R.id.tvExchange)!!
        val tvGiveNumber = root.findViewById<AppCompatTextView>(R.id.tvGiveNumber)!!
        // Loads the balances when the view is created. If this fails, the dialog closes instead of
        // showing empty numbers.
        NetworkServiceInitializer.getNewService().getSelriNorExchangeSet()
            .compose(CallAdapterHelper.bindLifecycle(requireActivity() as? ProgressActivity))
            .subscribe(object :
                ApiCallback<CaldelioSelriNorBean?>() {
                override fun onSuccess(response: CaldelioSelriNorBean?) {
                    // A null body leaves the texts as they are in the layout.
                    if (response == null) return
                    val number: CaldelioNumberBean? = response.caldelioNumber
                    // Missing counts show as 0. A missing gift quota leaves an empty gap inside
                    // the sentence.
                    val total = number?.total ?: 0
                    tvNumber.text = total.toString()
                    tvExchange.text = (number?.xingCoinQuota ?: 0).toString()
                    tvGiveNumber.text = "含" + (number?.giftedXingCoinQuota ?: "") + "星币额外赠送"
                }

                override fun onError(error: ApiError?) {
                    dismiss()
                }
            })
        // The exchange call uses the progress variant of the schedulers, unlike the balance load.
        root.findViewById<AppCompatTextView>(R.id.tvTransform)!!.setOnClickListener { view: View? ->
            val body: RequestBody =
                FormBodyBuilder.create().add("payType", "caldelio_number").build()
            NetworkServiceInitializer.getNewService()
                .updateCoinAccount(body, "exchange")
                .compose(CallAdapterHelper.bindLifecycle(requireActivity() as? ProgressActivity))
                .subscribe(object : ApiCallback<RechargeBean?>() {
                    override fun onSuccess(response: RechargeBean?) {
                        // The callback runs before dismiss(), while the fragment is still
                        // attached.
                        onConfirm?.invoke(if (response != null) response.totalAmount?.toDoubleOrNull() else null)
                        dismiss()
                        ToastUtils.showShort("转换成功")
                    }

                    // On failure the dialog stays open so the user can retry or cancel.
                    override fun onError(error: ApiError?) {
                        ErrorCodeHandler.handle(error?.code)
                        ToastUtils.showShort(error?.message)
                    }
                })
        }
        return root
    }

    override fun onStart() {
        super.onStart()
        val window = this.dialog?.window
        val display = activity?.windowManager?.defaultDisplay
        val metrics = DisplayMetrics()
        display?.getMetrics(metrics)
        // The dialog is 87.2% of the screen width; a 1080px screen gives 941px, because toInt()
        // truncates 941.76.
        val width = (ScreenUtils.getScreenWidth() * 0.872).toInt()
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        this.dialog?.setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window?.attributes
        params?.dimAmount = 0.8f
        params?.gravity = Gravity.CENTER
        // Dim and gravity are written back only when a window exists.
        if (window == null) return
        window.setAttributes(params)
    }

    companion object {
        fun create(): AstroTransformCoinDialog {
            return AstroTransformCoinDialog()
        }

        fun show(supportFragmentManager: FragmentManager): AstroTransformCoinDialog {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            val prev =
                supportFragmentManager.findFragmentByTag("AstroTransformCoinDialog")
            if (prev != null) {
                fragmentTransaction.remove(prev)
            }
            // On the back stack, so popping it removes the dialog fragment.
            fragmentTransaction.addToBackStack(null)
            val dialog = create()
            try {
                if (!dialog.isAdded) {
                    dialog.show(fragmentTransaction, "AstroTransformCoinDialog")
                } else {
                    dialog.dismiss()
                }
            } catch (e: Exception) {
                val stackTrace = e.stackTrace
            }
            return dialog
        }
    }
}
