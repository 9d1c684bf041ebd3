/*
 * Binds the views of layout top_caldelio_info into typed fields and follows the same path: inflate
 * builds the tree, then bind checks each required child by id and builds the instance through the
 * private constructor. cardViewGroup is not looked up, because bind casts the root itself, so
 * cardViewGroup and rootView hold the same object. The five children are checked in order, and the
 * first missing one stops bind with a NullPointerException naming its resource.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.utils.DividerView;

import views.ViewFinder;

/**
 * Holds typed references to the views of R.layout.top_caldelio_info. Its top view is a
 * RoundConstraintLayout, not a plain ConstraintLayout.
 */
public final class TopCaldelioInfoBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * Same object as rootView, because it comes from the cast of the root in bind; a change made
   * through either field reaches the same view.
   */
  @NonNull
  public final RoundConstraintLayout cardViewGroup;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Typed as the app's DividerView; if the layout holds another type under R.id.line, the cast in
   * bind throws a ClassCastException.
   */
  @NonNull
  public final DividerView line;

  @NonNull
  public final RoundTextView tvIntrinsicChart;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleDes;

  private TopCaldelioInfoBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout cardViewGroup, @NonNull FrameLayout frameContainer,
      @NonNull DividerView line, @NonNull RoundTextView tvIntrinsicChart,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTitleDes) {
    this.rootView = rootView;
    this.cardViewGroup = cardViewGroup;
    this.frameContainer = frameContainer;
    this.line = line;
    this.tvIntrinsicChart = tvIntrinsicChart;
    this.tvTitle = tvTitle;
    this.tvTitleDes = tvTitleDes;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopCaldelioInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopCaldelioInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own top view, which bind then casts
    // to RoundConstraintLayout.
    View root = inflater.inflate(R.layout.top_caldelio_info, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopCaldelioInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because cardViewGroup comes from the root, the checked ids start at frame_container. If only
    // tv_title_des is missing, the first four lookups pass and id ends as R.id.tv_title_des.
    missingId: {
      // The root view itself serves as the card view group.
      RoundConstraintLayout cardViewGroup = (RoundConstraintLayout) rootView;

      id = R.id.frame_container;
      FrameLayout frameContainer = (FrameLayout) ViewFinder.findView(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.line;
      DividerView line = (DividerView) ViewFinder.findView(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvIntrinsicChart;
      RoundTextView tvIntrinsicChart = (RoundTextView) ViewFinder.findView(rootView, id);
      if (tvIntrinsicChart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_des;
      AppCompatTextView tvTitleDes = (AppCompatTextView) ViewFinder.findView(rootView, id);
      if (tvTitleDes == null) {
        break missingId;
      }

      // The first two arguments are the same root object, and all five looked-up views are
      // non-null here.
      return new TopCaldelioInfoBinding((RoundConstraintLayout) rootView, cardViewGroup,
          frameContainer, line, tvIntrinsicChart, tvTitle, tvTitleDes);
    }
    // Runs only after a break, turning the stored id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
