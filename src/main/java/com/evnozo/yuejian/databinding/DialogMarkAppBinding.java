/*
 * Binds the dialog_mark_app layout, a RoundConstraintLayout root with a star image, two
 * RoundTextView buttons and two text views, to typed final fields. inflate builds the views and
 * hands the root to bind. bind looks up the five ids in order and constructs the binding only when
 * all are found, otherwise throwing with the first absent id's name.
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
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class DialogMarkAppBinding implements ViewBinding {
  /**
   * Exposed by getRoot with its concrete RoundConstraintLayout type.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivStar;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final RoundTextView tvOk;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this constructor, so every field is non-null for the binding's lifetime.
   */
  private DialogMarkAppBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatImageView ivStar, @NonNull RoundTextView tvCancel,
      @NonNull AppCompatTextView tvDes, @NonNull RoundTextView tvOk,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivStar = ivStar;
    this.tvCancel = tvCancel;
    this.tvDes = tvDes;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarkAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarkAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the optional addView attaches it afterwards and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_mark_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarkAppBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view leaves its id for the error below.
    int id;
    // Breaking out skips the return and leads to the error lines.
    missingId: {
      id = R.id.iv_star;
      AppCompatImageView ivStar = ViewFinder.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      RoundTextView tvCancel = ViewFinder.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AppCompatTextView tvDes = ViewFinder.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      RoundTextView tvOk = ViewFinder.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RoundConstraintLayout, or this cast throws ClassCastException.
      return new DialogMarkAppBinding((RoundConstraintLayout) rootView, ivStar, tvCancel, tvDes,
          tvOk, tvTitle);
    }
    // For example, if iv_star and tv_cancel are found but tv_des is not, the later ids are never
    // checked and the message ends with id/tv_des.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
