/*
 * Holds the views of the activity_web_view layout: the root ConstraintLayout, the content
 * FrameLayout and the Toolbar. inflate builds the layout and passes it to bind, which finds each
 * required child and throws if one is absent.
 */
package com.synonor.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonor.webview.R;

public final class ActivityWebViewBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final FrameLayout content;

    public final Toolbar toolbar;

    private ActivityWebViewBinding(ConstraintLayout rootView,
            FrameLayout content,
            Toolbar toolbar) {
        this.rootView = rootView;
        this.content = content;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityWebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWebViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach false and added by hand when asked, so the view bound is always the
        // inflated layout rather than the parent. parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWebViewBinding bind(View rootView) {
        int id;
        missingId:
        {
            // Each id is stored before its lookup, so when a lookup fails and breaks out of the
            // block, id names the missing view in the exception below.
            id = R.id.content;
            FrameLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityWebViewBinding((ConstraintLayout) rootView, content, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
