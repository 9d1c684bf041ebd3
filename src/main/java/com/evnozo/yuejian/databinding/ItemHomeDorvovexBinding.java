/*
 * Wraps the inflated item_home_dorvovex layout so callers reach its list and title views as typed
 * fields instead of repeated lookups. Both inflate overloads inflate the layout and pass the new
 * root to bind, which finds both children, casts them and the root, and builds the instance.
 * Callers can also call bind directly on a root that was inflated elsewhere.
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

import com.evnozo.yuejian.R;

import views.ViewFinder;

/**
 * Holds typed references to the children of item_home_dorvovex. Every field is set once in the
 * private constructor and never reassigned.
 */
public final class ItemHomeDorvovexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView reportRecyclerView;

  @NonNull
  public final AppCompatTextView tvSectionTitle;

  private ItemHomeDorvovexBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView reportRecyclerView, @NonNull AppCompatTextView tvSectionTitle) {
    this.rootView = rootView;
    this.reportRecyclerView = reportRecyclerView;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDorvovexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDorvovexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's layout params
    // from the parent without adding it; the add below happens only when asked, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_dorvovex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDorvovexBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A break leaves this block with id still holding the child that was not found, so the code
    // after it names exactly that one.
    missingId: {
      id = R.id.reportRecyclerView;
      RecyclerView reportRecyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (reportRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      AppCompatTextView tvSectionTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ItemHomeDorvovexBinding((ConstraintLayout) rootView, reportRecyclerView,
          tvSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
