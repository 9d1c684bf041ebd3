/*
 * Holds typed references to the views of the account-settings layout: a toolbar, a text view,
 * three row containers and two more text fields. inflate builds the layout detached, optionally
 * adds it to a parent, and passes its root to bind. bind looks up the seven children in order and
 * throws a NullPointerException naming the first one that is absent.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.evnozo.yuejian.R;

public final class ActivityAccountSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout accountPhoneNum;

  @NonNull
  public final RoundConstraintLayout accountSignOUT;

  @NonNull
  public final RoundConstraintLayout bindingWechat;

  @NonNull
  public final AppCompatTextView loginFetchCodeDes;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final AppCompatTextView wechatNickname;

  /**
   * Private, so instances come only from bind. accountPhoneNum, accountSignOUT and bindingWechat
   * share a type, so their argument order here and in bind must stay aligned.
   */
  private ActivityAccountSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout accountPhoneNum,
      @NonNull RoundConstraintLayout accountSignOUT, @NonNull RoundConstraintLayout bindingWechat,
      @NonNull AppCompatTextView loginFetchCodeDes, @NonNull Toolbar toolbar,
      @NonNull TextView tvRightText, @NonNull AppCompatTextView wechatNickname) {
    this.rootView = rootView;
    this.accountPhoneNum = accountPhoneNum;
    this.accountSignOUT = accountSignOUT;
    this.bindingWechat = bindingWechat;
    this.loginFetchCodeDes = loginFetchCodeDes;
    this.toolbar = toolbar;
    this.tvRightText = tvRightText;
    this.wechatNickname = wechatNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout's own root. Attaching happens afterwards
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A null lookup breaks out with id left on that view's resource. For example, if the three
    // rows and login_fetch_code_des are found but the toolbar is not, id is R.id.toolbar and the
    // remaining two lookups are skipped.
    missingId: {
      id = R.id.account_phone_num;
      RoundConstraintLayout accountPhoneNum = (RoundConstraintLayout) ViewFinder.findView(rootView, id);
      if (accountPhoneNum == null) {
        break missingId;
      }

      id = R.id.account_signOUT;
      RoundConstraintLayout accountSignOUT = (RoundConstraintLayout) ViewFinder.findView(rootView, id);
      if (accountSignOUT == null) {
        break missingId;
      }

      id = R.id.binding_wechat;
      RoundConstraintLayout bindingWechat = (RoundConstraintLayout) ViewFinder.findView(rootView, id);
      if (bindingWechat == null) {
        break missingId;
      }

      id = R.id.login_fetch_code_des;
      AppCompatTextView loginFetchCodeDes = (AppCompatTextView) ViewFinder.findView(rootView, id);
      if (loginFetchCodeDes == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Cast to the androidx Toolbar; a platform android.widget.Toolbar with this ID would throw
      // ClassCastException, because it is not a subclass.
      Toolbar toolbar = (Toolbar) ViewFinder.findView(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvRightText;
      TextView tvRightText = (TextView) ViewFinder.findView(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      id = R.id.wechat_nickname;
      AppCompatTextView wechatNickname = (AppCompatTextView) ViewFinder.findView(rootView, id);
      if (wechatNickname == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root must be a ConstraintLayout or this
      // cast throws.
      return new ActivityAccountSettingsBinding((ConstraintLayout) rootView, accountPhoneNum,
          accountSignOUT, bindingWechat, loginFetchCodeDes, toolbar, tvRightText, wechatNickname);
    }
    // Resolves the ID to its resource name for the message, so a layout that lacks a view fails
    // here rather than leaving a null field for later code to trip on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
