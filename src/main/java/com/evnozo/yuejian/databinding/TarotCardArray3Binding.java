/*
 * Inflates the tarot_card_array_3 layout and binds its root ConstraintLayout plus sixteen child
 * views: four card background images, four card container layouts, four deputy text views and four
 * RoundTextView number labels. Callers get an instance only through inflate or bind. Both inflate
 * overloads pass the inflated root to bind, which checks every id in a fixed order before the
 * private constructor stores the views in final fields. If any view is absent, binding fails with
 * a NullPointerException naming the first missing id, and no partial binding is returned.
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

public final class TarotCardArray3Binding implements ViewBinding {
  /**
   * The layout root, reachable only through getRoot; bind stores the same View it was given, after
   * casting it.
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
   * Each card also has its own ConstraintLayout holder. These are required like every other field,
   * so a layout that lacks any of container_card_1 through container_card_4 cannot be bound.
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
   * Called only from bind, once all sixteen views are known to be non-null. Same-typed parameters
   * sit next to each other, so a swapped argument would still compile and would bind the wrong
   * view to a field.
   */
  private TarotCardArray3Binding(@NonNull ConstraintLayout rootView,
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
  public static TarotCardArray3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root gets no layout params from a container and stays
    // detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TarotCardArray3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's layout params shape the root. The
    // manual addView below keeps the returned view equal to the layout root, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.tarot_card_array_3, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TarotCardArray3Binding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so a missing one can be reported.
    int id;
    // A break from this labeled block skips the return and falls through to the throw, so reaching
    // the code after the block always means a lookup returned null.
    missingId: {
      // The lookup order is backgrounds, then containers, then deputy texts, then numbers, and
      // only the first gap is reported. Example: with both bg_card_4 and tv_card_deputy_1 missing,
      // the message names bg_card_4.
      id = R.id.bg_card_1;
      // The cast is applied before the null check, so a view under this id of another type throws
      // ClassCastException instead of the missing-view message.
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

      // This is the last check: control reaches the return below only if tv_card_number_4 is also
      // present.
      id = R.id.tv_card_number_4;
      RoundTextView tvCardNumber4 = (RoundTextView) ViewFinder.findChildViewById(rootView, R.id.tv_card_number_4);
      if (tvCardNumber4 == null) {
        break missingId;
      }

      // The root cast needs the layout root to be a ConstraintLayout; otherwise it throws
      // ClassCastException even though every child was found.
      return new TarotCardArray3Binding((ConstraintLayout) rootView, bgCard1, bgCard2, bgCard3,
          bgCard4, containerCard1, containerCard2, containerCard3, containerCard4, tvCardDeputy1,
          tvCardDeputy2, tvCardDeputy3, tvCardDeputy4, tvCardNumber1, tvCardNumber2, tvCardNumber3,
          tvCardNumber4);
    }
    // Converts the numeric id into its package:type/entry resource name so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
