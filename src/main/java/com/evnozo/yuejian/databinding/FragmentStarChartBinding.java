/*
 * Wraps the fragment_star_chart layout in an object whose fields point at its views, with a nested
 * binding for the included login layout. inflate creates the view tree and passes its root to
 * bind, which looks up each child by id in a fixed order. The object is built only if all lookups
 * succeed; otherwise bind throws, naming the first missing id.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.evnozo.yuejian.R;

import eightbitlab.com.blurview.BlurView;

import views.ViewFinder;

public final class FragmentStarChartBinding implements ViewBinding {
  /**
   * The root handed to bind, returned by getRoot; the trailing underscore keeps it apart from the
   * rootView field, which is a child view found by the id rootView.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final View anchorView;

  @NonNull
  public final FrameLayout bgFrameLayout;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView ivHeadIcon;

  @NonNull
  public final ItemHomeNoLogin1Binding loginView;

  /**
   * A ConstraintLayout found inside the root by the id rootView; it is not what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private FragmentStarChartBinding(@NonNull ConstraintLayout rootView_, @NonNull View anchorView,
      @NonNull FrameLayout bgFrameLayout, @NonNull BlurView blurView,
      @NonNull FrameLayout container, @NonNull Group group,
      @NonNull AppCompatImageView ivHeadIcon, @NonNull ItemHomeNoLogin1Binding loginView,
      @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.anchorView = anchorView;
    this.bgFrameLayout = bgFrameLayout;
    this.blurView = blurView;
    this.container = container;
    this.group = group;
    this.ivHeadIcon = ivHeadIcon;
    this.loginView = loginView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns rootView_, not the field named rootView.
    return rootView_;
  }

  @NonNull
  public static FragmentStarChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens afterwards, and only if attachToParent
    // is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_star_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStarChartBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id.
    int id;
    // Each null lookup breaks out of this block past the return, so the throw below runs only on a
    // failed lookup.
    missingId: {
      id = R.id.anchorView;
      View anchorView = ViewFinder.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      id = R.id.bgFrameLayout;
      FrameLayout bgFrameLayout = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (bgFrameLayout == null) {
        break missingId;
      }

      id = R.id.blurView;
      BlurView blurView = (BlurView) ViewFinder.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = (Group) ViewFinder.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.ivHeadIcon;
      AppCompatImageView ivHeadIcon = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      id = R.id.loginView;
      View loginView = ViewFinder.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }
      // The included root is stored only as its binding, so its child views are reached through
      // loginView.
      ItemHomeNoLogin1Binding binding_loginView = ItemHomeNoLogin1Binding.bind(loginView);

      id = R.id.rootView;
      // The local is named rootViewLayout because the method parameter already uses the name
      // rootView; mixing the two would pass the outer root into the rootView field.
      ConstraintLayout rootViewLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (rootViewLayout == null) {
        break missingId;
      }

      // The parameter becomes rootView_ and the looked-up child becomes rootView, matching the
      // constructor's order.
      return new FragmentStarChartBinding((ConstraintLayout) rootView, anchorView, bgFrameLayout,
          blurView, container, group, ivHeadIcon, binding_loginView, rootViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
