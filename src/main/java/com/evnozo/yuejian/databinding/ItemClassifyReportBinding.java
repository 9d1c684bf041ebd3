/*
 * Binds the item_classify_report layout, a ConstraintLayout root with a divider view, a
 * RecyclerView and a title text. The inflate overloads inflate that layout and pass it to bind.
 * bind finds the three children in order and throws a NullPointerException naming the first absent
 * ID. The fields are final and are set only through the private constructor.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.evnozo.yuejian.R;

public final class ItemClassifyReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget with this ID satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView reportRecyclerView;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemClassifyReportBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull RecyclerView reportRecyclerView, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.reportRecyclerView = reportRecyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassifyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassifyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps layout params from parent. attachToParent true then
    // calls addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_classify_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassifyReportBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each step stores its ID before the lookup, so a null result leaves the block with the right
    // ID for the message.
    missingId: {
      id = R.id.line;
      View line = ViewFinder.findView(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.reportRecyclerView;
      RecyclerView reportRecyclerView = ViewFinder.findView(rootView, id);
      if (reportRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewFinder.findView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all three lookups. A different root type raises
      // ClassCastException, not the missing-view message.
      return new ItemClassifyReportBinding((ConstraintLayout) rootView, line, reportRecyclerView,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
