/*
 * Holds the views of one item_vip_review row: a divider, an author, a content text, a star image
 * and a title, under a ConstraintLayout root. The two inflate overloads build the tree and pass it
 * to bind. bind fills all five public fields at once, or throws if any child is missing, so a
 * binding that exists never has a null field.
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

import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.evnozo.yuejian.R;

public final class ItemVipReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundFrameLayout reviewDivider;

  @NonNull
  public final AppCompatTextView tvReviewAuthor;

  @NonNull
  public final AppCompatTextView tvReviewContent;

  /**
   * Typed as an image view despite the tv prefix, which matches the AppCompatImageView cast in
   * bind; setting text on it is not possible.
   */
  @NonNull
  public final AppCompatImageView tvReviewStars;

  @NonNull
  public final AppCompatTextView tvReviewTitle;

  private ItemVipReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundFrameLayout reviewDivider, @NonNull AppCompatTextView tvReviewAuthor,
      @NonNull AppCompatTextView tvReviewContent, @NonNull AppCompatImageView tvReviewStars,
      @NonNull AppCompatTextView tvReviewTitle) {
    this.rootView = rootView;
    this.reviewDivider = reviewDivider;
    this.tvReviewAuthor = tvReviewAuthor;
    this.tvReviewContent = tvReviewContent;
    this.tvReviewStars = tvReviewStars;
    this.tvReviewTitle = tvReviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching separately means the root is added at most
    // once; with attachToParent true and a null parent, the addView call throws.
    View root = inflater.inflate(R.layout.item_vip_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipReviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order (divider, author, content, stars, title) and stop at the first
    // null, so when several children are missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.review_divider;
      RoundFrameLayout reviewDivider = (RoundFrameLayout) ViewFinder.findRequiredView(rootView, id);
      if (reviewDivider == null) {
        break missingId;
      }

      id = R.id.tv_review_author;
      AppCompatTextView tvReviewAuthor = (AppCompatTextView) ViewFinder.findRequiredView(rootView, id);
      if (tvReviewAuthor == null) {
        break missingId;
      }

      id = R.id.tv_review_content;
      AppCompatTextView tvReviewContent = (AppCompatTextView) ViewFinder.findRequiredView(rootView, id);
      if (tvReviewContent == null) {
        break missingId;
      }

      id = R.id.tv_review_stars;
      AppCompatImageView tvReviewStars = (AppCompatImageView) ViewFinder.findRequiredView(rootView, id);
      if (tvReviewStars == null) {
        break missingId;
      }

      id = R.id.tv_review_title;
      AppCompatTextView tvReviewTitle = (AppCompatTextView) ViewFinder.findRequiredView(rootView, id);
      if (tvReviewTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null; the cast throws ClassCastException if
      // the root view is not a ConstraintLayout.
      return new ItemVipReviewBinding((ConstraintLayout) rootView, reviewDivider, tvReviewAuthor,
          tvReviewContent, tvReviewStars, tvReviewTitle);
    }
    // Converts the numeric id into its full resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
