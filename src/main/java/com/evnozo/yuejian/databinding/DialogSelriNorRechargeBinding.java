/*
 * Binds the dialog_star_coin_recharge layout to typed fields for its root and thirteen child
 * views, including a RecyclerView and two CheckBox widgets. The layout name differs from the class
 * name, so the XML that bind depends on is dialog_star_coin_recharge. Each inflate overload yields
 * the layout root and passes it to bind. bind looks up the thirteen ids in order and either builds
 * the binding or throws naming the first missing id.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.evnozo.yuejian.R;

public final class DialogSelriNorRechargeBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. It is the root cast in bind, not a child found by id.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btPay;

  @NonNull
  public final RoundConstraintLayout groupPayALi;

  @NonNull
  public final RoundConstraintLayout groupPayWechat;

  @NonNull
  public final AppCompatImageView ivALiIcon;

  @NonNull
  public final AppCompatImageView ivWechatIcon;

  /**
   * Its id is R.id.mRecyclerView as written, while the other fields map from snake_case ids, such
   * as tv_title_des_left to tvTitleDesLeft.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final CheckBox rbALiSelect;

  @NonNull
  public final CheckBox rbPayWeChatSelect;

  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleDesLeft;

  @NonNull
  public final AppCompatTextView tvTitleDesRight;

  @NonNull
  public final RoundFrameLayout viewTop;

  /**
   * Private, so bind is the only caller, and it null-checks each of the thirteen child arguments
   * first.
   */
  private DialogSelriNorRechargeBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatTextView btPay, @NonNull RoundConstraintLayout groupPayALi,
      @NonNull RoundConstraintLayout groupPayWechat, @NonNull AppCompatImageView ivALiIcon,
      @NonNull AppCompatImageView ivWechatIcon, @NonNull RecyclerView mRecyclerView,
      @NonNull CheckBox rbALiSelect, @NonNull CheckBox rbPayWeChatSelect,
      @NonNull AppCompatTextView tvAgreement, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTitleDesLeft, @NonNull AppCompatTextView tvTitleDesRight,
      @NonNull RoundFrameLayout viewTop) {
    this.rootView = rootView;
    this.btPay = btPay;
    this.groupPayALi = groupPayALi;
    this.groupPayWechat = groupPayWechat;
    this.ivALiIcon = ivALiIcon;
    this.ivWechatIcon = ivWechatIcon;
    this.mRecyclerView = mRecyclerView;
    this.rbALiSelect = rbALiSelect;
    this.rbPayWeChatSelect = rbPayWeChatSelect;
    this.tvAgreement = tvAgreement;
    this.tvTitle = tvTitle;
    this.tvTitleDesLeft = tvTitleDesLeft;
    this.tvTitleDesRight = tvTitleDesRight;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelriNorRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelriNorRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root for bind. The manual
    // addView below means attachToParent true is only valid with a non-null parent.
    View root = inflater.inflate(R.layout.dialog_star_coin_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelriNorRechargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each null result breaks out of this block with id naming the view just tried. If the first
    // eight lookups succeed and tv_agreement is null, the message names R.id.tv_agreement, and the
    // four later ids, tv_title to view_top, are never checked.
    missingId: {
      id = R.id.bt_pay;
      AppCompatTextView btPay = ViewFinder.findChildView(rootView, id);
      if (btPay == null) {
        break missingId;
      }

      id = R.id.group_pay_a_li;
      RoundConstraintLayout groupPayALi = ViewFinder.findChildView(rootView, id);
      if (groupPayALi == null) {
        break missingId;
      }

      id = R.id.group_pay_wechat;
      RoundConstraintLayout groupPayWechat = ViewFinder.findChildView(rootView, id);
      if (groupPayWechat == null) {
        break missingId;
      }

      id = R.id.iv_a_li_icon;
      AppCompatImageView ivALiIcon = ViewFinder.findChildView(rootView, id);
      if (ivALiIcon == null) {
        break missingId;
      }

      id = R.id.iv_wechat_icon;
      AppCompatImageView ivWechatIcon = ViewFinder.findChildView(rootView, id);
      if (ivWechatIcon == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewFinder.findChildView(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.rb_a_li_select;
      CheckBox rbALiSelect = ViewFinder.findChildView(rootView, id);
      if (rbALiSelect == null) {
        break missingId;
      }

      id = R.id.rb_pay_we_chat_select;
      CheckBox rbPayWeChatSelect = ViewFinder.findChildView(rootView, id);
      if (rbPayWeChatSelect == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      AppCompatTextView tvAgreement = ViewFinder.findChildView(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewFinder.findChildView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_des_left;
      AppCompatTextView tvTitleDesLeft = ViewFinder.findChildView(rootView, id);
      if (tvTitleDesLeft == null) {
        break missingId;
      }

      id = R.id.tv_title_des_right;
      AppCompatTextView tvTitleDesRight = ViewFinder.findChildView(rootView, id);
      if (tvTitleDesRight == null) {
        break missingId;
      }

      id = R.id.view_top;
      RoundFrameLayout viewTop = ViewFinder.findChildView(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached once all thirteen lookups succeed. Only then is the root cast, which throws
      // ClassCastException for a root that is not a RoundConstraintLayout.
      return new DialogSelriNorRechargeBinding((RoundConstraintLayout) rootView, btPay,
          groupPayALi, groupPayWechat, ivALiIcon, ivWechatIcon, mRecyclerView, rbALiSelect,
          rbPayWeChatSelect, tvAgreement, tvTitle, tvTitleDesLeft, tvTitleDesRight, viewTop);
    }
    // The message carries the resource name of the failed id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
