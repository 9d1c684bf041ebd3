/*
 * Binds the activity_zaltatec_shuffle layout to typed fields: a custom TarotDeckView, a toolbar,
 * title and hint texts, two RoundTextView buttons and a FrameLayout. Both inflate overloads end in
 * bind, the sole caller of the private constructor. bind checks each child for null in a fixed
 * sequence and throws a NullPointerException for the first one missing, so either a complete
 * binding comes back or none does.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.tarot.view.TarotDeckView;

/**
 * Typed references to the views of activity_zaltatec_shuffle; bind guarantees that all eight view
 * fields are present and non-null.
 */
public final class ActivityZaltatecShuffleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btContinue;

  @NonNull
  public final RoundTextView btDirectStart;

  @NonNull
  public final FrameLayout directStartTouchTarget;

  @NonNull
  public final TarotDeckView tarotDeck;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvShuffleHint;

  @NonNull
  public final RoundTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleDes;

  /**
   * Stores the references exactly as bind passes them; no checks happen here.
   */
  private ActivityZaltatecShuffleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btContinue, @NonNull RoundTextView btDirectStart,
      @NonNull FrameLayout directStartTouchTarget, @NonNull TarotDeckView tarotDeck,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvShuffleHint,
      @NonNull RoundTextView tvTitle, @NonNull AppCompatTextView tvTitleDes) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.btDirectStart = btDirectStart;
    this.directStartTouchTarget = directStartTouchTarget;
    this.tarotDeck = tarotDeck;
    this.toolbar = toolbar;
    this.tvShuffleHint = tvShuffleHint;
    this.tvTitle = tvTitle;
    this.tvTitleDes = tvTitleDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZaltatecShuffleBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree with no parent and no layout parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZaltatecShuffleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned binding's root is the layout itself. The manual
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_zaltatec_shuffle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZaltatecShuffleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A null lookup jumps out of this labeled block past the return, leaving id at the ID of the
    // failed lookup. The sequence runs btContinue, btDirectStart, directStartTouchTarget,
    // tarotDeck and onward, so if directStartTouchTarget and tvTitle are both absent,
    // directStartTouchTarget is the one reported.
    missingId: {
      id = R.id.btContinue;
      RoundTextView btContinue = ViewFinder.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.btDirectStart;
      RoundTextView btDirectStart = ViewFinder.findChildViewById(rootView, id);
      if (btDirectStart == null) {
        break missingId;
      }

      id = R.id.directStartTouchTarget;
      FrameLayout directStartTouchTarget = ViewFinder.findChildViewById(rootView, id);
      if (directStartTouchTarget == null) {
        break missingId;
      }

      id = R.id.tarotDeck;
      TarotDeckView tarotDeck = ViewFinder.findChildViewById(rootView, id);
      if (tarotDeck == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvShuffleHint;
      AppCompatTextView tvShuffleHint = ViewFinder.findChildViewById(rootView, id);
      if (tvShuffleHint == null) {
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

      // rootView is cast to ConstraintLayout; a different root type throws ClassCastException here
      // even though all children were found.
      return new ActivityZaltatecShuffleBinding((ConstraintLayout) rootView, btContinue,
          btDirectStart, directStartTouchTarget, tarotDeck, toolbar, tvShuffleHint, tvTitle,
          tvTitleDes);
    }
    // id holds the ID whose lookup failed; the message names it in the form
    // com.evnozo.yuejian:id/tarotDeck.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null lets callers use every field without checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
