/*
 * Binds the activity_shuffle layout, whose eleven required children include a TarotDeckView from
 * this app, three RoundTextView views, a FrameLayout and a RoundConstraintLayout, alongside plain
 * text views and a toolbar. Construction goes from inflate to bind to the private constructor.
 * bind looks up every child and throws on the first one missing. Otherwise it passes all eleven to
 * the constructor, which only stores them in public final fields.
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

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.tarot.view.TarotDeckView;

public final class ActivityShuffleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btContinue;

  @NonNull
  public final RoundTextView btDirectStart;

  @NonNull
  public final RoundConstraintLayout cardArrayValue;

  @NonNull
  public final FrameLayout directStartTouchTarget;

  @NonNull
  public final TarotDeckView tarotDeck;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCardArrayKey;

  @NonNull
  public final AppCompatTextView tvRecommendCard;

  @NonNull
  public final AppCompatTextView tvShuffleHint;

  @NonNull
  public final RoundTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleDes;

  /**
   * Parameter order here is the order in which bind passes its locals. Several parameters share a
   * type, so a swap would compile silently.
   */
  private ActivityShuffleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btContinue, @NonNull RoundTextView btDirectStart,
      @NonNull RoundConstraintLayout cardArrayValue, @NonNull FrameLayout directStartTouchTarget,
      @NonNull TarotDeckView tarotDeck, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvCardArrayKey, @NonNull AppCompatTextView tvRecommendCard,
      @NonNull AppCompatTextView tvShuffleHint, @NonNull RoundTextView tvTitle,
      @NonNull AppCompatTextView tvTitleDes) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.btDirectStart = btDirectStart;
    this.cardArrayValue = cardArrayValue;
    this.directStartTouchTarget = directStartTouchTarget;
    this.tarotDeck = tarotDeck;
    this.toolbar = toolbar;
    this.tvCardArrayKey = tvCardArrayKey;
    this.tvRecommendCard = tvRecommendCard;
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
  public static ActivityShuffleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attaching off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShuffleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so attaching, when asked for, happens through addView below.
    // parent is still passed so the root gets layout params that match it.
    View root = inflater.inflate(R.layout.activity_shuffle, parent, false);
    // A true attachToParent with a null parent fails at addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the lookups on the fresh root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityShuffleBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Worked case: with tarot_deck missing, the lookups for bt_continue, bt_direct_start,
    // card_array_value and direct_start_touch_target succeed and id becomes R.id.tarot_deck. The
    // break then skips the six lookups after it and the constructor.
    missingId: {
      id = R.id.bt_continue;
      RoundTextView btContinue = ViewFinder.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.bt_direct_start;
      RoundTextView btDirectStart = ViewFinder.findChildViewById(rootView, id);
      if (btDirectStart == null) {
        break missingId;
      }

      id = R.id.card_array_value;
      RoundConstraintLayout cardArrayValue = ViewFinder.findChildViewById(rootView, id);
      if (cardArrayValue == null) {
        break missingId;
      }

      id = R.id.direct_start_touch_target;
      FrameLayout directStartTouchTarget = ViewFinder.findChildViewById(rootView, id);
      if (directStartTouchTarget == null) {
        break missingId;
      }

      id = R.id.tarot_deck;
      TarotDeckView tarotDeck = ViewFinder.findChildViewById(rootView, id);
      if (tarotDeck == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_card_array_key;
      AppCompatTextView tvCardArrayKey = ViewFinder.findChildViewById(rootView, id);
      if (tvCardArrayKey == null) {
        break missingId;
      }

      id = R.id.tv_recommend_card;
      AppCompatTextView tvRecommendCard = ViewFinder.findChildViewById(rootView, id);
      if (tvRecommendCard == null) {
        break missingId;
      }

      id = R.id.tv_shuffle_hint;
      AppCompatTextView tvShuffleHint = ViewFinder.findChildViewById(rootView, id);
      if (tvShuffleHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_des;
      AppCompatTextView tvTitleDes = ViewFinder.findChildViewById(rootView, id);
      if (tvTitleDes == null) {
        break missingId;
      }

      // Reached only when all eleven locals are non-null; the cast then requires the root itself
      // to be a ConstraintLayout.
      return new ActivityShuffleBinding((ConstraintLayout) rootView, btContinue, btDirectStart,
          cardArrayValue, directStartTouchTarget, tarotDeck, toolbar, tvCardArrayKey,
          tvRecommendCard, tvShuffleHint, tvTitle, tvTitleDes);
    }
    // Converts the id left by the break into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports one missing view at a time, the first in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
