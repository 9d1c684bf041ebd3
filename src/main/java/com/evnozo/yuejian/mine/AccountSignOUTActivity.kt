/*
 * Runs the account deletion screen: the user ticks an agreement, confirms in a dialog, and the
 * screen then sends a sign-out request and swaps to a result panel. The first layout group holds
 * the agreement and the tvOK button, and group1 holds the result. When the server allows deletion,
 * the activity clears local notifications, caches, login state and widget data, and every exit
 * goes to MainActivity. When it refuses, the next allowed time is shown and closing just finishes
 * the activity. canLogout is the only state shared between the result handling and the title-bar
 * close button.
 */
package com.evnozo.yuejian.mine

import android.app.NotificationManager
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.gyf.immersionbar.ImmersionBar
import com.synonor.common.utils.LoginUtils
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.AccountSignOutBean
import com.evnozo.yuejian.databinding.ActivityAccountSignoutBinding
import com.evnozo.yuejian.main.activity.MainActivity
import com.evnozo.yuejian.widget.DailyFortuneWidgetProvider
import com.evnozo.yuejian.widget.FortuneCache
import com.evnozo.yuejian.widget.QuoteWidgetProvider
import com.evnozo.yuejian.widget.ScoreWidgetProvider
import com.umeng.analytics.MobclickAgent
import app.common.util.ActivityNavigator
import app.common.util.AppContext
import app.common.util.ToastUtils
import app.core.LinkClickMovement
import app.core.PolicyLinks
import app.ui.base.BaseActivity
import app.auth.NetworkServiceInitializer
import rx.CallAdapterHelper
import api.ApiCallback
import api.ApiError
import dialog.DialogHelper
import res.ResourceUtils
import dialog.PopupDialog
import app.consult.continuity.ConsultContinuityStore
import zaltatec.cache.ZaltatecRunCache

class AccountSignOUTActivity : BaseActivity() {

    companion object {
        /**
         * Does nothing when context is null.
         */
        fun start(context: Context?) {
            context?.let {
                ActivityNavigator.start(it, AccountSignOUTActivity::class.java)
            }
        }
    }

    /**
     * Starts false and is set true only by a successful response that allows deletion; onBackClick
     * reads it to choose between opening MainActivity and finishing.
     */
    private var canLogout = false

    // Inflates the layout through the binding's static inflate method and sets it as content view
    private val binding: ActivityAccountSignoutBinding by lazy {
        // The first access to binding, from whichever method touches it first, inflates the layout
        // and makes it the content view; later accesses reuse the same instance.
        val binding = ActivityAccountSignoutBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityAccountSignoutBinding
        setContentView(binding.root)
        binding
    }

