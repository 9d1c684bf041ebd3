/*
 * Binds the dialog_free_time layout, a RoundConstraintLayout root with ten required children, to
 * typed final fields. Callers either inflate, which builds the view tree and then binds it, or
 * bind a view they already hold. Binding looks up the ids in field order and stops at the first
 * one not found, throwing with that id's resource name. Otherwise it builds the object once
 * through the private constructor.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class DialogFreeTimeBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RoundTextView btBuyKey;

  @NonNull
  public final RoundTextView btIKnow;

  @NonNull
  public final RoundTextView btVip;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatTextView tvBalanceTime;

  @NonNull
  public final RoundTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleDes;

  @NonNull
  public final AppCompatTextView tvTotalTime;

  @NonNull
  public final RoundFrameLayout viewTop;

  private DialogFreeTimeBinding(@NonNull RoundConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull RoundTextView btBuyKey, @NonNull RoundTextView btIKnow, @NonNull RoundTextView btVip,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatTextView tvBalanceTime,
      @NonNull RoundTextView tvTitle, @NonNull AppCompatTextView tvTitleDes,
      @NonNull AppCompatTextView tvTotalTime, @NonNull RoundFrameLayout viewTop) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btBuyKey = btBuyKey;
    this.btIKnow = btIKnow;
    this.btVip = btVip;
    this.ivBg = ivBg;
    this.tvBalanceTime = tvBalanceTime;
    this.tvTitle = tvTitle;
    this.tvTitleDes = tvTitleDes;
    this.tvTotalTime = tvTotalTime;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached in every case. The parent, if any, is used only to build the root's
    // layout params; attaching is left to the addView call so that bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.dialog_free_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeTimeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view leaves its id for the error below.
    int id;
    // Reaching the end of this block means one lookup returned null; the successful path returns
    // from inside it.
    missingId: {
      // The lookup order decides which id is named when several are absent.
      id = R.id.barrier;
      Barrier barrier = ViewFinder.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bt_buy_key;
      RoundTextView btBuyKey = ViewFinder.findChildViewById(rootView, id);
      if (btBuyKey == null) {
        break missingId;
      }

      id = R.id.bt_i_know;
      RoundTextView btIKnow = ViewFinder.findChildViewById(rootView, id);
      if (btIKnow == null) {
        break missingId;
      }

      id = R.id.bt_vip;
      RoundTextView btVip = ViewFinder.findChildViewById(rootView, id);
      if (btVip == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewFinder.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_balance_time;
      AppCompatTextView tvBalanceTime = ViewFinder.findChildViewById(rootView, id);
      if (tvBalanceTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_des;
      AppCompatTextView tvTitleDes = ViewFinder.findChildViewById(rootView, id);
      if (tvTitleDes == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      AppCompatTextView tvTotalTime = ViewFinder.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.view_top;
      RoundFrameLayout viewTop = ViewFinder.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a RoundConstraintLayout.
      return new DialogFreeTimeBinding((RoundConstraintLayout) rootView, barrier, btBuyKey, btIKnow,
          btVip, ivBg, tvBalanceTime, tvTitle, tvTitleDes, tvTotalTime, viewTop);
    }
    // For example, if barrier through tv_total_time are found but view_top is not, id still holds
    // R.id.view_top and the message ends with id/view_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
