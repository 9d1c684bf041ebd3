/*
 * Binds the item_home_no_login layout: a title, a bg_button text view, a bg_top image, and three
 * numbered sets of icon, sub-title and sub-description. bind looks up all twelve children in a
 * fixed order. It either returns a binding with every field set or throws, naming the first id it
 * could not find. inflate is the usual entry point, and bind also accepts a tree that was already
 * inflated.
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

import com.evnozo.yuejian.R;

public final class ItemHomeNoLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bgButton;

  @NonNull
  public final AppCompatImageView bgTop;

  /**
   * ivIcon1 to ivIcon3 are separate views found by the ids iv_icon_1 to iv_icon_3. The tvSubTitle
   * and tvSubDes fields follow the same pattern, with ids ending _1 to _3.
   */
  @NonNull
  public final AppCompatImageView ivIcon1;

  @NonNull
  public final AppCompatImageView ivIcon2;

  @NonNull
  public final AppCompatImageView ivIcon3;

  @NonNull
  public final AppCompatTextView tvSubDes1;

  @NonNull
  public final AppCompatTextView tvSubDes2;

  @NonNull
  public final AppCompatTextView tvSubDes3;

  @NonNull
  public final AppCompatTextView tvSubTitle1;

  @NonNull
  public final AppCompatTextView tvSubTitle2;

  @NonNull
  public final AppCompatTextView tvSubTitle3;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Nine of the parameters are AppCompatTextView. Swapping two of them in bind's call would
   * compile and bind the wrong view to a field, so the call must keep this exact order.
   */
  private ItemHomeNoLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bgButton, @NonNull AppCompatImageView bgTop,
      @NonNull AppCompatImageView ivIcon1, @NonNull AppCompatImageView ivIcon2,
      @NonNull AppCompatImageView ivIcon3, @NonNull AppCompatTextView tvSubDes1,
      @NonNull AppCompatTextView tvSubDes2, @NonNull AppCompatTextView tvSubDes3,
      @NonNull AppCompatTextView tvSubTitle1, @NonNull AppCompatTextView tvSubTitle2,
      @NonNull AppCompatTextView tvSubTitle3, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bgButton = bgButton;
    this.bgTop = bgTop;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.tvSubDes1 = tvSubDes1;
    this.tvSubDes2 = tvSubDes2;
    this.tvSubDes3 = tvSubDes3;
    this.tvSubTitle1 = tvSubTitle1;
    this.tvSubTitle2 = tvSubTitle2;
    this.tvSubTitle3 = tvSubTitle3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false; the parent only shapes layout params. When attachToParent is
    // true, the view is added here, and the parent must be non-null.
    View root = inflater.inflate(R.layout.item_home_no_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNoLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before testing the result. For example, if tv_sub_des_2 is absent,
    // the first six lookups succeed, id is left at R.id.tv_sub_des_2, and the thrown message names
    // that entry. tv_sub_des_3 and every later id go unchecked.
    missingId: {
      id = R.id.bg_button;
      AppCompatTextView bgButton = ViewFinder.find(rootView, id);
      if (bgButton == null) {
        break missingId;
      }

      id = R.id.bg_top;
      AppCompatImageView bgTop = ViewFinder.find(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.iv_icon_1;
      AppCompatImageView ivIcon1 = ViewFinder.find(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_icon_2;
      AppCompatImageView ivIcon2 = ViewFinder.find(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_icon_3;
      AppCompatImageView ivIcon3 = ViewFinder.find(rootView, id);
      if (ivIcon3 == null) {
        break missingId;
      }

      id = R.id.tv_sub_des_1;
      AppCompatTextView tvSubDes1 = ViewFinder.find(rootView, id);
      if (tvSubDes1 == null) {
        break missingId;
      }

      id = R.id.tv_sub_des_2;
      AppCompatTextView tvSubDes2 = ViewFinder.find(rootView, id);
      if (tvSubDes2 == null) {
        break missingId;
      }

      id = R.id.tv_sub_des_3;
      AppCompatTextView tvSubDes3 = ViewFinder.find(rootView, id);
      if (tvSubDes3 == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_1;
      AppCompatTextView tvSubTitle1 = ViewFinder.find(rootView, id);
      if (tvSubTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_2;
      AppCompatTextView tvSubTitle2 = ViewFinder.find(rootView, id);
      if (tvSubTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_3;
      AppCompatTextView tvSubTitle3 = ViewFinder.find(rootView, id);
      if (tvSubTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewFinder.find(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. The arguments follow the constructor's
      // parameter order one for one.
      return new ItemHomeNoLoginBinding((ConstraintLayout) rootView, bgButton, bgTop, ivIcon1,
          ivIcon2, ivIcon3, tvSubDes1, tvSubDes2, tvSubDes3, tvSubTitle1, tvSubTitle2, tvSubTitle3,
          tvTitle);
    }
    // getResourceName gives the id's full package:type/entry name, so the message identifies the
    // exact layout id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
