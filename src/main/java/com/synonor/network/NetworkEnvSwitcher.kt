/*
 * Shows a bottom-sheet dialog for picking one of four named network environments, setting or
 * clearing a custom base URL, or running a skip-audit action, unless the app's own environment is
 * "prod". The chosen environment key is stored under "net_state" in PreferenceUtils and the custom
 * URL under "custom_base_url", with the URL mirrored into NetworkConfig.customBaseUrl. Each choice
 * then calls AppConfig.switchEnvironment with the stored key, except skip-audit, which only runs
 * the caller's callback. Every button handler dismisses the dialog when it finishes.
 */
package com.synonor.network

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import app.bootstrap.AppConfig
import app.common.util.PreferenceUtils
import app.common.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import res.ResourceUtils
import network.NetworkConfig

/**
 * 网络环境切换器
 */
object NetworkEnvSwitcher {

    /**
     * 显示环境切换弹窗
     */
    fun showEnvDialog(
        context: Context,
        skipAuditModeCallBack: () -> Unit
    ) {
        // When the build's model is "prod", this returns before any dialog is created, so nothing
        // is shown.
        if (AppConfig.environmentModel == "prod") return

        val dialog = BottomSheetDialog(context)
        dialog.setContentView(NetworkResources.layout.custom_dialog)

        val btnDebug = dialog.findViewById<Button>(NetworkResources.id.btn_debug)
        val btnDev = dialog.findViewById<Button>(NetworkResources.id.btn_dev)
        val btnStage = dialog.findViewById<Button>(NetworkResources.id.btn_stage)
        val btnRelease = dialog.findViewById<Button>(NetworkResources.id.btn_release)
        val btnHuoShan = dialog.findViewById<Button>(NetworkResources.id.btn_huoshan)
        val etCustomUrl = dialog.findViewById<EditText>(NetworkResources.id.et_custom_url)
        val btnCustomConfirm = dialog.findViewById<Button>(NetworkResources.id.btn_custom_confirm)

        // A saved choice wins over the build default, so with nothing saved the build's own model
        // is the one highlighted.
        val currentModel = PreferenceUtils.get("net_state", AppConfig.environmentModel)

        val buttons = listOf(btnDebug, btnDev, btnStage, btnRelease)
        val whiteColor = ResourceUtils.getColor(context, NetworkResources.color.white)

        btnHuoShan?.setBackgroundColor(whiteColor)

        // All buttons are reset to white first so that at most one ends up blue; an unknown key
        // such as "custom" leaves all four white. Each findViewById result may be null, hence the
        // safe calls throughout.
        buttons.forEach { it?.setBackgroundColor(whiteColor) }

        when (currentModel) {
            "beta" -> btnDebug?.setBackgroundColor(ResourceUtils.getColor(context, NetworkResources.color.blue))
            "dev" -> btnDev?.setBackgroundColor(ResourceUtils.getColor(context, NetworkResources.color.blue))
            "stage" -> btnStage?.setBackgroundColor(ResourceUtils.getColor(context, NetworkResources.color.blue))
            "prod" -> btnRelease?.setBackgroundColor(ResourceUtils.getColor(context, NetworkResources.color.blue))
        }

        etCustomUrl?.setText(PreferenceUtils.get("custom_base_url", ""))
        // The confirm button is highlighted from the in-memory NetworkConfig value, not from the
        // stored string shown in the text field.
        if (NetworkConfig.customBaseUrl != null) {
            btnCustomConfirm?.setBackgroundColor(ResourceUtils.getColor(context, NetworkResources.color.blue))
        }

        // 设置点击监听器并绑定弹窗
        btnDebug?.setOnClickListener { switchEnv(context, dialog, "beta", "测试环境") }
        btnDev?.setOnClickListener { switchEnv(context, dialog, "dev", "开发环境") }
        btnStage?.setOnClickListener { switchEnv(context, dialog, "stage", "预发环境") }
        btnRelease?.setOnClickListener { switchEnv(context, dialog, "prod", "线上环境") }
        btnHuoShan?.setOnClickListener { onSkipAuditClick(skipAuditModeCallBack, dialog, it) }
        btnCustomConfirm?.setOnClickListener { onCustomUrlConfirm(etCustomUrl, context, dialog, it) }

        dialog.show()
    }

    /**
     * 统一的环境切换方法
     */
    private fun switchEnv(
        context: Context,
        dialog: BottomSheetDialog,
        env: String,
        name: String,
    ) {
        // Picking a named environment also drops any custom URL, both stored and in memory, before
        // switching.
        PreferenceUtils.put("net_state", env)
        // 切换环境时清除自定义URL
        PreferenceUtils.put("custom_base_url", "")
        NetworkConfig.customBaseUrl = null
        // Receives the application context rather than the dialog's own context.
        AppConfig.switchEnvironment(env, context.applicationContext)
        ToastUtils.show("成功切换到$name")
        dialog.dismiss()
    }

    /**
     * 跳过审核按钮点击
     */
    private fun onSkipAuditClick(
        getSkipAuditModeCallBack: () -> Unit,
        dialog: BottomSheetDialog,
        it: View,
    ) {
        // The callback runs before the dismiss; the clicked view is not used.
        getSkipAuditModeCallBack()
        dialog.dismiss()
    }

    /**
     * 自定义URL确认按钮点击
     */
    private fun onCustomUrlConfirm(
        etCustomUrl: EditText?,
        context: Context,
        dialog: BottomSheetDialog,
        it: View,
    ) {
        // Null when the text field is missing, which falls through to the clearing branch below.
        val customUrl = etCustomUrl?.text?.toString()?.trim()
        if (!customUrl.isNullOrEmpty()) {
            var finalUrl = customUrl
            if (!finalUrl.startsWith("http://") && !finalUrl.startsWith("https://")) {
                finalUrl = "http://$finalUrl"
            }
            if (!finalUrl.endsWith("/")) {
                finalUrl = "$finalUrl/"
            }

            PreferenceUtils.put("custom_base_url", finalUrl)
            NetworkConfig.customBaseUrl = finalUrl

            // Re-applies the already stored environment key, so the environment itself is
            // unchanged while the new custom URL is in place.
            val currentModel = PreferenceUtils.get("net_state", AppConfig.environmentModel)
            AppConfig.switchEnvironment(currentModel, context.applicationContext)

            ToastUtils.show("已切换到自定义URL: $finalUrl")
        } else {
            // Blank or whitespace-only input clears the override in both places and re-applies the
            // stored environment.
            PreferenceUtils.put("custom_base_url", "")
            NetworkConfig.customBaseUrl = null
            val currentModel = PreferenceUtils.get("net_state", AppConfig.environmentModel)
            AppConfig.switchEnvironment(currentModel, context.applicationContext)
            ToastUtils.show("已清除自定义URL")
        }
        dialog.dismiss()
    }
}
