/*
 * Inflates the tarot_card_array_4 layout and binds its root ConstraintLayout plus sixteen child
 * views. They use the same ids and types as TarotCardArray3Binding: four background images, four
 * container layouts, four deputy texts and four RoundTextView numbers. The inflate overloads
 * funnel into bind, and bind is the only caller of the private constructor. bind resolves each id
 * in a fixed order and either returns a fully populated binding or throws a NullPointerException
 * that names the first id it could not find.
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

public final class TarotCardArray4Binding implements ViewBinding {
  /**
   * Exposed only through getRoot; it holds the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgCard1;

  @NonNull
  public final AppCompatImageView bgCard2;

  @NonNull
  public final AppCompatImageView bgCard3;

  @NonNull
  public final AppCompatImageView bgCard4;

  /**
   * Each card's ConstraintLayout holder. The four holders are as mandatory as the image and text
   * fields, so the layout must contain all of them for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout containerCard1;

  @NonNull
  public final ConstraintLayout containerCard2;

  @NonNull
  public final ConstraintLayout containerCard3;

  @NonNull
  public final ConstraintLayout containerCard4;

  @NonNull
  public final AppCompatTextView tvCardDeputy1;

  @NonNull
  public final AppCompatTextView tvCardDeputy2;

  @NonNull
  public final AppCompatTextView tvCardDeputy3;

  @NonNull
  public final AppCompatTextView tvCardDeputy4;

  @NonNull
  public final RoundTextView tvCardNumber1;

  @NonNull
  public final RoundTextView tvCardNumber2;

  @NonNull
  public final RoundTextView tvCardNumber3;

  @NonNull
  public final RoundTextView tvCardNumber4;

  /**
   * Reached only from bind after all sixteen lookups succeed. Neighbouring parameters share a
   * type, so reordering the arguments would compile silently and bind the wrong views.
   */
  private TarotCardArray4Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgCard1, @NonNull AppCompatImageView bgCard2,
      @NonNull AppCompatImageView bgCard3, @NonNull AppCompatImageView bgCard4,
      @NonNull ConstraintLayout containerCard1, @NonNull ConstraintLayout containerCard2,
      @NonNull ConstraintLayout containerCard3, @NonNull ConstraintLayout containerCard4,
      @NonNull AppCompatTextView tvCardDeputy1, @NonNull AppCompatTextView tvCardDeputy2,
      @NonNull AppCompatTextView tvCardDeputy3, @NonNull AppCompatTextView tvCardDeputy4,
      @NonNull RoundTextView tvCardNumber1, @NonNull RoundTextView tvCardNumber2,
      @NonNull RoundTextView tvCardNumber3, @NonNull RoundTextView tvCardNumber4) {
    this.rootView = rootView;
    this.bgCard1 = bgCard1;
    this.bgCard2 = bgCard2;
    this.bgCard3 = bgCard3;
    this.bgCard4 = bgCard4;
    this.containerCard1 = containerCard1;
    this.containerCard2 = containerCard2;
    this.containerCard3 = containerCard3;
    this.containerCard4 = containerCard4;
    this.tvCardDeputy1 = tvCardDeputy1;
    this.tvCardDeputy2 = tvCardDeputy2;
    this.tvCardDeputy3 = tvCardDeputy3;
    this.tvCardDeputy4 = tvCardDeputy4;
    this.tvCardNumber1 = tvCardNumber1;
    this.tvCardNumber2 = tvCardNumber2;
    this.tvCardNumber3 = tvCardNumber3;
    this.tvCardNumber4 = tvCardNumber4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TarotCardArray4Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params; the
    // caller is responsible for adding getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TarotCardArray4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent only supplies layout params. The
    // explicit addView below then attaches it, and the layout root, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.tarot_card_array_4, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here, before
      // any lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TarotCardArray4Binding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so a missing one can be reported.
    int id;
    // Breaking out of this labeled block bypasses the return, so execution reaches the throw after
    // the block only when some lookup came back null.
    missingId: {
      // Lookups proceed backgrounds, containers, deputy texts, numbers, and stop at the first
      // null. Example: if container_card_2 and tv_card_number_1 are both missing, id equals
      // R.id.container_card_2 at the break, and only that name is reported.
      id = R.id.bg_card_1;
      // Because the cast precedes the null check, a view with this id but a different class raises
      // ClassCastException instead of the missing-view error.
      AppCompatImageView bgCard1 = (AppCompatImageView) ViewFinder.findChildViewById(rootView, R.id.bg_card_1);
      if (bgCard1 == null) {
        break missingId;
      }

      id = R.id.bg_card_2;
      AppCompatImageView bgCard2 = (AppCompatImageView) ViewFinder.findChildViewById(rootView, R.id.bg_card_2);
      if (bgCard2 == null) {
        break missingId;
      }

      id = R.id.bg_card_3;
      AppCompatImageView bgCard3 = (AppCompatImageView) ViewFinder.findChildViewById(rootView, R.id.bg_card_3);
      if (bgCard3 == null) {
        break missingId;
      }

      id = R.id.bg_card_4;
      AppCompatImageView bgCard4 = (AppCompatImageView) ViewFinder.findChildViewById(rootView, R.id.bg_card_4);
      if (bgCard4 == null) {
        break missingId;
      }

      id = R.id.container_card_1;
      ConstraintLayout containerCard1 = (ConstraintLayout) ViewFinder.findChildViewById(rootView, R.id.container_card_1);
      if (containerCard1 == null) {
        break missingId;
      }

      id = R.id.container_card_2;
      ConstraintLayout containerCard2 = (ConstraintLayout) ViewFinder.findChildViewById(rootView, R.id.container_card_2);
      if (containerCard2 == null) {
        break missingId;
      }

      id = R.id.container_card_3;
      ConstraintLayout containerCard3 = (ConstraintLayout) ViewFinder.findChildViewById(rootView, R.id.container_card_3);
      if (containerCard3 == null) {
        break missingId;
      }

      id = R.id.container_card_4;
      ConstraintLayout containerCard4 = (ConstraintLayout) ViewFinder.findChildViewById(rootView, R.id.container_card_4);
      if (containerCard4 == null) {
        break missingId;
      }

      id = R.id.tv_card_deputy_1;
      AppCompatTextView tvCardDeputy1 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, R.id.tv_card_deputy_1);
      if (tvCardDeputy1 == null) {
        break missingId;
      }

      id = R.id.tv_card_deputy_2;
      AppCompatTextView tvCardDeputy2 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, R.id.tv_card_deputy_2);
      if (tvCardDeputy2 == null) {
        break missingId;
      }

      id = R.id.tv_card_deputy_3;
      AppCompatTextView tvCardDeputy3 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, R.id.tv_card_deputy_3);
      if (tvCardDeputy3 == null) {
        break missingId;
      }

      id = R.id.tv_card_deputy_4;
      AppCompatTextView tvCardDeputy4 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, R.id.tv_card_deputy_4);
      if (tvCardDeputy4 == null) {
        break missingId;
      }

      id = R.id.tv_card_number_1;
      RoundTextView tvCardNumber1 = (RoundTextView) ViewFinder.findChildViewById(rootView, R.id.tv_card_number_1);
      if (tvCardNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_card_number_2;
      RoundTextView tvCardNumber2 = (RoundTextView) ViewFinder.findChildViewById(rootView, R.id.tv_card_number_2);
      if (tvCardNumber2 == null) {
        break missingId;
      }

      id = R.id.tv_card_number_3;
      RoundTextView tvCardNumber3 = (RoundTextView) ViewFinder.findChildViewById(rootView, R.id.tv_card_number_3);
      if (tvCardNumber3 == null) {
        break missingId;
      }

      // Final lookup; only when tv_card_number_4 is non-null does the return below execute.
      id = R.id.tv_card_number_4;
      RoundTextView tvCardNumber4 = (RoundTextView) ViewFinder.findChildViewById(rootView, R.id.tv_card_number_4);
      if (tvCardNumber4 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a layout with any other root type throws
      // ClassCastException even when every child exists.
      return new TarotCardArray4Binding((ConstraintLayout) rootView, bgCard1, bgCard2, bgCard3,
          bgCard4, containerCard1, containerCard2, containerCard3, containerCard4, tvCardDeputy1,
          tvCardDeputy2, tvCardDeputy3, tvCardDeputy4, tvCardNumber1, tvCardNumber2, tvCardNumber3,
          tvCardNumber4);
    }
    // Resolves the numeric id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
