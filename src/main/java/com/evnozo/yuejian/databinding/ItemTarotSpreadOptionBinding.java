/*
 * Binds the item_tarot_spread_option layout, whose root is a RoundConstraintLayout. inflate builds
 * the tree and hands the root to bind, which resolves the card-array image, selection icon,
 * description and name by ID and calls the private constructor. spreadItem is not looked up but is
 * the root itself, so spreadItem and getRoot() return the same object.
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
import com.evnozo.yuejian.R;

public final class ItemTarotSpreadOptionBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCardArray;

  @NonNull
  public final AppCompatImageView ivSelected;

  /**
   * The same instance as rootView, so styling or listeners set on it apply to the whole item.
   */
  @NonNull
  public final RoundConstraintLayout spreadItem;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemTarotSpreadOptionBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatImageView ivCardArray, @NonNull AppCompatImageView ivSelected,
      @NonNull RoundConstraintLayout spreadItem, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivCardArray = ivCardArray;
    this.ivSelected = ivSelected;
    this.spreadItem = spreadItem;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTarotSpreadOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTarotSpreadOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, not by the inflater; with a null parent, a
    // true flag throws NullPointerException.
    View root = inflater.inflate(R.layout.item_tarot_spread_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTarotSpreadOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCardArray;
      AppCompatImageView ivCardArray = (AppCompatImageView) ViewFinder.findViewById(rootView, id);
      if (ivCardArray == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      AppCompatImageView ivSelected = (AppCompatImageView) ViewFinder.findViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // No lookup and no update to id here: the root is reused, so this step cannot reach the
      // throw. A root of another type fails with ClassCastException before tvDescription is
      // searched.
      RoundConstraintLayout spreadItem = (RoundConstraintLayout) rootView;

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = (AppCompatTextView) ViewFinder.findViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // If tvName is the first view missing, the break leaves id at R.id.tvName and the message
      // names it.
      id = R.id.tvName;
      AppCompatTextView tvName = (AppCompatTextView) ViewFinder.findViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemTarotSpreadOptionBinding((RoundConstraintLayout) rootView, ivCardArray,
          ivSelected, spreadItem, tvDescription, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
