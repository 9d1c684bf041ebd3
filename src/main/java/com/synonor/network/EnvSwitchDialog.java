/*
 * Shows a bottom sheet for switching the network environment and marks the current choice.
 * showEnvDialog reads the saved "net_state" preference, falling back to EnvManager's current
 * environment. It colors the matching button blue and wires each button to one of the static click
 * handlers. Each environment handler writes the same "net_state" key, calls EnvManager.switchEnv
 * with the application context, shows a toast and dismisses the dialog. The skip-audit button
 * instead runs the caller's callback. The preference key is the state shared between the handlers
 * and the next opening of the dialog.
 */
package com.synonor.network;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import env.EnvManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.common.util.PreferenceUtils;
import app.common.util.ToastUtils;

public final class EnvSwitchDialog {
    /**
     * Single shared instance; the class has no fields, so this only gives callers a way to reach
     * showEnvDialog.
     */
    public static final EnvSwitchDialog instance = new EnvSwitchDialog();

    /**
     * @param context               界面上下文
     * @param skipAuditModeCallBack 跳过审核的回调
     */
    public final void showEnvDialog(Context context, Function0 skipAuditModeCallBack) {
        // When EnvManager reports "prod" the dialog is not shown at all. This checks the live
        // environment, not the saved preference.
        if (Intrinsics.areEqual(EnvManager.instance.getEnv(), "prod")) {
            return;
        }
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        //获取自定义布局
        dialog.setContentView(R.layout.custom_dialog);

        // findViewById returns null when the layout has no view with that id, which is why every
        // button use below is null-checked.
        final Button btnDebug = dialog.findViewById(R.id.btn_debug);
        final Button btnDev = dialog.findViewById(R.id.btn_dev);
        final Button btnStage = dialog.findViewById(R.id.btn_stage);
        final Button btnRelease = dialog.findViewById(R.id.btn_release);
        final Button btnHuoshan = dialog.findViewById(R.id.btn_huoshan);
        // The saved choice wins over the live environment. If nothing was saved, the current env
        // name is used, so a current env of "dev" highlights the dev button.
        String netState = PreferenceUtils.getString("net_state", EnvManager.instance.getEnv());
        //初始化，将所有按钮颜色设置为白色
        if (btnDebug != null) {
            btnDebug.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
        if (btnDev != null) {
            btnDev.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
        if (btnStage != null) {
            btnStage.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
        if (btnRelease != null) {
            btnRelease.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
        if (btnHuoshan != null) {
            btnHuoshan.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }

        //根据缓存中记录，将变量选择的按钮颜色设置为蓝色
        if (netState != null) {
            // Cases match the strings the click handlers store: "beta" maps to the debug button
            // and "prod" to the release button. Any other value leaves every button white, and the
            // skip-audit button is never highlighted.
            switch (netState) {
                case "beta":
                    if (btnDebug != null) {
                        btnDebug.setBackgroundColor(ContextCompat.getColor(context, R.color.blue));
                    }
                    break;
                case "dev":
                    if (btnDev != null) {
                        btnDev.setBackgroundColor(ContextCompat.getColor(context, R.color.blue));
                    }
                    break;
                case "stage":
                    if (btnStage != null) {
                        btnStage.setBackgroundColor(ContextCompat.getColor(context, R.color.blue));
                    }
                    break;
                case "prod":
                    if (btnRelease != null) {
                        btnRelease.setBackgroundColor(ContextCompat.getColor(context, R.color.blue));
                    }
                    break;
            }
        }
        //用于切换环境的测试按钮
        if (btnDebug != null) {
            btnDebug.setOnClickListener(view -> onBetaClick(context, dialog, view));
        }
        if (btnDev != null) {
            btnDev.setOnClickListener(view -> onDevClick(context, dialog, view));
        }
        if (btnStage != null) {
            btnStage.setOnClickListener(view -> onStageClick(context, dialog, view));
        }
        if (btnRelease != null) {
            btnRelease.setOnClickListener(view -> onProdClick(context, dialog, view));
        }
        if (btnHuoshan != null) {
            btnHuoshan.setOnClickListener(view -> onSkipAuditClick(skipAuditModeCallBack, dialog, view));
        }
        dialog.show();
    }

    public static final void onBetaClick(Context $context, BottomSheetDialog $dialog, View it) {
        // Stored before switching, so the next showEnvDialog highlights this button even though
        // EnvManager's env is only the fallback there.
        PreferenceUtils.put("net_state", "beta");
        Context applicationContext = $context.getApplicationContext();
        // The application context is passed rather than the dialog's context.
        EnvManager.switchEnv("beta", applicationContext);
        ToastUtils.show("成功切换到测试环境");
        $dialog.dismiss();
    }

    public static final void onDevClick(Context $context, BottomSheetDialog $dialog, View it) {
        PreferenceUtils.put("net_state", "dev");
        Context applicationContext = $context.getApplicationContext();
        EnvManager.switchEnv("dev", applicationContext);
        ToastUtils.show("成功切换到开发环境");
        $dialog.dismiss();
    }

    public static final void onStageClick(Context $context, BottomSheetDialog $dialog, View it) {
        PreferenceUtils.put("net_state", "stage");
        Context applicationContext = $context.getApplicationContext();
        EnvManager.switchEnv("stage", applicationContext);
        ToastUtils.show("成功切换到预发环境");
        $dialog.dismiss();
    }

    public static final void onProdClick(Context $context, BottomSheetDialog $dialog, View it) {
        PreferenceUtils.put("net_state", "prod");
        Context applicationContext = $context.getApplicationContext();
        EnvManager.switchEnv("prod", applicationContext);
        ToastUtils.show("成功切换到线上环境");
        $dialog.dismiss();
    }

    /**
     * Unlike the other handlers, this one writes no preference and does not call switchEnv.
     */
    public static final void onSkipAuditClick(Function0 skipAuditModeCallBack, BottomSheetDialog $dialog, View it) {
        // The callback runs before dismiss. A null callback throws here and the dialog stays open.
        skipAuditModeCallBack.invoke();
        $dialog.dismiss();
    }
}
