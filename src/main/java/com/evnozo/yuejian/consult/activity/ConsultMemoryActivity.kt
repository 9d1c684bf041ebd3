/*
 * Hosts the consult memory fragment and implements MemoryActions, so the fragment can ask to
 * enable memory, open the rules and push its latest UI state. bindEvents wires two fragment-result
 * listeners. The settings dialog result either opens the clear confirmation or toggles the memory
 * switch, and the clear confirmation result starts the clear request. Both network calls are bound
 * to the activity lifecycle and ask the fragment to refresh when they succeed. The first state the
 * fragment applies may send the user to the rules screen and close this activity, and until a
 * state is kept the more button does nothing.
 */
package com.evnozo.yuejian.consult.activity

import android.content.Context
import android.view.View
import api.ApiCallback
import api.ApiError
import app.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ConsultMemoryClearBean
import com.evnozo.yuejian.bean.ConsultMemorySwitcherBean
import com.evnozo.yuejian.bean.ConsultMemorySwitcherUpdateCmd
import com.evnozo.yuejian.databinding.ActivityConsultMemoryBinding
import consult.memory.ConsultMemoryFragment
import memory.MemoryActions
import consult.memory.ConsultMemoryUiState
import consult.memory.MemoryUiStateFactory
import rx.CallAdapterHelper
import app.auth.NetworkServiceInitializer
import app.touchpoint.TouchpointStore
import app.common.util.ActivityNavigator
import app.common.util.PreferenceUtils
import app.common.util.ToastUtils
import app.common.util.ViewPaddingUtils

/**
 * 咨询记忆页面
 *
 * 职责：
 * - 管理状态栏沉浸式
 * - 管理对话框结果监听
 * - 提供 MemoryActions 接口的实现
 * - 作为 ConsultMemoryFragment 的宿主
 */
class ConsultMemoryActivity : BaseActivity(), MemoryActions {

    companion object Launcher {
        fun launch(context: Context?) {
            // A null context is ignored without launching anything.
            if (context != null) {
                ActivityNavigator.start(context, ConsultMemoryActivity::class.java)
            }
        }
    }

    // Inflates the layout on first access and sets it as the content view
    private val binding: ActivityConsultMemoryBinding by lazy {
        val inflated = ActivityConsultMemoryBinding.inflate(layoutInflater)
        setContentView(inflated.root)
        inflated
    }

    /**
     * Latest state pushed by the fragment through applyState. While null, the more button and the
     * reopen step on a failed switch update do nothing.
     */
    private var state: ConsultMemoryUiState? = null
    /**
     * Limits the rules check in applyState to the first state applied on this activity instance.
     */
    private var rulesShown = false

