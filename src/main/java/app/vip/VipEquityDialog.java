/*
 * Shows a dialog with the member's VIP and SVIP expiry dates and, depending on subscription
 * status, one renewal-date line. Companion.newInstance packs the four values into the fragment's
 * arguments, onCreateView reads them back to fill the layout, and onStart sizes and styles the
 * window once the dialog exists. Companion.show replaces any dialog already shown under the same
 * tag and records the change on the back stack.
 */
package app.vip;

import util.DateUtils;
import app.common.util.ScreenUtils;

import androidx.core.os.BundleKt;

import kotlin.Pair;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class VipEquityDialog extends DialogFragment {
    /**
     * Single shared holder for the newInstance and show factory methods.
     */
    public static final Companion Companion = new Companion();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.evnozo.yuejian.R.layout.dialog_vip_equity, container);

        TextView bindVipText = (AppCompatTextView) view.findViewById(com.evnozo.yuejian.R.id.tvTitleDes);
        Bundle arguments = getArguments();
        // A missing or null expiry time is formatted as 0L, because Bundle.getLong returns 0 for
        // absent or null entries.
        bindVipText.setText(getString(com.evnozo.yuejian.R.string.text_vip_expire_date, DateUtils.formatDate(arguments != null ? arguments.getLong("vipExpireTime") : 0L, "yyyy/MM/dd")));

        TextView bindSvipText = (AppCompatTextView) view.findViewById(com.evnozo.yuejian.R.id.tvTitleDes1);
        Bundle arguments2 = getArguments();
        bindSvipText.setText(getString(com.evnozo.yuejian.R.string.text_vip_expire_date, DateUtils.formatDate(arguments2 != null ? arguments2.getLong("svipExpireTime") : 0L, "yyyy/MM/dd")));

        // 获取订阅状态
        Bundle arguments3 = getArguments();
        // When arguments are present, getInt yields 0 for a missing status, so null occurs only
        // when there are no arguments at all.
        Integer subscribeStatus = arguments3 != null ? Integer.valueOf(arguments3.getInt("subscribeStatus")) : null;

        AppCompatTextView experienceWelfareUsedPeriod = (AppCompatTextView) view.findViewById(com.evnozo.yuejian.R.id.tvVipRenewTime);
        // Status 1 shows this VIP renewal line and status 2 shows the SVIP line below; any other
        // value, or null, hides both. Example: status 2 hides this view and shows tvSVipRenewTime.
        if (subscribeStatus == null || subscribeStatus.intValue() != 1) {
            experienceWelfareUsedPeriod.setVisibility(View.GONE);
        } else {
            experienceWelfareUsedPeriod.setVisibility(View.VISIBLE);
            Bundle arguments4 = getArguments();
            String expiresDateStr = arguments4 != null ? arguments4.getString("expiresDateStr") : null;
            // A missing renewal date string falls back to empty text rather than the word null.
            experienceWelfareUsedPeriod.setText(getString(com.evnozo.yuejian.R.string.text_vip_next_renew_time, expiresDateStr != null ? expiresDateStr : ""));
        }

        AppCompatTextView directlyVipUsedPeriod = (AppCompatTextView) view.findViewById(com.evnozo.yuejian.R.id.tvSVipRenewTime);
        if (subscribeStatus == null || subscribeStatus.intValue() != 2) {
            directlyVipUsedPeriod.setVisibility(View.GONE);
        } else {
            directlyVipUsedPeriod.setVisibility(View.VISIBLE);
            Bundle arguments5 = getArguments();
            String expiresDateStr = arguments5 != null ? arguments5.getString("expiresDateStr") : null;
            directlyVipUsedPeriod.setText(getString(com.evnozo.yuejian.R.string.text_vip_next_renew_time, expiresDateStr != null ? expiresDateStr : ""));
        }

        ((AppCompatTextView) (view.findViewById(com.evnozo.yuejian.R.id.tvSure))).setOnClickListener(v -> dismissOnClick(VipEquityDialog.this, v));

        return view;
    }

    /**
     * Static target of the confirm button's lambda, so the dialog is passed in explicitly.
     */
    public static final void dismissOnClick(VipEquityDialog this$0, View view) {
        this$0.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        Activity activity = getActivity();
        if (activity != null) {
            WindowManager wmManager = activity.getWindowManager();
            Display display = wmManager != null ? wmManager.getDefaultDisplay() : null;
            if (display != null) {
                display.getMetrics(new DisplayMetrics());
            }
        }
        if (window != null) {
            // Width is a fixed fraction of the screen width, truncated to int; e.g. 1080 px gives
            // 964 px. A height of -2 is WRAP_CONTENT.
            window.setLayout((int) (ScreenUtils.getScreenWidth() * 0.8933333333), -2);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            // Outside taps do not close the dialog; the confirm button and Back still do.
            dialog2.setCanceledOnTouchOutside(false);
        }
        if (window != null) {
            // A transparent window background lets the layout's own background show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        WindowManager.LayoutParams params = window != null ? window.getAttributes() : null;
        if (params != null) {
            // Dims the content behind the dialog to 80%; gravity 17 is Gravity.CENTER, and
            // setAttributes below applies both settings.
            params.dimAmount = 0.8f;
        }
        if (params != null) {
            params.gravity = 17;
        }
        if (window != null) {
            window.setAttributes(params);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public VipEquityDialog newInstance(Long vipExpireTime, Long svipExpireTime, Integer subscribeStatus, String expiresDateStr) {
            VipEquityDialog fragment = new VipEquityDialog();
            // Null values are stored as null entries, which the getters in onCreateView read back
            // as 0 or null.
            fragment.setArguments(BundleKt.bundleOf(new Pair("vipExpireTime", vipExpireTime),
                                                 new Pair("svipExpireTime", svipExpireTime),
                                                 new Pair("subscribeStatus", subscribeStatus),
                                                 new Pair("expiresDateStr", expiresDateStr)));
            return fragment;
        }

        public VipEquityDialog show(FragmentManager fragmentManager, Long vipExpireTime, Long svipExpireTime, Integer subscribeStatus, String expiresDateStr) {
            FragmentTransaction beginTransaction = fragmentManager.beginTransaction();

            // Any dialog still shown under the same tag is removed in the same transaction that
            // adds the new one.
            Fragment heightFragment = fragmentManager.findFragmentByTag("VipEquityDialog");
            if (heightFragment != null) {
                beginTransaction.remove(heightFragment);
            }
            // Recording the entry lets the whole transaction, including the removal, be popped
            // later.
            beginTransaction.addToBackStack(null);

            VipEquityDialog dialog = VipEquityDialog.Companion.newInstance(vipExpireTime, svipExpireTime, subscribeStatus, expiresDateStr);
            try {
                if (!dialog.isAdded()) {
                    // show(transaction, tag) adds the dialog and commits the transaction; the
                    // commit throws IllegalStateException once the manager's state is saved, and
                    // the catch logs that.
                    dialog.show(beginTransaction, "VipEquityDialog");
                } else {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                Log.e("VipEquityDialog", "Failed to show dialog", e);
            }
            // The new instance is returned even when showing it failed.
            return dialog;
        }
    }
}
