/*
 * Asks whether to search again for a new portrait: back and no-need simply close, while the again
 * button fetches the user center, picks free or paid wording from the remaining quota, and shows a
 * confirm dialog with the cost and deletion phrases highlighted. Proceeding starts
 * SelectSexActivity and closes both this screen and PortraitActivity.
 */
package com.evnozo.yuejian.portrait.activity

import listener.ButtonClickCallback
import app.common.util.ActivityNavigator
import app.common.util.AppActivityStack
import app.common.util.ViewPaddingUtils
import app.core.SpanUtils
import app.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.evnozo.yuejian.R
import com.evnozo.yuejian.databinding.ActivityReplacePortraitBinding
import login.LoginManager
import platform.dialog.PlatformHeaderImgDialog
import android.content.Context
import android.view.View

class ReplacePortraitActivity : BaseActivity() {

    /**
     * The initializer attaches the layout on first read, which happens in bindEvents.
     */
    private val binding: ActivityReplacePortraitBinding by lazy {
        ActivityReplacePortraitBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun bindEvents() {
        super.bindEvents()
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.white)
            .navigationBarColor(R.color.bg_color_black)
            .fitsSystemWindows(false)
            .init()

        //给Toolbar设置paddingTop
        ViewPaddingUtils.applyPadding(
            view = binding.toolbar,
            left = 0,
            top = ImmersionBar.getStatusBarHeight(this),
            right = 0,
            bottom = 0,
        )

        binding.toolbar.setNavigationOnClickListener { onBackClicked(it) }
        binding.tvNoNeed.setOnClickListener { onNoNeedClicked(it) }
        binding.btAgain.setOnClickListener { onAgainClicked(it) }
    }

    fun onBackClicked(view: View) {
        finish()
    }

    fun onNoNeedClicked(view: View) {
        finish()
    }

    fun onAgainClicked(view: View) {
        LoginManager.getInstance().fetchUserCenter(
            this,
            { userCenterBean ->
                val freeChance = userCenterBean.privilege?.dorvovexGenerationQuota ?: 0
                if (freeChance > 0) {
                    // 有免费额度：提示"需要消耗本月免费机会"
                    showConfirmDialog(false)
                } else {
                    // 无免费额度：提示"需要付费"
                    showConfirmDialog(true)
                }
            }
        )
    }

    /**
     * needPay changes the cost phrase and the line breaks: paid puts a newline after 删除, free puts
     * one before 同时.
     */
    private fun showConfirmDialog(needPay: Boolean) {
        val delStr = if (needPay) "删除\n" else "删除"
        val cost = if (needPay) "需要付费" else "需要消耗本月免费机会"
        val dialog = "重新寻找" + cost + (if (needPay) "，同时" else "，\n同时") + delStr + "已有的灵魂伴侣画像"
        // indexOf gives first matches; cost comes first and 删除 does not occur earlier. Paid: cost
        // spans 4 to 8, delStr spans 11 to 14. Free: cost spans 4 to 14, delStr spans 18 to 20.
        // These ranges feed highlightTwoRanges after show.
        val startLightIndex = dialog.indexOf(cost)
        val endLightIndex = dialog.indexOf(delStr)

        // 确定 labels the cancel button and 取消 the confirm button, so cancelListener holds the
        // proceed action; outside taps do not dismiss.
        PlatformHeaderImgDialog.Builder(supportFragmentManager)
            .title("确定重新寻找吗？")
            .desc(dialog)
            .cancelText("确定")
            .cancelTextColor(R.color.color_18BAFF)
            .confirmText("取消")
            .cancelOutSide(false)
            .cancelListener(object : ButtonClickCallback() {
                override fun onBtnClick() {
                    // Closing PortraitActivity from the stack as well keeps back from returning to
                    // the old portrait.
                    SelectSexActivity.launch(this@ReplacePortraitActivity)
                    AppActivityStack.getInstance()
                        .finishActivity(PortraitActivity::class.java)
                    finish()
                }
            })
            .show()
            .setDescConfigurer { textView ->
                SpanUtils
                    .highlightTwoRanges(
                        this@ReplacePortraitActivity,
                        textView,
                        R.color.text_color_black,
                        R.color.color_18BAFF,
                        R.color.color_18BAFF,
                        startLightIndex,
                        startLightIndex + cost.length,
                        endLightIndex,
                        endLightIndex + delStr.length,
                        dialog
                    )
            }
    }

    companion object {
        fun start(
            context: Context?,
        ) {
            // A null context is ignored; no extras are passed.
            context?.let {
                ActivityNavigator.navigate(it, ReplacePortraitActivity::class.java)
            }
        }
    }
}
