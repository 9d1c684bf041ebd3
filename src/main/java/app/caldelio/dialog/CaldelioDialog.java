/*
 * Keeps one shared dialog fragment whose content panel is filled by a caller-supplied handler. A
 * caller stores a two-argument function with setFragmentHandler, then calls Companion.show, which
 * reuses or creates the static instance. onCreateView inflates the layout and makes a tap on the
 * blank area dismiss the dialog. It then passes the panel container id and the child fragment
 * manager to the handler, so the handler can place a fragment there. onStart stretches the window
 * to the screen width with content height, turns off cancel-on-outside-touch and clears the window
 * background.
 */
package app.caldelio.dialog;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.common.util.ScreenUtils;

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
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class CaldelioDialog extends DialogFragment {

    /**
     * Null until Companion.getOrCreateInstance creates it; after that the same object is returned
     * by every later call.
     */
    public static CaldelioDialog instance;

    /**
     * Called with the container view id as an Integer and the child FragmentManager; when null,
     * the panel keeps only what the layout inflates.
     */
    public static Function2 fragmentHandler = null;

    public static final CaldelioDialog getInstance() {
        return instance;
    }

    public static final void setInstance(CaldelioDialog caldelioDialog) {
        instance = caldelioDialog;
    }

    public static final void setFragmentHandler(Function2 fragmentHandler) {
        CaldelioDialog.fragmentHandler = fragmentHandler;
    }

    /**
     * Bound to the blank area, so a tap there closes the dialog even though touches outside the
     * window do not cancel it.
     */
    public static final void onCloseClick(CaldelioDialog dialog, View view) {
        dialog.dismiss();
    }

    public static final void onPanelClick(View view) {
    }

    public static final void onCancelClick(View view) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View convertView = inflater.inflate(com.evnozo.yuejian.R.layout.dialog_caldelio, container);
        convertView.findViewById(com.evnozo.yuejian.R.id.blankView).setOnClickListener(view -> onCloseClick(this, view));

        FrameLayout layoutContainer = convertView.findViewById(com.evnozo.yuejian.R.id.dialogFrameContainer);
        layoutContainer.setOnClickListener(view -> onPanelClick(view));
        convertView.findViewById(com.evnozo.yuejian.R.id.tvDes).setOnClickListener(view -> onCancelClick(view));

        // The handler is read only here, so it must be set before the view is created; a handler
        // set later applies the next time the view is built.
        Function2 fragment = CaldelioDialog.fragmentHandler;
        if (fragment != null) {
            Integer containerViewId = com.evnozo.yuejian.R.id.dialogFrameContainer;
            // Using the child manager ties any fragment the handler adds to this dialog's own
            // lifecycle.
            FragmentManager fragmentManager = getChildFragmentManager();
            fragment.invoke(containerViewId, fragmentManager);
        }
        return convertView;
    }

    @Override
    public void onStart() {
        Window mWindow = null;
        super.onStart();

        Dialog mDialog = getDialog();
        if (mDialog != null) {
            mWindow = mDialog.getWindow();
        }

        Activity activity = getActivity();
        if (activity != null) {
            WindowManager m = activity.getWindowManager();
            if (m != null) {
                Display d = m.getDefaultDisplay();
                if (d != null) {
                    d.getMetrics(new DisplayMetrics());
                }
            }
        }

        // Applied in onStart because the dialog and its window exist by then; the result is full
        // screen width with wrap-content height.
        int width = ScreenUtils.getScreenWidth();
        if (mWindow != null) {
            mWindow.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        Dialog mDialog1 = getDialog();
        if (mDialog1 != null) {
            mDialog1.setCanceledOnTouchOutside(false);
        }

        if (mWindow != null) {
            // Replaces the default dialog background so only the inflated layout draws.
            mWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
    }

    public static final class Companion {

        public Companion() {
        }

        /**
         * Creates the shared instance on the first call and returns that same object afterwards.
         */
        public final CaldelioDialog getOrCreateInstance() {
            if (CaldelioDialog.getInstance() == null) {
                CaldelioDialog.setInstance(new CaldelioDialog());
            }
            return CaldelioDialog.getInstance();
        }

        public final void setFragmentHandler(Function2 fragmentHandler) {
            CaldelioDialog.setFragmentHandler(fragmentHandler);
        }

        // 已添加时关闭，否则显示
        public final CaldelioDialog show(FragmentManager fragmentManager) {
            // Example: the first call shows the dialog; a second call while it is still added
            // dismisses it and returns it; a call after that shows it again.
            FragmentTransaction ft = fragmentManager.beginTransaction();

            // A fragment already registered under this tag is removed in the same transaction, so
            // the show replaces it instead of stacking a second one.
            Fragment prev = fragmentManager.findFragmentByTag("CaldelioDialog");
            if (prev != null) {
                ft.remove(prev);
            }
            // With the transaction on the back stack, pressing Back pops it and removes the
            // dialog.
            ft.addToBackStack(null);

            final CaldelioDialog dialogFragment = getOrCreateInstance();
            if (dialogFragment == null) return null;

            try {
                if (dialogFragment.isAdded()) {
                    dialogFragment.dismiss();
                    return dialogFragment;
                }

                dialogFragment.show(ft, "CaldelioDialog");
            } catch (Exception e) {
                Exception it = e;
                Log.e("CaldelioDialog", "show failed", it);
                return null;
            }
            return dialogFragment;
        }

        /**
         * Used by the static Companion field below; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);
}
