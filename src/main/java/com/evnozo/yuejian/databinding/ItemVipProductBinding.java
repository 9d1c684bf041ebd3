/*
 * Binds the item_vip_product layout, whose root is a RoundConstraintLayout. inflate builds the
 * tree and hands the root to bind, which resolves the card background, selection stroke,
 * best-value label, currency, gift, period, price and secondary price views by ID before calling
 * the private constructor. All eight child fields are final and non-null once bind returns, and
 * the first absent view makes bind throw, so a caller never sees a partial binding.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class ItemVipProductBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCardBackground;

  @NonNull
  public final RoundFrameLayout selectStrokeView;

  @NonNull
  public final AppCompatTextView tvBestValue;

  @NonNull
  public final AppCompatTextView tvCurrency;

  /**
   * tvGift and tvPrice are RoundTextView while the other text fields are AppCompatTextView; the
   * cast in bind must match the type in the layout or it throws ClassCastException.
   */
  @NonNull
  public final RoundTextView tvGift;

  @NonNull
  public final AppCompatTextView tvPeriod;

  @NonNull
  public final RoundTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvSecondaryPrice;

  private ItemVipProductBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatImageView ivCardBackground,
      @NonNull RoundFrameLayout selectStrokeView, @NonNull AppCompatTextView tvBestValue,
      @NonNull AppCompatTextView tvCurrency, @NonNull RoundTextView tvGift,
      @NonNull AppCompatTextView tvPeriod, @NonNull RoundTextView tvPrice,
      @NonNull AppCompatTextView tvSecondaryPrice) {
    this.rootView = rootView;
    this.ivCardBackground = ivCardBackground;
    this.selectStrokeView = selectStrokeView;
    this.tvBestValue = tvBestValue;
    this.tvCurrency = tvCurrency;
    this.tvGift = tvGift;
    this.tvPeriod = tvPeriod;
    this.tvPrice = tvPrice;
    this.tvSecondaryPrice = tvSecondaryPrice;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the item with no parent, so it is not attached and its layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The addView below does it when asked, and throws
    // NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_vip_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipProductBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break carries the exact ID that failed. For
    // example, a layout lacking both tvCurrency and tvPeriod reports tvCurrency, because it is
    // searched first.
    missingId: {
      id = R.id.ivCardBackground;
      AppCompatImageView ivCardBackground = (AppCompatImageView) ViewFinder.findViewById(rootView, id);
      if (ivCardBackground == null) {
        break missingId;
      }

      id = R.id.selectStrokeView;
      RoundFrameLayout selectStrokeView = (RoundFrameLayout) ViewFinder.findViewById(rootView, id);
      if (selectStrokeView == null) {
        break missingId;
      }

      id = R.id.tvBestValue;
      AppCompatTextView tvBestValue = (AppCompatTextView) ViewFinder.findViewById(rootView, id);
      if (tvBestValue == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      AppCompatTextView tvCurrency = (AppCompatTextView) ViewFinder.findViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvGift;
      RoundTextView tvGift = (RoundTextView) ViewFinder.findViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      AppCompatTextView tvPeriod = (AppCompatTextView) ViewFinder.findViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      RoundTextView tvPrice = (RoundTextView) ViewFinder.findViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSecondaryPrice;
      AppCompatTextView tvSecondaryPrice = (AppCompatTextView) ViewFinder.findViewById(rootView, id);
      if (tvSecondaryPrice == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null; the root must be a
      // RoundConstraintLayout or the cast throws.
      return new ItemVipProductBinding((RoundConstraintLayout) rootView, ivCardBackground,
          selectStrokeView, tvBestValue, tvCurrency, tvGift, tvPeriod, tvPrice, tvSecondaryPrice);
    }
    // getResourceName yields the package:type/entry name of the missing ID, which is appended to
    // the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
