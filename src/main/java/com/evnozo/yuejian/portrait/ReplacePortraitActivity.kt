/*
 * Asks the user to confirm searching again. Cancel and "no need" just close the screen. Retry
 * loads user info through UserInfoModifier, then opens a confirmation dialog whose wording depends
 * on dorvovexGenerationQuota. Confirming opens SelectSexActivity, closes PortraitActivity through
 * ActivityStack and finishes this screen, so neither portrait screen stays in the back stack.
 */
package com.evnozo.yuejian.portrait

import android.content.Context
import android.view.View
import app.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.evnozo.yuejian.R
import com.evnozo.yuejian.databinding.ActivityReplacePortraitBinding
import dialog.CommonDialog
import listener.ButtonClickCallback
import app.support.TextSpanHelper
import app.user.info.UserInfoModifier
import utils.ActivityStack
import app.common.util.ActivityNavigator
import utils.padding

class ReplacePortraitActivity : BaseActivity() {
    companion object ReplacePortraitLauncher {
        /**
         * A null context launches nothing.
         */
        fun start(context: Context?) {
            if (context != null) {
                ActivityNavigator.startActivity(context, ReplacePortraitActivity::class.java)
            }
        }
    }

    private val binding by lazy { ActivityReplacePortraitBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    override fun initView() {
        super.initView()
        binding.apply {
            // 初始化沉浸式
            ImmersionBar.with(this@ReplacePortraitActivity)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.tarot_white)
                .navigationBarColor(R.color.tarot_c1457d9)
                .fitsSystemWindows(false)
                .init()
            toolbar.padding(0, ImmersionBar.getStatusBarHeight(this@ReplacePortraitActivity), 0, 0)
            toolbar.setNavigationOnClickListener(::onCancelClick)
            tvNoNeed.setOnClickListener(::onCloseClick)
            btAgain.setOnClickListener(::onRetryClick)
        }
    }

    private fun onCancelClick(view: View) {
        finish()
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun onRetryClick(view: View) {
        UserInfoModifier.loadUserInfo(this, {
            // A missing quota counts as 0. hasQuota is passed as true exactly when the quota is 0
            // or less, and false when it is above 0.
            if ((it.quotas?.dorvovexGenerationQuota ?: 0) > 0) {
                showQuotaDialog(false)
            } else {
                showQuotaDialog(true)
            }
        })
    }

    private fun showQuotaDialog(hasQuota: Boolean) {
        // The two cases place the line break differently. With true, fullText is
        // "重新寻找会消耗星盘卡，同时删除\n已有的灵魂伴侣画像"; with false it is "重新寻找会消耗本月免费机会，\n同时删除已有的灵魂伴侣画像".
        val text = if (hasQuota) "删除\n" else "删除"
        val quotaText = if (hasQuota) "消耗星盘卡" else "消耗本月免费机会"
        val fullText = "重新寻找会${quotaText}${if (hasQuota) "，同时" else "，\n同时"}${text}已有的灵魂伴侣画像"
        // Both phrases first appear where they are inserted, so indexOf gives their real offsets.
        // With true, quotaText spans 5 to 10 and text spans 13 to 16, the newline included. With
        // false they span 5 to 13 and 17 to 19.
        val quotaStart = fullText.indexOf(quotaText)
        val textStart = fullText.indexOf(text)
        // The decorator chained after show() colours the two computed ranges through
        // TextSpanHelper. Because the offsets are recomputed with indexOf, the strings can change
        // as long as each phrase still first occurs where it is inserted.
        CommonDialog.Builder(supportFragmentManager)
            .setTitle("确定重新寻找吗？")
            .setDesc(fullText)
            .setCancelText("取消")
            .setCancelTextColor(R.color.tarot_black)
            .setConfirmText("确定")
            .setCancelOutside(false)
            .setConfirmListener(object : ButtonClickCallback() {
                override fun onBtnClick() {
                    // The next screen is started before PortraitActivity and this activity are
                    // finished.
                    SelectSexActivity.SelectSexLauncher.start(this@ReplacePortraitActivity)
                    ActivityStack.getInstance().finishActivity(PortraitActivity::class.java)
                    this@ReplacePortraitActivity.finish()
                }
            })
            .show()
            .setDescDecorator {
                // 为消耗项和删除项分别着色
                TextSpanHelper.setTwoColorText(this@ReplacePortraitActivity, it, R.color.tarot_c4a4dbf, R.color.tarot_black, R.color.tarot_black, quotaStart, quotaStart + quotaText.length, textStart, textStart + text.length, fullText)
            }
    }
}
