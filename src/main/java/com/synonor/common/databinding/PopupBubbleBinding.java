/*
 * Binds the popup_bubble layout: a RelativeLayout root holding a ll_content LinearLayout and a
 * TriangleView arrow. inflate creates the view tree detached, adds it to parent only on request,
 * and hands the root to bind. bind resolves both children in order and fails on the first one that
 * is absent.
 */
package com.synonor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.CommonResources;
import com.synonor.common.dialog.view.TriangleView;

public final class PopupBubbleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TriangleView triangleView;

  private PopupBubbleBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llContent,
      @NonNull TriangleView triangleView) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.triangleView = triangleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; with attachToParent true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(CommonResources.layout.popup_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBubbleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and each failure breaks out with id still set to the ID
    // that failed. A layout lacking both children therefore reports ll_content, not triangle_view.
    missingId: {
      id = CommonResources.id.ll_content;
      LinearLayout llContent = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = CommonResources.id.triangle_view;
      TriangleView triangleView = (TriangleView) ViewFinder.findChildViewById(rootView, id);
      if (triangleView == null) {
        break missingId;
      }

      // The cast assumes the bound view is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new PopupBubbleBinding((RelativeLayout) rootView, llContent, triangleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
