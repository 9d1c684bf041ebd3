/*
 * Wraps the inflated VIP pay success layout and keeps typed references to its root and seven child
 * views. Both inflate overloads create the view tree and pass its root to bind, and bind is the
 * only caller of the private constructor. bind looks up every child by id. If any child is absent,
 * it throws instead of returning a partly filled object, so callers can use each field without a
 * null check.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

import views.ViewFinder;

public final class ActivityVipPaySuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIconHead;

  @NonNull
  public final AppCompatImageView ivVipEquity;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvDesTitle;

  @NonNull
  public final AppCompatTextView tvGiveCaldelioCardStr;

  @NonNull
  public final RoundTextView tvStart;

  /**
   * Private, so the only way to get an instance is through bind, which supplies a non-null value
   * for every argument.
   */
  private ActivityVipPaySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIconHead, @NonNull AppCompatImageView ivVipEquity,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvDes,
      @NonNull AppCompatTextView tvDesTitle, @NonNull AppCompatTextView tvGiveCaldelioCardStr,
      @NonNull RoundTextView tvStart) {
    this.rootView = rootView;
    this.ivIconHead = ivIconHead;
    this.ivVipEquity = ivVipEquity;
    this.toolbar = toolbar;
    this.tvDes = tvDes;
    this.tvDesTitle = tvDesTitle;
    this.tvGiveCaldelioCardStr = tvGiveCaldelioCardStr;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without layout params from a parent
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the root itself when asked. When attachToParent is
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_vip_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipPaySuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    // A null lookup breaks out of this labelled block, skipping the remaining lookups and the
    // return, with id still holding the id that failed. For example, if the toolbar is not found,
    // id stays R.id.toolbar and the tv_des lookup never runs.
    missingId: {
      id = R.id.iv_icon_head;
      AppCompatImageView ivIconHead = ViewFinder.findChildViewById(rootView, id);
      if (ivIconHead == null) {
        break missingId;
      }

      id = R.id.ivVipEquity;
      AppCompatImageView ivVipEquity = ViewFinder.findChildViewById(rootView, id);
      if (ivVipEquity == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AppCompatTextView tvDes = ViewFinder.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_des_title;
      AppCompatTextView tvDesTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvDesTitle == null) {
        break missingId;
      }

      id = R.id.tv_give_caldelio_card_str;
      AppCompatTextView tvGiveCaldelioCardStr = ViewFinder.findChildViewById(rootView, id);
      if (tvGiveCaldelioCardStr == null) {
        break missingId;
      }

      id = R.id.tv_start;
      RoundTextView tvStart = ViewFinder.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new ActivityVipPaySuccessBinding((ConstraintLayout) rootView, ivIconHead, ivVipEquity,
          toolbar, tvDes, tvDesTitle, tvGiveCaldelioCardStr, tvStart);
    }
    // Turns the numeric id into its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
