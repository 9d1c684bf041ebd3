/*
 * Binds item_home_scene: a title, a RecyclerView, and a btSceneMore child whose subtree is wrapped
 * in a ViewSectionMoreBinding. bind finds btSceneMore first and binds it right away, then finds
 * the list and the title. It returns only when all three are present and the nested bind has
 * succeeded.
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

public final class ItemHomeSceneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding for the btSceneMore subtree, not the raw view.
   */
  @NonNull
  public final ViewSectionMoreBinding btSceneMore;

  @NonNull
  public final RecyclerView sceneRecyclerView;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemHomeSceneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewSectionMoreBinding btSceneMore, @NonNull RecyclerView sceneRecyclerView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btSceneMore = btSceneMore;
    this.sceneRecyclerView = sceneRecyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params, because attach is false. Attaching happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSceneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btSceneMore;
      // Looked up as a plain View because ViewSectionMoreBinding.bind receives a View.
      View btSceneMore = ViewFinder.find(rootView, id);
      if (btSceneMore == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind leaves this method before scene_recycler_view and
      // tv_title are looked up.
      ViewSectionMoreBinding binding_btSceneMore = ViewSectionMoreBinding.bind(btSceneMore);

      id = R.id.scene_recycler_view;
      RecyclerView sceneRecyclerView = ViewFinder.find(rootView, id);
      if (sceneRecyclerView == null) {
        break missingId;
      }

      // Example: if tv_title is absent, id is R.id.tv_title when the break happens, and the
      // message names it.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewFinder.find(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHomeSceneBinding((ConstraintLayout) rootView, binding_btSceneMore,
          sceneRecyclerView, tvTitle);
    }
    // Covers only null lookups in this layout. Exceptions from the nested bind reach the caller
    // directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
