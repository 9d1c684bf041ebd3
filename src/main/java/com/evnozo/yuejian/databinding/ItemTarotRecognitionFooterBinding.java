/*
 * Binds the item_tarot_recognition_footer layout. inflate builds the tree and passes its root to
 * bind, which resolves the custom-position group, edit icon, custom-position text and spread-name
 * text by ID and passes them to the private constructor. customPositionGroup is a ConstraintLayout
 * looked up by ID, while the root is taken as given and only cast.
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

public final class ItemTarotRecognitionFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout customPositionGroup;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatTextView tvCustomPosition;

  @NonNull
  public final AppCompatTextView tvSpreadName;

  private ItemTarotRecognitionFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout customPositionGroup, @NonNull AppCompatImageView ivEdit,
      @NonNull AppCompatTextView tvCustomPosition, @NonNull AppCompatTextView tvSpreadName) {
    this.rootView = rootView;
    this.customPositionGroup = customPositionGroup;
    this.ivEdit = ivEdit;
    this.tvCustomPosition = tvCustomPosition;
    this.tvSpreadName = tvSpreadName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTarotRecognitionFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTarotRecognitionFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added manually after inflation, so attachToParent set to true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_tarot_recognition_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTarotRecognitionFooterBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks here with id still naming the failed view. The checks run top
    // to bottom, so only the first missing view is reported.
    missingId: {
      id = R.id.customPositionGroup;
      ConstraintLayout customPositionGroup = (ConstraintLayout) ViewFinder.findViewById(rootView, id);
      if (customPositionGroup == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      AppCompatImageView ivEdit = (AppCompatImageView) ViewFinder.findViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tvCustomPosition;
      AppCompatTextView tvCustomPosition = (AppCompatTextView) ViewFinder.findViewById(rootView, id);
      if (tvCustomPosition == null) {
        break missingId;
      }

      id = R.id.tvSpreadName;
      AppCompatTextView tvSpreadName = (AppCompatTextView) ViewFinder.findViewById(rootView, id);
      if (tvSpreadName == null) {
        break missingId;
      }

      return new ItemTarotRecognitionFooterBinding((ConstraintLayout) rootView,
          customPositionGroup, ivEdit, tvCustomPosition, tvSpreadName);
    }
    // The ID is converted to its resource name, so the exception text carries something like
    // package:id/ivEdit rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
