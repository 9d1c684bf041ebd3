/*
 * Binds the activity_select_sex layout, giving typed access to two RadioButtons, their RadioGroup,
 * a confirm button, an image, a toolbar and two titles. The inflate overloads create the tree and
 * defer to bind; bind resolves the eight IDs in declaration order and builds the instance only
 * once all are present. Each button and the group are looked up separately starting from rootView,
 * so this class does not check how they are nested in the layout.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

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

public final class ActivitySelectSexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton boyRadioButton;

  @NonNull
  public final RoundTextView btOk;

  @NonNull
  public final RadioButton girlRadioButton;

  @NonNull
  public final AppCompatImageView ivPortraitHead;

  @NonNull
  public final RadioGroup productRadioGroup;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleDes;

  /**
   * Private; reachable only through bind, after every argument was checked for null.
   */
  private ActivitySelectSexBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton boyRadioButton, @NonNull RoundTextView btOk,
      @NonNull RadioButton girlRadioButton, @NonNull AppCompatImageView ivPortraitHead,
      @NonNull RadioGroup productRadioGroup, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTitleDes) {
    this.rootView = rootView;
    this.boyRadioButton = boyRadioButton;
    this.btOk = btOk;
    this.girlRadioButton = girlRadioButton;
    this.ivPortraitHead = ivPortraitHead;
    this.productRadioGroup = productRadioGroup;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvTitleDes = tvTitleDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot=false gives correct layout params while still returning the
    // layout's own root to bind.
    View root = inflater.inflate(R.layout.activity_select_sex, parent, false);
    // attachToParent=true assumes parent is non-null; a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSexBinding bind(@NonNull View rootView) {
    // Set before every lookup so the throw below can name the ID that failed.
    int id;
    // Any break from this block falls through to the exception; the return inside is reached only
    // after all eight lookups succeed.
    missingId: {
      id = R.id.boyRadioButton;
      // boyRadioButton and girlRadioButton use camel-case resource IDs, unlike the snake-case ones
      // around them, and the field names match them as is.
      RadioButton boyRadioButton = (RadioButton) ViewFinder.find(rootView, id);
      if (boyRadioButton == null) {
        break missingId;
      }

      id = R.id.bt_ok;
      RoundTextView btOk = (RoundTextView) ViewFinder.find(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.girlRadioButton;
      RadioButton girlRadioButton = (RadioButton) ViewFinder.find(rootView, id);
      if (girlRadioButton == null) {
        break missingId;
      }

      id = R.id.iv_portrait_head;
      AppCompatImageView ivPortraitHead = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (ivPortraitHead == null) {
        break missingId;
      }

      id = R.id.productRadioGroup;
      // productRadioGroup is bound as a RadioGroup; a different container under this ID throws
      // ClassCastException rather than the missing-ID error.
      RadioGroup productRadioGroup = (RadioGroup) ViewFinder.find(rootView, id);
      if (productRadioGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewFinder.find(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_des;
      AppCompatTextView tvTitleDes = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvTitleDes == null) {
        break missingId;
      }

      // The root cast requires the layout's outer element to be a ConstraintLayout.
      return new ActivitySelectSexBinding((ConstraintLayout) rootView, boyRadioButton, btOk,
          girlRadioButton, ivPortraitHead, productRadioGroup, toolbar, tvTitle, tvTitleDes);
    }
    // If both tv_title and tv_title_des are missing, only tv_title is named, because lookup stops
    // at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
