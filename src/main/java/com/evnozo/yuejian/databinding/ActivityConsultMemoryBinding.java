/*
 * Gives typed access to the views of the memory consult screen, built from
 * R.layout.activity_consult_memory. Both inflate overloads produce a detached layout root,
 * optionally add it to a parent, and then call bind. bind looks up four child views by id in order
 * and builds the binding. The first id that is not found ends the process with a
 * NullPointerException carrying its resource name.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.evnozo.yuejian.R;

/**
 * Constructed only by bind, so all five views are present once an instance exists.
 */
public final class ActivityConsultMemoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btMemoryMore;

  /**
   * A plain FrameLayout that acts as a container. Content put inside it is not part of this
   * binding.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvMemoryTitle;

  /**
   * Takes the views already resolved by bind and stores them unchanged.
   */
  private ActivityConsultMemoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btMemoryMore, @NonNull FrameLayout fragmentContainer,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvMemoryTitle) {
    this.rootView = rootView;
    this.btMemoryMore = btMemoryMore;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.tvMemoryTitle = tvMemoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), so the result is not yet attached to any parent.
   */
  @NonNull
  public static ActivityConsultMemoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root, which bind expects. Attaching is handled by
    // the next step.
    View root = inflater.inflate(R.layout.activity_consult_memory, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this layout, which must be a ConstraintLayout.
   */
  @NonNull
  public static ActivityConsultMemoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Exiting through break skips construction, and id then identifies the failing lookup.
    // Example: if only tvMemoryTitle is missing, the first three succeed and the message names
    // tvMemoryTitle.
    missingId: {
      id = R.id.btMemoryMore;
      AppCompatTextView btMemoryMore = ViewFinder.findChildViewById(rootView, id);
      if (btMemoryMore == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewFinder.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMemoryTitle;
      AppCompatTextView tvMemoryTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvMemoryTitle == null) {
        break missingId;
      }

      // Reached only if all four lookups returned non-null.
      return new ActivityConsultMemoryBinding((ConstraintLayout) rootView, btMemoryMore,
          fragmentContainer, toolbar, tvMemoryTitle);
    }
    // The message carries the resource name, not the raw number, so the failing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
