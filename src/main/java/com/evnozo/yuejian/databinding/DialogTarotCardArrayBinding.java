/*
 * Wraps the dialog_tarot_card_array layout in typed view references. inflate builds the view tree
 * and passes its root to bind. bind looks up each required child by id and throws on the first one
 * it cannot find. The instance holds the root, a close image, a title text and a ViewStub. The
 * stub is only exposed here and is never inflated by this code.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.evnozo.yuejian.R;

public final class DialogTarotCardArrayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Holds the same ConstraintLayout object as rootView_, because bind passes the cast root into
   * both constructor slots, so this field and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewStub viewStubCardArray;

  private DialogTarotCardArrayBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatImageView ivClose, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvTitle, @NonNull ViewStub viewStubCardArray) {
    this.rootView_ = rootView_;
    this.ivClose = ivClose;
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.viewStubCardArray = viewStubCardArray;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogTarotCardArrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params even when attachToParent is false. When it is true, parent must
   * be non-null because addView is called on it directly.
   */
  @NonNull
  public static DialogTarotCardArrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tarot_card_array, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTarotCardArrayBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the return and reaches the throw below, with id still holding the lookup
    // that failed.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewFinder.findView(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // This cast runs only after iv_close is found, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than the missing-view error.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_stub_card_array;
      ViewStub viewStubCardArray = (ViewStub) ViewFinder.findView(rootView, id);
      if (viewStubCardArray == null) {
        break missingId;
      }

      return new DialogTarotCardArrayBinding((ConstraintLayout) rootView, ivClose,
          rootView_, tvTitle, viewStubCardArray);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
