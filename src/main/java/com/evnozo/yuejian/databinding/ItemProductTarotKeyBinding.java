/*
 * Binds the item_product_tarot_key layout to typed fields: a rounded container, a Space, and five
 * text views for the best-value label, number, price, single price and unit. inflate inflates the
 * layout and passes its root to bind. bind resolves all seven by id through ViewFinder.find, in
 * declaration order, and throws a NullPointerException naming the first one not found. The root is
 * cast to a plain ConstraintLayout, while the public rootView field holds the view found by the id
 * root_view.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.evnozo.yuejian.R;

public final class ItemProductTarotKeyBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is a separate field from the public rootView, which is looked up by
   * id.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final AppCompatTextView tvBestValue;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvSinglePrice;

  @NonNull
  public final AppCompatTextView tvUnit;

  private ItemProductTarotKeyBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RoundConstraintLayout rootView, @NonNull Space spacer,
      @NonNull AppCompatTextView tvBestValue, @NonNull AppCompatTextView tvNum,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvSinglePrice,
      @NonNull AppCompatTextView tvUnit) {
    this.rootLayout = rootLayout;
    this.rootView = rootView;
    this.spacer = spacer;
    this.tvBestValue = tvBestValue;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvSinglePrice = tvSinglePrice;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemProductTarotKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductTarotKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root that bind casts; the following
    // addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_tarot_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductTarotKeyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.root_view;
      // Named rootView2 because the parameter already uses rootView. This value ends up in the
      // public rootView field, while the parameter itself becomes rootLayout.
      RoundConstraintLayout rootView2 = ViewFinder.find(rootView, R.id.root_view);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.spacer;
      // A Space draws nothing, yet bind still requires it like any other listed view, and a layout
      // without it fails here.
      Space spacer = ViewFinder.find(rootView, R.id.spacer);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tv_best_value;
      AppCompatTextView tvBestValue = ViewFinder.find(rootView, R.id.tv_best_value);
      if (tvBestValue == null) {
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

      id = R.id.tv_single_price;
      AppCompatTextView tvSinglePrice = ViewFinder.find(rootView, R.id.tv_single_price);
      if (tvSinglePrice == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = ViewFinder.find(rootView, R.id.tv_unit);
      if (tvUnit == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups, so a wrong root type gives
      // ClassCastException rather than the missing-view message.
      return new ItemProductTarotKeyBinding((ConstraintLayout) rootView, rootView2, spacer,
          tvBestValue, tvNum, tvPrice, tvSinglePrice, tvUnit);
    }
    // For a layout without tv_single_price, the four earlier lookups pass and the message ends
    // with id/tv_single_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
