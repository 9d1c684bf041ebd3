/*
 * Gives typed access to the views of the card-draw screen. Either inflate overload builds the view
 * tree from R.layout.activity_card_draw and passes its root to bind. bind looks up 26 child views
 * by id, in a fixed order, and passes them with the root to the private constructor. Every field
 * is final and set once, so one binding describes exactly one inflated tree. If any id cannot be
 * found, bind stops at that id and throws a NullPointerException naming it, so a partly filled
 * binding is never returned.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.tarot.view.CardDrawView;
import com.evnozo.yuejian.tarot.view.MeditationLoadingView;

/**
 * Instances come only from bind, since the constructor is private, so a binding that exists always
 * has all 27 views set.
 */
public final class ActivityCardDrawBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btChange;

  @NonNull
  public final RoundTextView btContinue;

  @NonNull
  public final RoundTextView btSure;

  @NonNull
  public final CardDrawView cardDrawView;

  /**
   * Typed as plain View, so only View methods are available here. No widget-specific API can be
   * used without a cast.
   */
  @NonNull
  public final View cosmosDimView;

  @NonNull
  public final AppCompatImageView ivSlideHint;

  @NonNull
  public final RoundFrameLayout ivSlideLeft;

  @NonNull
  public final RoundFrameLayout ivSlideRight;

  @NonNull
  public final AppCompatImageView ivZoomHint;

  @NonNull
  public final RoundFrameLayout ivZoomLeft;

  @NonNull
  public final RoundFrameLayout ivZoomRight;

  @NonNull
  public final MeditationLoadingView loadingView;

  @NonNull
  public final RoundConstraintLayout slideView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCardEnergy;

  @NonNull
  public final RoundTextView tvCardName;

  @NonNull
  public final RoundTextView tvDrawCardTitle;

  @NonNull
  public final AppCompatTextView tvDrawCardTitleDes;

  @NonNull
  public final RoundTextView tvSlideNext;

  @NonNull
  public final AppCompatTextView tvSlideText;

  @NonNull
  public final RoundTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleDes;

  @NonNull
  public final RoundTextView tvZoomNext;

  @NonNull
  public final AppCompatTextView tvZoomText;

  /**
   * A ViewStub removes itself from its parent when it is inflated. This reference stays the stub
   * and does not point at the content it inflates.
   */
  @NonNull
  public final ViewStub viewStubCardArray;

  @NonNull
  public final RoundConstraintLayout zoomView;

  /**
   * Stores each argument as it is given, with no checks. bind has already rejected nulls before
   * this point.
   */
  private ActivityCardDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btChange, @NonNull RoundTextView btContinue,
      @NonNull RoundTextView btSure, @NonNull CardDrawView cardDrawView,
      @NonNull View cosmosDimView, @NonNull AppCompatImageView ivSlideHint,
      @NonNull RoundFrameLayout ivSlideLeft, @NonNull RoundFrameLayout ivSlideRight,
      @NonNull AppCompatImageView ivZoomHint, @NonNull RoundFrameLayout ivZoomLeft,
      @NonNull RoundFrameLayout ivZoomRight, @NonNull MeditationLoadingView loadingView,
      @NonNull RoundConstraintLayout slideView, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvCardEnergy, @NonNull RoundTextView tvCardName,
      @NonNull RoundTextView tvDrawCardTitle, @NonNull AppCompatTextView tvDrawCardTitleDes,
      @NonNull RoundTextView tvSlideNext, @NonNull AppCompatTextView tvSlideText,
      @NonNull RoundTextView tvTitle, @NonNull AppCompatTextView tvTitleDes,
      @NonNull RoundTextView tvZoomNext, @NonNull AppCompatTextView tvZoomText,
      @NonNull ViewStub viewStubCardArray, @NonNull RoundConstraintLayout zoomView) {
    this.rootView = rootView;
    this.btChange = btChange;
    this.btContinue = btContinue;
    this.btSure = btSure;
    this.cardDrawView = cardDrawView;
    this.cosmosDimView = cosmosDimView;
    this.ivSlideHint = ivSlideHint;
    this.ivSlideLeft = ivSlideLeft;
    this.ivSlideRight = ivSlideRight;
    this.ivZoomHint = ivZoomHint;
    this.ivZoomLeft = ivZoomLeft;
    this.ivZoomRight = ivZoomRight;
    this.loadingView = loadingView;
    this.slideView = slideView;
    this.toolbar = toolbar;
    this.tvCardEnergy = tvCardEnergy;
    this.tvCardName = tvCardName;
    this.tvDrawCardTitle = tvDrawCardTitle;
    this.tvDrawCardTitleDes = tvDrawCardTitleDes;
    this.tvSlideNext = tvSlideNext;
    this.tvSlideText = tvSlideText;
    this.tvTitle = tvTitle;
    this.tvTitleDes = tvTitleDes;
    this.tvZoomNext = tvZoomNext;
    this.tvZoomText = tvZoomText;
    this.viewStubCardArray = viewStubCardArray;
    this.zoomView = zoomView;
  }

  /**
   * Returns the root, which is the view a host passes to setContentView or adds to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the result is a detached tree. The caller must attach it,
   * for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityCardDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout's own root, not the
    // parent. This is what bind needs. Passing the parent still lets the inflater build layout
    // params suited to it.
    View root = inflater.inflate(R.layout.activity_card_draw, parent, false);
    // Attaching only after inflation keeps the returned root the layout root in both cases. When
    // attachToParent is true, a non-null parent is required for this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout. It requires rootView to be a
   * ConstraintLayout that holds every id listed below.
   */
  @NonNull
  public static ActivityCardDrawBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break leaves the labelled block and skips the return, so control falls through to the
    // throw with id still set to the lookup that failed. Example: if btChange and btContinue are
    // found but R.id.btSure returns null, id equals R.id.btSure and the message names btSure.
    missingId: {
      id = R.id.btChange;
      AppCompatTextView btChange = ViewFinder.findChildViewById(rootView, id);
      if (btChange == null) {
        break missingId;
      }

      id = R.id.btContinue;
      RoundTextView btContinue = ViewFinder.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.btSure;
      RoundTextView btSure = ViewFinder.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      // The custom view types are taken on trust from the lookup's generic return type. A view of
      // another class under this id would fail with a ClassCastException at this assignment, not
      // with the missing-view error.
      id = R.id.cardDrawView;
      CardDrawView cardDrawView = ViewFinder.findChildViewById(rootView, id);
      if (cardDrawView == null) {
        break missingId;
      }

      id = R.id.cosmosDimView;
      View cosmosDimView = ViewFinder.findChildViewById(rootView, id);
      if (cosmosDimView == null) {
        break missingId;
      }

      id = R.id.ivSlideHint;
      AppCompatImageView ivSlideHint = ViewFinder.findChildViewById(rootView, id);
      if (ivSlideHint == null) {
        break missingId;
      }

      id = R.id.ivSlideLeft;
      RoundFrameLayout ivSlideLeft = ViewFinder.findChildViewById(rootView, id);
      if (ivSlideLeft == null) {
        break missingId;
      }

      id = R.id.ivSlideRight;
      RoundFrameLayout ivSlideRight = ViewFinder.findChildViewById(rootView, id);
      if (ivSlideRight == null) {
        break missingId;
      }

      id = R.id.ivZoomHint;
      AppCompatImageView ivZoomHint = ViewFinder.findChildViewById(rootView, id);
      if (ivZoomHint == null) {
        break missingId;
      }

      id = R.id.ivZoomLeft;
      RoundFrameLayout ivZoomLeft = ViewFinder.findChildViewById(rootView, id);
      if (ivZoomLeft == null) {
        break missingId;
      }

      id = R.id.ivZoomRight;
      RoundFrameLayout ivZoomRight = ViewFinder.findChildViewById(rootView, id);
      if (ivZoomRight == null) {
        break missingId;
      }

      id = R.id.loadingView;
      MeditationLoadingView loadingView = ViewFinder.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.slideView;
      RoundConstraintLayout slideView = ViewFinder.findChildViewById(rootView, id);
      if (slideView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCardEnergy;
      AppCompatTextView tvCardEnergy = ViewFinder.findChildViewById(rootView, id);
      if (tvCardEnergy == null) {
        break missingId;
      }

      id = R.id.tvCardName;
      RoundTextView tvCardName = ViewFinder.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tvDrawCardTitle;
      RoundTextView tvDrawCardTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvDrawCardTitle == null) {
        break missingId;
      }

      id = R.id.tvDrawCardTitleDes;
      AppCompatTextView tvDrawCardTitleDes = ViewFinder.findChildViewById(rootView, id);
      if (tvDrawCardTitleDes == null) {
        break missingId;
      }

      id = R.id.tvSlideNext;
      RoundTextView tvSlideNext = ViewFinder.findChildViewById(rootView, id);
      if (tvSlideNext == null) {
        break missingId;
      }

      id = R.id.tvSlideText;
      AppCompatTextView tvSlideText = ViewFinder.findChildViewById(rootView, id);
      if (tvSlideText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      RoundTextView tvTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleDes;
      AppCompatTextView tvTitleDes = ViewFinder.findChildViewById(rootView, id);
      if (tvTitleDes == null) {
        break missingId;
      }

      id = R.id.tvZoomNext;
      RoundTextView tvZoomNext = ViewFinder.findChildViewById(rootView, id);
      if (tvZoomNext == null) {
        break missingId;
      }

      id = R.id.tvZoomText;
      AppCompatTextView tvZoomText = ViewFinder.findChildViewById(rootView, id);
      if (tvZoomText == null) {
        break missingId;
      }

      // This lookup runs against the tree as it stands. If the stub has already been inflated and
      // swapped out, this id may no longer find it.
      id = R.id.viewStubCardArray;
      ViewStub viewStubCardArray = ViewFinder.findChildViewById(rootView, id);
      if (viewStubCardArray == null) {
        break missingId;
      }

      id = R.id.zoomView;
      RoundConstraintLayout zoomView = ViewFinder.findChildViewById(rootView, id);
      if (zoomView == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown here.
      return new ActivityCardDrawBinding((ConstraintLayout) rootView, btChange, btContinue, btSure,
          cardDrawView, cosmosDimView, ivSlideHint, ivSlideLeft, ivSlideRight, ivZoomHint,
          ivZoomLeft, ivZoomRight, loadingView, slideView, toolbar, tvCardEnergy, tvCardName,
          tvDrawCardTitle, tvDrawCardTitleDes, tvSlideNext, tvSlideText, tvTitle, tvTitleDes,
          tvZoomNext, tvZoomText, viewStubCardArray, zoomView);
    }
    // getResourceName returns the full name in the form package:id/entry. This makes the message
    // readable where the raw int would not be.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
