/*
 * Binds the diary empty-state card layout: inflate() inflates it and bind() looks up the
 * empty-card image and text by id, storing them with the ConstraintLayout root in an immutable
 * holder. The first lookup that returns null makes bind() throw a NullPointerException naming that
 * view.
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

public final class ItemDiaryEmptyCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEmptyCard;

  @NonNull
  public final AppCompatTextView tvEmptyCard;

  private ItemDiaryEmptyCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEmptyCard, @NonNull AppCompatTextView tvEmptyCard) {
    this.rootView = rootView;
    this.ivEmptyCard = ivEmptyCard;
    this.tvEmptyCard = tvEmptyCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiaryEmptyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiaryEmptyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflate time; when attachToParent is true it must
    // be non-null for the later addView.
    View root = inflater.inflate(R.layout.item_diary_empty_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiaryEmptyCardBinding bind(@NonNull View rootView) {
    int id;
    // Image is looked up before text, so if both are missing the error names iv_empty_card.
    missingId: {
      id = R.id.iv_empty_card;
      AppCompatImageView ivEmptyCard =
          (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivEmptyCard == null) {
        break missingId;
      }

      id = R.id.tv_empty_card;
      AppCompatTextView tvEmptyCard = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvEmptyCard == null) {
        break missingId;
      }

      return new ItemDiaryEmptyCardBinding((ConstraintLayout) rootView, ivEmptyCard, tvEmptyCard);
    }
    // Reached only through a break, with id holding the view that failed its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
