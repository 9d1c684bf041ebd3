/*
 * Binds item_house_layout, a row with a rounded track and value pair, two content containers, and
 * name, ratio and subject texts. Inflating goes through bind, which checks seven children one by
 * one under rootView. It jumps to a NullPointerException naming the first missing id, and
 * otherwise builds the binding with the root cast to ConstraintLayout. The rounded widgets come
 * from the shared widget package, so each of those lookups casts to that package's class and fails
 * with ClassCastException if the layout declares a different class under the same id.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

import views.ViewFinder;

public final class ItemHouseLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout progressTrack;

  @NonNull
  public final RoundFrameLayout progressValue;

  @NonNull
  public final ConstraintLayout rightContent;

  @NonNull
  public final ConstraintLayout topRow;

  @NonNull
  public final RoundTextView tvHouseName;

  @NonNull
  public final AppCompatTextView tvHouseRatio;

  @NonNull
  public final AppCompatTextView tvSubject;

  private ItemHouseLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout progressTrack, @NonNull RoundFrameLayout progressValue,
      @NonNull ConstraintLayout rightContent, @NonNull ConstraintLayout topRow,
      @NonNull RoundTextView tvHouseName, @NonNull AppCompatTextView tvHouseRatio,
      @NonNull AppCompatTextView tvSubject) {
    this.rootView = rootView;
    this.progressTrack = progressTrack;
    this.progressValue = progressValue;
    this.rightContent = rightContent;
    this.topRow = topRow;
    this.tvHouseName = tvHouseName;
    this.tvHouseRatio = tvHouseRatio;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the root is added to it afterwards
    // and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_house_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The lookups run in the declared order, so when several children are missing only the first
    // in this sequence is reported; for example, if both progressValue and tvSubject are absent,
    // the message names progressValue.
    missingId: {
      id = R.id.progressTrack;
      RoundConstraintLayout progressTrack = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (progressTrack == null) {
        break missingId;
      }

      id = R.id.progressValue;
      RoundFrameLayout progressValue = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (progressValue == null) {
        break missingId;
      }

      id = R.id.rightContent;
      ConstraintLayout rightContent = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (rightContent == null) {
        break missingId;
      }

      // This is the one id here written with an underscore, top_row, while the field is topRow;
      // renaming the layout id means changing this constant, not the field.
      id = R.id.top_row;
      ConstraintLayout topRow = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (topRow == null) {
        break missingId;
      }

      id = R.id.tvHouseName;
      RoundTextView tvHouseName = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvHouseName == null) {
        break missingId;
      }

      id = R.id.tvHouseRatio;
      AppCompatTextView tvHouseRatio = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvHouseRatio == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      AppCompatTextView tvSubject = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      // Arguments must stay in constructor order; rightContent and topRow are both
      // ConstraintLayout, and tvHouseRatio and tvSubject are both AppCompatTextView, so swapping
      // either pair still compiles but wires the wrong views.
      return new ItemHouseLayoutBinding((ConstraintLayout) rootView, progressTrack, progressValue,
          rightContent, topRow, tvHouseName, tvHouseRatio, tvSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
