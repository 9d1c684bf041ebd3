/*
 * Binds item_tarot_card, a ConstraintLayout root holding a card cover, a number background image,
 * a number text and a Group over number views. Callers inflate through this class or pass an
 * existing view to bind; inflate attaches to a parent only when asked. bind finds four children by
 * ID and reuses the root itself as tarotCardView, throwing a NullPointerException that names the
 * first ID it cannot find.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;

import views.ViewFinder;

public final class ItemTarotCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBgCardNumber;

  @NonNull
  public final RoundedImageView ivCardCover;

  @NonNull
  public final Group numberGroup;

  /**
   * The same object as the private rootView field, since bind fills both from the bound root.
   */
  @NonNull
  public final ConstraintLayout tarotCardView;

  @NonNull
  public final AppCompatTextView tvNumber;

  private ItemTarotCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBgCardNumber, @NonNull RoundedImageView ivCardCover,
      @NonNull Group numberGroup, @NonNull ConstraintLayout tarotCardView,
      @NonNull AppCompatTextView tvNumber) {
    this.rootView = rootView;
    this.ivBgCardNumber = ivBgCardNumber;
    this.ivCardCover = ivCardCover;
    this.numberGroup = numberGroup;
    this.tarotCardView = tarotCardView;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTarotCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTarotCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a non-null parent supply layout params without
    // attaching; addView below then needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tarot_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTarotCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run iv_bg_card_number, iv_card_cover, number_group, tv_number; the first absent
      // one is the one reported.
      id = R.id.iv_bg_card_number;
      AppCompatImageView ivBgCardNumber = ViewFinder.find(rootView, id);
      if (ivBgCardNumber == null) {
        break missingId;
      }

      id = R.id.iv_card_cover;
      RoundedImageView ivCardCover = ViewFinder.find(rootView, id);
      if (ivCardCover == null) {
        break missingId;
      }

      id = R.id.number_group;
      // A ConstraintLayout Group is looked up like any other view and must exist, or bind fails
      // here.
      Group numberGroup = ViewFinder.find(rootView, id);
      if (numberGroup == null) {
        break missingId;
      }

      // Not a lookup: it sets no id and cannot break out, and it throws ClassCastException if the
      // root is not a ConstraintLayout, even though tv_number has not been checked yet.
      ConstraintLayout tarotCardView = (ConstraintLayout) rootView;

      id = R.id.tv_number;
      AppCompatTextView tvNumber = ViewFinder.find(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as tarotCardView, after the cast above
      // has already shown it is a ConstraintLayout.
      return new ItemTarotCardBinding((ConstraintLayout) rootView, ivBgCardNumber, ivCardCover,
          numberGroup, tarotCardView, tvNumber);
    }
    // Only a break reaches here; id is still the ID of the missing view, for example
    // R.id.tv_number when only that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
