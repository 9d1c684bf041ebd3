/*
 * Wraps the dialog_login layout, a ConstraintLayout root with five required children, including a
 * Toolbar, a FrameLayout container and a LottieAnimationView. Callers obtain an instance through
 * inflate, which builds and then binds, or through bind on an existing view. bind fetches each id
 * in field order and throws a NullPointerException naming the first id that is absent, so every
 * public field is set once it returns.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.airbnb.lottie.LottieAnimationView;
import com.evnozo.yuejian.R;

public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btWechatLogin;

  /**
   * A FrameLayout typed plainly as FrameLayout, which gives callers a ViewGroup to add children
   * into.
   */
  @NonNull
  public final FrameLayout containerLogin;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvOtherLoginTitle;

  /**
   * Private; the six arguments come from bind, all checked for null before this call.
   */
  private DialogLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btWechatLogin, @NonNull FrameLayout containerLogin,
      @NonNull LottieAnimationView lottieView, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvOtherLoginTitle) {
    this.rootView = rootView;
    this.btWechatLogin = btWechatLogin;
    this.containerLogin = containerLogin;
    this.lottieView = lottieView;
    this.toolbar = toolbar;
    this.tvOtherLoginTitle = tvOtherLoginTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root. Attaching,
    // if asked for, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view leaves its id for the error below.
    int id;
    // The block is exited early on the first null lookup, leaving id set for the error below.
    missingId: {
      id = R.id.bt_wechat_login;
      AppCompatImageView btWechatLogin = ViewFinder.findChildViewById(rootView, id);
      if (btWechatLogin == null) {
        break missingId;
      }

      id = R.id.container_login;
      FrameLayout containerLogin = ViewFinder.findChildViewById(rootView, id);
      if (containerLogin == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewFinder.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // Uses the AppCompat Toolbar class; the view at this id must be of a type assignable to it.
      id = R.id.toolbar;
      Toolbar toolbar = ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_other_login_title;
      AppCompatTextView tvOtherLoginTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvOtherLoginTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogLoginBinding((ConstraintLayout) rootView, btWechatLogin, containerLogin,
          lottieView, toolbar, tvOtherLoginTitle);
    }
    // For example, if the first four views are found but tv_other_login_title is not, the message
    // ends with id/tv_other_login_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
