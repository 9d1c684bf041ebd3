/*
 * Inflates or wraps dialog_merge_caldelio_des and resolves its unlock button, icon, two text views
 * and top frame by id. The three-argument inflate inflates the layout unattached, optionally adds
 * the root to parent, then hands it to bind. bind looks the five ids up in a fixed order and
 * throws NullPointerException naming the first one missing.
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
import androidx.viewbinding.ViewBindings;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

/**
 * Holds the views of dialog_merge_caldelio_des. The private constructor leaves bind as the only
 * way in, so all five views are non-null.
 */
public final class DialogMergeCaldelioDesBinding implements ViewBinding {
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

  private DialogMergeCaldelioDesBinding(@NonNull RoundConstraintLayout rootView,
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
  public static DialogMergeCaldelioDesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no LayoutParams are generated for the root, so the root's layout_
    // attributes are not applied and the caller must supply params when adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMergeCaldelioDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root rather than parent, which is what bind
    // casts and searches.
    View root = inflater.inflate(R.layout.dialog_merge_caldelio_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMergeCaldelioDesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each failed lookup breaks out with id still set. For example, if btUnlock and ivIcon are
      // found but tvDes is not, id == R.id.tvDes when the message below is built.
      id = R.id.btUnlock;
      RoundTextView btUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btUnlock == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDes;
      AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The resource id is view_top while the field is viewTop, so a rename in the layout must
      // change this line, not the field.
      id = R.id.view_top;
      RoundFrameLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new DialogMergeCaldelioDesBinding((RoundConstraintLayout) rootView, btUnlock, ivIcon,
          tvDes, tvTitle, viewTop);
    }
    // getResourceName yields the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/tvDes".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
