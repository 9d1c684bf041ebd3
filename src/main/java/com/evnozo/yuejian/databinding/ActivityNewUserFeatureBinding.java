/*
 * Binds the activity_new_user_feature layout to a holder of its nineteen required children. These
 * are three RoundConstraintLayout cards with title texts, description and tip texts for the astro
 * and relationship cards, and a toolbar, scroll view, barrier, explore button and header texts.
 * inflate creates the views and hands the root to bind. bind checks the nineteen IDs one by one
 * and builds the holder only when every one is found; otherwise it throws naming the first missing
 * ID. Each view is then a public final field, and the root comes back from getRoot.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class ActivityNewUserFeatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Even a layout helper like this Barrier is required: if its ID is missing, bind throws just as
   * for a visible view.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RoundFrameLayout btnExplore;

  @NonNull
  public final RoundConstraintLayout cardAstro;

  @NonNull
  public final RoundConstraintLayout cardRelationship;

  @NonNull
  public final RoundConstraintLayout cardTarot;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvAstroDes;

  @NonNull
  public final AppCompatTextView tvAstroTip;

  @NonNull
  public final RoundTextView tvAstroTitle;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvGeneratedTip;

  @NonNull
  public final RoundTextView tvRecommend;

  @NonNull
  public final AppCompatTextView tvRelationshipDes;

  @NonNull
  public final AppCompatTextView tvRelationshipTip;

  @NonNull
  public final RoundTextView tvRelationshipTitle;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final RoundTextView tvTarotTitle;

  /**
   * Bound from R.id.tv_title, while most IDs in this layout are camelCase; renaming that ID in the
   * layout stops bind from compiling until its lookup is changed to match.
   */
  @NonNull
  public final RoundTextView tvTitle;

  /**
   * Takes the root and nineteen children in the order bind finds them. Several share a type, so
   * swapping two same-typed arguments such as tvAstroDes and tvAstroTip would still compile but
   * bind the wrong views.
   */
  private ActivityNewUserFeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull RoundFrameLayout btnExplore,
      @NonNull RoundConstraintLayout cardAstro,
      @NonNull RoundConstraintLayout cardRelationship,
      @NonNull RoundConstraintLayout cardTarot,
      @NonNull NestedScrollView nestedScrollView, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvAstroDes, @NonNull AppCompatTextView tvAstroTip,
      @NonNull RoundTextView tvAstroTitle, @NonNull AppCompatTextView tvDes,
      @NonNull AppCompatTextView tvGeneratedTip, @NonNull RoundTextView tvRecommend,
      @NonNull AppCompatTextView tvRelationshipDes,
      @NonNull AppCompatTextView tvRelationshipTip,
      @NonNull RoundTextView tvRelationshipTitle, @NonNull AppCompatTextView tvSubTitle,
      @NonNull RoundTextView tvTarotTitle, @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnExplore = btnExplore;
    this.cardAstro = cardAstro;
    this.cardRelationship = cardRelationship;
    this.cardTarot = cardTarot;
    this.nestedScrollView = nestedScrollView;
    this.toolbar = toolbar;
    this.tvAstroDes = tvAstroDes;
    this.tvAstroTip = tvAstroTip;
    this.tvAstroTitle = tvAstroTitle;
    this.tvDes = tvDes;
    this.tvGeneratedTip = tvGeneratedTip;
    this.tvRecommend = tvRecommend;
    this.tvRelationshipDes = tvRelationshipDes;
    this.tvRelationshipTip = tvRelationshipTip;
    this.tvRelationshipTitle = tvRelationshipTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTarotTitle = tvTarotTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewUserFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned unattached, with no layout params taken from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewUserFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so attaching is decided only by attachToParent below.
    View root = inflater.inflate(R.layout.activity_new_user_feature, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewUserFeatureBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the throw below.
    int id;
    // Lookups follow field order, so when several children are missing only the first in that
    // order is named. For example, a layout lacking both card_tarot and tv_title reports
    // card_tarot.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewFinder.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnExplore;
      RoundFrameLayout btnExplore = ViewFinder.findChildViewById(rootView, id);
      if (btnExplore == null) {
        break missingId;
      }

      // The card IDs use snake_case (card_astro, card_relationship, card_tarot) while their fields
      // are camelCase, so searching the layout for the field name will not find these views.
      id = R.id.card_astro;
      RoundConstraintLayout cardAstro = ViewFinder.findChildViewById(rootView, id);
      if (cardAstro == null) {
        break missingId;
      }

      id = R.id.card_relationship;
      RoundConstraintLayout cardRelationship = ViewFinder.findChildViewById(rootView, id);
      if (cardRelationship == null) {
        break missingId;
      }

      id = R.id.card_tarot;
      RoundConstraintLayout cardTarot = ViewFinder.findChildViewById(rootView, id);
      if (cardTarot == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewFinder.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAstroDes;
      AppCompatTextView tvAstroDes = ViewFinder.findChildViewById(rootView, id);
      if (tvAstroDes == null) {
        break missingId;
      }

      id = R.id.tvAstroTip;
      AppCompatTextView tvAstroTip = ViewFinder.findChildViewById(rootView, id);
      if (tvAstroTip == null) {
        break missingId;
      }

      id = R.id.tvAstroTitle;
      RoundTextView tvAstroTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvAstroTitle == null) {
        break missingId;
      }

      id = R.id.tvDes;
      AppCompatTextView tvDes = ViewFinder.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvGeneratedTip;
      AppCompatTextView tvGeneratedTip = ViewFinder.findChildViewById(rootView, id);
      if (tvGeneratedTip == null) {
        break missingId;
      }

      id = R.id.tvRecommend;
      RoundTextView tvRecommend = ViewFinder.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tvRelationshipDes;
      AppCompatTextView tvRelationshipDes = ViewFinder.findChildViewById(rootView, id);
      if (tvRelationshipDes == null) {
        break missingId;
      }

      id = R.id.tvRelationshipTip;
      AppCompatTextView tvRelationshipTip = ViewFinder.findChildViewById(rootView, id);
      if (tvRelationshipTip == null) {
        break missingId;
      }

      id = R.id.tvRelationshipTitle;
      RoundTextView tvRelationshipTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvRelationshipTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTarotTitle;
      RoundTextView tvTarotTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvTarotTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after all nineteen lookups are non-null. The cast needs the layout root to be
      // a ConstraintLayout, and the argument order must match the constructor's parameter list.
      return new ActivityNewUserFeatureBinding((ConstraintLayout) rootView, barrier, btnExplore,
          cardAstro, cardRelationship, cardTarot, nestedScrollView, toolbar, tvAstroDes, tvAstroTip,
          tvAstroTitle, tvDes, tvGeneratedTip, tvRecommend, tvRelationshipDes, tvRelationshipTip,
          tvRelationshipTitle, tvSubTitle, tvTarotTitle, tvTitle);
    }
    // id still holds the ID whose lookup failed, because each step assigns id before its lookup; a
    // missing tvRecommend gives com.evnozo.yuejian:id/tvRecommend.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception rather than a partly filled binding, so no field of a returned
    // instance is null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