    override fun initData() {
        // The title bar's left close icon goes through onBackClick, so after a permitted deletion
        // it leads to MainActivity instead of back into the app's earlier screens.
        val popupDialog = PopupDialog.PopupDialogBuilder(this)
            .setLeftIcon(R.drawable.icon_title_close_white)
            .setTitle(getString(R.string.mine_account_sign_out))
            .setDividerVisible(false)
            .setOnLeftClickListener { onBackClick() }
            .build()
        popupDialog.titleBar.setBackgroundColor(ResourceUtils.getColor(this, R.color.bg))
        popupDialog.titleView.setTextColor(ResourceUtils.getColor(this, R.color.text_30))
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.transparent)
            .navigationBarColor(R.color.bg)
            .fitsSystemWindows(false)
            .init()
    }

    override fun bindEvents() {
        super.bindEvents()
        binding.apply {
            // The link movement method lets the ClickableSpan in the agreement text receive taps.
            // The transparent highlight color stops the tapped span from being painted.
            tvAgreement.movementMethod = LinkClickMovement()
            tvAgreement.text = buildAgreementText()
            tvAgreement.highlightColor = ResourceUtils.getColor(this@AccountSignOUTActivity, R.color.transparent)

            // Tapping anywhere in the agreement row flips the checkbox. The checkbox listener then
            // sets tvOK to full opacity when checked and to 0.4 when not.
            agreementGroupView.setOnClickListener { rbSelect.isChecked = !isAgreementChecked() }
            rbSelect.setOnCheckedChangeListener { _, isChecked -> tvOK.alpha = if (isChecked) 1f else 0.4f }
            tvOK.setOnClickListener {
                // The button's alpha serves as the enabled flag: it is exactly 1f only after the
                // checkbox listener saw a checked state. Otherwise a toast with the agreement
                // string is shown.
                if (tvOK.alpha == 1f) {
                    DialogHelper.show(supportFragmentManager).setOnConfirmListener { requestLogout() }
                } else {
                    ToastUtils.showToast(getString(R.string.mine_account_sign_out_agreement))
                }
            }
        }
    }

    /**
     * Only characters from index 3 up to but not including index 11 of the agreement string are
     * clickable, so the localized string must be at least 11 characters long and have its link
     * text at that position.
     */
    private fun buildAgreementText(): SpannableString {
        val text = getString(R.string.mine_account_sign_out_agreement)
        return SpannableString(text).apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    PolicyLinks.openPermissionList(this@AccountSignOUTActivity)
                }

                // Recolors the link span and removes the default underline on top of the standard
                // link drawing.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ResourceUtils.getColor(this@AccountSignOUTActivity, R.color.primary_5)
                    ds.isUnderlineText = false
                }
            }, 3, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun isAgreementChecked(): Boolean = binding.rbSelect.isChecked

    private fun requestLogout() {
        // The request is composed with CallAdapterHelper.bindLifecycle(this), tied to this
        // activity. Errors only show the error's message in a toast and leave the form as it was.
        NetworkServiceInitializer.getNewService().signOutAccount()
            .compose(CallAdapterHelper.bindLifecycle(this))
            .subscribe(object : ApiCallback<AccountSignOutBean>() {
                override fun onError(error: ApiError?) {
                    ToastUtils.showToast(error?.message)
                }

                override fun onSuccess(t: AccountSignOutBean?) {
                    showResult(t)
                }

                private fun showResult(result: AccountSignOutBean?) {
                    // A null body leaves the agreement form on screen unchanged.
                    if (result == null) return

                    binding.apply {
                        group.visibility = View.GONE
                        group1.visibility = View.VISIBLE
                        tvOK.visibility = View.GONE

                        // A canLogout of null or false is handled as "cannot log out" and goes to
                        // the else branch.
                        if (result.canLogout == true) {
                            canLogout = result.canLogout == true
                            ivStatusIcon.setBackgroundResource(R.drawable.pic_calm_network)
                            tipTitle.text = getString(R.string.mine_account_sign_out_can_logout)
                            tvTipDes.text = getString(R.string.mine_account_sign_out_logout)
                            tvButton.text = getString(R.string.done)

                            // Local sign-out: cancels all notifications, clears consult and run
                            // caches, logs out, signs off the analytics profile and clears the
                            // fortune cache. The three widget types are then refreshed after the
                            // cache is cleared.
                            AppContext.getContext().getSystemService(Context.NOTIFICATION_SERVICE)
                                .let { it as NotificationManager }
                                .cancelAll()
                            ConsultContinuityStore.clearHomeState()
                            ZaltatecRunCache.clearRuns()
                            LoginUtils.logout()
                            MobclickAgent.onProfileSignOff()
                            FortuneCache.clearAll(this@AccountSignOUTActivity)

                            ScoreWidgetProvider.refreshAll(this@AccountSignOUTActivity)
                            QuoteWidgetProvider.refreshAll(this@AccountSignOUTActivity)
                            DailyFortuneWidgetProvider.refreshAllWidgets(this@AccountSignOUTActivity)

                            tvButton.setOnClickListener { onMainClick() }
                            // An enabled back callback replaces the default finish, so the system
                            // back gesture also goes to MainActivity once the account is gone.
                            onBackPressedDispatcher.addCallback(
                                this@AccountSignOUTActivity,
                                object : OnBackPressedCallback(true) {
                                    override fun handleOnBackPressed() {
                                        onMainClick()
                                    }
                                }
                            )
                        } else {
                            ivStatusIcon.setBackgroundResource(R.drawable.pic_calm_low)
                            tipTitle.text = getString(R.string.mine_account_sign_out_cannot_logout)
                            // The server's nextLogoutTime is placed into the tip string. canLogout
                            // stays false, so both the close icon and this button just finish the
                            // activity.
                            tvTipDes.text =
                                getString(R.string.mine_account_sign_out_logout_tip, result.nextLogoutTime)
                            tvButton.text = getString(R.string.close)
                            tvButton.setOnClickListener { onCloseClick() }
                        }
                    }
                }
            })
    }

    private fun onBackClick() {
        if (canLogout) {
            MainActivity.launch(this, fromLogout = true)
        } else {
            finish()
        }
    }

    private fun onMainClick() {
        MainActivity.launch(this, fromLogout = true)
    }

    private fun onCloseClick() {
        finish()
    }
}
