/*
 * Binds the views of the tarot_card_array_10 layout to typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload produces a root view and hands it to bind, and
 * bind can also be called directly on a view that is already inflated. bind resolves every
 * required child id in a fixed order, then passes the results to the private constructor. Each
 * field is set once there and never changed. A missing child stops construction with an exception
 * naming that id.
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

public final class TarotCardArray10Binding implements ViewBinding {
  /**
   * Private; callers reach it only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgSelectTarot;

  @NonNull
  public final View cardMask1;

  @NonNull
  public final View cardMask2;

  @NonNull
  public final View cardMask3;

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
  public final RoundedImageView ivCover1;

  @NonNull
  public final RoundedImageView ivCover2;

  @NonNull
  public final RoundedImageView ivCover3;

  @NonNull
  public final AppCompatTextView tvCard1;

  @NonNull
  public final AppCompatTextView tvCard2;

  @NonNull
  public final AppCompatTextView tvCard3;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   * Arguments are positional and several share a type (three View masks, six AppCompatTextView),
   * so a reordered call would still compile yet wire the wrong views.
   */
  private TarotCardArray10Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgSelectTarot, @NonNull View cardMask1, @NonNull View cardMask2,
      @NonNull View cardMask3, @NonNull ConstraintLayout cardRoot,
      @NonNull Guideline guildBgSelectTarot, @NonNull AppCompatTextView ivCard1,
      @NonNull AppCompatTextView ivCard2, @NonNull AppCompatTextView ivCard3,
      @NonNull RoundedImageView ivCover1, @NonNull RoundedImageView ivCover2,
      @NonNull RoundedImageView ivCover3, @NonNull AppCompatTextView tvCard1,
      @NonNull AppCompatTextView tvCard2, @NonNull AppCompatTextView tvCard3) {
    this.rootView = rootView;
    this.bgSelectTarot = bgSelectTarot;
    this.cardMask1 = cardMask1;
    this.cardMask2 = cardMask2;
    this.cardMask3 = cardMask3;
    this.cardRoot = cardRoot;
    this.guildBgSelectTarot = guildBgSelectTarot;
    this.ivCard1 = ivCard1;
    this.ivCard2 = ivCard2;
    this.ivCard3 = ivCard3;
    this.ivCover1 = ivCover1;
    this.ivCover2 = ivCover2;
    this.ivCover3 = ivCover3;
    this.tvCard1 = tvCard1;
    this.tvCard2 = tvCard2;
    this.tvCard3 = tvCard3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TarotCardArray10Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TarotCardArray10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params can be generated for the root, while attachToRoot
    // stays false. Attaching is done separately below, so bind always receives the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.tarot_card_array_10, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TarotCardArray10Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first in this
      // sequence is reported; id always holds the id just tried.
      id = R.id.bg_select_tarot;
      AppCompatImageView bgSelectTarot = ViewFinder.findChildViewById(rootView, id);
      if (bgSelectTarot == null) {
        break missingId;
      }

      id = R.id.card_mask_1;
      View cardMask1 = ViewFinder.findChildViewById(rootView, id);
      if (cardMask1 == null) {
        break missingId;
      }

      id = R.id.card_mask_2;
      View cardMask2 = ViewFinder.findChildViewById(rootView, id);
      if (cardMask2 == null) {
        break missingId;
      }

      id = R.id.card_mask_3;
      View cardMask3 = ViewFinder.findChildViewById(rootView, id);
      if (cardMask3 == null) {
        break missingId;
      }

      id = R.id.card_root;
      ConstraintLayout cardRoot = ViewFinder.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.guild_bg_select_tarot;
      Guideline guildBgSelectTarot = ViewFinder.findChildViewById(rootView, id);
      if (guildBgSelectTarot == null) {
        break missingId;
      }

      id = R.id.iv_card_1;
      AppCompatTextView ivCard1 = ViewFinder.findChildViewById(rootView, id);
      if (ivCard1 == null) {
        break missingId;
      }

      id = R.id.iv_card_2;
      AppCompatTextView ivCard2 = ViewFinder.findChildViewById(rootView, id);
      if (ivCard2 == null) {
        break missingId;
      }

      id = R.id.iv_card_3;
      AppCompatTextView ivCard3 = ViewFinder.findChildViewById(rootView, id);
      if (ivCard3 == null) {
        break missingId;
      }

      id = R.id.iv_cover_1;
      RoundedImageView ivCover1 = ViewFinder.findChildViewById(rootView, id);
      if (ivCover1 == null) {
        break missingId;
      }

      id = R.id.iv_cover_2;
      RoundedImageView ivCover2 = ViewFinder.findChildViewById(rootView, id);
      if (ivCover2 == null) {
        break missingId;
      }

      id = R.id.iv_cover_3;
      RoundedImageView ivCover3 = ViewFinder.findChildViewById(rootView, id);
      if (ivCover3 == null) {
        break missingId;
      }

      id = R.id.tv_card_1;
      AppCompatTextView tvCard1 = ViewFinder.findChildViewById(rootView, id);
      if (tvCard1 == null) {
        break missingId;
      }

      id = R.id.tv_card_2;
      AppCompatTextView tvCard2 = ViewFinder.findChildViewById(rootView, id);
      if (tvCard2 == null) {
        break missingId;
      }

      id = R.id.tv_card_3;
      AppCompatTextView tvCard3 = ViewFinder.findChildViewById(rootView, id);
      if (tvCard3 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new TarotCardArray10Binding((ConstraintLayout) rootView, bgSelectTarot, cardMask1,
          cardMask2, cardMask3, cardRoot, guildBgSelectTarot, ivCard1, ivCard2, ivCard3, ivCover1,
          ivCover2, ivCover3, tvCard1, tvCard2, tvCard3);
    }
    // Reached only after a break, so id is the failed lookup. If only card_mask_2 is absent, the
    // first two lookups succeed, the third breaks with id = R.id.card_mask_2, and getResourceName
    // turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that guard bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
