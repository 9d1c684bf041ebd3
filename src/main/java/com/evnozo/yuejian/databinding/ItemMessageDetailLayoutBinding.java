/*
 * Holds typed references to the three required children of item_message_detail_layout: a
 * RecyclerView, a DividerView and a title text view. The root is a RoundConstraintLayout. inflate
 * builds the layout and passes its root to bind. bind resolves the children in order and builds
 * the instance only when none is missing; otherwise it throws with the resource name of the first
 * missing id.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.utils.DividerView;

public final class ItemMessageDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * Only located here; the caller must set any adapter and layout manager itself.
   */
  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final DividerView dividerView;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemMessageDetailLayoutBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RecyclerView contentRecyclerView, @NonNull DividerView dividerView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.contentRecyclerView = contentRecyclerView;
    this.dividerView = dividerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the layout's root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflate call, so the returned view is the layout's own root. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_message_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageDetailLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.content_recyclerView;
      RecyclerView contentRecyclerView = ViewFinder.findViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.divider_view;
      DividerView dividerView = ViewFinder.findViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewFinder.findViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs after the three lookups succeed; a root of another class throws
      // ClassCastException here.
      return new ItemMessageDetailLayoutBinding((RoundConstraintLayout) rootView, contentRecyclerView, dividerView, tvTitle);
    }
    // Reached only through a break. id names the first failed lookup, so a missing divider_view
    // after a found content_recyclerView yields a message ending in id/divider_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
