/*
 * Binds R.layout.activity_relationship_alleria_result to seven typed child references and its
 * ConstraintLayout root. The inflate overloads build the tree unattached, attach it on request and
 * pass the root to bind. bind checks the IDs in field order and either builds the immutable
 * binding or throws with the first missing ID's resource name.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

/**
 * Typed references to the views of R.layout.activity_relationship_alleria_result. It is built
 * only by bind, so every field is non-null.
 */
public final class ActivityRelationshipAlleriaResultBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btShare;

  @NonNull
  public final RoundConstraintLayout btShareInvite;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AppCompatImageView ivMergeCaldelio;

  @NonNull
  public final AppCompatImageView ivRecord;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RoundTextView tvShareInviteText;

  /**
   * Called only from bind once all seven lookups returned non-null; it stores references without
   * checks, so argument order in bind must match.
   */
  private ActivityRelationshipAlleriaResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btShare, @NonNull RoundConstraintLayout btShareInvite,
      @NonNull FrameLayout fragmentContainer, @NonNull AppCompatImageView ivMergeCaldelio,
      @NonNull AppCompatImageView ivRecord, @NonNull Toolbar toolbar,
      @NonNull RoundTextView tvShareInviteText) {
    this.rootView = rootView;
    this.btShare = btShare;
    this.btShareInvite = btShareInvite;
    this.fragmentContainer = fragmentContainer;
    this.ivMergeCaldelio = ivMergeCaldelio;
    this.ivRecord = ivRecord;
    this.toolbar = toolbar;
    this.tvShareInviteText = tvShareInviteText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRelationshipAlleriaResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelationshipAlleriaResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root rather than parent; parent still
    // shapes LayoutParams, and must be non-null when attachToParent is true because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.activity_relationship_alleria_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment has already happened, so a failed bind leaves the root inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRelationshipAlleriaResultBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception can name the missing view.
    int id;
    // A failed lookup breaks out of this labeled block past the return to the throw after the
    // block; only the first missing ID in lookup order is reported.
    missingId: {
      id = R.id.bt_share;
      AppCompatImageView btShare = ViewFinder.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      // The type declared here for bt_share_invite is RoundConstraintLayout, unlike the
      // RoundTextView that the entry binding declares for the same ID name; each binding declares
      // its own type.
      id = R.id.bt_share_invite;
      RoundConstraintLayout btShareInvite = ViewFinder.findChildViewById(rootView, id);
      if (btShareInvite == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewFinder.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_merge_caldelio;
      AppCompatImageView ivMergeCaldelio = ViewFinder.findChildViewById(rootView, id);
      if (ivMergeCaldelio == null) {
        break missingId;
      }

      id = R.id.iv_record;
      AppCompatImageView ivRecord = ViewFinder.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_share_invite_text;
      RoundTextView tvShareInviteText = ViewFinder.findChildViewById(rootView, id);
      if (tvShareInviteText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type fails this cast with
      // ClassCastException after every lookup succeeded.
      return new ActivityRelationshipAlleriaResultBinding((ConstraintLayout) rootView, btShare,
          btShareInvite, fragmentContainer, ivMergeCaldelio, ivRecord, toolbar, tvShareInviteText
          );
    }
    // Example message: "Missing required view with ID: com.evnozo.yuejian:id/iv_record".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
