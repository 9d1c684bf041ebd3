/*
 * Binds the item_birth_sun_moon_rising_sub layout, a RoundConstraintLayout root holding an arrow
 * frame, an icon, two text views and a rounded title. The two inflate overloads inflate that
 * layout and end in bind, and bind can also be called on a root inflated elsewhere. bind resolves
 * the five children in turn and throws at the first absent one. The resulting fields are final and
 * are never reassigned after construction.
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

public final class ItemBirthSunMoonRisingSubBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundFrameLayout ivArrow;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvPalacePosition;

  @NonNull
  public final RoundTextView tvTitle;

  private ItemBirthSunMoonRisingSubBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundFrameLayout ivArrow, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView tvDes, @NonNull AppCompatTextView tvPalacePosition,
      @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.tvDes = tvDes;
    this.tvPalacePosition = tvPalacePosition;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBirthSunMoonRisingSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBirthSunMoonRisingSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only provides layout params. The add below runs
    // only when the caller asks for it, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.item_birth_sun_moon_rising_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBirthSunMoonRisingSubBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // If a lookup returns null, the code breaks out of this block and skips the return. id then
    // names the failed view for the throw that follows.
    missingId: {
      id = R.id.ivArrow;
      RoundFrameLayout ivArrow = ViewFinder.findView(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewFinder.findView(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDes;
      AppCompatTextView tvDes = ViewFinder.findView(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvPalacePosition;
      AppCompatTextView tvPalacePosition = ViewFinder.findView(rootView, id);
      if (tvPalacePosition == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      RoundTextView tvTitle = ViewFinder.findView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Unlike sibling layouts that expose their root under a second name, this root has no extra
      // field; it is reachable only through getRoot. The cast fails with ClassCastException for a
      // root of any other type.
      return new ItemBirthSunMoonRisingSubBinding((RoundConstraintLayout) rootView, ivArrow, ivIcon,
          tvDes, tvPalacePosition, tvTitle);
    }
    // If ivArrow is absent, the message ends in :id/ivArrow, because it is the first ID checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
