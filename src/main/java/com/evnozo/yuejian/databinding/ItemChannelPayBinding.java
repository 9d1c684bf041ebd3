/*
 * Binds the item_channel_pay layout, a RoundConstraintLayout root holding a ConstraintLayout
 * Group, an icon, a checkbox and three text views. Inflation runs through the inflate overloads
 * into bind, which resolves the children in declaration order. The root is exposed both through
 * getRoot and as itemView. A missing child makes bind throw a NullPointerException with that
 * child's resource name, and no instance is built.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.evnozo.yuejian.R;

public final class ItemChannelPayBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to all the views it references. Changing this
   * group's visibility therefore changes those members together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView iconWechat;

  /**
   * This is the same object as rootView, because bind assigns the root to it directly instead of
   * looking it up.
   */
  @NonNull
  public final RoundConstraintLayout itemView;

  @NonNull
  public final CheckBox rbPayWeChatSelect;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvBalanceTitle;

  @NonNull
  public final AppCompatTextView tvChannelName;

  private ItemChannelPayBinding(@NonNull RoundConstraintLayout rootView, @NonNull Group group,
      @NonNull AppCompatImageView iconWechat, @NonNull RoundConstraintLayout itemView,
      @NonNull CheckBox rbPayWeChatSelect, @NonNull AppCompatTextView tvBalance,
      @NonNull AppCompatTextView tvBalanceTitle, @NonNull AppCompatTextView tvChannelName) {
    this.rootView = rootView;
    this.group = group;
    this.iconWechat = iconWechat;
    this.itemView = itemView;
    this.rbPayWeChatSelect = rbPayWeChatSelect;
    this.tvBalance = tvBalance;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvChannelName = tvChannelName;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent. Otherwise addView below throws.
    View root = inflater.inflate(R.layout.item_channel_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelPayBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The checks run in this order: group, icon_wechat, rbPayWeChatSelect, tvBalance,
    // tvBalanceTitle, tvChannelName. The first null among them ends the block with id set to that
    // entry.
    missingId: {
      id = R.id.group;
      Group group = ViewFinder.findView(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.icon_wechat;
      AppCompatImageView iconWechat = ViewFinder.findView(rootView, id);
      if (iconWechat == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root of the wrong type throws ClassCastException only
      // after group and icon_wechat are found. It does not touch id.
      RoundConstraintLayout itemView = (RoundConstraintLayout) rootView;

      id = R.id.rbPayWeChatSelect;
      CheckBox rbPayWeChatSelect = ViewFinder.findView(rootView, id);
      if (rbPayWeChatSelect == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      AppCompatTextView tvBalance = ViewFinder.findView(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBalanceTitle;
      AppCompatTextView tvBalanceTitle = ViewFinder.findView(rootView, id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tvChannelName;
      AppCompatTextView tvChannelName = ViewFinder.findView(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      // itemView and rootView reach the constructor as the same instance.
      return new ItemChannelPayBinding((RoundConstraintLayout) rootView, group, iconWechat,
          itemView, rbPayWeChatSelect, tvBalance, tvBalanceTitle, tvChannelName);
    }
    // For example, if the layout lacks tvBalance, the message is "Missing required view with ID:
    // ...:id/tvBalance".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
