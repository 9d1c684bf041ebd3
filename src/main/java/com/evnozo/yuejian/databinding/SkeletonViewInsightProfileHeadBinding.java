/*
 * Wraps the view tree inflated from the skeleton_view_insight_profile_head layout and exposes its
 * sixteen required child views as typed final fields. Callers use inflate, which inflates the
 * layout and can attach it to a parent, or bind, which works on a root that is already inflated;
 * both paths end in bind. bind looks up every child id in a fixed order and builds the object only
 * when all of them are found, so a constructed instance never holds a null view. The first id that
 * cannot be found is reported by name in a NullPointerException.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.evnozo.yuejian.R;

public final class SkeletonViewInsightProfileHeadBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and handed out only through getRoot; bind casts the
   * given root to ConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundFrameLayout bgConstellation;

  @NonNull
  public final RoundConstraintLayout constellationConfig;

  @NonNull
  public final RoundConstraintLayout constellationDisposition;

  @NonNull
  public final RoundFrameLayout ivAddProfile;

  @NonNull
  public final RoundFrameLayout ivArchiveManager;

  @NonNull
  public final RoundConstraintLayout mergeAstro;

  @NonNull
  public final RoundFrameLayout profileAvatarLine1;

  @NonNull
  public final RoundFrameLayout profileAvatarLine2;

  @NonNull
  public final RoundFrameLayout profileNameLine1;

  @NonNull
  public final RoundFrameLayout profileNameLine2;

  /**
   * bind casts the view found under recycler_view to ConstraintLayout, so changing that view's
   * type in the layout means changing this field's type as well.
   */
  @NonNull
  public final ConstraintLayout recyclerView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final RoundFrameLayout tvConstellationConfig;

  @NonNull
  public final RoundFrameLayout tvConstellationDisposition;

  @NonNull
  public final RoundFrameLayout tvMergeAstro;

  @NonNull
  public final RoundFrameLayout tvSunMoonRise;

  /**
   * Private, so instances come only from bind, which passes each argument only after it was
   * checked to be non-null.
   */
  private SkeletonViewInsightProfileHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundFrameLayout bgConstellation, @NonNull RoundConstraintLayout constellationConfig,
      @NonNull RoundConstraintLayout constellationDisposition,
      @NonNull RoundFrameLayout ivAddProfile, @NonNull RoundFrameLayout ivArchiveManager,
      @NonNull RoundConstraintLayout mergeAstro, @NonNull RoundFrameLayout profileAvatarLine1,
      @NonNull RoundFrameLayout profileAvatarLine2, @NonNull RoundFrameLayout profileNameLine1,
      @NonNull RoundFrameLayout profileNameLine2, @NonNull ConstraintLayout recyclerView,
      @NonNull Space spacer, @NonNull RoundFrameLayout tvConstellationConfig,
      @NonNull RoundFrameLayout tvConstellationDisposition, @NonNull RoundFrameLayout tvMergeAstro,
      @NonNull RoundFrameLayout tvSunMoonRise) {
    this.rootView = rootView;
    this.bgConstellation = bgConstellation;
    this.constellationConfig = constellationConfig;
    this.constellationDisposition = constellationDisposition;
    this.ivAddProfile = ivAddProfile;
    this.ivArchiveManager = ivArchiveManager;
    this.mergeAstro = mergeAstro;
    this.profileAvatarLine1 = profileAvatarLine1;
    this.profileAvatarLine2 = profileAvatarLine2;
    this.profileNameLine1 = profileNameLine1;
    this.profileNameLine2 = profileNameLine2;
    this.recyclerView = recyclerView;
    this.spacer = spacer;
    this.tvConstellationConfig = tvConstellationConfig;
    this.tvConstellationDisposition = tvConstellationDisposition;
    this.tvMergeAstro = tvMergeAstro;
    this.tvSunMoonRise = tvSunMoonRise;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static SkeletonViewInsightProfileHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonViewInsightProfileHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params that suit
    // that parent; attaching is then done by hand below, so the view is added exactly once.
    View root = inflater.inflate(R.layout.skeleton_view_insight_profile_head, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonViewInsightProfileHeadBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the view
    // whose lookup failed.
    int id;
    // Each failed lookup breaks out of this block and skips the return, so control reaches the
    // error path only when some id was not found; lookups run in field order and stop at the first
    // miss.
    missingId: {
      id = R.id.bg_constellation;
      // The result is cast to the field's widget type; if a view with this id exists but has
      // another type, a ClassCastException is thrown instead of the missing-id error.
      RoundFrameLayout bgConstellation = (RoundFrameLayout) ViewFinder.find(rootView, id);
      if (bgConstellation == null) {
        break missingId;
      }

      id = R.id.constellation_config;
      RoundConstraintLayout constellationConfig = (RoundConstraintLayout) ViewFinder.find(rootView, id);
      if (constellationConfig == null) {
        break missingId;
      }

      id = R.id.constellation_disposition;
      RoundConstraintLayout constellationDisposition = (RoundConstraintLayout) ViewFinder.find(rootView, id);
      if (constellationDisposition == null) {
        break missingId;
      }

      id = R.id.iv_add_profile;
      RoundFrameLayout ivAddProfile = (RoundFrameLayout) ViewFinder.find(rootView, id);
      if (ivAddProfile == null) {
        break missingId;
      }

      id = R.id.iv_archive_manager;
      RoundFrameLayout ivArchiveManager = (RoundFrameLayout) ViewFinder.find(rootView, id);
      if (ivArchiveManager == null) {
        break missingId;
      }

      id = R.id.merge_astro;
      RoundConstraintLayout mergeAstro = (RoundConstraintLayout) ViewFinder.find(rootView, id);
      if (mergeAstro == null) {
        break missingId;
      }

      id = R.id.profile_avatar_line1;
      RoundFrameLayout profileAvatarLine1 = (RoundFrameLayout) ViewFinder.find(rootView, id);
      if (profileAvatarLine1 == null) {
        break missingId;
      }

      id = R.id.profile_avatar_line2;
      RoundFrameLayout profileAvatarLine2 = (RoundFrameLayout) ViewFinder.find(rootView, id);
      if (profileAvatarLine2 == null) {
        break missingId;
      }

      id = R.id.profile_name_line1;
      RoundFrameLayout profileNameLine1 = (RoundFrameLayout) ViewFinder.find(rootView, id);
      if (profileNameLine1 == null) {
        break missingId;
      }

      id = R.id.profile_name_line2;
      RoundFrameLayout profileNameLine2 = (RoundFrameLayout) ViewFinder.find(rootView, id);
      if (profileNameLine2 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      ConstraintLayout recyclerView = (ConstraintLayout) ViewFinder.find(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = (Space) ViewFinder.find(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tv_constellation_config;
      RoundFrameLayout tvConstellationConfig = (RoundFrameLayout) ViewFinder.find(rootView, id);
      if (tvConstellationConfig == null) {
        break missingId;
      }

      id = R.id.tv_constellation_disposition;
      RoundFrameLayout tvConstellationDisposition = (RoundFrameLayout) ViewFinder.find(rootView, id);
      if (tvConstellationDisposition == null) {
        break missingId;
      }

      id = R.id.tv_merge_astro;
      RoundFrameLayout tvMergeAstro = (RoundFrameLayout) ViewFinder.find(rootView, id);
      if (tvMergeAstro == null) {
        break missingId;
      }

      id = R.id.tv_sun_moon_rise;
      RoundFrameLayout tvSunMoonRise = (RoundFrameLayout) ViewFinder.find(rootView, id);
      if (tvSunMoonRise == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null views.
      return new SkeletonViewInsightProfileHeadBinding((ConstraintLayout) rootView, bgConstellation,
          constellationConfig, constellationDisposition, ivAddProfile, ivArchiveManager,
          mergeAstro, profileAvatarLine1, profileAvatarLine2, profileNameLine1, profileNameLine2,
          recyclerView, spacer, tvConstellationConfig, tvConstellationDisposition, tvMergeAstro,
          tvSunMoonRise);
    }
    // Example: if profile_name_line1 is absent, the eight earlier lookups succeed, the break
    // leaves id equal to R.id.profile_name_line1, and the full name of that resource is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
