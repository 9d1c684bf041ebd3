/*
 * Binds R.layout.fragment_comment_list: a ConstraintLayout root, a toolbar and input pieces made
 * of an InputViewGroup, an edit text, a RoundConstraintLayout, a delete image and a send image.
 * bind finds six children by id in a fixed order and throws a NullPointerException naming the
 * first one absent. The root is exposed twice, through getRoot and through the public rootView
 * field, and both hold the same object.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.utils.InputViewGroup;

import views.ViewFinder;

public final class FragmentCommentListBinding implements ViewBinding {
  /**
   * The root returned by getRoot; the trailing underscore keeps it apart from the public rootView
   * field, which ends up pointing at the same view.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final InputViewGroup bottomView;

  @NonNull
  public final AppCompatEditText edText;

  @NonNull
  public final RoundConstraintLayout inputContainer;

  @NonNull
  public final AppCompatImageView ivDelete;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView sendView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentCommentListBinding(@NonNull ConstraintLayout rootView_,
      @NonNull InputViewGroup bottomView, @NonNull AppCompatEditText edText,
      @NonNull RoundConstraintLayout inputContainer, @NonNull AppCompatImageView ivDelete,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatImageView sendView,
      @NonNull Toolbar toolbar) {
    this.rootView_ = rootView_;
    this.bottomView = bottomView;
    this.edText = edText;
    this.inputContainer = inputContainer;
    this.ivDelete = ivDelete;
    this.rootView = rootView;
    this.sendView = sendView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; the inflater itself never attaches.
    View root = inflater.inflate(R.layout.fragment_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_view;
      InputViewGroup bottomView = (InputViewGroup) ViewFinder.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.edText;
      AppCompatEditText edText = (AppCompatEditText) ViewFinder.findChildViewById(rootView, id);
      if (edText == null) {
        break missingId;
      }

      id = R.id.input_container;
      RoundConstraintLayout inputContainer =
          (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // This step assigns no id and cannot fail, so a later miss still reports send_view or
      // toolbar, not the root.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.send_view;
      AppCompatImageView sendView = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (sendView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The first and sixth arguments are the same root view: the cast fills rootView_, which
      // getRoot returns, and the local rootView_ fills the public rootView field.
      return new FragmentCommentListBinding((ConstraintLayout) rootView, bottomView, edText,
          inputContainer, ivDelete, rootView_, sendView, toolbar);
    }
    // getResourceName gives the full name of the saved id, e.g. for R.id.edText when only the edit
    // text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
