/*
 * Holds the views of the fragment_web_view layout, whose root is a SmartRefreshLayout wrapping a
 * BaseWebView. inflate builds the layout and hands it to bind, which finds the web view and throws
 * if it is missing.
 */
package com.synonor.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synonor.webview.R;
import com.synonor.webview.webviewprocess.base.BaseWebView;

public final class FragmentWebViewBinding implements ViewBinding {

    private final SmartRefreshLayout rootView;

    public final SmartRefreshLayout swipeRefreshLayout;

    public final BaseWebView webView;

    private FragmentWebViewBinding(SmartRefreshLayout rootView,
            SmartRefreshLayout swipeRefreshLayout,
            BaseWebView webView) {
        this.rootView = rootView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.webView = webView;
    }

    @Override
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    public static FragmentWebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentWebViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Attached by hand rather than through inflate's flag, so the inflated root, not the
        // parent, is bound. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentWebViewBinding bind(View rootView) {
        int id;
        missingId:
        {
            // The refresh layout is the root itself, so no lookup is needed and this field and
            // getRoot refer to the same object. A root of another type fails with
            // ClassCastException here.
            SmartRefreshLayout swipeRefreshLayout = (SmartRefreshLayout) rootView;
            id = R.id.webView;
            BaseWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new FragmentWebViewBinding((SmartRefreshLayout) rootView, swipeRefreshLayout,
                    webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
