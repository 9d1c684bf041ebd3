/*
 * Wraps an inflated error layout whose ConstraintLayout root holds an image, an error text view
 * and two AppCompatTextView reload labels. inflate creates the view tree and passes it to bind,
 * which finds four children and uses the root itself as the cl field.
 */
package com.synonor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.CommonResources;

public final class PlatformLayoutErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btErrorReloadText;

  /**
   * Refers to the same object as rootView, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView errorImg;

  @NonNull
  public final AppCompatTextView errorReloadText;

  @NonNull
  public final TextView errorText;

  private PlatformLayoutErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btErrorReloadText, @NonNull ConstraintLayout cl,
      @NonNull ImageView errorImg, @NonNull AppCompatTextView errorReloadText,
      @NonNull TextView errorText) {
    this.rootView = rootView;
    this.btErrorReloadText = btErrorReloadText;
    this.cl = cl;
    this.errorImg = errorImg;
    this.errorReloadText = errorReloadText;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformLayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params because the inflater is told not to attach; attaching
   * happens in the addView below, which needs a non-null parent.
   */
  @NonNull
  public static PlatformLayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(CommonResources.layout.platform_layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformLayoutErrorBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // btErrorReloadText and errorReloadText are separate children with separate ids, and both
      // must be present.
      id = CommonResources.id.btErrorReloadText;
      AppCompatTextView btErrorReloadText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (btErrorReloadText == null) {
        break missingId;
      }

      // Cast without a lookup, so cl can never be reported missing; a root that is not a
      // ConstraintLayout throws ClassCastException here, but only after btErrorReloadText was
      // found, so a missing btErrorReloadText is reported first.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = CommonResources.id.error_img;
      ImageView errorImg = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (errorImg == null) {
        break missingId;
      }

      id = CommonResources.id.error_reload_text;
      AppCompatTextView errorReloadText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (errorReloadText == null) {
        break missingId;
      }

      id = CommonResources.id.error_text;
      TextView errorText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // cl is passed twice, once as the root and once as the cl field.
      return new PlatformLayoutErrorBinding(cl, btErrorReloadText, cl,
          errorImg, errorReloadText, errorText);
    }
    // id still holds the last id tried, since the cl step does not change it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
