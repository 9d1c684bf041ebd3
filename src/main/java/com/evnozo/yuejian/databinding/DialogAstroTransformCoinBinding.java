/*
 * Gives typed access to the fourteen named child views of the dialog_astro_transform_coin layout
 * plus its root. inflate() builds the tree and passes its root to bind(), which fetches the
 * fourteen views in the same order as the fields, then passes them with the root, cast to
 * ConstraintLayout, to the private constructor. Since bind() throws on the first missing view, a
 * returned binding has all fields set, and a caller binding a view tree that lacks any of these
 * IDs gets a NullPointerException instead.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class DialogAstroTransformCoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field types follow the casts in bind(), not name prefixes: bgButton is a text view, and
   * tvGiftViewGroup below is a RoundConstraintLayout container.
   */
  @NonNull
  public final AppCompatTextView bgButton;

  @NonNull
  public final AppCompatImageView bgTop;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvAstroBalance;

  @NonNull
  public final AppCompatTextView tvAstroBalanceTitle;

  @NonNull
  public final AppCompatTextView tvCoinBalance;

  @NonNull
  public final AppCompatTextView tvCoinBalanceTitle;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvDes1;

  @NonNull
  public final RoundTextView tvGiftDes;

  @NonNull
  public final RoundConstraintLayout tvGiftViewGroup;

  @NonNull
  public final AppCompatTextView tvSubDes;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final RoundTextView tvValueDes;

  private DialogAstroTransformCoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bgButton, @NonNull AppCompatImageView bgTop,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvAstroBalance,
      @NonNull AppCompatTextView tvAstroBalanceTitle, @NonNull AppCompatTextView tvCoinBalance,
      @NonNull AppCompatTextView tvCoinBalanceTitle, @NonNull AppCompatTextView tvDes,
      @NonNull AppCompatTextView tvDes1, @NonNull RoundTextView tvGiftDes,
      @NonNull RoundConstraintLayout tvGiftViewGroup, @NonNull AppCompatTextView tvSubDes,
      @NonNull AppCompatTextView tvTitle, @NonNull RoundTextView tvValueDes) {
    this.rootView = rootView;
    this.bgButton = bgButton;
    this.bgTop = bgTop;
    this.ivIcon = ivIcon;
    this.tvAstroBalance = tvAstroBalance;
    this.tvAstroBalanceTitle = tvAstroBalanceTitle;
    this.tvCoinBalance = tvCoinBalance;
    this.tvCoinBalanceTitle = tvCoinBalanceTitle;
    this.tvDes = tvDes;
    this.tvDes1 = tvDes1;
    this.tvGiftDes = tvGiftDes;
    this.tvGiftViewGroup = tvGiftViewGroup;
    this.tvSubDes = tvSubDes;
    this.tvTitle = tvTitle;
    this.tvValueDes = tvValueDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAstroTransformCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAstroTransformCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attach set to false; the manual addView
    // below does the attaching, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_astro_transform_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAstroTransformCoinBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup and breaks to the throw on a null result; with the first
    // thirteen views found and tvValueDes missing, id is R.id.tvValueDes and that name is
    // reported.
    missingId: {
      id = R.id.bgButton;
      AppCompatTextView bgButton = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (bgButton == null) {
        break missingId;
      }

      id = R.id.bgTop;
      AppCompatImageView bgTop = (AppCompatImageView) ViewFinder.findChildView(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewFinder.findChildView(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvAstroBalance;
      AppCompatTextView tvAstroBalance =
          (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (tvAstroBalance == null) {
        break missingId;
      }

      id = R.id.tvAstroBalanceTitle;
      AppCompatTextView tvAstroBalanceTitle =
          (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (tvAstroBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tvCoinBalance;
      AppCompatTextView tvCoinBalance = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (tvCoinBalance == null) {
        break missingId;
      }

      id = R.id.tvCoinBalanceTitle;
      AppCompatTextView tvCoinBalanceTitle =
          (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (tvCoinBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tvDes;
      AppCompatTextView tvDes = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvDes1;
      AppCompatTextView tvDes1 = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (tvDes1 == null) {
        break missingId;
      }

      id = R.id.tvGiftDes;
      RoundTextView tvGiftDes = (RoundTextView) ViewFinder.findChildView(rootView, id);
      if (tvGiftDes == null) {
        break missingId;
      }

      id = R.id.tvGiftViewGroup;
      RoundConstraintLayout tvGiftViewGroup =
          (RoundConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (tvGiftViewGroup == null) {
        break missingId;
      }

      id = R.id.tvSubDes;
      AppCompatTextView tvSubDes = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (tvSubDes == null) {
        break missingId;
      }

      // The field tvTitle comes from the snake_case ID tv_title, unlike the camelCase IDs around
      // it, so renaming that ID in the layout must be matched on this line.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValueDes;
      RoundTextView tvValueDes = (RoundTextView) ViewFinder.findChildView(rootView, id);
      if (tvValueDes == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; several neighbours share the
      // AppCompatTextView type, so a swap would still compile but bind the wrong views to fields.
      return new DialogAstroTransformCoinBinding((ConstraintLayout) rootView, bgButton, bgTop,
          ivIcon, tvAstroBalance, tvAstroBalanceTitle, tvCoinBalance, tvCoinBalanceTitle, tvDes,
          tvDes1, tvGiftDes, tvGiftViewGroup, tvSubDes, tvTitle, tvValueDes);
    }
    // Reached only by a break; getResourceName turns the failing integer ID into its full name in
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
