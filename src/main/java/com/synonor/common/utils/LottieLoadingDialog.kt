/*
 * Shows an undimmed loading dialog playing the "loading.json" Lottie animation above an optional
 * text line. Text set before the view exists is kept in mTitle and applied in onCreateView; the
 * animation starts after super.show() and is cancelled on both dismiss paths.
 */
package com.synonor.common.utils

import android.content.Context
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.synonor.base.dialog.BaseDialog
import com.synonor.common.R

class LottieLoadingDialog(context: Context) : BaseDialog(context) {

    /**
     * Null until onCreateView runs, so the safe calls on it do nothing before then.
     */
    private var lottieAnimLoading: LottieAnimationView? = null
    private var tvProgressContent: TextView? = null
    private var mTitle: String? = null

    override fun onCreateView(): View {
        val view = View.inflate(context, R.layout.dialog_lottie_loading, null)

        lottieAnimLoading =
            view.findViewById(R.id.lottieAnimLoading)
        tvProgressContent = view.findViewById(R.id.tvProgressContent)

        lottieAnimLoading?.setAnimation("loading.json")
        tvProgressContent?.text = mTitle ?: ""
        return view!!
    }

    override fun setUiBeforShow() {
        window?.setDimAmount(0f)
        widthScale(0f)
        heightScale(0f)
    }

    fun setDialogProgressText(content: String) {
        mTitle = content
    }

    /**
     * Unlike setDialogProgressText, also updates a view that is already showing.
     */
    fun setAgainDialogProgressText(content: String) {
        mTitle = content
        tvProgressContent?.text = mTitle
    }

    override fun dismiss() {
        super.dismiss()
        lottieAnimLoading?.cancelAnimation()
    }

    fun dismissImmediately() {
        lottieAnimLoading?.cancelAnimation()
        super.superDismiss()
    }

    override fun show() {
        super.show()
        lottieAnimLoading?.playAnimation()
    }
}
