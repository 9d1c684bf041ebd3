/*
 * Gives typed access to the views of item_start_chart_no_friends_caldelio, whose root is a
 * RoundConstraintLayout holding a description and a title text view. Callers either inflate
 * through this class, which detaches the new view, optionally adds it to a parent and then binds,
 * or call bind on a view they already have. bind fails fast with a NullPointerException naming the
 * first required ID it cannot find.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.evnozo.yuejian.R;

import views.ViewFinder;

/**
 * Binds item_start_chart_no_friends_caldelio. getRoot() and the public rootView field return one
 * and the same object.
 */
public final class ItemStartChartNoFriendsCaldelioBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView_;

  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDes1;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind once both child lookups have succeeded.
   */
  private ItemStartChartNoFriendsCaldelioBinding(@NonNull RoundConstraintLayout rootView_,
      @NonNull RoundConstraintLayout rootView, @NonNull AppCompatTextView tvDes1,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.tvDes1 = tvDes1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemStartChartNoFriendsCaldelioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStartChartNoFriendsCaldelioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so addView below is the only attach step
    // and runs only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_start_chart_no_friends_caldelio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStartChartNoFriendsCaldelioBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // No ID lookup for the root: it is cast directly, and a root of another type fails here with
      // ClassCastException rather than the NullPointerException below.
      RoundConstraintLayout itemView = (RoundConstraintLayout) rootView;

      id = R.id.tv_des1;
      AppCompatTextView tvDes1 = ViewFinder.find(rootView, id);
      if (tvDes1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewFinder.find(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The first two arguments are the same object, which fills both rootView_ and rootView.
      return new ItemStartChartNoFriendsCaldelioBinding((RoundConstraintLayout) rootView, itemView,
          tvDes1, tvTitle);
    }
    // Only a failed lookup lands here, with id still set to the view that was missing; for a
    // missing tv_title, id is R.id.tv_title and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
