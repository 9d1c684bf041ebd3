/*
 * Binds the item_tarot_card_picker_card layout. inflate creates the tree from the resource and
 * passes its root to bind, which resolves the card image, mask layer, selection icon, selection
 * border, hint, name and state views by ID before calling the private constructor. Every public
 * field is final and non-null once bind returns, and a missing view aborts the whole binding with
 * an exception naming it.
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

import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;

public final class ItemTarotCardPickerCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivCard;

  @NonNull
  public final RoundFrameLayout ivMaskLayer;

  @NonNull
  public final AppCompatImageView ivSelected;

  @NonNull
  public final RoundFrameLayout selectedBorderView;

  @NonNull
  public final AppCompatTextView tvExistHint;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final RoundTextView tvState;

  private ItemTarotCardPickerCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivCard, @NonNull RoundFrameLayout ivMaskLayer,
      @NonNull AppCompatImageView ivSelected,
      @NonNull RoundFrameLayout selectedBorderView, @NonNull AppCompatTextView tvExistHint,
      @NonNull AppCompatTextView tvName, @NonNull RoundTextView tvState) {
    this.rootView = rootView;
    this.ivCard = ivCard;
    this.ivMaskLayer = ivMaskLayer;
    this.ivSelected = ivSelected;
    this.selectedBorderView = selectedBorderView;
    this.tvExistHint = tvExistHint;
    this.tvName = tvName;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTarotCardPickerCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTarotCardPickerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is added by hand below, so a true
    // flag with a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.item_tarot_card_picker_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTarotCardPickerCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns every null lookup into a jump to the throw after it. Because id is
    // reassigned before each lookup, it always names the view that was not found, for example
    // R.id.tvExistHint if the first four views resolve.
    missingId: {
      id = R.id.ivCard;
      RoundedImageView ivCard = (RoundedImageView) ViewFinder.findViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.ivMaskLayer;
      RoundFrameLayout ivMaskLayer = (RoundFrameLayout) ViewFinder.findViewById(rootView, id);
      if (ivMaskLayer == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      AppCompatImageView ivSelected = (AppCompatImageView) ViewFinder.findViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.selectedBorderView;
      RoundFrameLayout selectedBorderView = (RoundFrameLayout) ViewFinder.findViewById(rootView, id);
      if (selectedBorderView == null) {
        break missingId;
      }

      id = R.id.tvExistHint;
      AppCompatTextView tvExistHint = (AppCompatTextView) ViewFinder.findViewById(rootView, id);
      if (tvExistHint == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = (AppCompatTextView) ViewFinder.findViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvState;
      RoundTextView tvState = (RoundTextView) ViewFinder.findViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeed. The root is cast rather than checked, so a
      // layout whose top view is not a ConstraintLayout throws ClassCastException here.
      return new ItemTarotCardPickerCardBinding((ConstraintLayout) rootView, ivCard, ivMaskLayer,
          ivSelected, selectedBorderView, tvExistHint, tvName, tvState);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message is
    // readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
