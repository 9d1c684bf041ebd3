/*
 * Binds the dialog_caldelio_user_info layout. inflate() creates the view tree from that layout and
 * passes its root to bind(), which looks up ten child views by ID in field order and passes them,
 * with the root cast to ConstraintLayout, to the private constructor. Lookups stop at the first
 * missing view, whose resource name goes into the thrown NullPointerException.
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

/**
 * Typed references for dialog_caldelio_user_info. bind() fills all ten view fields or throws, so
 * callers can use them without null checks.
 */
public final class DialogCaldelioUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btEdit is typed as a ConstraintLayout, not a button class, so only ViewGroup and
   * ConstraintLayout methods are available on it.
   */
  @NonNull
  public final ConstraintLayout btEdit;

  @NonNull
  public final AppCompatImageView ivEdit;

  /**
   * profileDivider is bound as a plain View, so bind() applies no cast and accepts any view type
   * for that ID.
   */
  @NonNull
  public final View profileDivider;

  @NonNull
  public final AppCompatTextView tvBirthAddress;

  @NonNull
  public final AppCompatTextView tvBirthAddressTitle;

  @NonNull
  public final AppCompatTextView tvBirthdayChineseCalendarTime;

  @NonNull
  public final AppCompatTextView tvBirthdayChineseCalendarTimeTitle;

  @NonNull
  public final AppCompatTextView tvBirthdayTime;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final AppCompatTextView tvSolarCalendarTitle;

  /**
   * Only bind() calls this private constructor, once all ten lookups have returned non-null views.
   */
  private DialogCaldelioUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btEdit, @NonNull AppCompatImageView ivEdit,
      @NonNull View profileDivider, @NonNull AppCompatTextView tvBirthAddress,
      @NonNull AppCompatTextView tvBirthAddressTitle,
      @NonNull AppCompatTextView tvBirthdayChineseCalendarTime,
      @NonNull AppCompatTextView tvBirthdayChineseCalendarTimeTitle,
      @NonNull AppCompatTextView tvBirthdayTime, @NonNull AppCompatTextView tvNickName,
      @NonNull AppCompatTextView tvSolarCalendarTitle) {
    this.rootView = rootView;
    this.btEdit = btEdit;
    this.ivEdit = ivEdit;
    this.profileDivider = profileDivider;
    this.tvBirthAddress = tvBirthAddress;
    this.tvBirthAddressTitle = tvBirthAddressTitle;
    this.tvBirthdayChineseCalendarTime = tvBirthdayChineseCalendarTime;
    this.tvBirthdayChineseCalendarTimeTitle = tvBirthdayChineseCalendarTimeTitle;
    this.tvBirthdayTime = tvBirthdayTime;
    this.tvNickName = tvNickName;
    this.tvSolarCalendarTitle = tvSolarCalendarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaldelioUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaldelioUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the optional attach happens below through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_caldelio_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaldelioUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the failing ID in it; if bt_edit, iv_edit
    // and profileDivider are found but tvBirthAddress is not, tvBirthAddress is reported and the
    // remaining six lookups do not run.
    missingId: {
      id = R.id.bt_edit;
      ConstraintLayout btEdit = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (btEdit == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = (AppCompatImageView) ViewFinder.findChildView(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.profileDivider;
      View profileDivider = ViewFinder.findChildView(rootView, id);
      if (profileDivider == null) {
        break missingId;
      }

      id = R.id.tvBirthAddress;
      AppCompatTextView tvBirthAddress =
          (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (tvBirthAddress == null) {
        break missingId;
      }

      id = R.id.tvBirthAddressTitle;
      AppCompatTextView tvBirthAddressTitle =
          (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (tvBirthAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvBirthdayChineseCalendarTime;
      AppCompatTextView tvBirthdayChineseCalendarTime =
          (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (tvBirthdayChineseCalendarTime == null) {
        break missingId;
      }

      id = R.id.tvBirthdayChineseCalendarTimeTitle;
      AppCompatTextView tvBirthdayChineseCalendarTimeTitle =
          (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (tvBirthdayChineseCalendarTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvBirthdayTime;
      AppCompatTextView tvBirthdayTime =
          (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (tvBirthdayTime == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      AppCompatTextView tvNickName = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvSolarCalendarTitle;
      AppCompatTextView tvSolarCalendarTitle =
          (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (tvSolarCalendarTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; seven of them are
      // AppCompatTextView, so swapping two would still compile but bind the wrong text views.
      return new DialogCaldelioUserInfoBinding((ConstraintLayout) rootView, btEdit, ivEdit,
          profileDivider, tvBirthAddress, tvBirthAddressTitle, tvBirthdayChineseCalendarTime,
          tvBirthdayChineseCalendarTimeTitle, tvBirthdayTime, tvNickName, tvSolarCalendarTitle);
    }
    // getResourceName converts the integer ID into its full package:type/entry name, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
