/*
 * Binds the activity_scene_list layout to a ConstraintLayout root and four children: a
 * FrameLayout, a Toolbar and two text views. inflate builds the tree, optionally attaches it and
 * delegates to bind, which checks each ID in turn and throws on the first one it cannot find.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class ActivitySceneListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvSceneListSubtitle;

  @NonNull
  public final RoundTextView tvSceneListTitle;

  /**
   * Private; bind is the single entry point and supplies only non-null views.
   */
  private ActivitySceneListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvSceneListSubtitle, @NonNull RoundTextView tvSceneListTitle) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.tvSceneListSubtitle = tvSceneListSubtitle;
    this.tvSceneListTitle = tvSceneListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so XML root layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot=false keeps the returned view as the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_scene_list, parent, false);
    // Requires a non-null parent when true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneListBinding bind(@NonNull View rootView) {
    // Tracks the current ID for the failure message.
    int id;
    missingId: {
      id = R.id.fragment_container;
      // If fragment_container is missing, binding stops here and toolbar and the text views are
      // not checked.
      FrameLayout fragmentContainer = (FrameLayout) ViewFinder.find(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewFinder.find(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_scene_list_subtitle;
      AppCompatTextView tvSceneListSubtitle = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvSceneListSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_scene_list_title;
      // tv_scene_list_title must be a RoundTextView even though the subtitle is an
      // AppCompatTextView.
      RoundTextView tvSceneListTitle = (RoundTextView) ViewFinder.find(rootView, id);
      if (tvSceneListTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivitySceneListBinding((ConstraintLayout) rootView, fragmentContainer, toolbar,
          tvSceneListSubtitle, tvSceneListTitle);
    }
    // Resolves the numeric ID to its "package:id/name" text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
