/*
 * Gives typed access to the views of the layout R.layout.fragment_sms_login: a ConstraintLayout
 * root and nine required children, including a Lottie animation view, a ClearEditText and a
 * checkbox. Each inflate overload inflates without attaching, optionally adds the root to the
 * parent, then calls bind. bind looks up each child in order and builds the binding only when none
 * is missing; otherwise it throws with the name of the first missing ID.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.airbnb.lottie.LottieAnimationView;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.common.widget.view.widget.clearEditText.ClearEditText;
import com.evnozo.yuejian.R;

public final class FragmentSmsLoginBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind's cast means the layout's root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView btLottieViewLoading;

  @NonNull
  public final ClearEditText etAccount;

  @NonNull
  public final ConstraintLayout loginAgreement;

  @NonNull
  public final AppCompatTextView loginDes;

  @NonNull
  public final AppCompatTextView loginSmsTitle;

  @NonNull
  public final CheckBox rbSelect;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final RoundTextView tvRegion;

  private FragmentSmsLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView btLottieViewLoading, @NonNull ClearEditText etAccount,
      @NonNull ConstraintLayout loginAgreement, @NonNull AppCompatTextView loginDes,
      @NonNull AppCompatTextView loginSmsTitle, @NonNull CheckBox rbSelect,
      @NonNull TextView tvAgreement, @NonNull AppCompatTextView tvNext,
      @NonNull RoundTextView tvRegion) {
    this.rootView = rootView;
    this.btLottieViewLoading = btLottieViewLoading;
    this.etAccount = etAccount;
    this.loginAgreement = loginAgreement;
    this.loginDes = loginDes;
    this.loginSmsTitle = loginSmsTitle;
    this.rbSelect = rbSelect;
    this.tvAgreement = tvAgreement;
    this.tvNext = tvNext;
    this.tvRegion = tvRegion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the result is detached and has no layout params taken from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself even when a
    // parent is supplied for layout params.
    View root = inflater.inflate(R.layout.fragment_sms_login, parent, false);
    // Calling with attachToParent true and a null parent fails here, so a parent is required
    // whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsLoginBinding bind(@NonNull View rootView) {
    // Records the ID being searched so that the code after the block can report which view was
    // missing.
    int id;
    // A break leaves this block without reaching the return, so the only way past the block is the
    // throw.
    missingId: {
      id = R.id.btLottieViewLoading;
      LottieAnimationView btLottieViewLoading = (LottieAnimationView) ViewFinder.findChildViewById(rootView, id);
      if (btLottieViewLoading == null) {
        break missingId;
      }

      id = R.id.etAccount;
      ClearEditText etAccount = (ClearEditText) ViewFinder.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.loginAgreement;
      ConstraintLayout loginAgreement = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (loginAgreement == null) {
        break missingId;
      }

      id = R.id.loginDes;
      AppCompatTextView loginDes = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (loginDes == null) {
        // Lookups stop at the first null. For example, if btLottieViewLoading, etAccount and
        // loginAgreement are found but loginDes is not, the exception names R.id.loginDes, and
        // loginSmsTitle onward are never searched.
        break missingId;
      }

      id = R.id.loginSmsTitle;
      AppCompatTextView loginSmsTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (loginSmsTitle == null) {
        break missingId;
      }

      id = R.id.rbSelect;
      CheckBox rbSelect = (CheckBox) ViewFinder.findChildViewById(rootView, id);
      if (rbSelect == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      // Cast to plain TextView, so any TextView subclass in the layout is accepted for this entry.
      TextView tvAgreement = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvNext;
      AppCompatTextView tvNext = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvRegion;
      RoundTextView tvRegion = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      // Runs only when all nine views were found. A root that is not a ConstraintLayout causes a
      // ClassCastException at this cast.
      return new FragmentSmsLoginBinding((ConstraintLayout) rootView, btLottieViewLoading,
          etAccount, loginAgreement, loginDes, loginSmsTitle, rbSelect, tvAgreement, tvNext,
          tvRegion);
    }
    // Maps the failing integer ID to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps every public field of a returned binding non-null, as the annotations
    // declare.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
