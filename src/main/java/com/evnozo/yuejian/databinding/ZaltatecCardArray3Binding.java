/*
 * Binds a layout that shows three cards side by side, each made of a background image, a deputy
 * text and a number view, under a ConstraintLayout root. inflate creates the tree and delegates to
 * bind, while bind can also wrap a root that already exists. bind resolves all nine children in a
 * fixed order, grouped by kind and not by card, and either returns a binding with every field set
 * or throws naming the first child it could not find. After that, callers use the public fields
 * directly and do no further lookups.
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
 * Binds R.layout.zaltatec_card_array_3. The nine child fields form three groups, background
 * image, deputy text and number view, each suffixed 1, 2 and 3.
 */
public final class ZaltatecCardArray3Binding implements ViewBinding {
  /**
   * Root of the three-card row, returned by getRoot with its concrete type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three background images are looked up before any text view, so a missing background is
   * always reported ahead of a missing deputy or number view.
   */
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

  /**
   * Number views use RoundTextView, while the deputy views above are plain AppCompatTextView; bind
   * casts each group to its own type, so swapping their types in the layout would throw
   * ClassCastException.
   */
  @NonNull
  public final RoundTextView tvCardNumber1;

  @NonNull
  public final RoundTextView tvCardNumber2;

  @NonNull
  public final RoundTextView tvCardNumber3;

  /**
   * Parameters are ordered by kind (backgrounds, deputies, numbers) to match the lookup order in
   * bind.
   */
  private ZaltatecCardArray3Binding(@NonNull ConstraintLayout rootView,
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
  public static ZaltatecCardArray3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the row gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZaltatecCardArray3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so a non-null parent only supplies layout parameters; the
    // addView below does the attaching and needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.zaltatec_card_array_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZaltatecCardArray3Binding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in the order bg 1 to 3, deputy 1 to 3, then number 1 to 3, stopping at the
    // first null; for example, if both bg_card_2 and tv_card_number_3 are missing, the loop of
    // checks stops at bg_card_2, id keeps R.id.bg_card_2, and the message names only that one.
    missingId: {
      id = R.id.bg_card_1;
      AppCompatImageView bgCard1 = (AppCompatImageView) ViewFinder.findRequiredView(rootView, id);
      if (bgCard1 == null) {
        break missingId;
      }

      id = R.id.bg_card_2;
      AppCompatImageView bgCard2 = (AppCompatImageView) ViewFinder.findRequiredView(rootView, id);
      if (bgCard2 == null) {
        break missingId;
      }

      id = R.id.bg_card_3;
      AppCompatImageView bgCard3 = (AppCompatImageView) ViewFinder.findRequiredView(rootView, id);
      if (bgCard3 == null) {
        break missingId;
      }

      id = R.id.tv_card_deputy_1;
      AppCompatTextView tvCardDeputy1 = (AppCompatTextView) ViewFinder.findRequiredView(rootView, id);
      if (tvCardDeputy1 == null) {
        break missingId;
      }

      id = R.id.tv_card_deputy_2;
      AppCompatTextView tvCardDeputy2 = (AppCompatTextView) ViewFinder.findRequiredView(rootView, id);
      if (tvCardDeputy2 == null) {
        break missingId;
      }

      id = R.id.tv_card_deputy_3;
      AppCompatTextView tvCardDeputy3 = (AppCompatTextView) ViewFinder.findRequiredView(rootView, id);
      if (tvCardDeputy3 == null) {
        break missingId;
      }

      id = R.id.tv_card_number_1;
      RoundTextView tvCardNumber1 = (RoundTextView) ViewFinder.findRequiredView(rootView, id);
      if (tvCardNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_card_number_2;
      RoundTextView tvCardNumber2 = (RoundTextView) ViewFinder.findRequiredView(rootView, id);
      if (tvCardNumber2 == null) {
        break missingId;
      }

      id = R.id.tv_card_number_3;
      RoundTextView tvCardNumber3 = (RoundTextView) ViewFinder.findRequiredView(rootView, id);
      if (tvCardNumber3 == null) {
        break missingId;
      }

      // Reached only when all nine lookups return non-null; the root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ZaltatecCardArray3Binding((ConstraintLayout) rootView, bgCard1, bgCard2, bgCard3,
          tvCardDeputy1, tvCardDeputy2, tvCardDeputy3, tvCardNumber1, tvCardNumber2, tvCardNumber3);
    }
    // id here is always the one whose lookup returned null, turned into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
