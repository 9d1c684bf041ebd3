/*
 * Shows a welcome screen that styles the system bars and plays the top Lottie animation. Tapping
 * the bottom Lottie view opens MainActivity, stores is_first_start as false and finishes this
 * activity. The layout is inflated lazily through binding, so whichever method touches it first
 * sets the content view.
 */
package com.evnozo.yuejian.main.activity

import android.content.Context
import app.common.util.ActivityNavigator
import app.common.util.PreferenceUtils
import app.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.evnozo.yuejian.R
import com.evnozo.yuejian.databinding.ActivityWelcomeBinding

class WelcomeActivity : BaseActivity() {

    companion object {
        fun start(context: Context?) {
             // A null context starts nothing.
             context?.let {
                 ActivityNavigator.start(it, WelcomeActivity::class.java)
             }
        }
    }

    // Inflates the layout and sets it as the content view on first access
    private val binding by lazy {
        ActivityWelcomeBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun bindEvents() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.color_2c284c)
            .navigationBarColor(R.color.color_121025)
            .fitsSystemWindows(false)
            .init()

        with(binding) {
            lottieViewTop.playAnimation()
            lottieViewBt.setOnClickListener {
                MainActivity.launch(this@WelcomeActivity)
                // Writes the flag after MainActivity is launched but before this screen closes.
                PreferenceUtils.putBoolean("is_first_start", false)
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        with(binding) {
            lottieViewTop.cancelAnimation()
            lottieViewTop.clearAnimation()
        }
    }

}
