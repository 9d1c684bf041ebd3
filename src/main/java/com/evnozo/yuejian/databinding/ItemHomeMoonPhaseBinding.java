/*
 * Wraps the item_home_moon_phase layout, a ConstraintLayout root with an image for the moon phase
 * description and a text view for the phase name. inflate yields the root and passes it to bind,
 * which resolves both children or throws naming the missing id.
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

import com.evnozo.yuejian.R;

import views.ViewFinder;

public final class ItemHomeMoonPhaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btMoonPhaseDes;

  @NonNull
  public final AppCompatTextView tvMoonPhaseName;

  private ItemHomeMoonPhaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btMoonPhaseDes, @NonNull AppCompatTextView tvMoonPhaseName) {
    this.rootView = rootView;
    this.btMoonPhaseDes = btMoonPhaseDes;
    this.tvMoonPhaseName = tvMoonPhaseName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMoonPhaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes that need a container are not applied, and
    // the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMoonPhaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_moon_phase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMoonPhaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The description image is checked first, so if both children are missing the error names
      // bt_moon_phase_des.
      id = R.id.bt_moon_phase_des;
      AppCompatImageView btMoonPhaseDes = ViewFinder.findViewById(rootView, id);
      if (btMoonPhaseDes == null) {
        break missingId;
      }

      id = R.id.tv_moon_phase_name;
      AppCompatTextView tvMoonPhaseName = ViewFinder.findViewById(rootView, id);
      if (tvMoonPhaseName == null) {
        break missingId;
      }

      return new ItemHomeMoonPhaseBinding((ConstraintLayout) rootView, btMoonPhaseDes,
          tvMoonPhaseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends the full resource name from getResourceName, in package:type/entry form,
    // e.g. ending in id/tv_moon_phase_name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
