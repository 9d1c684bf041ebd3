/*
 * Binds the item_product_star_coin layout to typed fields for a gift label and the number, price
 * and unit texts. inflate inflates the layout and hands its root to bind. bind casts that root to
 * RoundConstraintLayout, then resolves tv_gift, tv_num, tv_price and tv_unit in that order through
 * ViewFinder.find, throwing on the first that comes back null.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class ItemProductSelriNorBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same object as the public rootView field, because bind
   * passes the one cast root view for both.
   */
  @NonNull
  private final RoundConstraintLayout rootLayout;

  /**
   * Not looked up by id: it is the root itself, exposed publicly under this name, while rootLayout
   * stays private.
   */
  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final RoundTextView tvGift;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvUnit;

  private ItemProductSelriNorBinding(@NonNull RoundConstraintLayout rootLayout,
      @NonNull RoundConstraintLayout rootView, @NonNull RoundTextView tvGift,
      @NonNull AppCompatTextView tvNum, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvUnit) {
    this.rootLayout = rootLayout;
    this.rootView = rootView;
    this.tvGift = tvGift;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemProductSelriNorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSelriNorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives this layout's root rather than the parent;
    // attaching happens next and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_star_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSelriNorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException even
      // when all four child views exist.
      RoundConstraintLayout rootView2 = (RoundConstraintLayout) rootView;

      id = R.id.tv_gift;
      RoundTextView tvGift = ViewFinder.find(rootView, R.id.tv_gift);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_num;
      AppCompatTextView tvNum = ViewFinder.find(rootView, R.id.tv_num);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewFinder.find(rootView, R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = ViewFinder.find(rootView, R.id.tv_unit);
      if (tvUnit == null) {
        break missingId;
      }

      return new ItemProductSelriNorBinding((RoundConstraintLayout) rootView, rootView2, tvGift,
          tvNum, tvPrice, tvUnit);
    }
    // For a layout lacking tv_price, the first two lookups pass and this names tv_price; tv_unit
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
