/*
 * Binds the item_tarot_position_edit_card layout, whose root is a RoundConstraintLayout. inflate
 * builds the tree and passes its root to bind, which resolves the position-name editor, card
 * image, name text and underline view by ID and hands them to the private constructor. A missing
 * view stops bind with an exception rather than returning a half-filled binding.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.evnozo.yuejian.R;

public final class ItemTarotPositionEditCardBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etPositionName;

  @NonNull
  public final AppCompatImageView ivCard;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Held as a plain View, so no cast is applied on lookup and any view type with this ID is
   * accepted.
   */
  @NonNull
  public final View viewPositionNameLine;

  private ItemTarotPositionEditCardBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatEditText etPositionName, @NonNull AppCompatImageView ivCard,
      @NonNull AppCompatTextView tvName, @NonNull View viewPositionNameLine) {
    this.rootView = rootView;
    this.etPositionName = etPositionName;
    this.ivCard = ivCard;
    this.tvName = tvName;
    this.viewPositionNameLine = viewPositionNameLine;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTarotPositionEditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTarotPositionEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps attaching under attachToParent; a true
    // flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_tarot_position_edit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTarotPositionEditCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each null breaks to the throw with id left at the failing ID,
    // so a layout lacking both ivCard and tvName reports ivCard.
    missingId: {
      id = R.id.etPositionName;
      AppCompatEditText etPositionName = (AppCompatEditText) ViewFinder.findViewById(rootView, id);
      if (etPositionName == null) {
        break missingId;
      }

      id = R.id.ivCard;
      AppCompatImageView ivCard = (AppCompatImageView) ViewFinder.findViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = (AppCompatTextView) ViewFinder.findViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewPositionNameLine;
      View viewPositionNameLine = ViewFinder.findViewById(rootView, id);
      if (viewPositionNameLine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's top view is not a
      // RoundConstraintLayout.
      return new ItemTarotPositionEditCardBinding((RoundConstraintLayout) rootView, etPositionName,
          ivCard, tvName, viewPositionNameLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
