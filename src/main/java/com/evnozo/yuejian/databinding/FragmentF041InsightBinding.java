/*
 * Wraps the fragment_f041_insight layout, a FrameLayout whose single required child is an
 * F041PageView, in a binding object. inflate produces the view tree and passes the root to bind.
 * bind checks for the f041_page child and returns the binding, or throws a NullPointerException
 * carrying the resource name when that child is absent.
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

import com.evnozo.yuejian.R;
import com.evnozo.yuejian.insight.f041.F041PageView;

public final class FragmentF041InsightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as F041PageView, so the view with ID f041_page must be that class or a subclass for the
   * cast in bind to succeed.
   */
  @NonNull
  public final F041PageView f041Page;

  private FragmentF041InsightBinding(@NonNull FrameLayout rootView,
      @NonNull F041PageView f041Page) {
    this.rootView = rootView;
    this.f041Page = f041Page;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentF041InsightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentF041InsightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens through addView below, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_f041_insight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentF041InsightBinding bind(@NonNull View rootView) {
    // Reports the ID of the view if it is missing.
    int id;
    missingId: {
      id = R.id.f041_page;
      F041PageView f041Page = (F041PageView) ViewFinder.findChildViewById(rootView, id);
      if (f041Page == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root is another type fails here with
      // ClassCastException.
      return new FragmentF041InsightBinding((FrameLayout) rootView, f041Page);
    }
    // With only one lookup, id here is always R.id.f041_page.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
