/*
 * Binds the srl_lottie_header layout, whose only required child is a LottieAnimationView.
 * Inflation always attaches to the given parent, and the parent itself becomes the binding's root.
 */
package com.synonor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.airbnb.lottie.LottieAnimationView;
import com.synonor.common.CommonResources;

public final class SrlLottieHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  private SrlLottieHeaderBinding(@NonNull View rootView,
      @NonNull LottieAnimationView lottieAnimation) {
    this.rootView = rootView;
    this.lottieAnimation = lottieAnimation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SrlLottieHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is inflated straight into it; a null parent fails
    // early with NullPointerException("parent").
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so bind receives parent rather than a separate
    // root and searches it for lottieAnimation.
    inflater.inflate(CommonResources.layout.srl_lottie_header, parent);
    return bind(parent);
  }

  @NonNull
  public static SrlLottieHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = CommonResources.id.lottieAnimation;
      LottieAnimationView lottieAnimation =
          (LottieAnimationView) ViewFinder.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any parent type passed to inflate is
      // accepted as the root.
      return new SrlLottieHeaderBinding(rootView, lottieAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
