/*
 * Binds the item_vip_equity layout, whose root is a LinearLayout, to fifteen child views: five
 * RoundFrameLayout backgrounds, a ConstraintLayout card, six image views, a Lottie animation view,
 * a Space and a text view. The inflate overloads build the tree and pass its root to bind. bind
 * looks each child up by id in declaration order and throws on the first absent one. Only bind
 * calls the private constructor, so a returned instance has every field set and non-null.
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

public final class ItemVipEquityBinding implements ViewBinding {
  /**
   * Root handed to bind and returned by getRoot; unlike the other fields, it is not looked up by
   * id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bg1 to bg5 are five distinct RoundFrameLayout children, each found under its own id.
   */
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
   * View from the com.airbnb.lottie library. The binding only holds it; nothing here starts or
   * configures an animation.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final AppCompatTextView tvTimesKey;

  /**
   * Private, so instances come only from bind, after all fifteen children have been found
   * non-null.
   */
  private ItemVipEquityBinding(@NonNull LinearLayout rootView, @NonNull RoundFrameLayout bg1,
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
  public static ItemVipEquityBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for callers that will add the root themselves; equal to inflate(inflater, null,
    // false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate, so the returned view is this layout's root and not
    // parent. The add below then attaches it when asked, and a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_vip_equity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipEquityBinding bind(@NonNull View rootView) {
    // Set before each lookup, so its value at a break is the id that was not found.
    int id;
    // The labeled block lets every check jump to the single throw below instead of repeating it
    // fifteen times.
    missingId: {
      // Order matters for the error. With bg3 and tv_times_key both missing, the block exits at
      // bg3, so only that id is reported.
      id = R.id.bg1;
      RoundFrameLayout bg1 = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      RoundFrameLayout bg2 = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.bg3;
      RoundFrameLayout bg3 = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (bg3 == null) {
        break missingId;
      }

      id = R.id.bg4;
      RoundFrameLayout bg4 = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (bg4 == null) {
        break missingId;
      }

      id = R.id.bg5;
      RoundFrameLayout bg5 = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (bg5 == null) {
        break missingId;
      }

      id = R.id.item_card_view;
      ConstraintLayout itemCardView = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (itemCardView == null) {
        break missingId;
      }

      id = R.id.iv_caldelio;
      AppCompatImageView ivCaldelio = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivCaldelio == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      AppCompatImageView ivCamera = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_day_fortune;
      AppCompatImageView ivDayFortune = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivDayFortune == null) {
        break missingId;
      }

      id = R.id.iv_fortune;
      AppCompatImageView ivFortune = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivFortune == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      AppCompatImageView ivPortrait = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.iv_times;
      AppCompatImageView ivTimes = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivTimes == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = (LottieAnimationView) ViewFinder.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = (Space) ViewFinder.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tv_times_key;
      AppCompatTextView tvTimesKey = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTimesKey == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemVipEquityBinding((LinearLayout) rootView, bg1, bg2, bg3, bg4, bg5,
          itemCardView, ivCaldelio, ivCamera, ivDayFortune, ivFortune, ivPortrait, ivTimes,
          lottieView, spacer, tvTimesKey);
    }
    // Turns the id left by the break into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
