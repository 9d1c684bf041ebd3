/*
 * Binds the views of layout tarot_card_array_9 into typed final fields, so callers reach them
 * without repeated lookups. A caller can use inflate, which builds the view tree and passes its
 * top view to bind, or can hand bind a view that is already inflated. bind fetches each of the
 * nineteen child views by id in a fixed order and passes them, with the root, to the private
 * constructor. The first missing view stops the lookup with a NullPointerException that names its
 * resource. Fields are set once and never change, and getRoot returns the top ConstraintLayout.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;

import views.ViewFinder;

public final class TarotCardArray9Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgSelectTarot;

  /**
   * First of four mask views, numbered 1 to 4 like the ivCard, ivCover and tvCard groups; typed
   * only as View, so using subclass methods needs a cast.
   */
  @NonNull
  public final View cardMask1;

  @NonNull
  public final View cardMask2;

  @NonNull
  public final View cardMask3;

  @NonNull
  public final View cardMask4;

  /**
   * cardRoot is a ConstraintLayout found by id inside the root, a separate object from rootView,
   * which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cardRoot;

  @NonNull
  public final Guideline guildBgSelectTarot;

  @NonNull
  public final AppCompatTextView ivCard1;

  @NonNull
  public final AppCompatTextView ivCard2;

  @NonNull
  public final AppCompatTextView ivCard3;

  @NonNull
  public final AppCompatTextView ivCard4;

  @NonNull
  public final RoundedImageView ivCover1;

  @NonNull
  public final RoundedImageView ivCover2;

  @NonNull
  public final RoundedImageView ivCover3;

  @NonNull
  public final RoundedImageView ivCover4;

  @NonNull
  public final AppCompatTextView tvCard1;

  @NonNull
  public final AppCompatTextView tvCard2;

  @NonNull
  public final AppCompatTextView tvCard3;

  @NonNull
  public final AppCompatTextView tvCard4;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private TarotCardArray9Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgSelectTarot, @NonNull View cardMask1,
      @NonNull View cardMask2, @NonNull View cardMask3, @NonNull View cardMask4,
      @NonNull ConstraintLayout cardRoot, @NonNull Guideline guildBgSelectTarot,
      @NonNull AppCompatTextView ivCard1, @NonNull AppCompatTextView ivCard2,
      @NonNull AppCompatTextView ivCard3, @NonNull AppCompatTextView ivCard4,
      @NonNull RoundedImageView ivCover1, @NonNull RoundedImageView ivCover2,
      @NonNull RoundedImageView ivCover3, @NonNull RoundedImageView ivCover4,
      @NonNull AppCompatTextView tvCard1, @NonNull AppCompatTextView tvCard2,
      @NonNull AppCompatTextView tvCard3, @NonNull AppCompatTextView tvCard4) {
    this.rootView = rootView;
    this.bgSelectTarot = bgSelectTarot;
    this.cardMask1 = cardMask1;
    this.cardMask2 = cardMask2;
    this.cardMask3 = cardMask3;
    this.cardMask4 = cardMask4;
    this.cardRoot = cardRoot;
    this.guildBgSelectTarot = guildBgSelectTarot;
    this.ivCard1 = ivCard1;
    this.ivCard2 = ivCard2;
    this.ivCard3 = ivCard3;
    this.ivCard4 = ivCard4;
    this.ivCover1 = ivCover1;
    this.ivCover2 = ivCover2;
    this.ivCover3 = ivCover3;
    this.ivCover4 = ivCover4;
    this.tvCard1 = tvCard1;
    this.tvCard2 = tvCard2;
    this.tvCard3 = tvCard3;
    this.tvCard4 = tvCard4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static TarotCardArray9Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout_ attributes on the layout's top view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TarotCardArray9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own top view rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.tarot_card_array_9, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TarotCardArray9Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so after a break id still names the view not
    // found. For example, if card_mask3 is absent, the first four lookups succeed, id holds
    // R.id.card_mask3, and the break skips the constructor.
    missingId: {
      id = R.id.bg_select_tarot;
      // A view with this id but of another type fails this cast with a ClassCastException, not
      // with the NullPointerException below.
      AppCompatImageView bgSelectTarot = (AppCompatImageView) ViewFinder.findView(rootView, id);
      if (bgSelectTarot == null) {
        break missingId;
      }

      id = R.id.card_mask1;
      // The mask views take no cast, so a view of any type with this id passes.
      View cardMask1 = ViewFinder.findView(rootView, id);
      if (cardMask1 == null) {
        break missingId;
      }

      id = R.id.card_mask2;
      View cardMask2 = ViewFinder.findView(rootView, id);
      if (cardMask2 == null) {
        break missingId;
      }

      id = R.id.card_mask3;
      View cardMask3 = ViewFinder.findView(rootView, id);
      if (cardMask3 == null) {
        break missingId;
      }

      id = R.id.card_mask4;
      View cardMask4 = ViewFinder.findView(rootView, id);
      if (cardMask4 == null) {
        break missingId;
      }

      id = R.id.card_root;
      ConstraintLayout cardRoot = (ConstraintLayout) ViewFinder.findView(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.guild_bg_select_tarot;
      Guideline guildBgSelectTarot = (Guideline) ViewFinder.findView(rootView, id);
      if (guildBgSelectTarot == null) {
        break missingId;
      }

      id = R.id.iv_card_1;
      AppCompatTextView ivCard1 = (AppCompatTextView) ViewFinder.findView(rootView, id);
      if (ivCard1 == null) {
        break missingId;
      }

      id = R.id.iv_card_2;
      AppCompatTextView ivCard2 = (AppCompatTextView) ViewFinder.findView(rootView, id);
      if (ivCard2 == null) {
        break missingId;
      }

      id = R.id.iv_card_3;
      AppCompatTextView ivCard3 = (AppCompatTextView) ViewFinder.findView(rootView, id);
      if (ivCard3 == null) {
        break missingId;
      }

      id = R.id.iv_card_4;
      AppCompatTextView ivCard4 = (AppCompatTextView) ViewFinder.findView(rootView, id);
      if (ivCard4 == null) {
        break missingId;
      }

      id = R.id.iv_cover_1;
      RoundedImageView ivCover1 = (RoundedImageView) ViewFinder.findView(rootView, id);
      if (ivCover1 == null) {
        break missingId;
      }

      id = R.id.iv_cover_2;
      RoundedImageView ivCover2 = (RoundedImageView) ViewFinder.findView(rootView, id);
      if (ivCover2 == null) {
        break missingId;
      }

      id = R.id.iv_cover_3;
      RoundedImageView ivCover3 = (RoundedImageView) ViewFinder.findView(rootView, id);
      if (ivCover3 == null) {
        break missingId;
      }

      id = R.id.iv_cover_4;
      RoundedImageView ivCover4 = (RoundedImageView) ViewFinder.findView(rootView, id);
      if (ivCover4 == null) {
        break missingId;
      }

      id = R.id.tv_card_1;
      AppCompatTextView tvCard1 = (AppCompatTextView) ViewFinder.findView(rootView, id);
      if (tvCard1 == null) {
        break missingId;
      }

      id = R.id.tv_card_2;
      AppCompatTextView tvCard2 = (AppCompatTextView) ViewFinder.findView(rootView, id);
      if (tvCard2 == null) {
        break missingId;
      }

      id = R.id.tv_card_3;
      AppCompatTextView tvCard3 = (AppCompatTextView) ViewFinder.findView(rootView, id);
      if (tvCard3 == null) {
        break missingId;
      }

      id = R.id.tv_card_4;
      AppCompatTextView tvCard4 = (AppCompatTextView) ViewFinder.findView(rootView, id);
      if (tvCard4 == null) {
        break missingId;
      }

      // At this point all nineteen lookups are non-null; the cast requires the layout's top view
      // to be a ConstraintLayout.
      return new TarotCardArray9Binding((ConstraintLayout) rootView, bgSelectTarot, cardMask1,
          cardMask2, cardMask3, cardMask4, cardRoot, guildBgSelectTarot, ivCard1, ivCard2, ivCard3,
          ivCard4, ivCover1, ivCover2, ivCover3, ivCover4, tvCard1, tvCard2, tvCard3, tvCard4);
    }
    // Reached only through a break, since the block's normal exit is the return; the numeric id is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
