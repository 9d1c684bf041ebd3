/*
 * Binds the views of the tarot_card_array_12 layout to typed final fields, with the same
 * inflate-then-bind flow as TarotCardArray10Binding plus a second guideline. inflate produces a
 * detached root, optionally adds it to a parent, and passes it to bind. bind looks up sixteen
 * required children in a fixed order and builds the instance through the private constructor. The
 * first child not found stops construction with an exception that names its id.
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

public final class TarotCardArray12Binding implements ViewBinding {
  /**
   * Private and set once; exposed only through getRoot.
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

  /**
   * Second guideline, looked up right after guildBgSelectTarot; its id is the only one checked
   * here that TarotCardArray10Binding does not check.
   */
  @NonNull
  public final Guideline guildBgSelectTarot1;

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
   * Reached only from bind, after every argument has passed its null check. The two Guideline
   * parameters are adjacent and share a type, so swapping them in the call would compile but give
   * each field the other guideline; the same holds for the three View masks and the six
   * AppCompatTextView arguments.
   */
  private TarotCardArray12Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgSelectTarot, @NonNull View cardMask1, @NonNull View cardMask2,
      @NonNull View cardMask3, @NonNull ConstraintLayout cardRoot,
      @NonNull Guideline guildBgSelectTarot, @NonNull Guideline guildBgSelectTarot1,
      @NonNull AppCompatTextView ivCard1, @NonNull AppCompatTextView ivCard2,
      @NonNull AppCompatTextView ivCard3, @NonNull RoundedImageView ivCover1,
      @NonNull RoundedImageView ivCover2, @NonNull RoundedImageView ivCover3,
      @NonNull AppCompatTextView tvCard1, @NonNull AppCompatTextView tvCard2,
      @NonNull AppCompatTextView tvCard3) {
    this.rootView = rootView;
    this.bgSelectTarot = bgSelectTarot;
    this.cardMask1 = cardMask1;
    this.cardMask2 = cardMask2;
    this.cardMask3 = cardMask3;
    this.cardRoot = cardRoot;
    this.guildBgSelectTarot = guildBgSelectTarot;
    this.guildBgSelectTarot1 = guildBgSelectTarot1;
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
  public static TarotCardArray12Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TarotCardArray12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root, which is what
    // bind must receive; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.tarot_card_array_12, parent, false);
    // A true flag with a null parent fails at addView, so callers must supply a parent whenever
    // they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TarotCardArray12Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      // Each lookup stores its id before searching, so a break leaves id naming exactly the view
      // that was not found. Earlier ids in this sequence shadow later ones when several are
      // missing.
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

      // Checked after guild_bg_select_tarot. If the first guideline exists but this one does not,
      // the break reports guild_bg_select_tarot1.
      id = R.id.guild_bg_select_tarot1;
      Guideline guildBgSelectTarot1 = ViewFinder.findChildViewById(rootView, id);
      if (guildBgSelectTarot1 == null) {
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

      // Casting rootView assumes the layout's top element is a ConstraintLayout; another root type
      // throws ClassCastException instead of the missing-view exception.
      return new TarotCardArray12Binding((ConstraintLayout) rootView, bgSelectTarot, cardMask1,
          cardMask2, cardMask3, cardRoot, guildBgSelectTarot, guildBgSelectTarot1, ivCard1, ivCard2,
          ivCard3, ivCover1, ivCover2, ivCover3, tvCard1, tvCard2, tvCard3);
    }
    // Runs only when a lookup breaks out of the block. If only iv_cover_2 is missing, eleven
    // lookups succeed, the twelfth breaks with id = R.id.iv_cover_2, and its full resource name is
    // placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as NullPointerException rather than returning null, so a binding that is
    // returned always has all sixteen children set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
