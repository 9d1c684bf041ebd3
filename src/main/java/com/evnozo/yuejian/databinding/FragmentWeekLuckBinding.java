/*
 * Binds the fragment_week_luck layout, a ConstraintLayout root with six required children. These
 * form two matching sets, this week and next week, each a RoundConstraintLayout plus two text
 * views. Both inflate methods finish in bind, which finds the children in order and either builds
 * the binding or throws with the first missing id.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.evnozo.yuejian.R;

/**
 * Created only by bind through the private constructor, so all six public final fields are
 * non-null for the instance's whole life.
 */
public final class FragmentWeekLuckBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundConstraintLayout nextWeekGroup;

    @NonNull
    public final AppCompatTextView nextWeekTime;

    @NonNull
    public final AppCompatTextView nextWeekTitle;

    @NonNull
    public final RoundConstraintLayout thisWeekGroup;

    @NonNull
    public final AppCompatTextView thisWeekTime;

    @NonNull
    public final AppCompatTextView thisWeekTitle;

    private FragmentWeekLuckBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundConstraintLayout nextWeekGroup, @NonNull AppCompatTextView nextWeekTime,
            @NonNull AppCompatTextView nextWeekTitle,
            @NonNull RoundConstraintLayout thisWeekGroup, @NonNull AppCompatTextView thisWeekTime,
            @NonNull AppCompatTextView thisWeekTitle) {
        this.rootView = rootView;
        this.nextWeekGroup = nextWeekGroup;
        this.nextWeekTime = nextWeekTime;
        this.nextWeekTitle = nextWeekTitle;
        this.thisWeekGroup = thisWeekGroup;
        this.thisWeekTime = thisWeekTime;
        this.thisWeekTitle = thisWeekTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWeekLuckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and adds the root itself afterwards; passing parent still lets
     * the root's layout_ attributes produce params for it. Calling it with attachToParent true and
     * a null parent makes addView throw a NullPointerException.
     */
    @NonNull
    public static FragmentWeekLuckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_week_luck, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout, or the final cast throws ClassCastException. A child
     * found under its id but of another class fails its own cast the same way.
     */
    @NonNull
    public static FragmentWeekLuckBinding bind(@NonNull View rootView) {
        // Looks up each required child; the last id tried names the missing view.
        int id;
        // Any break jumps past the return to the throw, which is the only exit other than a
        // complete binding.
        missingId: {
            id = R.id.next_week_group;
            RoundConstraintLayout nextWeekGroup = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (nextWeekGroup == null) {
                break missingId;
            }

            id = R.id.next_week_time;
            AppCompatTextView nextWeekTime = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (nextWeekTime == null) {
                break missingId;
            }

            id = R.id.next_week_title;
            AppCompatTextView nextWeekTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (nextWeekTitle == null) {
                break missingId;
            }

            id = R.id.this_week_group;
            RoundConstraintLayout thisWeekGroup = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (thisWeekGroup == null) {
                break missingId;
            }

            id = R.id.this_week_time;
            AppCompatTextView thisWeekTime = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (thisWeekTime == null) {
                break missingId;
            }

            id = R.id.this_week_title;
            AppCompatTextView thisWeekTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (thisWeekTitle == null) {
                break missingId;
            }

            // Children are checked before the root cast, so with next_week_time missing the call
            // reports that id even if the root is also of the wrong type.
            return new FragmentWeekLuckBinding((ConstraintLayout) rootView, nextWeekGroup,
                    nextWeekTime, nextWeekTitle, thisWeekGroup, thisWeekTime, thisWeekTitle);
        }
        // The message ends with the resource name of the last id tried, for example
        // package:id/this_week_title when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
