/*
 * Activity for choosing a person: it styles the system bars and hosts SelectTargetCaldelioFragment
 * in the window's content view. The fragment receives the launching intent's extras as its
 * arguments. initDialog builds a non-cancelable dialog with a back icon and contact title, then
 * recolors its title and background.
 */
package com.evnozo.yuejian.caldelio;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gyf.immersionbar.ImmersionBar;
import com.synonor.webview.R;

import caldelio.select.SelectTargetCaldelioFragment;

import res.ResourceUtils;

import app.ui.base.BaseActivity;

import dialog.CommonDialog;

import app.common.util.FragmentUtils;

/**
 * 选人占星
 */
public final class SelectTargetCaldelioActivity extends BaseActivity {
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }


    @Override
    public void initDialog() {
        final CommonDialog dialog =
                new CommonDialog.Builder(this)
                        .setIcon(R.drawable.app_back_white)
                        .setTitle(getString(R.string.select_contact))
                        .setCancelable(false)
                        .build();

        // Colors are set after build through the dialog's views: black title text on a white root
        // layout.
        dialog.getTitleView().setTextColor(ResourceUtils.getColor(this, R.color.black));
        dialog.getRootLayout().setBackgroundColor(ResourceUtils.getColor(this, R.color.white));
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        // Light status bar text on the primary color, white navigation bar, and content not
        // shifted to fit system windows.
        ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(R.color.colorPrimary).navigationBarColor(R.color.white).fitsSystemWindows(false).init();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intent intent = getIntent();
        // With no intent the fragment gets null arguments, so it must handle missing extras.
        Bundle bundle = intent == null ? null : intent.getExtras();
        Fragment fragmentCreate = new SelectTargetCaldelioFragment();
        fragmentCreate.setArguments(bundle);
        FragmentUtils.add(supportFragmentManager, fragmentCreate, android.R.id.content, false);
        // Returns 0 rather than a layout resource; the visible UI is the fragment added to
        // android.R.id.content above.
        return 0;
    }

}
