/*
 * Binds the share_merge_astro_detail_layout tree, rooted at a RoundConstraintLayout, and exposes
 * six required children as final fields: one RoundedImageView, three AppCompatImageView and two
 * AppCompatTextView. Both inflate overloads end in bind. bind resolves the children one by one,
 * then either passes them all to the private constructor or throws for the first child that is
 * absent. Callers reach the root only through getRoot, because the field that holds it is private.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;

public final class ShareMergeAstroDetailLayoutBinding implements ViewBinding {
  /**
   * Private, so getRoot is the only way to reach this view from outside the binding.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundedImageView bgBottom;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatImageView ivAppLauncher;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final AppCompatTextView tvAppDes;

  @NonNull
  public final AppCompatTextView tvAppName;

  private ShareMergeAstroDetailLayoutBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundedImageView bgBottom, @NonNull AppCompatImageView iv,
      @NonNull AppCompatImageView ivAppLauncher, @NonNull AppCompatImageView ivTop,
      @NonNull AppCompatTextView tvAppDes, @NonNull AppCompatTextView tvAppName) {
    this.rootView = rootView;
    this.bgBottom = bgBottom;
    this.iv = iv;
    this.ivAppLauncher = ivAppLauncher;
    this.ivTop = ivTop;
    this.tvAppDes = tvAppDes;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareMergeAstroDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareMergeAstroDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true and a null parent, the
    // addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.share_merge_astro_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareMergeAstroDetailLayoutBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order, from bg_bottom to tv_app_name. If iv and iv_top are both
      // absent, only iv is reported, because the block is left at the first null.
      id = R.id.bg_bottom;
      RoundedImageView bgBottom = (RoundedImageView) ViewFinder.findChildViewById(rootView, id);
      if (bgBottom == null) {
        break missingId;
      }

      id = R.id.iv;
      AppCompatImageView iv = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_app_launcher;
      AppCompatImageView ivAppLauncher = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivAppLauncher == null) {
        break missingId;
      }

      id = R.id.iv_top;
      AppCompatImageView ivTop = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_app_des;
      AppCompatTextView tvAppDes = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvAppDes == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      AppCompatTextView tvAppName = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a root of the wrong type
      // surfaces here as ClassCastException.
      return new ShareMergeAstroDetailLayoutBinding((RoundConstraintLayout) rootView, bgBottom, iv,
          ivAppLauncher, ivTop, tvAppDes, tvAppName);
    }
    // id still holds the value assigned just before the failed lookup, which is the id of the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
