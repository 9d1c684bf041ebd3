/*
 * Gives typed access to the ten child views of the item_consult_memory_envelope layout: four
 * images, two text views, the memory_envelope ConstraintLayout, two plain back views and the
 * memory_envelope_scene FrameLayout, all under a FrameLayout root. inflate builds the view tree
 * and hands it to bind. bind checks every child in a fixed order and either returns a binding
 * holding all of them or throws for the first one it lacks. Callers then reach the envelope's
 * pieces through the public final fields and use getRoot to place the whole item.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.evnozo.yuejian.R;

public final class ItemConsultMemoryEnvelopeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivMemoryElf;

  @NonNull
  public final AppCompatImageView ivMemoryHeader;

  @NonNull
  public final AppCompatImageView ivMemoryMoon;

  @NonNull
  public final AppCompatImageView ivMemorySignature;

  @NonNull
  public final ConstraintLayout memoryEnvelope;

  /**
   * Typed as plain View, so only generic View methods are available on the two back views without
   * a cast.
   */
  @NonNull
  public final View memoryEnvelopeBackOne;

  @NonNull
  public final View memoryEnvelopeBackTwo;

  /**
   * The scene container and the envelope are separate fields, so code can move or animate either
   * one without looking it up again.
   */
  @NonNull
  public final FrameLayout memoryEnvelopeScene;

  @NonNull
  public final AppCompatTextView tvMemoryContent;

  @NonNull
  public final AppCompatTextView tvMemoryDate;

  private ItemConsultMemoryEnvelopeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivMemoryElf, @NonNull AppCompatImageView ivMemoryHeader,
      @NonNull AppCompatImageView ivMemoryMoon, @NonNull AppCompatImageView ivMemorySignature,
      @NonNull ConstraintLayout memoryEnvelope, @NonNull View memoryEnvelopeBackOne,
      @NonNull View memoryEnvelopeBackTwo, @NonNull FrameLayout memoryEnvelopeScene,
      @NonNull AppCompatTextView tvMemoryContent, @NonNull AppCompatTextView tvMemoryDate) {
    this.rootView = rootView;
    this.ivMemoryElf = ivMemoryElf;
    this.ivMemoryHeader = ivMemoryHeader;
    this.ivMemoryMoon = ivMemoryMoon;
    this.ivMemorySignature = ivMemorySignature;
    this.memoryEnvelope = memoryEnvelope;
    this.memoryEnvelopeBackOne = memoryEnvelopeBackOne;
    this.memoryEnvelopeBackTwo = memoryEnvelopeBackTwo;
    this.memoryEnvelopeScene = memoryEnvelopeScene;
    this.tvMemoryContent = tvMemoryContent;
    this.tvMemoryDate = tvMemoryDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultMemoryEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultMemoryEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout parameters; attachToRoot stays false so the
    // returned View is this layout's FrameLayout root and not the parent.
    View root = inflater.inflate(R.layout.item_consult_memory_envelope, parent, false);
    // A null parent is allowed only while attachToParent is false, since parent.addView runs
    // unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultMemoryEnvelopeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ten lookups run in the same order as the fields. If several views are missing, only the
    // first in that order is reported. For example, with ivMemoryMoon and tvMemoryDate both
    // absent, the lookups stop at the third step and the message names ivMemoryMoon.
    missingId: {
      id = R.id.ivMemoryElf;
      AppCompatImageView ivMemoryElf = ViewFinder.findChildViewById(rootView, id);
      if (ivMemoryElf == null) {
        break missingId;
      }

      id = R.id.ivMemoryHeader;
      AppCompatImageView ivMemoryHeader = ViewFinder.findChildViewById(rootView, id);
      if (ivMemoryHeader == null) {
        break missingId;
      }

      id = R.id.ivMemoryMoon;
      AppCompatImageView ivMemoryMoon = ViewFinder.findChildViewById(rootView, id);
      if (ivMemoryMoon == null) {
        break missingId;
      }

      id = R.id.ivMemorySignature;
      AppCompatImageView ivMemorySignature = ViewFinder.findChildViewById(rootView, id);
      if (ivMemorySignature == null) {
        break missingId;
      }

      // These views use snake_case IDs while their fields are camelCase, so memory_envelope maps
      // to memoryEnvelope and memory_envelope_back_one maps to memoryEnvelopeBackOne.
      id = R.id.memory_envelope;
      ConstraintLayout memoryEnvelope = ViewFinder.findChildViewById(rootView, id);
      if (memoryEnvelope == null) {
        break missingId;
      }

      id = R.id.memory_envelope_back_one;
      View memoryEnvelopeBackOne = ViewFinder.findChildViewById(rootView, id);
      if (memoryEnvelopeBackOne == null) {
        break missingId;
      }

      id = R.id.memory_envelope_back_two;
      View memoryEnvelopeBackTwo = ViewFinder.findChildViewById(rootView, id);
      if (memoryEnvelopeBackTwo == null) {
        break missingId;
      }

      id = R.id.memory_envelope_scene;
      FrameLayout memoryEnvelopeScene = ViewFinder.findChildViewById(rootView, id);
      if (memoryEnvelopeScene == null) {
        break missingId;
      }

      id = R.id.tvMemoryContent;
      AppCompatTextView tvMemoryContent = ViewFinder.findChildViewById(rootView, id);
      if (tvMemoryContent == null) {
        break missingId;
      }

      id = R.id.tvMemoryDate;
      AppCompatTextView tvMemoryDate = ViewFinder.findChildViewById(rootView, id);
      if (tvMemoryDate == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, matching getRoot's declared type;
      // otherwise a ClassCastException is thrown.
      return new ItemConsultMemoryEnvelopeBinding((FrameLayout) rootView, ivMemoryElf,
          ivMemoryHeader, ivMemoryMoon, ivMemorySignature, memoryEnvelope, memoryEnvelopeBackOne,
          memoryEnvelopeBackTwo, memoryEnvelopeScene, tvMemoryContent, tvMemoryDate);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
