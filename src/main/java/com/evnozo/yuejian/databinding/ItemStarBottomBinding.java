/*
 * Binds the item_star_bottom layout: a ConstraintLayout root holding a RecyclerView and a title
 * text. Both inflate overloads pass the new root to bind. bind finds the list first and the title
 * second, and throws naming whichever is missing first.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.evnozo.yuejian.R;

public final class ItemStarBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView reportRecyclerView;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemStarBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView reportRecyclerView, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.reportRecyclerView = reportRecyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_star_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarBottomBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // If report_recycler_view is missing, tv_title is never looked up, so the message names
    // report_recycler_view even when both views are absent.
    missingId: {
      id = R.id.report_recycler_view;
      RecyclerView reportRecyclerView = ViewFinder.findChildViewById(rootView, id);
      if (reportRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast is unchecked and runs only after both lookups succeed.
      return new ItemStarBottomBinding((ConstraintLayout) rootView, reportRecyclerView, tvTitle);
    }
    // getResourceName turns the int id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
