/*
 * Binds the dialog layout R.layout.dialog_edit_curren_residence, exposing its bottom action text,
 * a checkbox with its group container, the current place row with key and value texts, a
 * description, a title and a top frame. inflate builds the layout and delegates to bind, which
 * finds the nine children in a fixed order and throws on the first one that is absent. Once
 * constructed, every field refers to a found view and the root is returned by getRoot as a
 * RoundConstraintLayout.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.evnozo.yuejian.R;

public final class DialogEditCurrenResidenceBinding implements ViewBinding {
  /**
   * The view bind was called with; getRoot returns it and the constructor never changes it.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btBottom;

  /**
   * A framework CheckBox rather than an AppCompat widget; bind casts to exactly this class.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout checkBoxGroupView;

  /**
   * Despite its tv prefix this is a RoundConstraintLayout container, cast as such in bind;
   * tvCurrentPlaceKey and tvCurrentPlaceValue are its text views by type.
   */
  @NonNull
  public final RoundConstraintLayout tvCurrentPlace;

  @NonNull
  public final AppCompatTextView tvCurrentPlaceKey;

  @NonNull
  public final AppCompatTextView tvCurrentPlaceValue;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final RoundFrameLayout viewTop;

  /**
   * Private; only bind creates instances, after confirming each view is non-null.
   */
  private DialogEditCurrenResidenceBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatTextView btBottom, @NonNull CheckBox checkBox,
      @NonNull ConstraintLayout checkBoxGroupView,
      @NonNull RoundConstraintLayout tvCurrentPlace,
      @NonNull AppCompatTextView tvCurrentPlaceKey,
      @NonNull AppCompatTextView tvCurrentPlaceValue, @NonNull AppCompatTextView tvDes,
      @NonNull AppCompatTextView tvTitle, @NonNull RoundFrameLayout viewTop) {
    this.rootView = rootView;
    this.btBottom = btBottom;
    this.checkBox = checkBox;
    this.checkBoxGroupView = checkBoxGroupView;
    this.tvCurrentPlace = tvCurrentPlace;
    this.tvCurrentPlaceKey = tvCurrentPlaceKey;
    this.tvCurrentPlaceValue = tvCurrentPlaceValue;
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
  public static DialogEditCurrenResidenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditCurrenResidenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the dialog root, which bind needs; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_edit_curren_residence, parent, false);
    // When attachToParent is true, parent must be non-null for addView to work.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditCurrenResidenceBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in an exception naming its ID.
    int id;
    // Each missing child breaks out here with id set to that child's ID, so the code below reports
    // the first gap in lookup order.
    missingId: {
      id = R.id.bt_bottom;
      AppCompatTextView btBottom = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (btBottom == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = (CheckBox) ViewFinder.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.check_box_group_view;
      ConstraintLayout checkBoxGroupView = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (checkBoxGroupView == null) {
        break missingId;
      }

      // The cast must match the layout: if tv_current_place were a text view this would throw
      // ClassCastException, not the missing-view exception.
      id = R.id.tv_current_place;
      RoundConstraintLayout tvCurrentPlace = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (tvCurrentPlace == null) {
        break missingId;
      }

      id = R.id.tv_current_place_key;
      AppCompatTextView tvCurrentPlaceKey = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvCurrentPlaceKey == null) {
        break missingId;
      }

      id = R.id.tv_current_place_value;
      AppCompatTextView tvCurrentPlaceValue = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvCurrentPlaceValue == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AppCompatTextView tvDes = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_top;
      RoundFrameLayout viewTop = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root cast comes last, after all nine children are confirmed.
      return new DialogEditCurrenResidenceBinding((RoundConstraintLayout) rootView, btBottom,
          checkBox, checkBoxGroupView, tvCurrentPlace, tvCurrentPlaceKey, tvCurrentPlaceValue,
          tvDes, tvTitle, viewTop);
    }
    // Resolves the failing ID to its full name, such as package:id/check_box, before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
