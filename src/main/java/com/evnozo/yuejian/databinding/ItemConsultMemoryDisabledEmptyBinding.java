/*
 * Binds the memory-disabled empty item layout to typed fields under a ConstraintLayout root. The
 * fields are two RoundTextViews (a button and a tag), title and body text, and a ConstraintLayout
 * card. Unlike the bindings above that reuse their root, every field here comes from an id lookup,
 * so all five children must exist. inflate passes the new root to bind. bind checks the children
 * in field order and either builds the binding or throws naming the first absent id.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class ItemConsultMemoryDisabledEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btEnableMemory;

  @NonNull
  public final ConstraintLayout memoryEmptyCard;

  @NonNull
  public final RoundTextView tvMemoryDisabledTag;

  @NonNull
  public final AppCompatTextView tvMemoryEnableBody;

  @NonNull
  public final AppCompatTextView tvMemoryEnableTitle;

  /**
   * Private; bind is the entry point and passes views it has already checked for null.
   */
  private ItemConsultMemoryDisabledEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btEnableMemory, @NonNull ConstraintLayout memoryEmptyCard,
      @NonNull RoundTextView tvMemoryDisabledTag, @NonNull AppCompatTextView tvMemoryEnableBody,
      @NonNull AppCompatTextView tvMemoryEnableTitle) {
    this.rootView = rootView;
    this.btEnableMemory = btEnableMemory;
    this.memoryEmptyCard = memoryEmptyCard;
    this.tvMemoryDisabledTag = tvMemoryDisabledTag;
    this.tvMemoryEnableBody = tvMemoryEnableBody;
    this.tvMemoryEnableTitle = tvMemoryEnableTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultMemoryDisabledEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no LayoutParams for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultMemoryDisabledEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root rather than parent. parent still
    // shapes the root's LayoutParams, and with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_consult_memory_disabled_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultMemoryDisabledEmptyBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      RoundTextView btEnableMemory = (RoundTextView) ViewFinder.findChildViewById(rootView, R.id.btEnableMemory);
      if (btEnableMemory == null) {
        id = R.id.btEnableMemory;
        break missingId;
      }

      // The card is a looked-up child rather than the root, so a layout without this id fails here
      // even when the root is a ConstraintLayout.
      ConstraintLayout memoryEmptyCard = (ConstraintLayout) ViewFinder.findChildViewById(rootView, R.id.memoryEmptyCard);
      if (memoryEmptyCard == null) {
        id = R.id.memoryEmptyCard;
        break missingId;
      }

      RoundTextView tvMemoryDisabledTag = (RoundTextView) ViewFinder.findChildViewById(rootView, R.id.tvMemoryDisabledTag);
      if (tvMemoryDisabledTag == null) {
        id = R.id.tvMemoryDisabledTag;
        break missingId;
      }

      AppCompatTextView tvMemoryEnableBody = (AppCompatTextView) ViewFinder.findChildViewById(rootView, R.id.tvMemoryEnableBody);
      if (tvMemoryEnableBody == null) {
        id = R.id.tvMemoryEnableBody;
        break missingId;
      }

      AppCompatTextView tvMemoryEnableTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, R.id.tvMemoryEnableTitle);
      if (tvMemoryEnableTitle == null) {
        id = R.id.tvMemoryEnableTitle;
        break missingId;
      }

      return new ItemConsultMemoryDisabledEmptyBinding((ConstraintLayout) rootView, btEnableMemory,
          memoryEmptyCard, tvMemoryDisabledTag, tvMemoryEnableBody, tvMemoryEnableTitle);
    }
    // Reached only through a break, with id set to the first failed lookup. For example, if
    // btEnableMemory is absent, the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
