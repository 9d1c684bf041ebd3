/*
 * Binds the diary header item layout: inflate() inflates it and bind() resolves the add button,
 * its icon and label, the left image, an inner rounded layout and the description text by id.
 * These are held as final fields next to the ConstraintLayout root. Lookups follow a fixed order,
 * and a null from any of them aborts binding with a NullPointerException that names the first
 * missing view. Each constructed instance therefore has all six child fields set.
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
import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;

public final class ItemDiaryHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout btAdd;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final RoundedImageView ivLeft;

  @NonNull
  public final RoundConstraintLayout roundConstraintLayout;

  @NonNull
  public final AppCompatTextView tvAddText;

  @NonNull
  public final AppCompatTextView tvDes;

  private ItemDiaryHeadLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout btAdd, @NonNull AppCompatImageView ivAdd,
      @NonNull RoundedImageView ivLeft, @NonNull RoundConstraintLayout roundConstraintLayout,
      @NonNull AppCompatTextView tvAddText, @NonNull AppCompatTextView tvDes) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.ivAdd = ivAdd;
    this.ivLeft = ivLeft;
    this.roundConstraintLayout = roundConstraintLayout;
    this.tvAddText = tvAddText;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiaryHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiaryHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false on the inflater call so the parent's layout params apply without
    // adding the view twice; attachToParent true then calls addView on a parent that must not be
    // null.
    View root = inflater.inflate(R.layout.item_diary_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiaryHeadLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup and read only after a break, so it always names the view
    // whose lookup just returned null.
    missingId: {
      id = R.id.bt_add;
      RoundConstraintLayout btAdd = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView ivAdd = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_left;
      RoundedImageView ivLeft = (RoundedImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      // The id resource name is used exactly as given, and the error message shows it in that
      // form.
      id = R.id.round_constraintLayout;
      RoundConstraintLayout roundConstraintLayout =
          (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (roundConstraintLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_text;
      AppCompatTextView tvAddText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvAddText == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AppCompatTextView tvDes = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // The constructor runs only after all six lookups succeed; the root must also be a
      // ConstraintLayout or the cast throws.
      return new ItemDiaryHeadLayoutBinding((ConstraintLayout) rootView, btAdd, ivAdd, ivLeft,
          roundConstraintLayout, tvAddText, tvDes);
    }
    // getResourceName expands the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
