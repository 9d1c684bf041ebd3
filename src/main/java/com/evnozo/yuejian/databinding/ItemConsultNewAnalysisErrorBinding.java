/*
 * Gives typed access to the item_consult_new_analysis_error layout: an icon, an error text and a
 * title under a RoundConstraintLayout root. The root is also exposed as the public rootView field.
 * inflate hands the new tree to bind, which resolves the three child IDs and casts the root, then
 * returns the binding or throws for the first missing ID.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.evnozo.yuejian.R;

public final class ItemConsultNewAnalysisErrorBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that the public rootView field holds.
   */
  @NonNull
  private final RoundConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Holds the root view itself, not a looked-up child, so callers can reach the root both here and
   * through getRoot.
   */
  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemConsultNewAnalysisErrorBinding(@NonNull RoundConstraintLayout root,
      @NonNull AppCompatImageView ivIcon, @NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatTextView tvError, @NonNull AppCompatTextView tvTitle) {
    this.root = root;
    this.ivIcon = ivIcon;
    this.rootView = rootView;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemConsultNewAnalysisErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultNewAnalysisErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned View as this layout's root, which bind requires.
    View root = inflater.inflate(R.layout.item_consult_new_analysis_error, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultNewAnalysisErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewFinder.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root needs no ID lookup, because it is the passed view cast to RoundConstraintLayout.
      // The cast runs only after ivIcon is found, so a wrong root type throws ClassCastException
      // at this point instead of a missing-ID error.
      RoundConstraintLayout rootView1 = (RoundConstraintLayout) rootView;

      id = R.id.tvError;
      AppCompatTextView tvError = ViewFinder.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the private root and once as rootView1 for
      // the public field.
      return new ItemConsultNewAnalysisErrorBinding((RoundConstraintLayout) rootView, ivIcon,
          rootView1, tvError, tvTitle);
    }
    // id is whatever was last assigned: ivIcon, tvError or tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
