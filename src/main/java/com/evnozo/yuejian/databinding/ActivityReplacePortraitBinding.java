/*
 * Binds the activity_replace_portrait layout to six typed fields under a ConstraintLayout root.
 * inflate builds the tree without attaching it, optionally adds it to a parent, and calls bind.
 * bind resolves bt_again, iv_head_top, toolbar, tv_des, tv_no_need and tv_title in that order and
 * builds the instance only once all of them are non-null.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class ActivityReplacePortraitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btAgain;

  @NonNull
  public final AppCompatImageView ivHeadTop;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final RoundTextView tvNoNeed;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Reached only from bind, so every argument has already passed a null check.
   */
  private ActivityReplacePortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btAgain, @NonNull AppCompatImageView ivHeadTop,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvDes, @NonNull RoundTextView tvNoNeed,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btAgain = btAgain;
    this.ivHeadTop = ivHeadTop;
    this.toolbar = toolbar;
    this.tvDes = tvDes;
    this.tvNoNeed = tvNoNeed;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplacePortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the XML root's layout_ attributes are dropped; use the three-argument
    // overload when a container is at hand.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplacePortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, which bind needs, instead of
    // parent.
    View root = inflater.inflate(R.layout.activity_replace_portrait, parent, false);
    // A true flag needs a non-null parent, or addView throws before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplacePortraitBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path can report which ID broke the chain.
    int id;
    missingId: {
      id = R.id.bt_again;
      // Both bt_again and tv_no_need must be RoundTextView in the layout; a plain TextView under
      // either ID ends in ClassCastException.
      RoundTextView btAgain = (RoundTextView) ViewFinder.find(rootView, id);
      if (btAgain == null) {
        break missingId;
      }

      id = R.id.iv_head_top;
      AppCompatImageView ivHeadTop = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (ivHeadTop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewFinder.find(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AppCompatTextView tvDes = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_no_need;
      RoundTextView tvNoNeed = (RoundTextView) ViewFinder.find(rootView, id);
      if (tvNoNeed == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root means the layout's outer element has to stay a ConstraintLayout.
      return new ActivityReplacePortraitBinding((ConstraintLayout) rootView, btAgain, ivHeadTop,
          toolbar, tvDes, tvNoNeed, tvTitle);
    }
    // Only the first missing ID in lookup order appears in the message, even if later ones are
    // absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
