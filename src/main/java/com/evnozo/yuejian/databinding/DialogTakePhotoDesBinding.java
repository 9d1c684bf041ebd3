/*
 * Binds the dialog_take_photo_des layout to typed fields for its root and five child views. The
 * inflate overloads feed the root into bind, which requires all five ids to resolve before it
 * builds the object and otherwise throws naming the first that did not.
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
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class DialogTakePhotoDesBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to this type, so the layout must start with a
   * RoundConstraintLayout.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundTextView btUnlock;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final RoundFrameLayout viewTop;

  /**
   * Private; every argument has passed bind's null check before it gets here.
   */
  private DialogTakePhotoDesBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundTextView btUnlock, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView tvDes, @NonNull AppCompatTextView tvTitle,
      @NonNull RoundFrameLayout viewTop) {
    this.rootView = rootView;
    this.btUnlock = btUnlock;
    this.ivIcon = ivIcon;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTakePhotoDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTakePhotoDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value. The addView below then needs parent
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_take_photo_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTakePhotoDesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The first null lookup breaks to the throw. If bt_unlock, iv_icon and tv_des are found but
    // tv_title is not, the message names R.id.tv_title and view_top is never checked.
    missingId: {
      id = R.id.bt_unlock;
      RoundTextView btUnlock = ViewFinder.findChildView(rootView, id);
      if (btUnlock == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewFinder.findChildView(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AppCompatTextView tvDes = ViewFinder.findChildView(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewFinder.findChildView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_top;
      RoundFrameLayout viewTop = ViewFinder.findChildView(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Runs only after all five lookups. A root of another type fails this cast with
      // ClassCastException.
      return new DialogTakePhotoDesBinding((RoundConstraintLayout) rootView, btUnlock, ivIcon, tvDes,
          tvTitle, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
