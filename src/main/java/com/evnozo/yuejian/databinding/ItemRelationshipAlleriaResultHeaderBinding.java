/*
 * Binds R.layout.item_relationship_alleria_result_header. Of these layouts it is the only one
 * whose root is a plain ConstraintLayout, so getRoot is typed as ConstraintLayout and bind casts
 * to that type. Its fourteen required children include a Barrier, a ConstraintLayout helper that
 * carries an id like any view. bind checks the Barrier the same way as the others, so removing it
 * from the layout makes bind throw. As in the other bindings, inflate produces the tree and bind
 * resolves every id before the constructor runs.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;

/**
 * Instances exist only through bind, and every field refers to a view in the single tree whose
 * root is rootView.
 */
public final class ItemRelationshipAlleriaResultHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier is looked up by id among ordinary views and stored with its own type, so its
   * helper methods are reachable without a cast.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView bgConsultRelationship;

  @NonNull
  public final AppCompatImageView iconRelationship;

  @NonNull
  public final AppCompatImageView ivBg;

  /**
   * The left and right image and nickname fields come in same-typed pairs. A left-right swap in
   * the constructor call would compile and would bind each side to the other's view.
   */
  @NonNull
  public final RoundedImageView ivHeadLeft;

  @NonNull
  public final RoundedImageView ivHeadRight;

  @NonNull
  public final AppCompatImageView ivLineSeparation;

  @NonNull
  public final RoundConstraintLayout relationshipSwitch;

  @NonNull
  public final RoundConstraintLayout topContainer;

  @NonNull
  public final AppCompatTextView tvNicknameLeft;

  @NonNull
  public final AppCompatTextView tvNicknameRight;

  /**
   * The id R.id.tv_relationship is a RoundTextView in the record binding but an AppCompatTextView
   * here. Code shared between the two bindings therefore cannot rely on one concrete type for it.
   */
  @NonNull
  public final AppCompatTextView tvRelationship;

  @NonNull
  public final AppCompatTextView tvRelationshipDesc;

  @NonNull
  public final RoundTextView tvRelationshipName;

  /**
   * The argument order must match the call at the end of bind exactly. Several parameters share a
   * type, so the compiler cannot catch an order mistake among them.
   */
  private ItemRelationshipAlleriaResultHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull AppCompatImageView bgConsultRelationship,
      @NonNull AppCompatImageView iconRelationship, @NonNull AppCompatImageView ivBg,
      @NonNull RoundedImageView ivHeadLeft, @NonNull RoundedImageView ivHeadRight,
      @NonNull AppCompatImageView ivLineSeparation, @NonNull RoundConstraintLayout relationshipSwitch,
      @NonNull RoundConstraintLayout topContainer, @NonNull AppCompatTextView tvNicknameLeft,
      @NonNull AppCompatTextView tvNicknameRight, @NonNull AppCompatTextView tvRelationship,
      @NonNull AppCompatTextView tvRelationshipDesc, @NonNull RoundTextView tvRelationshipName) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bgConsultRelationship = bgConsultRelationship;
    this.iconRelationship = iconRelationship;
    this.ivBg = ivBg;
    this.ivHeadLeft = ivHeadLeft;
    this.ivHeadRight = ivHeadRight;
    this.ivLineSeparation = ivLineSeparation;
    this.relationshipSwitch = relationshipSwitch;
    this.topContainer = topContainer;
    this.tvNicknameLeft = tvNicknameLeft;
    this.tvNicknameRight = tvNicknameRight;
    this.tvRelationship = tvRelationship;
    this.tvRelationshipDesc = tvRelationshipDesc;
    this.tvRelationshipName = tvRelationshipName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelationshipAlleriaResultHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelationshipAlleriaResultHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so that bind receives the header root and not the parent. The
    // manual addView that follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_relationship_alleria_result_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelationshipAlleriaResultHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups start with barrier and continue in alphabetical order of id name. If barrier and
    // tv_nickname_left are both missing, only barrier is reported, and no later lookup runs.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewFinder.findChildView(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bg_consult_relationship;
      AppCompatImageView bgConsultRelationship = ViewFinder.findChildView(rootView, id);
      if (bgConsultRelationship == null) {
        break missingId;
      }

      id = R.id.icon_relationship;
      AppCompatImageView iconRelationship = ViewFinder.findChildView(rootView, id);
      if (iconRelationship == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewFinder.findChildView(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_head_left;
      RoundedImageView ivHeadLeft = ViewFinder.findChildView(rootView, id);
      if (ivHeadLeft == null) {
        break missingId;
      }

      id = R.id.iv_head_right;
      RoundedImageView ivHeadRight = ViewFinder.findChildView(rootView, id);
      if (ivHeadRight == null) {
        break missingId;
      }

      id = R.id.iv_line_separation;
      AppCompatImageView ivLineSeparation = ViewFinder.findChildView(rootView, id);
      if (ivLineSeparation == null) {
        break missingId;
      }

      id = R.id.relationship_switch;
      RoundConstraintLayout relationshipSwitch = ViewFinder.findChildView(rootView, id);
      if (relationshipSwitch == null) {
        break missingId;
      }

      id = R.id.top_container;
      RoundConstraintLayout topContainer = ViewFinder.findChildView(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_nickname_left;
      AppCompatTextView tvNicknameLeft = ViewFinder.findChildView(rootView, id);
      if (tvNicknameLeft == null) {
        break missingId;
      }

      id = R.id.tv_nickname_right;
      AppCompatTextView tvNicknameRight = ViewFinder.findChildView(rootView, id);
      if (tvNicknameRight == null) {
        break missingId;
      }

      id = R.id.tv_relationship;
      AppCompatTextView tvRelationship = ViewFinder.findChildView(rootView, id);
      if (tvRelationship == null) {
        break missingId;
      }

      id = R.id.tv_relationship_desc;
      AppCompatTextView tvRelationshipDesc = ViewFinder.findChildView(rootView, id);
      if (tvRelationshipDesc == null) {
        break missingId;
      }

      id = R.id.tv_relationship_name;
      RoundTextView tvRelationshipName = ViewFinder.findChildView(rootView, id);
      if (tvRelationshipName == null) {
        break missingId;
      }

      // The cast is to ConstraintLayout, unlike the RoundConstraintLayout cast in the other
      // bindings here. A root of another class fails at this point, after all fourteen lookups
      // have succeeded.
      return new ItemRelationshipAlleriaResultHeaderBinding((ConstraintLayout) rootView, barrier,
          bgConsultRelationship, iconRelationship, ivBg, ivHeadLeft, ivHeadRight, ivLineSeparation,
          relationshipSwitch, topContainer, tvNicknameLeft, tvNicknameRight, tvRelationship,
          tvRelationshipDesc, tvRelationshipName);
    }
    // The message carries the readable "package:id/name" form of the missing id, for example
    // ending in ":id/tv_relationship_desc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
