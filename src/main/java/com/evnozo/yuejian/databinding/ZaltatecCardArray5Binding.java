/*
 * Binds the zaltatec_card_array5 layout, a ConstraintLayout holding fifteen required children in
 * three groups of five. Both inflate overloads inflate that layout and pass its root to bind. bind
 * looks up the five background images first, then the five deputy texts, then the five number
 * views. Only when all fifteen are found does the private constructor store them; otherwise bind
 * throws a NullPointerException naming the first absent id.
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

import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

/**
 * Holds the views of the zaltatec_card_array5 layout: five card slots, each made of a background
 * image, a deputy text and a number badge. The suffix 1 to 5 names the slot, so bgCard3,
 * tvCardDeputy3 and tvCardNumber3 belong together.
 */
public final class ZaltatecCardArray5Binding implements ViewBinding {
  /**
   * Private, so getRoot is the only way callers reach this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The slots are separate fields rather than an array, so code that walks all five has to name
   * each field.
   */
  @NonNull
  public final AppCompatImageView bgCard1;

  @NonNull
  public final AppCompatImageView bgCard2;

  @NonNull
  public final AppCompatImageView bgCard3;

  @NonNull
  public final AppCompatImageView bgCard4;

  @NonNull
  public final AppCompatImageView bgCard5;

  @NonNull
  public final AppCompatTextView tvCardDeputy1;

  @NonNull
  public final AppCompatTextView tvCardDeputy2;

  @NonNull
  public final AppCompatTextView tvCardDeputy3;

  @NonNull
  public final AppCompatTextView tvCardDeputy4;

  @NonNull
  public final AppCompatTextView tvCardDeputy5;

  /**
   * The number views are RoundTextView while the deputy texts are AppCompatTextView, so the two
   * groups are cast to different types in bind.
   */
  @NonNull
  public final RoundTextView tvCardNumber1;

  @NonNull
  public final RoundTextView tvCardNumber2;

  @NonNull
  public final RoundTextView tvCardNumber3;

  @NonNull
  public final RoundTextView tvCardNumber4;

  @NonNull
  public final RoundTextView tvCardNumber5;

  /**
   * Takes sixteen views grouped as backgrounds, deputies and numbers. Swapping two arguments of
   * the same type still compiles but mixes up the slots.
   */
  private ZaltatecCardArray5Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgCard1, @NonNull AppCompatImageView bgCard2,
      @NonNull AppCompatImageView bgCard3, @NonNull AppCompatImageView bgCard4,
      @NonNull AppCompatImageView bgCard5, @NonNull AppCompatTextView tvCardDeputy1,
      @NonNull AppCompatTextView tvCardDeputy2, @NonNull AppCompatTextView tvCardDeputy3,
      @NonNull AppCompatTextView tvCardDeputy4, @NonNull AppCompatTextView tvCardDeputy5,
      @NonNull RoundTextView tvCardNumber1, @NonNull RoundTextView tvCardNumber2,
      @NonNull RoundTextView tvCardNumber3, @NonNull RoundTextView tvCardNumber4,
      @NonNull RoundTextView tvCardNumber5) {
    this.rootView = rootView;
    this.bgCard1 = bgCard1;
    this.bgCard2 = bgCard2;
    this.bgCard3 = bgCard3;
    this.bgCard4 = bgCard4;
    this.bgCard5 = bgCard5;
    this.tvCardDeputy1 = tvCardDeputy1;
    this.tvCardDeputy2 = tvCardDeputy2;
    this.tvCardDeputy3 = tvCardDeputy3;
    this.tvCardDeputy4 = tvCardDeputy4;
    this.tvCardDeputy5 = tvCardDeputy5;
    this.tvCardNumber1 = tvCardNumber1;
    this.tvCardNumber2 = tvCardNumber2;
    this.tvCardNumber3 = tvCardNumber3;
    this.tvCardNumber4 = tvCardNumber4;
    this.tvCardNumber5 = tvCardNumber5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZaltatecCardArray5Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZaltatecCardArray5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true it must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.zaltatec_card_array5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZaltatecCardArray5Binding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Group order decides which id is reported: with bg_card4 and tv_card_deputy1 both absent,
      // the block is left at bg_card4 and tv_card_deputy1 is never looked up.
      id = R.id.bg_card1;
      AppCompatImageView bgCard1 = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (bgCard1 == null) {
        break missingId;
      }

      id = R.id.bg_card2;
      AppCompatImageView bgCard2 = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (bgCard2 == null) {
        break missingId;
      }

      id = R.id.bg_card3;
      AppCompatImageView bgCard3 = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (bgCard3 == null) {
        break missingId;
      }

      id = R.id.bg_card4;
      AppCompatImageView bgCard4 = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (bgCard4 == null) {
        break missingId;
      }

      id = R.id.bg_card5;
      AppCompatImageView bgCard5 = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (bgCard5 == null) {
        break missingId;
      }

      // The deputy lookups start only after all five backgrounds have been found.
      id = R.id.tv_card_deputy1;
      AppCompatTextView tvCardDeputy1 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvCardDeputy1 == null) {
        break missingId;
      }

      id = R.id.tv_card_deputy2;
      AppCompatTextView tvCardDeputy2 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvCardDeputy2 == null) {
        break missingId;
      }

      id = R.id.tv_card_deputy3;
      AppCompatTextView tvCardDeputy3 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvCardDeputy3 == null) {
        break missingId;
      }

      id = R.id.tv_card_deputy4;
      AppCompatTextView tvCardDeputy4 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvCardDeputy4 == null) {
        break missingId;
      }

      id = R.id.tv_card_deputy5;
      AppCompatTextView tvCardDeputy5 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvCardDeputy5 == null) {
        break missingId;
      }

      // The cast comes before the null check, so a view under tv_card_number1 that is not a
      // RoundTextView throws ClassCastException, not the missing-id exception.
      id = R.id.tv_card_number1;
      RoundTextView tvCardNumber1 = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvCardNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_card_number2;
      RoundTextView tvCardNumber2 = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvCardNumber2 == null) {
        break missingId;
      }

      id = R.id.tv_card_number3;
      RoundTextView tvCardNumber3 = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvCardNumber3 == null) {
        break missingId;
      }

      id = R.id.tv_card_number4;
      RoundTextView tvCardNumber4 = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvCardNumber4 == null) {
        break missingId;
      }

      id = R.id.tv_card_number5;
      RoundTextView tvCardNumber5 = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvCardNumber5 == null) {
        break missingId;
      }

      // The root is cast last, after all fifteen children are found, so a root that is not a
      // ConstraintLayout fails here.
      return new ZaltatecCardArray5Binding((ConstraintLayout) rootView, bgCard1, bgCard2, bgCard3,
          bgCard4, bgCard5, tvCardDeputy1, tvCardDeputy2, tvCardDeputy3, tvCardDeputy4,
          tvCardDeputy5, tvCardNumber1, tvCardNumber2, tvCardNumber3, tvCardNumber4, tvCardNumber5);
    }
    // If tv_card_number5 alone is missing, fourteen lookups succeed, id equals
    // R.id.tv_card_number5, and the message ends with a name of the form
    // package:id/tv_card_number5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
