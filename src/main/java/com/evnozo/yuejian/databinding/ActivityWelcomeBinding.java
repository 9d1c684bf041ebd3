/*
 * Binds the welcome layout's four children: a RoundTextView, a LottieAnimationView and two text
 * views under a ConstraintLayout root. inflate creates the tree and passes it to bind, which looks
 * the views up in a fixed order and stops at the first absent one. The object is built only after
 * every lookup succeeds, so its fields are never null.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

/**
 * With a private constructor and final fields, a binding is fixed to the views it found in bind.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its declared type is RoundTextView, and bind assigns the lookup result to that type.
   */
  @NonNull
  public final RoundTextView lottieViewBt;

  @NonNull
  public final LottieAnimationView lottieViewTop;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Takes views that bind has already checked for null; nothing is looked up here.
   */
  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView lottieViewBt, @NonNull LottieAnimationView lottieViewTop,
      @NonNull AppCompatTextView tvDes, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.lottieViewBt = lottieViewBt;
    this.lottieViewTop = lottieViewTop;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root; parent, if given, only
    // supplies layout parameters until the optional addView below.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.lottie_view_bt;
      // The generic lookup takes its type from this assignment, so a view under lottie_view_bt
      // that is not a RoundTextView throws ClassCastException here instead of being reported as
      // missing.
      RoundTextView lottieViewBt = ViewBindings.findChildViewById(rootView, id);
      if (lottieViewBt == null) {
        break missingId;
      }

      id = R.id.lottie_view_top;
      LottieAnimationView lottieViewTop = ViewBindings.findChildViewById(rootView, id);
      if (lottieViewTop == null) {
        break missingId;
      }

      // Steps run in declaration order, so tv_des is checked only after both animation-related IDs
      // have passed.
      id = R.id.tv_des;
      AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all four lookups have
      // succeeded.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, lottieViewBt, lottieViewTop,
          tvDes, tvTitle);
    }
    // Example: with tv_title absent, the first three lookups pass, the fourth breaks with id equal
    // to R.id.tv_title, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
