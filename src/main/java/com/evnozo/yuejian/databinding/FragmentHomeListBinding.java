/*
 * Binds the fragment_home_list layout, a FrameLayout root holding an EdgeFadeRecyclerView and a
 * SmartRefreshLayout, to typed final fields. inflate creates the layout and passes its root to
 * bind, and bind checks the two child ids in order and throws a NullPointerException naming the
 * first one that is missing.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.utils.EdgeFadeRecyclerView;

public final class FragmentHomeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the private rootView and getRoot(); bind fills it by casting the root, not by
   * an id lookup.
   */
  @NonNull
  public final FrameLayout listRootView;

  @NonNull
  public final EdgeFadeRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshSmart;

  private FragmentHomeListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout listRootView, @NonNull EdgeFadeRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshSmart) {
    this.rootView = rootView;
    this.listRootView = listRootView;
    this.recyclerView = recyclerView;
    this.refreshSmart = refreshSmart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_list, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a FrameLayout throws ClassCastException at
      // once, before either id is checked.
      FrameLayout listRootView = (FrameLayout) rootView;

      id = R.id.recyclerView;
      EdgeFadeRecyclerView recyclerView = ViewFinder.findViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_smart;
      SmartRefreshLayout refreshSmart = ViewFinder.findViewById(rootView, id);
      if (refreshSmart == null) {
        break missingId;
      }

      return new FragmentHomeListBinding((FrameLayout) rootView, listRootView, recyclerView,
          refreshSmart);
    }
    // id still holds whichever lookup broke out, so the message names recyclerView's or
    // refresh_smart's id as the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
