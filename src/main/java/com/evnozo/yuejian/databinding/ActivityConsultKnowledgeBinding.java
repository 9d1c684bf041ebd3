/*
 * Gives typed access to the views of the knowledge consult screen, built from
 * R.layout.activity_consult_knowledge. inflate creates the tree detached, optionally adds it to a
 * parent, and always ends in bind. bind resolves six child views by id and passes them with the
 * root into a private constructor. A missing id ends bind with a NullPointerException naming that
 * id, so callers either get a complete binding or none.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.evnozo.yuejian.R;

/**
 * Can be built only through bind, so every public field is non-null for the binding's lifetime.
 */
public final class ActivityConsultKnowledgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgToolbar;

  @NonNull
  public final RoundFrameLayout bgToolbarBottom;

  @NonNull
  public final AppCompatImageView ivBottomBackground;

  @NonNull
  public final AppCompatImageView ivTopBackground;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Assigns the fields in the same order bind resolves them. The constructor performs no
   * validation of its own.
   */
  private ActivityConsultKnowledgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgToolbar, @NonNull RoundFrameLayout bgToolbarBottom,
      @NonNull AppCompatImageView ivBottomBackground, @NonNull AppCompatImageView ivTopBackground,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bgToolbar = bgToolbar;
    this.bgToolbarBottom = bgToolbarBottom;
    this.ivBottomBackground = ivBottomBackground;
    this.ivTopBackground = ivTopBackground;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /**
   * The root is what a host hands to setContentView or attaches elsewhere.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, which leaves the tree for the caller to attach.
   */
  @NonNull
  public static ActivityConsultKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, the inflater returns the layout root itself. The parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_consult_knowledge, parent, false);
    // A true flag needs a non-null parent, because the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a ConstraintLayout, or the cast at the end fails.
   */
  @NonNull
  public static ActivityConsultKnowledgeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any break skips the return below, leaving id on the first lookup that returned null.
    missingId: {
      id = R.id.bgToolbar;
      AppCompatImageView bgToolbar = ViewFinder.findChildViewById(rootView, id);
      if (bgToolbar == null) {
        break missingId;
      }

      id = R.id.bgToolbarBottom;
      RoundFrameLayout bgToolbarBottom = ViewFinder.findChildViewById(rootView, id);
      if (bgToolbarBottom == null) {
        break missingId;
      }

      id = R.id.ivBottomBackground;
      AppCompatImageView ivBottomBackground = ViewFinder.findChildViewById(rootView, id);
      if (ivBottomBackground == null) {
        break missingId;
      }

      id = R.id.ivTopBackground;
      AppCompatImageView ivTopBackground = ViewFinder.findChildViewById(rootView, id);
      if (ivTopBackground == null) {
        break missingId;
      }

      // The RecyclerView is handed out without an adapter or layout manager. Whatever uses it sets
      // those up.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed.
      return new ActivityConsultKnowledgeBinding((ConstraintLayout) rootView, bgToolbar,
          bgToolbarBottom, ivBottomBackground, ivTopBackground, recyclerView, toolbar);
    }
    // Turns the int id into its resource name for the message, for example package:id/toolbar when
    // the toolbar lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
