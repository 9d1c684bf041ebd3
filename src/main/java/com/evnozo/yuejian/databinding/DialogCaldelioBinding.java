/*
 * Binds the dialog_caldelio layout: inflate() inflates it and passes the root to bind(), which
 * looks up the container, close icon and title in that order and builds the binding, or throws
 * naming the first one missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.evnozo.yuejian.R;

/**
 * Typed references for dialog_caldelio: the root, a FrameLayout container, the close icon and the
 * title.
 */
public final class DialogCaldelioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout dialogFrameContainer;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogCaldelioBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout dialogFrameContainer, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.dialogFrameContainer = dialogFrameContainer;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaldelioBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is created detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaldelioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; with attachToParent true it must be non-null, since
    // addView below is then called on it.
    View root = inflater.inflate(R.layout.dialog_caldelio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaldelioBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break skips the return and id names the failing view; for example a
    // missing iv_close, after the container was found, reports iv_close and leaves tv_title
    // unchecked.
    missingId: {
      id = R.id.dialog_frame_container;
      FrameLayout dialogFrameContainer = (FrameLayout) ViewFinder.findChildView(rootView, id);
      if (dialogFrameContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewFinder.findChildView(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout for this cast to succeed.
      return new DialogCaldelioBinding((ConstraintLayout) rootView, dialogFrameContainer, ivClose,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
