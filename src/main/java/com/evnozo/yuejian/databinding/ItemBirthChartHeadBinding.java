/*
 * Holds typed references to the views of the item_birth_chart_head layout: a ConstraintLayout root
 * with a background image, its rounded frame, a rounded text button, two frames and a
 * RecyclerView. Callers either inflate the layout through one of the two inflate overloads, which
 * both end in bind, or pass an already inflated root to bind directly. bind looks up each required
 * child and builds the instance only when all six are found; otherwise it throws, naming the first
 * missing ID. Every field is final and set once in the private constructor, so a binding keeps the
 * same views for its whole life.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class ItemBirthChartHeadBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, kept typed as ConstraintLayout and returned
   * by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgHead;

  @NonNull
  public final RoundFrameLayout bgHeadViewGroup;

  @NonNull
  public final RoundTextView btChatParameter;

  @NonNull
  public final FrameLayout btClick;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemBirthChartHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgHead, @NonNull RoundFrameLayout bgHeadViewGroup,
      @NonNull RoundTextView btChatParameter, @NonNull FrameLayout btClick,
      @NonNull FrameLayout frameContainer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bgHead = bgHead;
    this.bgHeadViewGroup = bgHeadViewGroup;
    this.btChatParameter = btChatParameter;
    this.btClick = btClick;
    this.frameContainer = frameContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater drops the layout_* attributes of the root, so the caller must
   * give the root layout params before it is added anywhere.
   */
  @NonNull
  public static ItemBirthChartHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBirthChartHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout params without attaching the root. Attaching is
    // done by the next step, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_birth_chart_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBirthChartHeadBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A break leaves this labeled block as soon as a lookup returns null. id still holds the ID
    // that failed, and the code after the block turns it into the message.
    missingId: {
      id = R.id.bgHead;
      AppCompatImageView bgHead = ViewFinder.findView(rootView, id);
      if (bgHead == null) {
        break missingId;
      }

      id = R.id.bgHeadViewGroup;
      RoundFrameLayout bgHeadViewGroup = ViewFinder.findView(rootView, id);
      if (bgHeadViewGroup == null) {
        break missingId;
      }

      id = R.id.btChatParameter;
      RoundTextView btChatParameter = ViewFinder.findView(rootView, id);
      if (btChatParameter == null) {
        break missingId;
      }

      id = R.id.bt_click;
      FrameLayout btClick = ViewFinder.findView(rootView, id);
      if (btClick == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewFinder.findView(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewFinder.findView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ItemBirthChartHeadBinding((ConstraintLayout) rootView, bgHead, bgHeadViewGroup,
          btChatParameter, btClick, frameContainer, recyclerView);
    }
    // getResourceName gives a name of the form package:id/entry, so a missing bt_click produces
    // "Missing required view with ID: ...:id/bt_click".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
