/*
 * Binds the item_scene_group layout: a ConstraintLayout root with a plain divider View, a
 * RecyclerView of scenes and a category text view. inflate passes the new root to bind. bind finds
 * the three children by id in that order and throws a NullPointerException naming the first one it
 * cannot find.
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

import views.ViewFinder;

import com.evnozo.yuejian.R;

public final class ItemSceneGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View type, so the layout may use any view class for the divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView sceneRecyclerView;

  @NonNull
  public final AppCompatTextView tvCategory;

  private ItemSceneGroupBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull RecyclerView sceneRecyclerView, @NonNull AppCompatTextView tvCategory) {
    this.rootView = rootView;
    this.divider = divider;
    this.sceneRecyclerView = sceneRecyclerView;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the item root. Attaching happens by hand below,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_scene_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewFinder.find(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.scene_recycler_view;
      RecyclerView sceneRecyclerView = (RecyclerView) ViewFinder.find(rootView, id);
      if (sceneRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_category;
      AppCompatTextView tvCategory = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      return new ItemSceneGroupBinding((ConstraintLayout) rootView, divider, sceneRecyclerView,
          tvCategory);
    }
    // getResourceName converts the int left in id into a package:id/name string. For a missing
    // tv_category, the message ends in id/tv_category.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
