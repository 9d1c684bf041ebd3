/*
 * Lets the user pick a sex with a radio group, then opens PortraitActivity with loadingType 1 and
 * the choice as mateType, and finishes. Each check change enables only the label for the chosen
 * option and records 1 or 2 in sex. initDialog sets up a loading dialog that cannot be cancelled
 * and uses the same background colour as the navigation bar.
 */
package com.evnozo.yuejian.portrait

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.evnozo.yuejian.R
import com.evnozo.yuejian.databinding.ActivitySelectSexBinding
import loading.LoadingDialog
import app.common.util.ActivityNavigator

class SelectSexActivity : BaseActivity() {
    /**
     * 1 for rb_sex_boy, 2 for rb_sex_girl. If no check change fires before OK, 1 is sent.
     */
    private var sex = 1
    private val binding by lazy { ActivitySelectSexBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    companion object SelectSexLauncher {
        fun start(context: Context?) {
            if (context != null) {
                ActivityNavigator.startActivity(context, SelectSexActivity::class.java)
            }
        }
    }

    override fun initDialog() {
        super.initDialog()
        // The content view's background is set to tarot_c1457d9, the colour also used for the
        // navigation bar below.
        LoadingDialog.Builder(this).setIcon(2131231491).setCancelable(false).build().contentView.setBackgroundColor(
            ContextCompat.getColor(this, R.color.tarot_c1457d9))
    }

    override fun initView() {
        super.initView()
        binding.apply {
            // 初始化沉浸式
            ImmersionBar.with(this@SelectSexActivity)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.tarot_white)
                .navigationBarColor(R.color.tarot_c1457d9)
                .fitsSystemWindows(false)
                .init()
            // Any checked id other than the two buttons leaves sex and both labels unchanged.
            productRadioGroup.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rb_sex_boy -> {
                        tvSexBoy.isEnabled = true
                        tvSexGirl.isEnabled = false
                        sex = 1
                    }

                    R.id.rb_sex_girl -> {
                        tvSexBoy.isEnabled = false
                        tvSexGirl.isEnabled = true
                        sex = 2
                    }
                }
            }
            btOk.setOnClickListener(::onOkClick)
        }
    }

    private fun onOkClick(view: View) {
        // loadingType 1 replaces the launcher's default of 0, and sex becomes mateType in the
        // extras PortraitActivity passes to its fragment.
        PortraitActivity.PortraitLauncher.start(this, 1, sex)
        finish()
    }
}
