/*
 * Inflates the tarot_card_array_5 layout and binds its root ConstraintLayout plus twelve child
 * views: four background images, four deputy text views and four RoundTextView number labels, with
 * no per-card container layouts. Both inflate overloads hand the inflated root to bind, which
 * checks the ids in a fixed order and calls the private constructor only when every view is
 * present. A missing view ends binding with a NullPointerException naming the first absent id.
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

public final class TarotCardArray5Binding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; it is the view bind received, cast to ConstraintLayout.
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
   * Used only by bind once all twelve views are non-null. Adjacent parameters share types, so a
   * swapped argument would compile and silently bind the wrong view.
   */
  private TarotCardArray5Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgCard1, @NonNull AppCompatImageView bgCard2,
      @NonNull AppCompatImageView bgCard3, @NonNull AppCompatImageView bgCard4,
      @NonNull AppCompatTextView tvCardDeputy1, @NonNull AppCompatTextView tvCardDeputy2,
      @NonNull AppCompatTextView tvCardDeputy3, @NonNull AppCompatTextView tvCardDeputy4,
      @NonNull RoundTextView tvCardNumber1, @NonNull RoundTextView tvCardNumber2,
      @NonNull RoundTextView tvCardNumber3, @NonNull RoundTextView tvCardNumber4) {
    this.rootView = rootView;
    this.bgCard1 = bgCard1;
    this.bgCard2 = bgCard2;
    this.bgCard3 = bgCard3;
    this.bgCard4 = bgCard4;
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
  public static TarotCardArray5Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container layout params applied to the root; the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TarotCardArray5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only lends layout params; the manual addView below
    // attaches the view, and bind gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.tarot_card_array_5, parent, false);
    if (attachToParent) {
      // If parent is null while attachToParent is true, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TarotCardArray5Binding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so a missing one can be reported.
    int id;
    // A break here skips the return and falls through to the throw, so the code after the block
    // runs only for a missing view.
    missingId: {
      // Order is backgrounds, deputy texts, then numbers, stopping at the first null. Example:
      // with bg_card_3 and tv_card_deputy_4 both absent, only bg_card_3 is named.
      id = R.id.bg_card_1;
      // The cast happens before the null check, so a view of the wrong class under this id throws
      // ClassCastException rather than the missing-view message.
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

      id = R.id.tv_card_number_4;
      RoundTextView tvCardNumber4 = (RoundTextView) ViewFinder.findChildViewById(rootView, R.id.tv_card_number_4);
      if (tvCardNumber4 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new TarotCardArray5Binding((ConstraintLayout) rootView, bgCard1, bgCard2, bgCard3,
          bgCard4, tvCardDeputy1, tvCardDeputy2, tvCardDeputy3, tvCardDeputy4, tvCardNumber1,
          tvCardNumber2, tvCardNumber3, tvCardNumber4);
    }
    // Converts the failing numeric id to its package:type/entry resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
