/*
 * Binds the fragment_insight layout, a ConstraintLayout root with a title icon and a Space named
 * toolbar, to typed final fields. inflate builds the tree and passes its root to bind, which looks
 * up both ids in order and throws a NullPointerException naming the first that is missing; the
 * root itself is only cast, at construction.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.evnozo.yuejian.R;

public final class FragmentInsightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTitleIcon;

  /**
   * A Space takes up layout room but draws nothing, so this field serves for sizing or
   * positioning, not for toolbar calls.
   */
  @NonNull
  public final Space toolbar;

  private FragmentInsightBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTitleIcon, @NonNull Space toolbar) {
    this.rootView = rootView;
    this.ivTitleIcon = ivTitleIcon;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_insight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_title_icon;
      AppCompatImageView ivTitleIcon = ViewFinder.findViewById(rootView, id);
      if (ivTitleIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Space toolbar = ViewFinder.findViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a root of another type gets
      // ClassCastException rather than the missing-view message.
      return new FragmentInsightBinding((ConstraintLayout) rootView, ivTitleIcon, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
