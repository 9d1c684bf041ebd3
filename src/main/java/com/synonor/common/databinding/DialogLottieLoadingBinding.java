/*
 * Binds the dialog_lottie_loading layout: a RoundConstraintLayout root with a LottieAnimationView
 * and a progress text view. Both inflate overloads end in bind, which finds the two views by id.
 * It then builds the binding, or throws naming whichever required id was absent first.
 */
package com.synonor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.airbnb.lottie.LottieAnimationView;
import com.synonor.common.R;
import com.synonor.common.widget.view.widget.RoundConstraintLayout;

public final class DialogLottieLoadingBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnimLoading;

  @NonNull
  public final TextView tvProgressContent;

  private DialogLottieLoadingBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull LottieAnimationView lottieAnimLoading, @NonNull TextView tvProgressContent) {
    this.rootView = rootView;
    this.lottieAnimLoading = lottieAnimLoading;
    this.tvProgressContent = tvProgressContent;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLottieLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLottieLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_lottie_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLottieLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides the error: if both views are missing, lottieAnimLoading is reported,
    // since it is searched first and the block exits at once.
    missingId: {
      id = R.id.lottieAnimLoading;
      LottieAnimationView lottieAnimLoading = ViewFinder.findChildViewById(rootView, id);
      if (lottieAnimLoading == null) {
        break missingId;
      }

      id = R.id.tvProgressContent;
      TextView tvProgressContent = ViewFinder.findChildViewById(rootView, id);
      if (tvProgressContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RoundConstraintLayout, matching getRoot's
      // narrowed return type.
      return new DialogLottieLoadingBinding((RoundConstraintLayout) rootView, lottieAnimLoading,
          tvProgressContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
