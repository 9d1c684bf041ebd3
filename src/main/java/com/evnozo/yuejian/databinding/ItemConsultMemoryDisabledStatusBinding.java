/*
 * Gives typed access to the three child views of the item_consult_memory_disabled_status layout,
 * an icon plus title and body text under a RoundConstraintLayout root. Both inflate overloads end
 * in bind. bind looks up each required child by ID and either builds the binding or throws, naming
 * the first ID it could not resolve.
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
import com.evnozo.yuejian.R;

public final class ItemConsultMemoryDisabledStatusBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDisabledMemoryIcon;

  @NonNull
  public final AppCompatTextView tvDisabledMemoryBody;

  @NonNull
  public final AppCompatTextView tvDisabledMemoryTitle;

  private ItemConsultMemoryDisabledStatusBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatImageView ivDisabledMemoryIcon,
      @NonNull AppCompatTextView tvDisabledMemoryBody,
      @NonNull AppCompatTextView tvDisabledMemoryTitle) {
    this.rootView = rootView;
    this.ivDisabledMemoryIcon = ivDisabledMemoryIcon;
    this.tvDisabledMemoryBody = tvDisabledMemoryBody;
    this.tvDisabledMemoryTitle = tvDisabledMemoryTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultMemoryDisabledStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultMemoryDisabledStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout parameters without attaching; attaching
    // is done below so that bind receives the layout's own root, whereas inflating with true would
    // return the parent.
    View root = inflater.inflate(R.layout.item_consult_memory_disabled_status, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultMemoryDisabledStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block, past the constructor, to the throw; id
    // still holds the ID just tried, so the message names the view that was absent.
    missingId: {
      id = R.id.ivDisabledMemoryIcon;
      AppCompatImageView ivDisabledMemoryIcon = ViewFinder.findChildViewById(rootView, id);
      if (ivDisabledMemoryIcon == null) {
        break missingId;
      }

      id = R.id.tvDisabledMemoryBody;
      AppCompatTextView tvDisabledMemoryBody = ViewFinder.findChildViewById(rootView, id);
      if (tvDisabledMemoryBody == null) {
        break missingId;
      }

      id = R.id.tvDisabledMemoryTitle;
      AppCompatTextView tvDisabledMemoryTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvDisabledMemoryTitle == null) {
        break missingId;
      }

      // The layout's root must really be a RoundConstraintLayout; any other root type throws
      // ClassCastException here, after all three children were found.
      return new ItemConsultMemoryDisabledStatusBinding((RoundConstraintLayout) rootView,
          ivDisabledMemoryIcon, tvDisabledMemoryBody, tvDisabledMemoryTitle);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
