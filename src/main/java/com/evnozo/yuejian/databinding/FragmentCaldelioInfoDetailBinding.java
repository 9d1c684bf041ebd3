/*
 * Wraps a ConstraintLayout root and the single image view it must contain. inflate creates the
 * layout, optionally adds it to parent, and hands it to bind, which fails fast with the resource
 * name of fab if that child is not found, or with ClassCastException if it or the root has another
 * type.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evnozo.yuejian.R;

import views.ViewFinder;

/**
 * Binds R.layout.fragment_caldelio_info_detail; its one required child is fab.
 */
public final class FragmentCaldelioInfoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView fab;

  private FragmentCaldelioInfoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView fab) {
    this.rootView = rootView;
    this.fab = fab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaldelioInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaldelioInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params but the view is not attached here; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_caldelio_info_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaldelioInfoDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view.
    int id;
    // The labeled block has a single exit here, taken only when fab is null; otherwise the binding
    // is returned from inside it.
    missingId: {
      id = R.id.fab;
      AppCompatImageView fab = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      return new FragmentCaldelioInfoDetailBinding((ConstraintLayout) rootView, fab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
