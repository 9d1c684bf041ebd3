/*
 * Binds the activity_feedback_records layout, whose root is a LinearLayout, to six views: the
 * list, two title-style text views, a SwipeRefreshLayout, a status text view and a toolbar.
 * inflate creates the tree and passes the root to bind. bind checks the views in declaration order
 * and returns a binding only when all six are present; otherwise it throws, naming the first
 * missing ID.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.evnozo.yuejian.R;

public final class ActivityFeedbackRecordsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView list;

    public final AppCompatTextView pageTitle;

    /**
     * records is a text view in this layout, while the records ID in the feedback layout is an
     * image view. Each binding casts to the type in its own layout.
     */
    public final AppCompatTextView records;

    public final SwipeRefreshLayout refresh;

    public final AppCompatTextView status;

    public final Toolbar toolbar;

    private ActivityFeedbackRecordsBinding(LinearLayout rootView, RecyclerView list,
            AppCompatTextView pageTitle, AppCompatTextView records,
            SwipeRefreshLayout refresh, AppCompatTextView status, Toolbar toolbar) {
        this.rootView = rootView;
        this.list = list;
        this.pageTitle = pageTitle;
        this.records = records;
        this.refresh = refresh;
        this.status = status;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFeedbackRecordsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because the add is done by hand after
     * inflation. Passing parent with attachToParent false still supplies layout params from it.
     */
    public static ActivityFeedbackRecordsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_feedback_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFeedbackRecordsBinding bind(View rootView) {
        // On a missing view, id holds the ID named in the exception.
        int id;
        // break missingId leaves the block with id set to the view that failed. For example, if
        // refresh and toolbar are both absent, id stays R.id.refresh and the message names
        // refresh.
        missingId: {
            id = R.id.list;
            RecyclerView list = (RecyclerView) ViewFinder.findChild(rootView, R.id.list);
            if (list == null) {
                break missingId;
            }

            id = R.id.pageTitle;
            AppCompatTextView pageTitle = (AppCompatTextView) ViewFinder.findChild(rootView, R.id.pageTitle);
            if (pageTitle == null) {
                break missingId;
            }

            id = R.id.records;
            AppCompatTextView records = (AppCompatTextView) ViewFinder.findChild(rootView, R.id.records);
            if (records == null) {
                break missingId;
            }

            id = R.id.refresh;
            SwipeRefreshLayout refresh = (SwipeRefreshLayout) ViewFinder.findChild(rootView, R.id.refresh);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.status;
            AppCompatTextView status = (AppCompatTextView) ViewFinder.findChild(rootView, R.id.status);
            if (status == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewFinder.findChild(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all six child lookups pass, so a root of
            // another type fails with a ClassCastException rather than the missing-view message.
            return new ActivityFeedbackRecordsBinding((LinearLayout) rootView, list, pageTitle,
                    records, refresh, status, toolbar);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
