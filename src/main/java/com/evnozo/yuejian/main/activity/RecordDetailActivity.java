/*
 * Hosts a CommentListFragment full screen, passes it the launching intent's extras, and gives it
 * first look at every touch event. Launcher builds those extras (timeId, sessionId,
 * isNotificationClick) and starts the activity. getLayoutId sets up the system bars and installs
 * the fragment before it returns the layout id.
 */
package com.evnozo.yuejian.main.activity;

import kotlin.Pair;

import insets.InsetsCompat;

import app.common.util.ActivityNavigator;
import app.common.util.FragmentUtils;

import bundles.BundleUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import base.BaseActivity;

import app.fragment.BaseFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;

import app.comment.CommentListFragment;

public final class RecordDetailActivity extends BaseActivity {

    public static final Launcher Companion = new Launcher(null);

    public static final class Launcher {

        public Launcher() {
        }

        /**
         * The marker argument is ignored; this overload just delegates to the no-argument
         * constructor so Companion can be built.
         */
        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void launch(Context context, String timeId, String sessionId, boolean isNotificationClick) {

            // These three keys are exactly what the fragment receives, because getLayoutId
            // forwards the whole extras bundle to it.
            Bundle bundle = BundleUtils.bundleOf(
                    new Pair("timeId", timeId),
                    new Pair("sessionId", sessionId),
                    new Pair("isNotificationClick", isNotificationClick)
            );
            ActivityNavigator.startActivity(bundle, context, RecordDetailActivity.class);
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The fragment is looked up on every touch; only a CommentListFragment in frameLayout gets
        // handleTouchOutside, and dispatch then continues normally either way.
        Fragment fragment = getSupportFragmentManager().findFragmentById(com.evnozo.yuejian.R.id.frameLayout);
        if (fragment instanceof CommentListFragment) {
            ((CommentListFragment) fragment).handleTouchOutside(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(com.evnozo.yuejian.R.color.transparent)
                .navigationBarColor(com.evnozo.yuejian.R.color.black)
                .fitsSystemWindows(false)
                .init();
        BaseFragment.Companion companion = BaseFragment.Companion;
        Intent intent = getIntent();
        // When there is no intent, the fragment is created with null arguments instead of failing.
        FragmentUtils.replace(getSupportFragmentManager(), companion.newInstance(CommentListFragment.class, intent != null ? intent.getExtras() : null), com.evnozo.yuejian.R.id.frameLayout, false);
        return com.evnozo.yuejian.R.layout.activity_record_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener returns the insets it receives unchanged.
        InsetsCompat.setApplyListener(
                getWindow().getDecorView().findViewById(android.R.id.content),
                (v, insets) -> insets
        );
    }
}
