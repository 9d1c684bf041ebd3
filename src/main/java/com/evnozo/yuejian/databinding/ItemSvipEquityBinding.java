/*
 * Holds typed references to the fifteen child views of item_svip_equity, whose root is a
 * LinearLayout. Inflation always goes through the three-argument inflate, which inflates without
 * attaching, adds the view to the parent only when asked, and calls bind. bind checks the children
 * one at a time in a fixed order and jumps out of the labelled block on the first null, so the
 * exception names exactly one ID. A returned binding therefore has all fifteen fields non-null and
 * refers to views inside the one root it was built from.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.evnozo.yuejian.R;

import views.ViewFinder;

public final class ItemSvipEquityBinding implements ViewBinding {
  /**
   * Returned by getRoot(); set from a cast of the bound view rather than from a lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundFrameLayout bg1;

  @NonNull
  public final RoundFrameLayout bg2;

  @NonNull
  public final RoundFrameLayout bg3;

  @NonNull
  public final RoundFrameLayout bg4;

  @NonNull
  public final RoundFrameLayout bg5;

  @NonNull
  public final ConstraintLayout itemCardView;

  @NonNull
  public final AppCompatImageView ivCaldelio;

  @NonNull
  public final AppCompatImageView ivCamera;

  @NonNull
  public final AppCompatImageView ivDayFortune;

  @NonNull
  public final AppCompatImageView ivFortune;

  @NonNull
  public final AppCompatImageView ivPortrait;

  @NonNull
  public final AppCompatImageView ivTimes;

  /**
   * A Lottie animation view; the binding only holds the reference and does not start or configure
   * the animation.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final AppCompatTextView tvTimesKey;

  private ItemSvipEquityBinding(@NonNull LinearLayout rootView, @NonNull RoundFrameLayout bg1,
      @NonNull RoundFrameLayout bg2, @NonNull RoundFrameLayout bg3, @NonNull RoundFrameLayout bg4,
      @NonNull RoundFrameLayout bg5, @NonNull ConstraintLayout itemCardView,
      @NonNull AppCompatImageView ivCaldelio, @NonNull AppCompatImageView ivCamera,
      @NonNull AppCompatImageView ivDayFortune, @NonNull AppCompatImageView ivFortune,
      @NonNull AppCompatImageView ivPortrait, @NonNull AppCompatImageView ivTimes,
      @NonNull LottieAnimationView lottieView, @NonNull Space spacer,
      @NonNull AppCompatTextView tvTimesKey) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.bg3 = bg3;
    this.bg4 = bg4;
    this.bg5 = bg5;
    this.itemCardView = itemCardView;
    this.ivCaldelio = ivCaldelio;
    this.ivCamera = ivCamera;
    this.ivDayFortune = ivDayFortune;
    this.ivFortune = ivFortune;
    this.ivPortrait = ivPortrait;
    this.ivTimes = ivTimes;
    this.lottieView = lottieView;
    this.spacer = spacer;
    this.tvTimesKey = tvTimesKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSvipEquityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent from which to build layout params for the root,
    // so the root's layout width and height attributes take effect only once the caller adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSvipEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching afterwards gives the same end state as inflating attached,
    // but keeps the return value the layout root instead of the parent.
    View root = inflater.inflate(R.layout.item_svip_equity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSvipEquityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Order matters for the report: bg1 through bg5 are checked first, then itemCardView, the
      // six image views, lottieView, spacer and tvTimesKey. If bg3 and ivTimes are both absent,
      // only bg3 is named.
      id = R.id.bg1;
      RoundFrameLayout bg1 = ViewFinder.find(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      RoundFrameLayout bg2 = ViewFinder.find(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.bg3;
      RoundFrameLayout bg3 = ViewFinder.find(rootView, id);
      if (bg3 == null) {
        break missingId;
      }

      id = R.id.bg4;
      RoundFrameLayout bg4 = ViewFinder.find(rootView, id);
      if (bg4 == null) {
        break missingId;
      }

      id = R.id.bg5;
      RoundFrameLayout bg5 = ViewFinder.find(rootView, id);
      if (bg5 == null) {
        break missingId;
      }

      id = R.id.item_card_view;
      // itemCardView is a child found by ID; the root is bound separately below and is a
      // LinearLayout, not this ConstraintLayout.
      ConstraintLayout itemCardView = ViewFinder.find(rootView, id);
      if (itemCardView == null) {
        break missingId;
      }

      id = R.id.iv_caldelio;
      AppCompatImageView ivCaldelio = ViewFinder.find(rootView, id);
      if (ivCaldelio == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      AppCompatImageView ivCamera = ViewFinder.find(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_day_fortune;
      AppCompatImageView ivDayFortune = ViewFinder.find(rootView, id);
      if (ivDayFortune == null) {
        break missingId;
      }

      id = R.id.iv_fortune;
      AppCompatImageView ivFortune = ViewFinder.find(rootView, id);
      if (ivFortune == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      AppCompatImageView ivPortrait = ViewFinder.find(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.iv_times;
      AppCompatImageView ivTimes = ViewFinder.find(rootView, id);
      if (ivTimes == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewFinder.find(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.spacer;
      // R.id.spacer is looked up only under this rootView, so a spacer with the same ID in another
      // layout cannot be picked up here.
      Space spacer = ViewFinder.find(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tv_times_key;
      AppCompatTextView tvTimesKey = ViewFinder.find(rootView, id);
      if (tvTimesKey == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all fifteen lookups succeed, so a root of another
      // type throws ClassCastException at this point rather than at the start.
      return new ItemSvipEquityBinding((LinearLayout) rootView, bg1, bg2, bg3, bg4, bg5,
          itemCardView, ivCaldelio, ivCamera, ivDayFortune, ivFortune, ivPortrait, ivTimes,
          lottieView, spacer, tvTimesKey);
    }
    // Reached only by a break; id is the ID whose lookup returned null, and its resource name,
    // such as package:id/lottie_view, completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
