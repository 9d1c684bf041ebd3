/*
 * Wraps one inflated item_vip_record view tree and keeps direct references to its image view and
 * three text views, so callers never repeat the id lookups. Instances come only from the static
 * factories: inflate builds the tree and then hands it to bind, while bind alone accepts a root
 * that was inflated elsewhere. bind looks up each required child by id and either builds the
 * binding or throws, naming the first child it could not find.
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
import com.evnozo.yuejian.R;

public final class ItemVipRecordBinding implements ViewBinding {
  /**
   * Root of the tree, exposed through getRoot as a RoundConstraintLayout so callers need no cast;
   * bind produces it by casting the view it was given.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCardVisual;

  @NonNull
  public final AppCompatTextView tvPayInfo;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemVipRecordBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatImageView ivCardVisual, @NonNull AppCompatTextView tvPayInfo,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivCardVisual = ivCardVisual;
    this.tvPayInfo = tvPayInfo;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the root gets no layout parameters from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout parameters; the
    // real attach is the addView below, which needs parent to be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_vip_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipRecordBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the shared error path after this block, and id still holds the
    // last id tried, so the message names the first missing child; for example, a null for
    // tv_price leaves id at R.id.tv_price and no tv_title lookup happens.
    missingId: {
      id = R.id.iv_card_visual;
      AppCompatImageView ivCardVisual = (AppCompatImageView) ViewFinder.findRequiredView(rootView, id);
      if (ivCardVisual == null) {
        break missingId;
      }

      id = R.id.tv_pay_info;
      AppCompatTextView tvPayInfo = (AppCompatTextView) ViewFinder.findRequiredView(rootView, id);
      if (tvPayInfo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = (AppCompatTextView) ViewFinder.findRequiredView(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findRequiredView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemVipRecordBinding((RoundConstraintLayout) rootView, ivCardVisual, tvPayInfo,
          tvPrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
