/*
 * Binds the fragment_day_luck layout, a ConstraintLayout holding two RecyclerViews, to typed
 * fields. inflate builds the view tree and passes its root to bind. bind looks up
 * calendar_recycler_view and then recycler_view, and constructs the binding only when both are
 * present. Otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.evnozo.yuejian.R;

public final class FragmentDayLuckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView calendarRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentDayLuckBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView calendarRecyclerView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.calendarRecyclerView = calendarRecyclerView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayLuckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayLuckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_day_luck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayLuckBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.calendar_recycler_view;
      // The cast throws ClassCastException if a view with this ID exists but is not a
      // RecyclerView; only a null result takes the missing-view path.
      RecyclerView calendarRecyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (calendarRecyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root cast to ConstraintLayout happens here,
      // after the child checks.
      return new FragmentDayLuckBinding((ConstraintLayout) rootView, calendarRecyclerView,
          recyclerView);
    }
    // If calendar_recycler_view is absent, id was never advanced, so the message names that ID and
    // recycler_view is not looked up at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
