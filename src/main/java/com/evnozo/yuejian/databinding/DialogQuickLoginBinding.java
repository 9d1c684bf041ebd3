/*
 * Binds the dialog_quick_login layout: twelve views under a ConstraintLayout root, including two
 * LottieAnimationViews, an avatar, a CheckBox, a Toolbar, a nested ConstraintLayout and six
 * AppCompatTextViews. inflate creates the tree without attaching through the inflater, optionally
 * adds it to a parent, and hands the root to bind. bind checks the twelve ids in a fixed order and
 * only then calls the private constructor. Each public field is therefore non-null on any returned
 * binding, and a missing id ends in NullPointerException naming that id.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;

public final class DialogQuickLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btLottieViewLoading and lottieView are distinct views with distinct ids, and both must exist
   * for bind to succeed.
   */
  @NonNull
  public final LottieAnimationView btLottieViewLoading;

  /**
   * btnLogin is an AppCompatTextView, so the layout view under this id must be one or a subclass.
   */
  @NonNull
  public final AppCompatTextView btnLogin;

  @NonNull
  public final RoundedImageView ivAvatar;

  /**
   * loginAgreement is a ConstraintLayout of its own inside the root; only rootView is returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout loginAgreement;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final CheckBox rbSelect;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final AppCompatTextView tvOtherLogin;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The parameter order matches the lookup order in bind.
   */
  private DialogQuickLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView btLottieViewLoading, @NonNull AppCompatTextView btnLogin,
      @NonNull RoundedImageView ivAvatar, @NonNull ConstraintLayout loginAgreement,
      @NonNull LottieAnimationView lottieView, @NonNull CheckBox rbSelect, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvAgreement, @NonNull AppCompatTextView tvDes,
      @NonNull AppCompatTextView tvNickName, @NonNull AppCompatTextView tvOtherLogin,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btLottieViewLoading = btLottieViewLoading;
    this.btnLogin = btnLogin;
    this.ivAvatar = ivAvatar;
    this.loginAgreement = loginAgreement;
    this.lottieView = lottieView;
    this.rbSelect = rbSelect;
    this.toolbar = toolbar;
    this.tvAgreement = tvAgreement;
    this.tvDes = tvDes;
    this.tvNickName = tvNickName;
    this.tvOtherLogin = tvOtherLogin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuickLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller gets a detached root with no container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than parent; that root
    // is what bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_quick_login, parent, false);
    if (attachToParent) {
      // This runs only when asked; a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuickLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btLottieViewLoading;
      LottieAnimationView btLottieViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (btLottieViewLoading == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      AppCompatTextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.loginAgreement;
      ConstraintLayout loginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (loginAgreement == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // The lookup finds any view under this id, but the assignment casts it to CheckBox and
      // throws ClassCastException for another class.
      id = R.id.rbSelect;
      CheckBox rbSelect = ViewBindings.findChildViewById(rootView, id);
      if (rbSelect == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is the only id here in snake case: resource tv_agreement fills field tvAgreement, so
      // renaming the id means editing this line.
      id = R.id.tv_agreement;
      AppCompatTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvDes;
      AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      AppCompatTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvOtherLogin;
      AppCompatTextView tvOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor means all twelve views were found.
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or a subclass, otherwise ClassCastException is thrown
      // even after every child was found.
      return new DialogQuickLoginBinding((ConstraintLayout) rootView, btLottieViewLoading, btnLogin,
          ivAvatar, loginAgreement, lottieView, rbSelect, toolbar, tvAgreement, tvDes, tvNickName,
          tvOtherLogin, tvTitle);
    }
    // For example, with btLottieViewLoading through toolbar present but tv_agreement missing, id
    // is R.id.tv_agreement and the message ends in id/tv_agreement.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
