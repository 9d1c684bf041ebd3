/*
 * Wraps an inflated toolbar layout whose ConstraintLayout root is itself exposed as
 * defaultToolbar, along with a back image, a right image, a left LinearLayout and three text
 * views. The inflate overloads create the view tree and pass it to bind, which checks the six
 * looked-up children in order and builds the binding. The fields are final, so the binding keeps
 * referring to the one tree it was built from.
 */
package com.synonor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.CommonResources;

public final class PlatformMainToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btBack;

  /**
   * Same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout defaultToolbar;

  @NonNull
  public final ImageView ivRightBt;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private; bind supplies non-null references only after all lookups succeed.
   */
  private PlatformMainToolbarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btBack, @NonNull ConstraintLayout defaultToolbar,
      @NonNull ImageView ivRightBt, @NonNull LinearLayout llLeft, @NonNull TextView tvLeftText,
      @NonNull TextView tvRightText, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.defaultToolbar = defaultToolbar;
    this.ivRightBt = ivRightBt;
    this.llLeft = llLeft;
    this.tvLeftText = tvLeftText;
    this.tvRightText = tvRightText;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformMainToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params, since the inflater never attaches; with attachToParent
   * true, parent must be non-null for the addView below.
   */
  @NonNull
  public static PlatformMainToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(CommonResources.layout.platform_main_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformMainToolbarLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // bt_back is checked before the root cast, so a missing back view is reported even when the
      // root is not a ConstraintLayout.
      id = CommonResources.id.bt_back;
      ImageView btBack = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      // Reuses the root instead of a lookup; a root of another type throws ClassCastException at
      // this cast.
      ConstraintLayout defaultToolbar = (ConstraintLayout) rootView;

      // iv_rightBt, tv_leftText, tv_rightText and tv_toolbar_title are the same ids that
      // PlatformDefaultheadLayoutBinding looks up in its own layout.
      id = CommonResources.id.iv_rightBt;
      ImageView ivRightBt = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivRightBt == null) {
        break missingId;
      }

      id = CommonResources.id.ll_left;
      LinearLayout llLeft = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llLeft == null) {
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

      // defaultToolbar fills both the root parameter and the defaultToolbar parameter.
      return new PlatformMainToolbarLayoutBinding(defaultToolbar, btBack,
          defaultToolbar, ivRightBt, llLeft, tvLeftText, tvRightText, tvToolbarTitle);
    }
    // id holds the id whose lookup returned null; the root-cast step leaves it unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
