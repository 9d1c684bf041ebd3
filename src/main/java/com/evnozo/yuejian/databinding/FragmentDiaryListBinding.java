/*
 * Binds the fragment_diary_list layout's add button, title icon and toolbar spacer to typed
 * fields. inflate builds the tree and hands the root to bind. bind resolves bt_add_diary,
 * iv_title_icon and toolbar in that order, stopping at the first that is missing. The error names
 * the absent resource; once built, the binding's fields never change.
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

public final class FragmentDiaryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btAddDiary;

  @NonNull
  public final AppCompatImageView ivTitleIcon;

  /**
   * Typed as Space, so the view with ID toolbar must be a Space; any other widget type fails the
   * cast in bind.
   */
  @NonNull
  public final Space toolbar;

  private FragmentDiaryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btAddDiary, @NonNull AppCompatImageView ivTitleIcon,
      @NonNull Space toolbar) {
    this.rootView = rootView;
    this.btAddDiary = btAddDiary;
    this.ivTitleIcon = ivTitleIcon;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiaryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; the root is added to it below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_diary_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiaryListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.bt_add_diary;
      // A wrong widget type under this ID throws ClassCastException rather than taking the
      // missing-view path.
      AppCompatImageView btAddDiary = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (btAddDiary == null) {
        break missingId;
      }

      id = R.id.iv_title_icon;
      AppCompatImageView ivTitleIcon = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivTitleIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Space toolbar = (Space) ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Built only when all three lookups return non-null; the root is cast to ConstraintLayout at
      // this point.
      return new FragmentDiaryListBinding((ConstraintLayout) rootView, btAddDiary, ivTitleIcon,
          toolbar);
    }
    // For example, if only toolbar is absent, id equals R.id.toolbar here and the message ends
    // with id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
