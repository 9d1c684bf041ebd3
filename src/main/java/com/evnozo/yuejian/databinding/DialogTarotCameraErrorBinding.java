/*
 * Binds the views of the dialog_tarot_camera_error layout to typed fields, so callers reach them
 * without repeated lookups. A binding comes from inflate, which inflates the layout, optionally
 * attaches it to a parent and hands the root to bind, or from bind directly on a root that is
 * already inflated. bind resolves eight child views by ID and casts each to its widget type before
 * calling the private constructor, so every public field of a finished binding is non-null.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

import views.ViewFinder;

public final class DialogTarotCameraErrorBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundFrameLayout guideRecord1;

  @NonNull
  public final RoundFrameLayout guideRecord2;

  @NonNull
  public final RoundFrameLayout guideRecord3;

  @NonNull
  public final RoundFrameLayout guideRecord4;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final RoundTextView tvStartAnew;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleDes;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   */
  private DialogTarotCameraErrorBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundFrameLayout guideRecord1, @NonNull RoundFrameLayout guideRecord2,
      @NonNull RoundFrameLayout guideRecord3, @NonNull RoundFrameLayout guideRecord4,
      @NonNull AppCompatTextView tvCancel, @NonNull RoundTextView tvStartAnew,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTitleDes) {
    this.rootView = rootView;
    this.guideRecord1 = guideRecord1;
    this.guideRecord2 = guideRecord2;
    this.guideRecord3 = guideRecord3;
    this.guideRecord4 = guideRecord4;
    this.tvCancel = tvCancel;
    this.tvStartAnew = tvStartAnew;
    this.tvTitle = tvTitle;
    this.tvTitleDes = tvTitleDes;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTarotCameraErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places the root itself, for example
    // as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTarotCameraErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so that LayoutInflater returns the layout root itself rather
    // than the parent. Attaching is done separately below, and a true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_tarot_camera_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTarotCameraErrorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in an exception naming its ID.
    int id;
    // A break jumps past the return to the throw with id still holding the last ID tried. If
    // tvCancel is missing, id is R.id.tvCancel and the message names that view.
    missingId: {
      id = R.id.guideRecord1;
      RoundFrameLayout guideRecord1 = (RoundFrameLayout) ViewFinder.find(rootView, id);
      if (guideRecord1 == null) {
        break missingId;
      }

      id = R.id.guideRecord2;
      RoundFrameLayout guideRecord2 = (RoundFrameLayout) ViewFinder.find(rootView, id);
      if (guideRecord2 == null) {
        break missingId;
      }

      id = R.id.guideRecord3;
      RoundFrameLayout guideRecord3 = (RoundFrameLayout) ViewFinder.find(rootView, id);
      if (guideRecord3 == null) {
        break missingId;
      }

      id = R.id.guideRecord4;
      RoundFrameLayout guideRecord4 = (RoundFrameLayout) ViewFinder.find(rootView, id);
      if (guideRecord4 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvStartAnew;
      RoundTextView tvStartAnew = (RoundTextView) ViewFinder.find(rootView, id);
      if (tvStartAnew == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleDes;
      AppCompatTextView tvTitleDes = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvTitleDes == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a RoundConstraintLayout; a root of
      // any other type throws ClassCastException here.
      return new DialogTarotCameraErrorBinding((RoundConstraintLayout) rootView, guideRecord1,
          guideRecord2, guideRecord3, guideRecord4, tvCancel, tvStartAnew, tvTitle, tvTitleDes);
    }
    // getResourceName gives the full package:type/entry form of the ID, which is clearer in the
    // exception message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
