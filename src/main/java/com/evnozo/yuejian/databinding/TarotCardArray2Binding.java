/*
 * Inflates the tarot_card_array_2 layout and exposes its root ConstraintLayout and nine child
 * views as final fields: three card background images, three deputy text views and three
 * RoundTextView number labels. Both inflate overloads end in bind. bind looks up each id in a
 * fixed order and only then calls the private constructor, so an instance exists only when all
 * nine views were found. The first missing view stops binding with a NullPointerException that
 * names that id.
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

public final class TarotCardArray2Binding implements ViewBinding {
  /**
   * Private and read only through getRoot; it is the same view that was handed to bind, cast to
   * ConstraintLayout.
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
  public final AppCompatTextView tvCardDeputy1;

  @NonNull
  public final AppCompatTextView tvCardDeputy2;

  @NonNull
  public final AppCompatTextView tvCardDeputy3;

  @NonNull
  public final RoundTextView tvCardNumber1;

  @NonNull
  public final RoundTextView tvCardNumber2;

  @NonNull
  public final RoundTextView tvCardNumber3;

  /**
   * Private, so instances come only from bind after every argument has passed its null check; the
   * fields are set once here and never reassigned.
   */
  private TarotCardArray2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgCard1, @NonNull AppCompatImageView bgCard2,
      @NonNull AppCompatImageView bgCard3, @NonNull AppCompatTextView tvCardDeputy1,
      @NonNull AppCompatTextView tvCardDeputy2, @NonNull AppCompatTextView tvCardDeputy3,
      @NonNull RoundTextView tvCardNumber1, @NonNull RoundTextView tvCardNumber2,
      @NonNull RoundTextView tvCardNumber3) {
    this.rootView = rootView;
    this.bgCard1 = bgCard1;
    this.bgCard2 = bgCard2;
    this.bgCard3 = bgCard3;
    this.tvCardDeputy1 = tvCardDeputy1;
    this.tvCardDeputy2 = tvCardDeputy2;
    this.tvCardDeputy3 = tvCardDeputy3;
    this.tvCardNumber1 = tvCardNumber1;
    this.tvCardNumber2 = tvCardNumber2;
    this.tvCardNumber3 = tvCardNumber3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TarotCardArray2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater applies no container layout params to the root and attaches
    // nothing, so the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TarotCardArray2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only lends layout params, and the view is
    // added by hand below, so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.tarot_card_array_2, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TarotCardArray2Binding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so a missing one can be reported.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return, so the code after
    // the block runs only when a view is missing.
    missingId: {
      // Checks stop at the first null. Example: if bg_card_2 and tv_card_number_3 are both absent,
      // the break happens while id equals R.id.bg_card_2, so only that id is named.
      id = R.id.bg_card_1;
      // The cast runs before the null check, so a view with this id but of another class fails
      // here with ClassCastException rather than with the missing-view message.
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

      // Reached only after all nine lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new TarotCardArray2Binding((ConstraintLayout) rootView, bgCard1, bgCard2, bgCard3,
          tvCardDeputy1, tvCardDeputy2, tvCardDeputy3, tvCardNumber1, tvCardNumber2,
          tvCardNumber3);
    }
    // Turns the numeric id into its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
