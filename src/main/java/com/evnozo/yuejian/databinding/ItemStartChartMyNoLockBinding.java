/*
 * Wraps one inflated item_start_chart_my_no_lock layout: a RoundConstraintLayout root holding two
 * text views. Both inflate overloads build the layout detached, attach it to a parent if asked,
 * and pass the root to bind. bind casts the root, finds each child by ID, and throws if any is
 * absent, so every public field of a returned instance is non-null.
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

public final class ItemStartChartMyNoLockBinding implements ViewBinding {
  /**
   * Backs getRoot(); bind passes the same root object here and to the public rootView field.
   */
  @NonNull
  private final RoundConstraintLayout rootView_;

  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDes1;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemStartChartMyNoLockBinding(@NonNull RoundConstraintLayout rootView_,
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
  public static ItemStartChartMyNoLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStartChartMyNoLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent still supplies layout params even though the view is not attached here;
    // addView below needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_start_chart_my_no_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStartChartMyNoLockBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The root itself is the item view, so this cast throws ClassCastException before any lookup
      // if the layout's root is some other type.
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

      return new ItemStartChartMyNoLockBinding((RoundConstraintLayout) rootView, itemView, tvDes1,
          tvTitle);
    }
    // Reached only through a break, since success returns inside the block. Lookups run in order,
    // so if both tv_des1 and tv_title are absent the message names tv_des1, as a name of the form
    // package:id/tv_des1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
