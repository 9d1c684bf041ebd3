/*
 * Binds the views of the fragment_consult_memory_overview layout to typed fields so callers reach
 * them without repeated lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up the status include, the recycler view and the refresh layout by ID, in that
 * order, and builds the binding only when all three are found. The fields are set once in the
 * private constructor and never reassigned.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evnozo.yuejian.R;

public final class FragmentConsultMemoryOverviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so a layout with a different
   * root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding made from the included view rather than the raw view, so the include's
   * children are reached through it.
   */
  @NonNull
  public final ItemConsultMemoryDisabledStatusBinding memoryDisabledStatus;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshSmart;

  private FragmentConsultMemoryOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemConsultMemoryDisabledStatusBinding memoryDisabledStatus,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshSmart) {
    this.rootView = rootView;
    this.memoryDisabledStatus = memoryDisabledStatus;
    this.recyclerView = recyclerView;
    this.refreshSmart = refreshSmart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsultMemoryOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsultMemoryOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params without
    // adding the view; addView runs afterwards, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_consult_memory_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsultMemoryOverviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.memory_disabled_status;
      View memoryDisabledStatus = ViewFinder.findChildViewById(rootView, id);
      if (memoryDisabledStatus == null) {
        break missingId;
      }
      // The included view is wrapped before the remaining lookups, so this nested bind runs even
      // if a later view turns out to be missing.
      ItemConsultMemoryDisabledStatusBinding binding_memoryDisabledStatus = ItemConsultMemoryDisabledStatusBinding.bind(memoryDisabledStatus);

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_smart;
      SmartRefreshLayout refreshSmart = (SmartRefreshLayout) ViewFinder.findChildViewById(rootView, id);
      if (refreshSmart == null) {
        break missingId;
      }

      return new FragmentConsultMemoryOverviewBinding((ConstraintLayout) rootView,
          binding_memoryDisabledStatus, recyclerView, refreshSmart);
    }
    // id still holds the last ID tried, so if recycler_view was absent the message names that
    // resource in package:type/entry form, ending in id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
