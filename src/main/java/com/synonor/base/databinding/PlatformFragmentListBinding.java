/*
 * Wraps an inflated list layout whose root is a FrameLayout holding a SmartRefreshLayout, and
 * exposes both as typed fields. Callers either use inflate, which creates the view and hands it to
 * bind, or pass an existing view straight to bind. Because bind rejects a layout without the
 * refresh view before building the object, a constructed binding never holds a null refreshSmart.
 */
package com.synonor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synonor.base.AppResources;

public final class PlatformFragmentListBinding implements ViewBinding {
    
    // 下面的控件如果想在代码中访问，就必须写成public
    public final FrameLayout listRootView;

    public final SmartRefreshLayout refreshSmart;

    /**
     * The root is received twice because the root FrameLayout is also exposed as listRootView.
     */
    private PlatformFragmentListBinding(FrameLayout rootView, FrameLayout listRootView, SmartRefreshLayout refreshSmart) {
        this.rootView = rootView;
        this.listRootView = listRootView;
        this.refreshSmart = refreshSmart;
    }

    private final FrameLayout rootView;

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static PlatformFragmentListBinding bind(View rootView) {

        // 所有的控件对象共同赋值
        FrameLayout listRootView = (FrameLayout) rootView;

        int id = AppResources.id.refreshSmart;
        // Looks up the child with the refreshSmart id inside the root; a null result is treated as
        // a missing view and rejected below.
        SmartRefreshLayout sl = (SmartRefreshLayout) ViewFinder.findChildView(rootView, id);
        if (sl == null) {
            // Turns the id into its resource name so the error message names the missing view
            // instead of a bare number.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new PlatformFragmentListBinding(listRootView, listRootView, sl);
    }

    public static PlatformFragmentListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PlatformFragmentListBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so the parent only supplies layout params; the view is added
        // by hand when attachToParent is true, in which case parent must be non-null.
        View inflate = layoutInflater.inflate(AppResources.layout.platform_fragment_list, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }


}
