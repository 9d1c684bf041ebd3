/*
 * Binds the item_record_continuity_divider layout: a ConstraintLayout root with two line views and
 * a divider text. inflate creates the root, optionally adds it to a parent, and passes it to bind.
 * bind fetches the three required children and either builds the binding or throws with the
 * resource name of the first one whose lookup returned null.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.evnozo.yuejian.R;

/**
 * Unlike the dialogue bindings, this one keeps the root only in the private rootView field and
 * exposes it through getRoot; there is no public root field.
 */
public final class ItemRecordContinuityDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View leftLine;

  @NonNull
  public final View rightLine;

  @NonNull
  public final AppCompatTextView tvDivider;

  private ItemRecordContinuityDividerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View leftLine, @NonNull View rightLine, @NonNull AppCompatTextView tvDivider) {
    this.rootView = rootView;
    this.leftLine = leftLine;
    this.rightLine = rightLine;
    this.tvDivider = tvDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordContinuityDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordContinuityDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned View is the divider root itself; when attachToParent is
    // true, the next line adds it to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_record_continuity_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordContinuityDividerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.leftLine;
      // No cast is applied, so any View type under leftLine or rightLine is accepted. Only
      // tvDivider must be an AppCompatTextView.
      View leftLine = ViewFinder.find(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.rightLine;
      View rightLine = ViewFinder.find(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.tvDivider;
      AppCompatTextView tvDivider = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException, not the missing-view error.
      return new ItemRecordContinuityDividerBinding((ConstraintLayout) rootView, leftLine, rightLine,
          tvDivider);
    }
    // The id still holds the lookup that broke out, so the message names that view's resource
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