    override fun bindEvents() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.FF1E1A31)
            .navigationBarColor(R.color.collect_toggle)
            .fitsSystemWindows(false)
            .init()

        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        ViewPaddingUtils.setPadding(binding.toolbar, 0, statusBarHeight, 0, 0)

        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.btMemoryMore.setOnClickListener {
            // The settings dialog opens with the currently known enabled flag.
            state?.let { SettingsDialog.show(supportFragmentManager, it.enabled) }
        }

        // 监听设置对话框结果
        supportFragmentManager.setFragmentResultListener("consult_memory_settings_result", this) { _, bundle ->
            when (bundle.getString("result_action")) {
                "clear" -> {
                    // This only opens the confirmation dialog; the clear request starts once that
                    // dialog posts "consult_memory_clear_result".
                    ClearMemoryDialog.show2(supportFragmentManager)
                }
                "switch" -> {
                    val enable = bundle.getBoolean("result_enabled")
                    updateSwitcher(enable)
                }
            }
        }

        // 监听清空记忆对话框结果
        supportFragmentManager.setFragmentResultListener("consult_memory_clear_result", this) { _, _ ->
            clearMemory()
        }

        // The fragment is added only when the container is empty, so after a configuration change
        // the restored fragment is kept instead of being replaced.
        if (supportFragmentManager.findFragmentById(R.id.fragmentContainer) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, ConsultMemoryFragment())
                .commit()
        }
    }

    private fun clearMemory() {
        val service = NetworkServiceInitializer.getNewService()
        val observable = service.clearConsultMemory()

        observable
            .compose(CallAdapterHelper.bindLifecycle(this))
            .subscribe(object : ApiCallback<ConsultMemoryClearBean>() {
                override fun onFailure(apiError: ApiError?) {
                    // On failure the clear dialog stays open and is told the request failed; only
                    // success dismisses it.
                    ClearMemoryDialog.notifyClearFailed(supportFragmentManager)
                }

                override fun onSuccess(data: ConsultMemoryClearBean?) {
                    ClearMemoryDialog.dismiss(supportFragmentManager)
                    ToastUtils.show("记忆已清空")
                    // If the container holds no ConsultMemoryFragment, the safe cast yields null
                    // and no refresh happens.
                    findMemoryFragment()?.refreshLayout()
                }
            })
    }

    private fun findMemoryFragment(): ConsultMemoryFragment? {
        return supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? ConsultMemoryFragment
    }

    private fun updateSwitcher(enable: Boolean) {
        // Read before the request is sent; a confirmed enable writes back this captured value, not
        // one read after the response.
        val currentState = TouchpointStore.getCachedState()
        val service = NetworkServiceInitializer.getNewService()
        service.updateConsultMemorySwitch(ConsultMemorySwitcherUpdateCmd(enable))
            .compose(CallAdapterHelper.bindLifecycle(this))
            .subscribe(object : ApiCallback<ConsultMemorySwitcherBean>() {
                override fun onFailure(apiError: ApiError?) {
                    val message = apiError?.message.orEmpty()
                    // Falls back to a fixed message when the error is null or its message is
                    // blank.
                    ToastUtils.show(message.ifBlank { "设置失败，请重试" })
                    // Reopens the settings dialog with the last kept enabled flag so the user can
                    // try again.
                    state?.let { SettingsDialog.show(supportFragmentManager, it.enabled) }
                }

                override fun onSuccess(data: ConsultMemorySwitcherBean?) {
                    // 若为开启操作且后端返回成功，更新缓存
                    if (enable && data?.switcher == "CONSULTATION_MEMORY" && data.enabled == true) {
                        TouchpointStore.updateMemoryState(currentState)
                    }
                    // 若为关闭操作且后端返回成功，显示提示
                    if (!enable && data?.switcher == "CONSULTATION_MEMORY" && data.enabled == false) {
                        ToastUtils.show(getString(R.string.memory_disabled))
                    }
                    // 刷新页面数据反映最新开关状态
                    findMemoryFragment()?.refreshLayout()
                }
            })
    }

    /**
     * Takes the same path as turning the switch on from the settings dialog.
     */
    override fun enableMemory() {
        updateSwitcher(true)
    }

    override fun showRules() {
        // Passes true here, while the first-visit redirect in applyState passes false.
        ConsultMemoryRulesActivity.start(this, true)
    }

    override fun applyState(newState: ConsultMemoryUiState) {
        if (!rulesShown) {
            rulesShown = true
            // The flag is read before it is written, so this visit still sees the earlier value;
            // it is marked seen whatever the outcome.
            val seen = PreferenceUtils.getBoolean("key_has_seen_consult_memory_rules", false)
            PreferenceUtils.putBoolean("key_has_seen_consult_memory_rules", true)
            // When noneTrue accepts these three flags, the rules screen replaces this one and the
            // new state is never stored.
            if (MemoryUiStateFactory.noneTrue(
                    seen,
                    newState.enabled,
                    newState.generated
                )
            ) {
                ConsultMemoryRulesActivity.start(this, false)
                finish()
                return
            }
        }

        this.state = newState
        // The header controls become visible only once a state has been kept.
        binding.btMemoryMore.visibility = View.VISIBLE
        binding.tvMemoryTitle.visibility = View.VISIBLE
    }
}
