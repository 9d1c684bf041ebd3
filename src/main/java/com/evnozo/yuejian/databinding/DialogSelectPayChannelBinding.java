/*
 * Binds the dialog_select_pay_channel layout to typed fields for its root and eight child views,
 * two of them CheckBox widgets. The inflate overloads produce the root view and pass it to bind.
 * bind checks the eight ids one by one and either returns a filled binding or throws for the first
 * missing id.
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
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.evnozo.yuejian.R;

public final class DialogSelectPayChannelBinding implements ViewBinding {
  /**
   * Only reachable through getRoot. bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout groupPayALi;

  @NonNull
  public final RoundConstraintLayout groupPayWechat;

  @NonNull
  public final AppCompatImageView iconPayALi;

  @NonNull
  public final AppCompatImageView iconWechat;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Both CheckBox fields are looked up separately, and no code here links their checked states.
   */
  @NonNull
  public final CheckBox rbALiSelect;

  @NonNull
  public final CheckBox rbPayWeChatSelect;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; bind calls it only after each of the eight lookups returned a view.
   */
  private DialogSelectPayChannelBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout groupPayALi, @NonNull RoundConstraintLayout groupPayWechat,
      @NonNull AppCompatImageView iconPayALi, @NonNull AppCompatImageView iconWechat,
      @NonNull AppCompatImageView ivClose, @NonNull CheckBox rbALiSelect,
      @NonNull CheckBox rbPayWeChatSelect, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.groupPayALi = groupPayALi;
    this.groupPayWechat = groupPayWechat;
    this.iconPayALi = iconPayALi;
    this.iconWechat = iconWechat;
    this.ivClose = ivClose;
    this.rbALiSelect = rbALiSelect;
    this.rbPayWeChatSelect = rbPayWeChatSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPayChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPayChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root itself. Attaching is done here instead, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_pay_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPayChannelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. If group_pay_a_li through rb_a_li_select are found but
    // rb_pay_we_chat_select is not, id is R.id.rb_pay_we_chat_select when the block exits, and
    // tv_title is not checked.
    missingId: {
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

      id = R.id.icon_pay_a_li;
      AppCompatImageView iconPayALi = ViewFinder.findChildView(rootView, id);
      if (iconPayALi == null) {
        break missingId;
      }

      id = R.id.icon_wechat;
      AppCompatImageView iconWechat = ViewFinder.findChildView(rootView, id);
      if (iconWechat == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewFinder.findChildView(rootView, id);
      if (ivClose == null) {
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

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewFinder.findChildView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSelectPayChannelBinding((RoundConstraintLayout) rootView, groupPayALi,
          groupPayWechat, iconPayALi, iconWechat, ivClose, rbALiSelect, rbPayWeChatSelect, tvTitle);
    }
    // The id of the failed lookup is turned into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
