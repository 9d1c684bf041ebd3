/*
 * Maps R.layout.activity_relationship_alleria_entry to fifteen typed child references plus its
 * root. inflate creates the tree without attaching it, attaches it to parent only on request, and
 * passes the layout's own root to bind. bind checks the fifteen IDs in a fixed order and stops at
 * the first one that yields null. Otherwise it hands all of them to the private constructor, whose
 * final fields never change afterwards.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;

/**
 * Typed references to the views of R.layout.activity_relationship_alleria_entry. bind is the only
 * builder and rejects any missing view, so every field is non-null.
 */
public final class ActivityRelationshipAlleriaEntryBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the view given to bind, cast to ConstraintLayout,
   * rather than a looked-up child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btShareInvite;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final AppCompatImageView exampleCard;

  @NonNull
  public final AppCompatImageView ivPicker;

  @NonNull
  public final AppCompatImageView ivRelation;

  @NonNull
  public final RoundedImageView ivSelfAvatar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Space spaceLeft;

  @NonNull
  public final Space spaceRight;

  @NonNull
  public final AppCompatTextView tvSelectTa;

  @NonNull
  public final AppCompatTextView tvSelfName;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvSunMoonRise;

  @NonNull
  public final AppCompatTextView tvTaName;

  @NonNull
  public final RoundTextView tvTitle;

  /**
   * Reached only from bind after all fifteen lookups succeeded; it stores references without
   * checks, so its parameter order must stay in step with the call in bind.
   */
  private ActivityRelationshipAlleriaEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btShareInvite, @NonNull ConstraintLayout contentContainer,
      @NonNull AppCompatImageView exampleCard, @NonNull AppCompatImageView ivPicker,
      @NonNull AppCompatImageView ivRelation, @NonNull RoundedImageView ivSelfAvatar,
      @NonNull NestedScrollView scrollView, @NonNull Space spaceLeft, @NonNull Space spaceRight,
      @NonNull AppCompatTextView tvSelectTa, @NonNull AppCompatTextView tvSelfName,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvSunMoonRise,
      @NonNull AppCompatTextView tvTaName, @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.btShareInvite = btShareInvite;
    this.contentContainer = contentContainer;
    this.exampleCard = exampleCard;
    this.ivPicker = ivPicker;
    this.ivRelation = ivRelation;
    this.ivSelfAvatar = ivSelfAvatar;
    this.scrollView = scrollView;
    this.spaceLeft = spaceLeft;
    this.spaceRight = spaceRight;
    this.tvSelectTa = tvSelectTa;
    this.tvSelfName = tvSelfName;
    this.tvSubtitle = tvSubtitle;
    this.tvSunMoonRise = tvSunMoonRise;
    this.tvTaName = tvTaName;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the ViewBinding return type from View to the layout's ConstraintLayout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment, so the root carries no
   * parent-derived LayoutParams.
   */
  @NonNull
  public static ActivityRelationshipAlleriaEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is then called on it; with false,
   * parent may be null.
   */
  @NonNull
  public static ActivityRelationshipAlleriaEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate would otherwise return parent, not the new root
    // that bind must receive; parent is still passed so LayoutParams suit it.
    View root = inflater.inflate(R.layout.activity_relationship_alleria_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attachment is already done here, so a missing view throws from bind with the root
    // already inside parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout and that holds every required ID; if
   * several IDs are missing, only the first in lookup order is reported.
   */
  @NonNull
  public static ActivityRelationshipAlleriaEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception can name the missing view.
    int id;
    // A failed check breaks out of this labeled block past the return, so control falls through to
    // the throw with id still holding the ID that failed.
    missingId: {
      id = R.id.bt_share_invite;
      RoundTextView btShareInvite = ViewFinder.findChildViewById(rootView, id);
      if (btShareInvite == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewFinder.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.example_card;
      AppCompatImageView exampleCard = ViewFinder.findChildViewById(rootView, id);
      if (exampleCard == null) {
        break missingId;
      }

      id = R.id.iv_picker;
      AppCompatImageView ivPicker = ViewFinder.findChildViewById(rootView, id);
      if (ivPicker == null) {
        break missingId;
      }

      id = R.id.iv_relation;
      AppCompatImageView ivRelation = ViewFinder.findChildViewById(rootView, id);
      if (ivRelation == null) {
        break missingId;
      }

      id = R.id.iv_self_avatar;
      RoundedImageView ivSelfAvatar = ViewFinder.findChildViewById(rootView, id);
      if (ivSelfAvatar == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewFinder.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The two Space views are required too; a missing spacer fails bind exactly as a missing
      // visible control does.
      id = R.id.space_left;
      Space spaceLeft = ViewFinder.findChildViewById(rootView, id);
      if (spaceLeft == null) {
        break missingId;
      }

      id = R.id.space_right;
      Space spaceRight = ViewFinder.findChildViewById(rootView, id);
      if (spaceRight == null) {
        break missingId;
      }

      id = R.id.tv_select_ta;
      AppCompatTextView tvSelectTa = ViewFinder.findChildViewById(rootView, id);
      if (tvSelectTa == null) {
        break missingId;
      }

      id = R.id.tv_self_name;
      AppCompatTextView tvSelfName = ViewFinder.findChildViewById(rootView, id);
      if (tvSelfName == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = ViewFinder.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_sun_moon_rise;
      AppCompatTextView tvSunMoonRise = ViewFinder.findChildViewById(rootView, id);
      if (tvSunMoonRise == null) {
        break missingId;
      }

      id = R.id.tv_ta_name;
      AppCompatTextView tvTaName = ViewFinder.findChildViewById(rootView, id);
      if (tvTaName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type fails this cast with
      // ClassCastException after all lookups succeeded.
      return new ActivityRelationshipAlleriaEntryBinding((ConstraintLayout) rootView,
          btShareInvite, contentContainer, exampleCard, ivPicker, ivRelation, ivSelfAvatar,
          scrollView, spaceLeft, spaceRight, tvSelectTa, tvSelfName, tvSubtitle, tvSunMoonRise,
          tvTaName, tvTitle);
    }
    // Example message: "Missing required view with ID: com.evnozo.yuejian:id/tv_ta_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
