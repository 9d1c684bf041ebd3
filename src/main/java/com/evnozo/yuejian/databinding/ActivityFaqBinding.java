/*
 * Binds the activity_faq layout to typed fields. inflate builds the view tree and hands its root
 * to bind, which looks up the content frame and the tvFeedback text view and wraps them together
 * with the root. A binding is created only when both views were found; otherwise bind throws and
 * names the first missing ID.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.evnozo.yuejian.R;

public final class ActivityFaqBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final FrameLayout content;

    public final AppCompatTextView tvFeedback;

    private ActivityFaqBinding(ConstraintLayout rootView, FrameLayout content,
            AppCompatTextView tvFeedback) {
        this.rootView = rootView;
        this.content = content;
        this.tvFeedback = tvFeedback;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityFaqBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFaqBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater give the root the parent's
        // layout params without adding it. The add happens below only on request, so parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_faq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFaqBinding bind(View rootView) {
        // On a missing view, id holds the ID named in the exception.
        int id;
        missingId: {
            id = R.id.content;
            FrameLayout content = (FrameLayout) ViewFinder.findChild(rootView, R.id.content);
            if (content == null) {
                break missingId;
            }

            id = R.id.tvFeedback;
            AppCompatTextView tvFeedback = (AppCompatTextView) ViewFinder.findChild(rootView, R.id.tvFeedback);
            if (tvFeedback == null) {
                break missingId;
            }

            return new ActivityFaqBinding((ConstraintLayout) rootView, content, tvFeedback);
        }
        // getResourceName returns the full package:type/entry name, so a missing tvFeedback gives
        // a message ending in id/tvFeedback.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
