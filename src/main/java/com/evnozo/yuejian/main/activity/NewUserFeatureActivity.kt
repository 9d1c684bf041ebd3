/*
 * Shows a screen of feature cards whose wording and targets depend on a source string passed in
 * the launching intent. The source is read in onPreCreate, before bindEvents styles the system
 * bars, blocks back presses and wires the cards. Each card goes through openMainThen. That method
 * makes sure a main screen exists, then in a posted callback opens the chosen screen and finishes
 * this one. The explore button launches the main screen directly and finishes.
 */
package com.evnozo.yuejian.main.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import app.common.util.ActivityNavigator
import app.common.util.AppActivityStack
import app.common.util.ViewPaddingUtils
import app.core.ProfileType
import app.tarot.spread.ConsultTool
import app.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.synonor.common.utils.LoginUtils
import com.evnozo.yuejian.R
import com.evnozo.yuejian.caldelio.CaldelioInfoDetailActivity
import com.evnozo.yuejian.caldelio.CaldelioInfoEditActivity
import com.evnozo.yuejian.consult.activity.ConsultActivity
import com.evnozo.yuejian.databinding.ActivityNewUserFeatureBinding
import com.evnozo.yuejian.relationship.activity.RelationshipAlleriaEntryActivity
import login.dialog.LoginDialogFragment

class NewUserFeatureActivity : BaseActivity() {

    companion object {
        private const val EXTRA_SOURCE = "extra_source"
        private const val SOURCE_PREVIEW_READY = "preview_ready"
        private const val SOURCE_TIMEOUT = "timeout"
        private const val SOURCE_SKIP = "skip"

        fun start(context: Context?, source: String) {
            // A null context makes the call a silent no-op.
            if (context == null) return
            ActivityNavigator.startActivity(
                bundleOf(EXTRA_SOURCE to source),
                context,
                NewUserFeatureActivity::class.java
            )
        }
    }

    val binding by lazy {
        // The first access to binding inflates the layout and sets it as the content view, so that
        // first access happens in bindEvents.
        ActivityNewUserFeatureBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    var source: String = SOURCE_PREVIEW_READY

    override fun onPreCreate(savedInstanceState: Bundle?) {
        super.onPreCreate(savedInstanceState)
        // A missing extra falls back to preview_ready. Any value other than skip or timeout is
        // handled like preview_ready by the branches below.
        source = intent.getStringExtra(EXTRA_SOURCE) ?: SOURCE_PREVIEW_READY
    }

    override fun bindEvents() {
        super.bindEvents()
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.colorFF2D1AA3)
            .navigationBarColor(R.color.color_3D22CE)
            .fitsSystemWindows(false)
            .init()
        // The toolbar gets top padding equal to the status bar height because fitsSystemWindows is
        // off; otherwise it would sit under the status bar.
        ViewPaddingUtils.setPadding(
            binding.toolbar,
            0,
            ImmersionBar.getStatusBarHeight(this),
            0,
            0
        )

        // 拦截返回键，不做处理
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })
        bindTexts()

        binding.cardTarot.setOnClickListener {
            openTarotConsult()
        }
        binding.cardAstro.setOnClickListener {
            openAstroDetail()
        }
        binding.cardRelationship.setOnClickListener {
                openRelationshipAlleria()
        }
        binding.btnExplore.setOnClickListener {
            openMaindash()
        }
    }

    fun openAstroDetail() {
        if (source == SOURCE_SKIP) {
            // The skip source opens the edit screen instead of the user's own profile detail.
            openMainThen {
                CaldelioInfoEditActivity.Launcher.launch(this)
            }
        } else {
            openMainThen {
                CaldelioInfoDetailActivity.ProfileLauncher.launch(
                    this,
                    ProfileType.User.value(),
                    LoginUtils.accountId,
                )
            }
        }
    }

    fun openMaindash() {
        LoginDialogFragment.dismiss()
        MainActivity.launch(this)
        finish()
    }

    // 先确保首页存在，再在下一帧执行跳转并关闭本页
    fun openMainThen(action: () -> Unit) {
        LoginDialogFragment.dismiss()
        val mainActivity =
            AppActivityStack.getInstance().findActivity(MainActivity::class.java) as? MainActivity
        mainActivity?.refreshTabs()
        if (mainActivity == null) {
            MainActivity.launch(this)
        }
        // The action and finish run in a callback posted to the root view, so they come after the
        // main screen has been refreshed or launched.
        binding.root.post {
            action()
            finish()
        }
    }

    fun openRelationshipAlleria() {
        // As with the astro card, skip sends the user to the edit screen.
        if (source == SOURCE_SKIP) {
            openMainThen {
                CaldelioInfoEditActivity.Launcher.launch(this)
            }
        } else {
            openMainThen {
                RelationshipAlleriaEntryActivity.launch(this)
            }
        }
    }

    fun openTarotConsult() {
        openMainThen {
           ConsultActivity.launch(this, ConsultTool.TAROT)
        }
    }

    fun bindTexts() {
        val isSkip = source == SOURCE_SKIP
        binding.tvAstroDes.text = if (isSkip) "看你的性格和天赋" else "刚才只看了一点，这里完整看看你的性格\n和天赋"
        binding.tvRelationshipDes.text = if (isSkip) {
            "看看你和TA合不合，容易在哪里闹别扭。"
        } else {
            "看看你和TA合不合，容易在哪里\n闹别扭。"
        }
        binding.tvAstroTip.visibility = if (isSkip) View.VISIBLE else View.GONE
        binding.tvRelationshipTip.visibility = if (isSkip) View.VISIBLE else View.GONE
        // Skip shows both card tips, and only timeout shows the generated tip, so preview_ready
        // shows none of the three.
        binding.tvGeneratedTip.visibility = if (source == SOURCE_TIMEOUT) View.VISIBLE else View.GONE
    }
}
