/*
 * Gives typed access to the views of layout time_layout_no_data: an add button, three dot views
 * inside a page indicator, a RecyclerView and two text views. Both inflate overloads hand the
 * inflated root to bind. Bind looks up each id in a fixed order and throws NullPointerException
 * naming the first id it does not find. The root must be a ConstraintLayout. All references are
 * final once the binding is built.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evnozo.yuejian.R;

import views.ViewFinder;

/**
 * Only bind constructs instances, so each field is a found, non-null view.
 */
public final class TimeLayoutNoDataBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btAdd;

    /**
     * Typed as plain View, and bind applies no cast for the three dot ids, so any view class is
     * accepted there.
     */
    @NonNull
    public final View emptyDot0;

    @NonNull
    public final View emptyDot1;

    @NonNull
    public final View emptyDot2;

    /**
     * A LinearLayout; the cast in bind throws ClassCastException if the view with this id is
     * another ViewGroup type.
     */
    @NonNull
    public final LinearLayout emptyPageIndicator;

    /**
     * Only the RecyclerView view is bound here; no adapter or layout manager is set in this code.
     */
    @NonNull
    public final RecyclerView rvEmptyCards;

    @NonNull
    public final AppCompatTextView tvEmptyBody;

    @NonNull
    public final AppCompatTextView tvEmptyTitle;

    /**
     * Private; bind is the sole caller and passes only references it has checked for null.
     */
    private TimeLayoutNoDataBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btAdd,
            @NonNull View emptyDot0, @NonNull View emptyDot1, @NonNull View emptyDot2,
            @NonNull LinearLayout emptyPageIndicator, @NonNull RecyclerView rvEmptyCards,
            @NonNull AppCompatTextView tvEmptyBody, @NonNull AppCompatTextView tvEmptyTitle) {
        this.rootView = rootView;
        this.btAdd = btAdd;
        this.emptyDot0 = emptyDot0;
        this.emptyDot1 = emptyDot1;
        this.emptyDot2 = emptyDot2;
        this.emptyPageIndicator = emptyPageIndicator;
        this.rvEmptyCards = rvEmptyCards;
        this.tvEmptyBody = tvEmptyBody;
        this.tvEmptyTitle = tvEmptyTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimeLayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only with attachToParent false, because attaching calls parent.addView.
     */
    @NonNull
    public static TimeLayoutNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with attachToRoot false gives the root layout parameters for
        // that parent while returning the root itself, which bind must receive.
        View root = inflater.inflate(R.layout.time_layout_no_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimeLayoutNoDataBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so a failed lookup can be named in the exception.
        int id;
        // Success returns from the innermost branch, and every null result drops to the break with
        // id unchanged.
        missingId: {
            // The lookup order decides which id is reported. For example, if bt_add, empty_dot_0
            // and empty_dot_1 are found but empty_dot_2 is not, the error names empty_dot_2 and
            // the last four ids are never looked up.
            id = R.id.bt_add;
            AppCompatImageView btAdd = (AppCompatImageView) ViewFinder.findView(rootView, R.id.bt_add);
            if (btAdd != null) {
                id = R.id.empty_dot_0;
                // No cast here, so emptyDot0 only has to be non-null.
                View emptyDot0 = ViewFinder.findView(rootView, R.id.empty_dot_0);
                if (emptyDot0 != null) {
                    id = R.id.empty_dot_1;
                    View emptyDot1 = ViewFinder.findView(rootView, R.id.empty_dot_1);
                    if (emptyDot1 != null) {
                        id = R.id.empty_dot_2;
                        View emptyDot2 = ViewFinder.findView(rootView, R.id.empty_dot_2);
                        if (emptyDot2 != null) {
                            id = R.id.empty_page_indicator;
                            LinearLayout emptyPageIndicator = (LinearLayout) ViewFinder.findView(rootView, R.id.empty_page_indicator);
                            if (emptyPageIndicator != null) {
                                id = R.id.rvEmptyCards;
                                RecyclerView rvEmptyCards = (RecyclerView) ViewFinder.findView(rootView, R.id.rvEmptyCards);
                                if (rvEmptyCards != null) {
                                    id = R.id.tv_empty_body;
                                    AppCompatTextView tvEmptyBody = (AppCompatTextView) ViewFinder.findView(rootView, R.id.tv_empty_body);
                                    if (tvEmptyBody != null) {
                                        id = R.id.tv_empty_title;
                                        AppCompatTextView tvEmptyTitle = (AppCompatTextView) ViewFinder.findView(rootView, R.id.tv_empty_title);
                                        if (tvEmptyTitle != null) {
                                            // The root is cast to ConstraintLayout only after all
                                            // eight children are found; any other root class
                                            // throws ClassCastException here.
                                            return new TimeLayoutNoDataBinding((ConstraintLayout) rootView, btAdd,
                                                    emptyDot0, emptyDot1, emptyDot2, emptyPageIndicator, rvEmptyCards,
                                                    tvEmptyBody, tvEmptyTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Converts the failing id into its package:type/entry name; an id these resources do not
        // know throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
