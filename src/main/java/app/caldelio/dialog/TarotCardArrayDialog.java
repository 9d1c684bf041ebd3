/*
 * Keeps one shared dialog fragment that hands its panel view to a caller-supplied callback.
 * Callers store a one-argument function with setViewCallback, then call Companion.show, which
 * reuses or creates the static instance. onCreateView inflates the layout, makes a tap on the
 * blank area dismiss the dialog, and gives the panel FrameLayout to the callback so it can add
 * views to it directly. onStart makes the window fill the screen in both directions and clears the
 * window background. The callback is read only when the view is created, so it must be set before
 * show.
 */
package app.caldelio.dialog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;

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

public final class TarotCardArrayDialog extends DialogFragment {

    /**
     * Null until Companion.getOrCreateInstance creates it; the same object is then reused for
     * every later show.
     */
    public static TarotCardArrayDialog instance;

    /**
     * Receives the panel FrameLayout as its only argument; when null, the panel keeps only what
     * the layout inflates.
     */
    public static Function1 viewCallback = null;

    public static final TarotCardArrayDialog getInstance() {
        return instance;
    }

    public static final void setViewCallback(Function1 viewCallback) {
        TarotCardArrayDialog.viewCallback = viewCallback;
    }

    public static final void setInstance(TarotCardArrayDialog tarotCardArrayDialog) {
        instance = tarotCardArrayDialog;
    }

    /**
     * Bound to the blank area, so a tap outside the panel closes the dialog.
     */
    public static final void onCloseClick(TarotCardArrayDialog dialog, View view) {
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
        View convertView = inflater.inflate(com.evnozo.yuejian.R.layout.dialog_tarot_card_array, container);
        convertView.findViewById(com.evnozo.yuejian.R.id.blankView).setOnClickListener(view -> onCloseClick(this, view));

        FrameLayout layoutContainer = convertView.findViewById(com.evnozo.yuejian.R.id.tarotCardArray);
        layoutContainer.setOnClickListener(view -> onPanelClick(view));
        convertView.findViewById(com.evnozo.yuejian.R.id.tvDes).setOnClickListener(view -> onCancelClick(view));


        // Read at view creation only, so a callback set afterwards takes effect the next time the
        // view is built.
        Function1 callback = TarotCardArrayDialog.viewCallback;
        if (callback != null) {
            FrameLayout layoutView=layoutContainer;
            callback.invoke(layoutView);
        }
        return convertView;
    }

    @Override
    public void onStart() {
        Window window = null;
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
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

        // Applied in onStart, when the window exists; the window fills the screen both ways, so
        // the layout's blank area covers everything around the panel.
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        Dialog dialog1 = getDialog();
        if (dialog1 != null) {
            // Unlike CaldelioDialog, a tap outside the content cancels this dialog.
            dialog1.setCanceledOnTouchOutside(true);
        }
        if (window != null) {
            // Replaces the default dialog background so only the inflated layout draws.
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
    }

    public static final class Companion {

        public Companion() {
        }

        /**
         * Creates the shared instance on the first call and returns that same object afterwards.
         */
        public final TarotCardArrayDialog getOrCreateInstance() {
            if (TarotCardArrayDialog.getInstance() == null) {
                TarotCardArrayDialog.setInstance(new TarotCardArrayDialog());
            }
            return TarotCardArrayDialog.getInstance();
        }

        public final void setViewCallback(Function1 viewCallback) {
            TarotCardArrayDialog.setViewCallback(viewCallback);
        }

        // 已添加时关闭，否则显示
        public final TarotCardArrayDialog show(FragmentManager fragmentManager) {
            // Example: the first call shows the dialog; a second call while it is still added
            // dismisses it and returns it; the next call shows it again.
            FragmentTransaction ft = fragmentManager.beginTransaction();

            // Removing any fragment already under this tag in the same transaction makes the show
            // replace it rather than add a second one.
            Fragment prev = fragmentManager.findFragmentByTag("TarotCardArrayDialog");
            if (prev != null) {
                ft.remove(prev);
            }
            // With the transaction on the back stack, Back pops it and removes the dialog.
            ft.addToBackStack(null);

            final TarotCardArrayDialog dialogFragment = getOrCreateInstance();
            if (dialogFragment == null) return null;

            try {
                if (dialogFragment.isAdded()) {
                    dialogFragment.dismiss();
                    return dialogFragment;
                }

                dialogFragment.show(ft, "TarotCardArrayDialog");
            } catch (Exception e) {
                Exception it = e;
                Log.w("TarotCardArrayDialog", "Unable to show dialog", it);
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
