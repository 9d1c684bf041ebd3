/*
 * Binds the item_start_chart_list layout, whose root is itself a RoundConstraintLayout, to typed
 * fields for its avatar and three text views. The inflate overloads build the tree and pass the
 * root to bind; bind finds the four children by id and constructs the binding only when all are
 * present, otherwise it throws naming the first missing id.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;

import views.ViewFinder;

public final class ItemStartChartListBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root and stores it under both fields, so it is
   * reachable both here and through getRoot.
   */
  @NonNull
  public final RoundConstraintLayout itemView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvRelationTag;

  @NonNull
  public final AppCompatTextView tvStartInfo;

  private ItemStartChartListBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout itemView, @NonNull RoundedImageView ivAvatar,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvRelationTag,
      @NonNull AppCompatTextView tvStartInfo) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvRelationTag = tvRelationTag;
    this.tvStartInfo = tvStartInfo;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStartChartListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStartChartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so bind always receives this layout's root and
    // never the parent.
    View root = inflater.inflate(R.layout.item_start_chart_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStartChartListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // instead of the missing-view error.
      RoundConstraintLayout itemView = (RoundConstraintLayout) rootView;

      // Checked in order iv_avatar, tv_name, tv_relation_tag, tv_start_info; the first null breaks
      // out with id left on that view.
      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = (RoundedImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_relation_tag;
      AppCompatTextView tvRelationTag = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvRelationTag == null) {
        break missingId;
      }

      id = R.id.tv_start_info;
      AppCompatTextView tvStartInfo = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvStartInfo == null) {
        break missingId;
      }

      return new ItemStartChartListBinding((RoundConstraintLayout) rootView, itemView, ivAvatar,
          tvName, tvRelationTag, tvStartInfo);
    }
    // Reached only through a break; id is the failed lookup's id, converted to its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
