/*
 * Binds the tarot_card_array1 layout into nine typed, required fields under a ConstraintLayout
 * root: AppCompatImageView, AppCompatTextView and RoundTextView sets, each numbered 1 to 3.
 * inflate creates the tree, optionally adds it to a parent, then delegates to bind. bind resolves
 * the ids one by one in field order and constructs the binding only if none is missing; otherwise
 * it throws NullPointerException carrying the resource name of the first missing id.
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

public final class TarotCardArray1Binding implements ViewBinding {
  /**
   * Handed out through getRoot; bind casts the supplied root to ConstraintLayout, which throws
   * ClassCastException for any other root type.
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
   * Private constructor; bind calls it only after confirming that all nine views exist.
   */
  private TarotCardArray1Binding(@NonNull ConstraintLayout rootView,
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
  public static TarotCardArray1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no parent-based layout params, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TarotCardArray1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed through; the explicit addView below does the attaching, so
    // the view joins parent at most once, while parent still shapes the layout params.
    View root = inflater.inflate(R.layout.tarot_card_array1, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TarotCardArray1Binding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that the error path can read the id whose lookup just
    // failed.
    int id;
    // A null result from any lookup breaks out of this block, bypassing the constructor; later
    // lookups do not run.
    missingId: {
      id = R.id.bg_card1;
      AppCompatImageView bgCard1 = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (bgCard1 == null) {
        break missingId;
      }

      id = R.id.bg_card2;
      AppCompatImageView bgCard2 = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (bgCard2 == null) {
        break missingId;
      }

      id = R.id.bg_card3;
      AppCompatImageView bgCard3 = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (bgCard3 == null) {
        break missingId;
      }

      id = R.id.tv_card_deputy1;
      // A view under tv_card_deputy1 that is not an AppCompatTextView causes a ClassCastException
      // here, before the null check.
      AppCompatTextView tvCardDeputy1 = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvCardDeputy1 == null) {
        break missingId;
      }

      id = R.id.tv_card_deputy2;
      AppCompatTextView tvCardDeputy2 = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvCardDeputy2 == null) {
        break missingId;
      }

      id = R.id.tv_card_deputy3;
      AppCompatTextView tvCardDeputy3 = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvCardDeputy3 == null) {
        break missingId;
      }

      id = R.id.tv_card_number1;
      RoundTextView tvCardNumber1 = (RoundTextView) ViewFinder.find(rootView, id);
      if (tvCardNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_card_number2;
      RoundTextView tvCardNumber2 = (RoundTextView) ViewFinder.find(rootView, id);
      if (tvCardNumber2 == null) {
        break missingId;
      }

      id = R.id.tv_card_number3;
      RoundTextView tvCardNumber3 = (RoundTextView) ViewFinder.find(rootView, id);
      if (tvCardNumber3 == null) {
        break missingId;
      }

      // Only reached when every one of the nine lookups found its view.
      return new TarotCardArray1Binding((ConstraintLayout) rootView, bgCard1, bgCard2, bgCard3,
          tvCardDeputy1, tvCardDeputy2, tvCardDeputy3, tvCardNumber1, tvCardNumber2, tvCardNumber3);
    }
    // Example: with tv_card_deputy2 missing, the four lookups before it succeed, id remains
    // R.id.tv_card_deputy2, and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
