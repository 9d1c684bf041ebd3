/*
 * Wraps an inflated R.layout.item_relationship_alleria_record tree in typed fields. Both inflate
 * overloads build the tree and hand its root to bind. bind looks up seven child ids in a fixed
 * order and calls the private constructor only after the last lookup succeeds. No state is shared
 * between instances: each binding holds the views of one tree, and getRoot returns that tree's
 * root.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;

/**
 * Typed references into R.layout.item_relationship_alleria_record. Every field is non-null,
 * because bind throws before constructing an instance if any listed id is absent.
 */
public final class ItemRelationshipAlleriaRecordBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivFirstAvatar;

  @NonNull
  public final RoundedImageView ivSecondAvatar;

  @NonNull
  public final AppCompatImageView ivSourceMarker;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final RoundTextView tvName;

  @NonNull
  public final RoundTextView tvRelationship;

  @NonNull
  public final RoundTextView tvScore;

  /**
   * Private, so the only way to get an instance is through bind, which checks each argument for
   * null before this runs.
   */
  private ItemRelationshipAlleriaRecordBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundedImageView ivFirstAvatar, @NonNull RoundedImageView ivSecondAvatar,
      @NonNull AppCompatImageView ivSourceMarker, @NonNull AppCompatTextView tvDesc,
      @NonNull RoundTextView tvName, @NonNull RoundTextView tvRelationship,
      @NonNull RoundTextView tvScore) {
    this.rootView = rootView;
    this.ivFirstAvatar = ivFirstAvatar;
    this.ivSecondAvatar = ivSecondAvatar;
    this.ivSourceMarker = ivSourceMarker;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvRelationship = tvRelationship;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelationshipAlleriaRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container. Use the
    // three-argument overload when the item will sit in a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelationshipAlleriaRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root, and attaching is
    // always false here. inflate returns the parent instead of the item when it attaches, so
    // attaching by hand below lets bind receive the item root. When attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_relationship_alleria_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelationshipAlleriaRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_first_avatar;
      RoundedImageView ivFirstAvatar = ViewFinder.findChildView(rootView, id);
      if (ivFirstAvatar == null) {
        break missingId;
      }

      id = R.id.iv_second_avatar;
      RoundedImageView ivSecondAvatar = ViewFinder.findChildView(rootView, id);
      if (ivSecondAvatar == null) {
        break missingId;
      }

      id = R.id.iv_source_marker;
      AppCompatImageView ivSourceMarker = ViewFinder.findChildView(rootView, id);
      if (ivSourceMarker == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewFinder.findChildView(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      RoundTextView tvName = ViewFinder.findChildView(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_relationship;
      RoundTextView tvRelationship = ViewFinder.findChildView(rootView, id);
      if (tvRelationship == null) {
        break missingId;
      }

      id = R.id.tv_score;
      RoundTextView tvScore = ViewFinder.findChildView(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RoundConstraintLayout. A root of another type
      // passes all seven lookups and then fails here with a ClassCastException.
      return new ItemRelationshipAlleriaRecordBinding((RoundConstraintLayout) rootView,
          ivFirstAvatar, ivSecondAvatar, ivSourceMarker, tvDesc, tvName, tvRelationship, tvScore);
    }
    // Reached only through a break, with id holding the first absent view in lookup order. If
    // tv_desc and tv_score are both absent, the message names only tv_desc, in the resource-name
    // form "<package>:id/tv_desc". The label and this String share a name, which Java allows
    // because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
