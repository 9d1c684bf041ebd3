/*
 * Binds R.layout.activity_relationship_alleria_record, whose ConstraintLayout root holds a
 * RoundTextView and a FrameLayout. inflate builds the tree and delegates to bind. bind looks up
 * btNew, then fragment_container, and throws naming the first one that is absent.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

/**
 * Binding for R.layout.activity_relationship_alleria_record with two required views. bind throws
 * unless both are present, so neither field is null.
 */
public final class ActivityRelationshipAlleriaRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btNew;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityRelationshipAlleriaRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btNew, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.btNew = btNew;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRelationshipAlleriaRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelationshipAlleriaRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned View is the layout's root, not parent; a true
    // attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_relationship_alleria_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelationshipAlleriaRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception can name the missing view.
    int id;
    // With both views missing, the message names btNew, since fragment_container is checked only
    // once btNew was found.
    missingId: {
      id = R.id.btNew;
      RoundTextView btNew = ViewFinder.findChildViewById(rootView, id);
      if (btNew == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewFinder.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type fails this cast with
      // ClassCastException.
      return new ActivityRelationshipAlleriaRecordBinding((ConstraintLayout) rootView, btNew,
          fragmentContainer);
    }
    // Reached only through a break; getResourceName turns the stored int id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
