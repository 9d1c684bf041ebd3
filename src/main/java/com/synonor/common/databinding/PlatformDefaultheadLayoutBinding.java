/*
 * Wraps an inflated header layout with a RelativeLayout root, holding a Toolbar, a right-side
 * image, three text views and a line view. The inflate overloads create the view tree and route it
 * through bind, which resolves all six children once and stores them in final fields. A caller
 * that already has the inflated view can call bind directly; either way the result stays tied to
 * that one tree.
 */
package com.synonor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.CommonResources;

public final class PlatformDefaultheadLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar defaultToolbar;

  @NonNull
  public final ImageView ivRightBt;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private; reached only from bind after every child has been found non-null.
   */
  private PlatformDefaultheadLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar defaultToolbar, @NonNull ImageView ivRightBt, @NonNull TextView tvLeftText,
      @NonNull TextView tvRightText, @NonNull TextView tvToolbarTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.defaultToolbar = defaultToolbar;
    this.ivRightBt = ivRightBt;
    this.tvLeftText = tvLeftText;
    this.tvRightText = tvRightText;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Short form with no parent and no attaching; the root gets no layout params from a parent.
   */
  @NonNull
  public static PlatformDefaultheadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformDefaultheadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the flag says, so parent only shapes the layout params
    // and the explicit addView below does the attaching.
    View root = inflater.inflate(CommonResources.layout.platform_defaulthead_layout, parent, false);
    // Needs a non-null parent when true, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformDefaultheadLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are absent the message names
      // default_toolbar before any later one.
      id = CommonResources.id.default_toolbar;
      Toolbar defaultToolbar = (Toolbar) ViewFinder.findChildViewById(rootView, id);
      if (defaultToolbar == null) {
        break missingId;
      }

      id = CommonResources.id.iv_rightBt;
      ImageView ivRightBt = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivRightBt == null) {
        break missingId;
      }

      id = CommonResources.id.tv_leftText;
      TextView tvLeftText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvLeftText == null) {
        break missingId;
      }

      id = CommonResources.id.tv_rightText;
      TextView tvRightText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      id = CommonResources.id.tv_toolbar_title;
      TextView tvToolbarTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = CommonResources.id.view_line;
      // Kept as a plain View, so any view type with this id is accepted.
      View viewLine = ViewFinder.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all six lookups pass; a root of another type
      // throws ClassCastException here instead of the missing-view error.
      return new PlatformDefaultheadLayoutBinding((RelativeLayout) rootView, defaultToolbar,
          ivRightBt, tvLeftText, tvRightText, tvToolbarTitle, viewLine);
    }
    // id holds the id whose lookup returned null, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
