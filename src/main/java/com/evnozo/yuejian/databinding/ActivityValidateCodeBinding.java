/*
 * Wraps the validate-code screen's view tree in one object. The inflate overloads build the tree
 * and pass it to bind, which finds nine child views by ID and stores them in final fields beside
 * the ConstraintLayout root. The constructor runs only after every lookup has succeeded, so a
 * caller gets either a complete binding or an exception, never a half-filled one. Views are found
 * once in bind, and later reads of the fields do no searching.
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
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.utils.VerifyEditText;

/**
 * Only bind can create an instance, because the constructor is private; every view field is final,
 * so a binding keeps pointing at the same views.
 */
public final class ActivityValidateCodeBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; its type is ConstraintLayout because bind casts the
   * passed root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView btLottieViewLoading;

  @NonNull
  public final AppCompatTextView btRetrySend;

  @NonNull
  public final AppCompatTextView btnLogin;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvPhoneNum;

  @NonNull
  public final AppCompatTextView tvValidateCodeDes;

  @NonNull
  public final AppCompatTextView tvValidateCodeTitle;

  @NonNull
  public final VerifyEditText verifyEditText;

  private ActivityValidateCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView btLottieViewLoading, @NonNull AppCompatTextView btRetrySend,
      @NonNull AppCompatTextView btnLogin, @NonNull LottieAnimationView lottieView,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvPhoneNum,
      @NonNull AppCompatTextView tvValidateCodeDes, @NonNull AppCompatTextView tvValidateCodeTitle,
      @NonNull VerifyEditText verifyEditText) {
    this.rootView = rootView;
    this.btLottieViewLoading = btLottieViewLoading;
    this.btRetrySend = btRetrySend;
    this.btnLogin = btnLogin;
    this.lottieView = lottieView;
    this.toolbar = toolbar;
    this.tvPhoneNum = tvPhoneNum;
    this.tvValidateCodeDes = tvValidateCodeDes;
    this.tvValidateCodeTitle = tvValidateCodeTitle;
    this.verifyEditText = verifyEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater ignores the layout parameters declared on the XML root, so
   * the caller supplies them when adding getRoot to a container.
   */
  @NonNull
  public static ActivityValidateCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityValidateCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false so the call returns the layout's own root rather
    // than the parent, while a non-null parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_validate_code, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityValidateCodeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still names the view that was
      // not found.
      id = R.id.bt_lottie_view_loading;
      LottieAnimationView btLottieViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (btLottieViewLoading == null) {
        break missingId;
      }

      id = R.id.btRetrySend;
      AppCompatTextView btRetrySend = ViewBindings.findChildViewById(rootView, id);
      if (btRetrySend == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      AppCompatTextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      AppCompatTextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tvValidateCodeDes;
      AppCompatTextView tvValidateCodeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvValidateCodeDes == null) {
        break missingId;
      }

      id = R.id.tvValidateCodeTitle;
      AppCompatTextView tvValidateCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvValidateCodeTitle == null) {
        break missingId;
      }

      id = R.id.verifyEditText;
      VerifyEditText verifyEditText = ViewBindings.findChildViewById(rootView, id);
      if (verifyEditText == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; if the layout root is not a
      // ConstraintLayout, this cast throws ClassCastException even though every child was found.
      return new ActivityValidateCodeBinding((ConstraintLayout) rootView, btLottieViewLoading,
          btRetrySend, btnLogin, lottieView, toolbar, tvPhoneNum, tvValidateCodeDes,
          tvValidateCodeTitle, verifyEditText);
    }
    // Example: with tv_phone_num absent, the block breaks while id holds R.id.tv_phone_num, and
    // getResourceName turns it into a name of the form package:id/tv_phone_num for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break can reach these lines, because the labeled block always ends in a return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
