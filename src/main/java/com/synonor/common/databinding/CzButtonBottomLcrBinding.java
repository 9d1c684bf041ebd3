/*
 * Binds three RoundTextView views, tv_left, tv_center and tv_right, from the cz_button_bottom_lcr
 * layout. inflate adds the layout's views straight into a parent the caller supplies and then
 * binds that parent. The binding therefore has no root of its own, and getRoot returns the parent.
 */
package com.synonor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.R;
import com.synonor.common.widget.view.widget.RoundTextView;

public final class CzButtonBottomLcrBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RoundTextView tvCenter;

  @NonNull
  public final RoundTextView tvLeft;

  @NonNull
  public final RoundTextView tvRight;

  private CzButtonBottomLcrBinding(@NonNull View rootView, @NonNull RoundTextView tvCenter,
      @NonNull RoundTextView tvLeft, @NonNull RoundTextView tvRight) {
    this.rootView = rootView;
    this.tvCenter = tvCenter;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CzButtonBottomLcrBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is inflated into it and it then serves as the root. A
    // null parent is rejected up front with a NullPointerException carrying the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the views become children of parent and bind
    // searches parent for them.
    inflater.inflate(R.layout.cz_button_bottom_lcr, parent);
    return bind(parent);
  }

  @NonNull
  public static CzButtonBottomLcrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_center;
      RoundTextView tvCenter = ViewFinder.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_left;
      RoundTextView tvLeft = ViewFinder.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      RoundTextView tvRight = ViewFinder.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // rootView is stored uncast as a View, so any container type works as the root.
      return new CzButtonBottomLcrBinding(rootView, tvCenter, tvLeft, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
