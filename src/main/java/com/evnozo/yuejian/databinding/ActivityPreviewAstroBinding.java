/*
 * Binds the sixteen required views of the activity_preview_astro layout to typed fields, several
 * of them rounded widgets from a shared widget package. inflate builds the layout and passes its
 * root to bind, and bind can also wrap a tree inflated elsewhere. bind searches for each view by
 * id in the order the fields are declared. It constructs the binding only once all sixteen are
 * found; on the first null result it stops and throws, naming that id. Callers then use the public
 * final fields directly, and the root is reachable through getRoot.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class ActivityPreviewAstroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a ConstraintLayout, not a button, so click handling is attached to this container
   * view.
   */
  @NonNull
  public final ConstraintLayout btnStart;

  /**
   * A ConstraintLayout Group holds no content of its own; setting its visibility changes the
   * visibility of the views it references in the layout.
   */
  @NonNull
  public final Group groupTip;

  @NonNull
  public final AppCompatImageView ipImage;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivLineSeparation;

  @NonNull
  public final RoundFrameLayout line;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * A Space widget draws nothing and only takes up room in the layout.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RoundConstraintLayout topContainer;

  @NonNull
  public final RoundTextView tvAscendantSign;

  @NonNull
  public final RoundTextView tvMoonSign;

  @NonNull
  public final AppCompatTextView tvRelationshipDesc;

  @NonNull
  public final RoundTextView tvSunSign;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final RoundTextView tvTitle;

  /**
   * Private and reached only from bind, after all sixteen references have been checked for null;
   * it assigns them without further checks.
   */
  private ActivityPreviewAstroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnStart, @NonNull Group groupTip, @NonNull AppCompatImageView ipImage,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivLineSeparation,
      @NonNull RoundFrameLayout line, @NonNull NestedScrollView nestedScrollView,
      @NonNull Space space, @NonNull Toolbar toolbar, @NonNull RoundConstraintLayout topContainer,
      @NonNull RoundTextView tvAscendantSign, @NonNull RoundTextView tvMoonSign,
      @NonNull AppCompatTextView tvRelationshipDesc, @NonNull RoundTextView tvSunSign,
      @NonNull AppCompatTextView tvTip, @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.groupTip = groupTip;
    this.ipImage = ipImage;
    this.ivIcon = ivIcon;
    this.ivLineSeparation = ivLineSeparation;
    this.line = line;
    this.nestedScrollView = nestedScrollView;
    this.space = space;
    this.toolbar = toolbar;
    this.topContainer = topContainer;
    this.tvAscendantSign = tvAscendantSign;
    this.tvMoonSign = tvMoonSign;
    this.tvRelationshipDesc = tvRelationshipDesc;
    this.tvSunSign = tvSunSign;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewAstroBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, for callers that set the root as content
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewAstroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the result is the layout root; attaching, if requested,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.activity_preview_astro, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewAstroBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Because id is set before every lookup, the value left after a break is the id whose lookup
    // returned null. For example, if btn_start through tv_moon_sign are all found but
    // tv_relationship_desc is not, the loop of checks stops there, and tv_sun_sign, tv_tip and
    // tv_title are never searched.
    missingId: {
      id = R.id.btn_start;
      ConstraintLayout btnStart = ViewFinder.findView(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.group_tip;
      Group groupTip = ViewFinder.findView(rootView, id);
      if (groupTip == null) {
        break missingId;
      }

      id = R.id.ip_image;
      AppCompatImageView ipImage = ViewFinder.findView(rootView, id);
      if (ipImage == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewFinder.findView(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_line_separation;
      AppCompatImageView ivLineSeparation = ViewFinder.findView(rootView, id);
      if (ivLineSeparation == null) {
        break missingId;
      }

      id = R.id.line;
      RoundFrameLayout line = ViewFinder.findView(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewFinder.findView(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewFinder.findView(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewFinder.findView(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_container;
      RoundConstraintLayout topContainer = ViewFinder.findView(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_ascendant_sign;
      RoundTextView tvAscendantSign = ViewFinder.findView(rootView, id);
      if (tvAscendantSign == null) {
        break missingId;
      }

      id = R.id.tv_moon_sign;
      RoundTextView tvMoonSign = ViewFinder.findView(rootView, id);
      if (tvMoonSign == null) {
        break missingId;
      }

      id = R.id.tv_relationship_desc;
      AppCompatTextView tvRelationshipDesc = ViewFinder.findView(rootView, id);
      if (tvRelationshipDesc == null) {
        break missingId;
      }

      id = R.id.tv_sun_sign;
      RoundTextView tvSunSign = ViewFinder.findView(rootView, id);
      if (tvSunSign == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewFinder.findView(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = ViewFinder.findView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; anything else
      // throws ClassCastException after all lookups have passed.
      return new ActivityPreviewAstroBinding((ConstraintLayout) rootView, btnStart, groupTip,
          ipImage, ivIcon, ivLineSeparation, line, nestedScrollView, space, toolbar, topContainer,
          tvAscendantSign, tvMoonSign, tvRelationshipDesc, tvSunSign, tvTip, tvTitle);
    }
    // Only reached by a break out of the block above; the id is turned into its resource name so
    // the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially filled binding is returned; the caller gets this unchecked exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
