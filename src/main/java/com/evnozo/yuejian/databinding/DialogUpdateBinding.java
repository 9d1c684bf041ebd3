/*
 * Gives typed access to the views of the dialog_update layout, so callers avoid repeated lookups.
 * An inflate overload inflates R.layout.dialog_update and passes the new root to bind. Callers
 * that already have an inflated tree can call bind directly. bind resolves eleven child views in a
 * fixed order, then either builds an instance holding all of them or throws on the first one it
 * cannot resolve. The root is kept private and exposed through getRoot, which the ViewBinding
 * interface requires.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.appupdate.dialog.ProgressView;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgTitle;

  @NonNull
  public final RoundTextView btnUpdate;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final RoundTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup has returned non-null. That makes the public final fields safe to use without null
   * checks.
   */
  private DialogUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgTitle, @NonNull RoundTextView btnUpdate,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageButton ibClose,
      @NonNull AppCompatImageView ivBg, @NonNull LinearLayout progressContainer,
      @NonNull ProgressView progressView, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView tvDescription, @NonNull RoundTextView tvTitle,
      @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.bgTitle = bgTitle;
    this.btnUpdate = btnUpdate;
    this.constraintLayout = constraintLayout;
    this.ibClose = ibClose;
    this.ivBg = ivBg;
    this.progressContainer = progressContainer;
    this.progressView = progressView;
    this.scrollView = scrollView;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root has no parent to resolve its layout
   * attributes against. The caller must size or attach it later.
   */
  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so LayoutInflater can build layout params
    // from the parent without adding the view. This call then returns the inflated root, not the
    // parent, and bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each break leaves this labeled block and jumps straight to the throw below. Only a run in
    // which all eleven lookups succeed reaches the return inside the block.
    missingId: {
      // These IDs are raw integer literals rather than R.id constants. The only way to tell which
      // view is missing is the resource name looked up when the check fails.
      id = 2131427537;
      AppCompatImageView bgTitle = ViewFinder.find(rootView, id);
      if (bgTitle == null) {
        break missingId;
      }

      id = 2131427685;
      RoundTextView btnUpdate = ViewFinder.find(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = 2131427751;
      ConstraintLayout constraintLayout = ViewFinder.find(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = 2131428055;
      ImageButton ibClose = ViewFinder.find(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = 2131428333;
      AppCompatImageView ivBg = ViewFinder.find(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = 2131428657;
      LinearLayout progressContainer = ViewFinder.find(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = 2131428668;
      ProgressView progressView = ViewFinder.find(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = 2131428821;
      ScrollView scrollView = ViewFinder.find(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131429639;
      AppCompatTextView tvDescription = ViewFinder.find(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = 2131429660;
      RoundTextView tvTitle = ViewFinder.find(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131429663;
      AppCompatTextView tvVersion = ViewFinder.find(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new DialogUpdateBinding((ConstraintLayout) rootView, bgTitle, btnUpdate,
          constraintLayout, ibClose, ivBg, progressContainer, progressView, scrollView,
          tvDescription, tvTitle, tvVersion);
    }
    // id still holds the literal of the lookup that failed. For example, if the first ten views
    // resolve and only the last one is missing, id holds the final literal, and that resource's
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException, so a caller is not forced to
    // handle a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
