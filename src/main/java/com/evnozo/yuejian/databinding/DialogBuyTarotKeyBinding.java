/*
 * Binds the dialog_buy_tarot_key layout to typed fields so callers can reach its fourteen child
 * views without doing their own lookups. Callers use inflate, which inflates the layout and can
 * attach it to a parent, or use bind when they already hold an inflated root. Both paths end in
 * bind, which looks up each child by id in a fixed order and passes all of them to the private
 * constructor. A binding therefore exists only when every listed view was found, and its fields
 * never change afterwards.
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
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.widget.TopCropImageView;

public final class DialogBuyTarotKeyBinding implements ViewBinding {
  /**
   * The layout's top view is kept private and exposed only through getRoot. bind casts the root it
   * is given to RoundConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundTextView btOpenVip;

  @NonNull
  public final AppCompatTextView btSureBuy;

  @NonNull
  public final RoundConstraintLayout groupPayALi;

  @NonNull
  public final RoundConstraintLayout groupPayWechat;

  @NonNull
  public final AppCompatImageView ivALiIcon;

  @NonNull
  public final TopCropImageView ivBuyKeyBackground;

  @NonNull
  public final AppCompatImageView ivWechatIcon;

  /**
   * This and rbPayWeChatSelect are two independent CheckBox views, and this class does nothing to
   * link their checked states.
   */
  @NonNull
  public final CheckBox rbALiSelect;

  @NonNull
  public final CheckBox rbPayWeChatSelect;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvConsumeDes;

  @NonNull
  public final RoundTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleDes;

  @NonNull
  public final RoundFrameLayout viewTop;

  private DialogBuyTarotKeyBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundTextView btOpenVip, @NonNull AppCompatTextView btSureBuy,
      @NonNull RoundConstraintLayout groupPayALi, @NonNull RoundConstraintLayout groupPayWechat,
      @NonNull AppCompatImageView ivALiIcon, @NonNull TopCropImageView ivBuyKeyBackground,
      @NonNull AppCompatImageView ivWechatIcon, @NonNull CheckBox rbALiSelect,
      @NonNull CheckBox rbPayWeChatSelect, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvConsumeDes, @NonNull RoundTextView tvTitle,
      @NonNull AppCompatTextView tvTitleDes, @NonNull RoundFrameLayout viewTop) {
    this.rootView = rootView;
    this.btOpenVip = btOpenVip;
    this.btSureBuy = btSureBuy;
    this.groupPayALi = groupPayALi;
    this.groupPayWechat = groupPayWechat;
    this.ivALiIcon = ivALiIcon;
    this.ivBuyKeyBackground = ivBuyKeyBackground;
    this.ivWechatIcon = ivWechatIcon;
    this.rbALiSelect = rbALiSelect;
    this.rbPayWeChatSelect = rbPayWeChatSelect;
    this.recyclerView = recyclerView;
    this.tvConsumeDes = tvConsumeDes;
    this.tvTitle = tvTitle;
    this.tvTitleDes = tvTitleDes;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static DialogBuyTarotKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout params; the root is
   * added by hand when asked. When attachToParent is true, parent must be non-null or addView
   * throws NullPointerException.
   */
  @NonNull
  public static DialogBuyTarotKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_buy_tarot_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView in field order through ViewFinder.find and casts it
   * to its declared type. A view of the wrong type under an id fails with ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public static DialogBuyTarotKeyBinding bind(@NonNull View rootView) {
    int id;
    // Every null check breaks out of this labeled block, which skips the constructor call and
    // falls through to the error path. Only a full pass through all fourteen lookups reaches the
    // return, and because id is reassigned before each lookup, a break leaves it holding exactly
    // the id that was missing.
    missingId: {
      id = R.id.bt_open_vip;
      RoundTextView btOpenVip = (RoundTextView) ViewFinder.find(rootView, id);
      if (btOpenVip == null) {
        break missingId;
      }

      id = R.id.bt_sure_buy;
      AppCompatTextView btSureBuy = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (btSureBuy == null) {
        break missingId;
      }

      id = R.id.group_pay_ali;
      RoundConstraintLayout groupPayALi = (RoundConstraintLayout) ViewFinder.find(rootView, id);
      if (groupPayALi == null) {
        break missingId;
      }

      id = R.id.group_pay_wechat;
      RoundConstraintLayout groupPayWechat = (RoundConstraintLayout) ViewFinder.find(rootView, id);
      if (groupPayWechat == null) {
        break missingId;
      }

      id = R.id.iv_a_li_icon;
      AppCompatImageView ivALiIcon = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (ivALiIcon == null) {
        break missingId;
      }

      id = R.id.iv_buy_key_background;
      TopCropImageView ivBuyKeyBackground = (TopCropImageView) ViewFinder.find(rootView, id);
      if (ivBuyKeyBackground == null) {
        break missingId;
      }

      id = R.id.iv_wechat_icon;
      AppCompatImageView ivWechatIcon = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (ivWechatIcon == null) {
        break missingId;
      }

      id = R.id.rb_a_li_select;
      CheckBox rbALiSelect = (CheckBox) ViewFinder.find(rootView, id);
      if (rbALiSelect == null) {
        break missingId;
      }

      id = R.id.rb_pay_we_chat_select;
      CheckBox rbPayWeChatSelect = (CheckBox) ViewFinder.find(rootView, id);
      if (rbPayWeChatSelect == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.find(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_consume_des;
      AppCompatTextView tvConsumeDes = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvConsumeDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = (RoundTextView) ViewFinder.find(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_des;
      AppCompatTextView tvTitleDes = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvTitleDes == null) {
        break missingId;
      }

      id = R.id.view_top;
      RoundFrameLayout viewTop = (RoundFrameLayout) ViewFinder.find(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // For example, if every view exists except view_top, the break at that last check skips this
      // return and the message names view_top's resource.
      return new DialogBuyTarotKeyBinding((RoundConstraintLayout) rootView, btOpenVip, btSureBuy,
          groupPayALi, groupPayWechat, ivALiIcon, ivBuyKeyBackground, ivWechatIcon, rbALiSelect,
          rbPayWeChatSelect, recyclerView, tvConsumeDes, tvTitle, tvTitleDes, viewTop);
    }
    // Turns the failing id into its full resource name for the message. This runs only after a
    // break, never on success.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout missing a required child fails immediately
    // instead of yielding a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
