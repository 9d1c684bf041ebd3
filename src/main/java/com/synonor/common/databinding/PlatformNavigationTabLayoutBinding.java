/*
 * Wraps an inflated navigation tab layout whose ConstraintLayout root holds a background image, a
 * LinearLayout, a Lottie animation view, a tab text view, a TextView named msgPointTv and a plain
 * view named redPoint. inflate creates the tree and passes it to bind, which resolves the six
 * children in order and stores them in final fields. A missing child stops bind with a
 * NullPointerException naming the first missing id.
 */
package com.synonor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.airbnb.lottie.LottieAnimationView;
import com.synonor.common.CommonResources;

public final class PlatformNavigationTabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView msgPointTv;

  @NonNull
  public final View redPoint;

  /**
   * Declared as a LottieAnimationView, so the layout must use that class for this id or bind
   * throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView tabIconIv;

  @NonNull
  public final TextView tabTextTv;

  /**
   * Private; only bind calls it, with references it has null-checked.
   */
  private PlatformNavigationTabLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull LinearLayout ll, @NonNull TextView msgPointTv,
      @NonNull View redPoint, @NonNull LottieAnimationView tabIconIv, @NonNull TextView tabTextTv) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ll = ll;
    this.msgPointTv = msgPointTv;
    this.redPoint = redPoint;
    this.tabIconIv = tabIconIv;
    this.tabTextTv = tabTextTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching; the root gets no layout params from a parent.
   */
  @NonNull
  public static PlatformNavigationTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformNavigationTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; parent only shapes layout params, and the explicit addView
    // below attaches when asked.
    View root = inflater.inflate(CommonResources.layout.platform_navigation_tab_layout, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformNavigationTabLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = CommonResources.id.ivBg;
      AppCompatImageView ivBg = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = CommonResources.id.ll;
      LinearLayout ll = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = CommonResources.id.msg_point_tv;
      TextView msgPointTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (msgPointTv == null) {
        break missingId;
      }

      id = CommonResources.id.red_point;
      // Kept as a plain View, so any view type with this id passes.
      View redPoint = ViewFinder.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = CommonResources.id.tab_icon_iv;
      LottieAnimationView tabIconIv = (LottieAnimationView) ViewFinder.findChildViewById(rootView, id);
      if (tabIconIv == null) {
        break missingId;
      }

      id = CommonResources.id.tab_text_tv;
      TextView tabTextTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tabTextTv == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed, so a wrong root type throws
      // ClassCastException rather than the missing-view error.
      return new PlatformNavigationTabLayoutBinding((ConstraintLayout) rootView, ivBg, ll,
          msgPointTv, redPoint, tabIconIv, tabTextTv);
    }
    // id is the one whose lookup returned null, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
