/*
 * Binds the tarot result card item layout: inflate() inflates the layout and hands the root to
 * bind(), which finds the card list, photo, photo-change, result-type and zoom images and the
 * title text by id. The holder keeps these as final fields. The root is exposed twice, as
 * getRoot() and as resultCard, so both point to the same RoundConstraintLayout. Lookups run in a
 * fixed order, and the first one that yields null ends binding with a NullPointerException that
 * names that view's resource.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;

public final class ItemConsultNewTarotResultBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RecyclerView cardRecyclerView;

  @NonNull
  public final RoundedImageView ivPhoto;

  @NonNull
  public final AppCompatImageView ivPhotoChange;

  @NonNull
  public final AppCompatImageView ivResultType;

  @NonNull
  public final AppCompatImageView ivResultZoom;

  /**
   * Not looked up by id: bind() fills this with the root view itself, so it is the same object
   * that getRoot() returns.
   */
  @NonNull
  public final RoundConstraintLayout resultCard;

  @NonNull
  public final AppCompatTextView tvResultTitle;

  private ItemConsultNewTarotResultBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RecyclerView cardRecyclerView, @NonNull RoundedImageView ivPhoto,
      @NonNull AppCompatImageView ivPhotoChange, @NonNull AppCompatImageView ivResultType,
      @NonNull AppCompatImageView ivResultZoom, @NonNull RoundConstraintLayout resultCard,
      @NonNull AppCompatTextView tvResultTitle) {
    this.rootView = rootView;
    this.cardRecyclerView = cardRecyclerView;
    this.ivPhoto = ivPhoto;
    this.ivPhotoChange = ivPhotoChange;
    this.ivResultType = ivResultType;
    this.ivResultZoom = ivResultZoom;
    this.resultCard = resultCard;
    this.tvResultTitle = tvResultTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultNewTarotResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultNewTarotResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view; the manual addView then attaches it only when asked, and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_consult_new_tarot_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultNewTarotResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so on a null result the break leaves id pointing at the
    // view that was missing; later lookups are then never attempted.
    missingId: {
      id = R.id.card_recycler_view;
      RecyclerView cardRecyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (cardRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      RoundedImageView ivPhoto = (RoundedImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo_change;
      AppCompatImageView ivPhotoChange =
          (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivPhotoChange == null) {
        break missingId;
      }

      id = R.id.iv_result_type;
      AppCompatImageView ivResultType =
          (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivResultType == null) {
        break missingId;
      }

      id = R.id.iv_result_zoom;
      AppCompatImageView ivResultZoom =
          (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivResultZoom == null) {
        break missingId;
      }

      // The root cast doubles as the result card, and id is not reassigned here, so a root that is
      // not a RoundConstraintLayout fails with a ClassCastException rather than the missing-view
      // error.
      RoundConstraintLayout resultCard = (RoundConstraintLayout) rootView;

      id = R.id.tv_result_title;
      AppCompatTextView tvResultTitle =
          (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      return new ItemConsultNewTarotResultBinding((RoundConstraintLayout) rootView, cardRecyclerView,
          ivPhoto, ivPhotoChange, ivResultType, ivResultZoom, resultCard, tvResultTitle);
    }
    // getResourceName yields the full package:type/entry name, so a missing title view produces a
    // message ending in the package name followed by id/tv_result_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
