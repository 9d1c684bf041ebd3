/*
 * Wraps the activity_set_phone_num layout so callers reach its eight required children through
 * typed fields. Either inflate overload builds the layout and hands its root to bind, and bind
 * alone serves a layout built elsewhere. bind looks the children up in a fixed order and throws at
 * the first missing one. Only when all are found does it call the private constructor, so every
 * field of a finished binding is set.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.airbnb.lottie.LottieAnimationView;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.common.widget.view.widget.clearEditText.ClearEditText;
import com.evnozo.yuejian.R;

public final class ActivitySetPhoneNumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView btLottieViewLoading;

  @NonNull
  public final ClearEditText etAccount;

  @NonNull
  public final AppCompatTextView loginDes;

  @NonNull
  public final AppCompatTextView loginSmsTitle;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final RoundTextView tvRegion;

  private ActivitySetPhoneNumBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView btLottieViewLoading, @NonNull ClearEditText etAccount,
      @NonNull AppCompatTextView loginDes, @NonNull AppCompatTextView loginSmsTitle,
      @NonNull LottieAnimationView lottieView, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvNext, @NonNull RoundTextView tvRegion) {
    this.rootView = rootView;
    this.btLottieViewLoading = btLottieViewLoading;
    this.etAccount = etAccount;
    this.loginDes = loginDes;
    this.loginSmsTitle = loginSmsTitle;
    this.lottieView = lottieView;
    this.toolbar = toolbar;
    this.tvNext = tvNext;
    this.tvRegion = tvRegion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPhoneNumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent but never lets LayoutInflater attach, so the parent can still supply
    // layout params. When attachToParent is true, parent must be non-null because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.activity_set_phone_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception comes after the root is
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySetPhoneNumBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // id is declared outside the block so that after a break it still holds the id whose lookup
    // failed.
    missingId: {
      id = R.id.bt_lottie_view_loading;
      LottieAnimationView btLottieViewLoading = ViewFinder.findChildViewById(rootView, id);
      if (btLottieViewLoading == null) {
        break missingId;
      }

      id = R.id.et_account;
      ClearEditText etAccount = ViewFinder.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.login_des;
      AppCompatTextView loginDes = ViewFinder.findChildViewById(rootView, id);
      if (loginDes == null) {
        break missingId;
      }

      id = R.id.login_sms_title;
      AppCompatTextView loginSmsTitle = ViewFinder.findChildViewById(rootView, id);
      if (loginSmsTitle == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewFinder.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AppCompatTextView tvNext = ViewFinder.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_region;
      RoundTextView tvRegion = ViewFinder.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      return new ActivitySetPhoneNumBinding((ConstraintLayout) rootView, btLottieViewLoading,
          etAccount, loginDes, loginSmsTitle, lottieView, toolbar, tvNext, tvRegion);
    }
    // For example, if et_account is missing, the first lookup succeeds and id is left at
    // R.id.et_account. getResourceName turns that id into the package:type/entry name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
