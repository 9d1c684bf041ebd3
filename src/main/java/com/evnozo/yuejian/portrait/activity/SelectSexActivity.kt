package com.evnozo.yuejian.portrait.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import app.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.evnozo.yuejian.R
import com.evnozo.yuejian.databinding.ActivitySelectSexBinding
import app.common.util.ActivityNavigator
import app.common.util.ViewPaddingUtils

class SelectSexActivity : BaseActivity() {

    /**
     * The first read of binding inflates the layout by reflection and calls setContentView, so the
     * layout is attached only when binding is first used.
     */
    private val binding by lazy {
        (ActivitySelectSexBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivitySelectSexBinding).also { setContentView(it.root) }
    }
    /**
     * Defaults to 1, the value rb_male sets, so confirming without touching the group passes 1.
     */
    private var gender = 1

    companion object Launcher {

        fun launch(context: Context?) {
            context ?: return
            ActivityNavigator.start(context,SelectSexActivity::class.java )
        }
    }

    override fun bindEvents() {
        super.bindEvents()
        val binding = this.binding
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.black)
            .navigationBarColor(R.color.black_222)
            .fitsSystemWindows(false)
            .init()
        ViewPaddingUtils.setViewPadding(binding.toolbar, 0, ImmersionBar.getStatusBarHeight(this), 0, 0)

        binding.toolbar.setNavigationOnClickListener(::onBackClicked)
        binding.productRadioGroup.setOnCheckedChangeListener(::onSexChecked)
        binding.btOk.setOnClickListener(::onConfirmClicked)
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onSexChecked(radioGroup: RadioGroup, id: Int) {
        // Any other checked id leaves gender unchanged.
        when (id) {
            R.id.rb_male -> {
                gender = 1
            }
            R.id.rb_woman -> {
                gender = 2
            }
        }
    }

    private fun onConfirmClicked(view: View) {
        // Passes a fixed 1 with the chosen gender. Finishing removes this screen from the back
        // stack.
        PortraitActivity.start(this, 1, gender)
        finish()
    }
}
