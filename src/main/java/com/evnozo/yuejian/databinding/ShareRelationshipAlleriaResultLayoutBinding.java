/*
 * Binds share_relationship_alleria_result_layout under a ConstraintLayout and exposes its twelve
 * required children, including a RelationshipRadarView, as public final fields. The inflate
 * overloads inflate that layout, add it to a parent when asked, and hand it to bind. bind resolves
 * every child in a fixed order and builds the instance through the private constructor only when
 * none is missing. A missing child stops binding with a NullPointerException that names its
 * resource, so no partly filled binding is ever returned.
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
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.relationship.widget.RelationshipRadarView;

/**
 * Binds share_relationship_alleria_result_layout: background and corner images, two rounded head
 * images, a radar view, and the name and description texts. Every one is required.
 */
public final class ShareRelationshipAlleriaResultLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any widget that carries the divider id satisfies the binding.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivAppLogo;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivBottomRight;

  @NonNull
  public final RoundedImageView ivHeadLeft;

  @NonNull
  public final RoundedImageView ivHeadRight;

  @NonNull
  public final AppCompatImageView ivTopLeft;

  @NonNull
  public final AppCompatImageView ivTopRight;

  /**
   * A view under radar_view of any other type makes the cast in bind throw ClassCastException.
   */
  @NonNull
  public final RelationshipRadarView radarView;

  @NonNull
  public final AppCompatTextView tvNames;

  @NonNull
  public final AppCompatTextView tvRelationshipDesc;

  /**
   * A RoundTextView, unlike the two AppCompatTextView fields next to it, so bind casts it to that
   * type.
   */
  @NonNull
  public final RoundTextView tvRelationshipName;

  /**
   * Receives views that bind has already checked for null and does no checks of its own, which is
   * why only bind calls it.
   */
  private ShareRelationshipAlleriaResultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull AppCompatImageView ivAppLogo,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivBottomRight,
      @NonNull RoundedImageView ivHeadLeft, @NonNull RoundedImageView ivHeadRight,
      @NonNull AppCompatImageView ivTopLeft, @NonNull AppCompatImageView ivTopRight,
      @NonNull RelationshipRadarView radarView, @NonNull AppCompatTextView tvNames,
      @NonNull AppCompatTextView tvRelationshipDesc,
      @NonNull RoundTextView tvRelationshipName) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivAppLogo = ivAppLogo;
    this.ivBg = ivBg;
    this.ivBottomRight = ivBottomRight;
    this.ivHeadLeft = ivHeadLeft;
    this.ivHeadRight = ivHeadRight;
    this.ivTopLeft = ivTopLeft;
    this.ivTopRight = ivTopRight;
    this.radarView = radarView;
    this.tvNames = tvNames;
    this.tvRelationshipDesc = tvRelationshipDesc;
    this.tvRelationshipName = tvRelationshipName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareRelationshipAlleriaResultLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means this code neither attaches the root nor gives it layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareRelationshipAlleriaResultLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below; with attachToParent true the parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.share_relationship_alleria_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareRelationshipAlleriaResultLayoutBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.divider;
      // No cast here, which matches the field's plain View type.
      View divider = ViewFinder.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_app_logo;
      AppCompatImageView ivAppLogo = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bottom_right;
      AppCompatImageView ivBottomRight = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivBottomRight == null) {
        break missingId;
      }

      // The two head images are separate lookups, so a layout that has only one of them still
      // fails on the other.
      id = R.id.iv_head_left;
      RoundedImageView ivHeadLeft = (RoundedImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivHeadLeft == null) {
        break missingId;
      }

      id = R.id.iv_head_right;
      RoundedImageView ivHeadRight = (RoundedImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivHeadRight == null) {
        break missingId;
      }

      id = R.id.iv_top_left;
      AppCompatImageView ivTopLeft = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivTopLeft == null) {
        break missingId;
      }

      id = R.id.iv_top_right;
      AppCompatImageView ivTopRight = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivTopRight == null) {
        break missingId;
      }

      // The cast comes before the null check, so a view of the wrong type under radar_view throws
      // ClassCastException rather than the missing-id exception.
      id = R.id.radar_view;
      RelationshipRadarView radarView = (RelationshipRadarView) ViewFinder.findChildViewById(rootView, id);
      if (radarView == null) {
        break missingId;
      }

      id = R.id.tv_names;
      AppCompatTextView tvNames = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvNames == null) {
        break missingId;
      }

      id = R.id.tv_relationship_desc;
      AppCompatTextView tvRelationshipDesc = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvRelationshipDesc == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all twelve children exist.
      id = R.id.tv_relationship_name;
      RoundTextView tvRelationshipName = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvRelationshipName == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ShareRelationshipAlleriaResultLayoutBinding((ConstraintLayout) rootView, divider,
          ivAppLogo, ivBg, ivBottomRight, ivHeadLeft, ivHeadRight, ivTopLeft, ivTopRight, radarView,
          tvNames, tvRelationshipDesc, tvRelationshipName);
    }
    // If only tv_names is absent, the eight earlier lookups succeed, id equals R.id.tv_names, and
    // the message ends with a name of the form package:id/tv_names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
