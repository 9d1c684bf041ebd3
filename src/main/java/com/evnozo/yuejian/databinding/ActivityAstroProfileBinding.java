/*
 * Gives typed access to the views of the astro profile layout: a toolbar, a title, share and
 * switch icons, a nested scroll view, a content column, a drawer with its scrim, and two views
 * named for the toolbar backdrop and fade. inflate creates the layout detached, optionally adds it
 * to a parent and calls bind. bind finds the ten children in a fixed order and stops with a
 * NullPointerException naming the first missing ID.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundLinearLayout;
import com.evnozo.yuejian.R;

public final class ActivityAstroProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout astroContent;

  @NonNull
  public final RoundLinearLayout astroDrawer;

  /**
   * Typed as a plain View, so bind uses the lookup result without a cast, and any view class in
   * the layout is accepted for this ID; the same holds for astroZodiacToolbarBackdrop.
   */
  @NonNull
  public final View astroDrawerScrim;

  @NonNull
  public final AppCompatTextView astroProfileTitle;

  @NonNull
  public final NestedScrollView astroScroll;

  @NonNull
  public final AppCompatImageView astroShare;

  @NonNull
  public final AppCompatImageView astroSwitch;

  @NonNull
  public final Toolbar astroToolbar;

  @NonNull
  public final View astroZodiacToolbarBackdrop;

  @NonNull
  public final RoundFrameLayout astroZodiacToolbarFade;

  /**
   * Private and reached only through bind, after all ten lookups have returned non-null views; the
   * argument order must match bind's call, as several parameters share a type.
   */
  private ActivityAstroProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout astroContent, @NonNull RoundLinearLayout astroDrawer,
      @NonNull View astroDrawerScrim, @NonNull AppCompatTextView astroProfileTitle,
      @NonNull NestedScrollView astroScroll, @NonNull AppCompatImageView astroShare,
      @NonNull AppCompatImageView astroSwitch, @NonNull Toolbar astroToolbar,
      @NonNull View astroZodiacToolbarBackdrop,
      @NonNull RoundFrameLayout astroZodiacToolbarFade) {
    this.rootView = rootView;
    this.astroContent = astroContent;
    this.astroDrawer = astroDrawer;
    this.astroDrawerScrim = astroDrawerScrim;
    this.astroProfileTitle = astroProfileTitle;
    this.astroScroll = astroScroll;
    this.astroShare = astroShare;
    this.astroSwitch = astroSwitch;
    this.astroToolbar = astroToolbar;
    this.astroZodiacToolbarBackdrop = astroZodiacToolbarBackdrop;
    this.astroZodiacToolbarFade = astroZodiacToolbarFade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAstroProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root stays detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAstroProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so that bind receives this layout's root; the optional attach
    // below requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_astro_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAstroProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A failed lookup breaks out with id still on that view's resource. For example, if
    // astro_share is missing, id ends as R.id.astro_share, and astro_switch and the later IDs are
    // never checked.
    missingId: {
      id = R.id.astro_content;
      LinearLayout astroContent = (LinearLayout) ViewFinder.findView(rootView, id);
      if (astroContent == null) {
        break missingId;
      }

      id = R.id.astro_drawer;
      RoundLinearLayout astroDrawer = (RoundLinearLayout) ViewFinder.findView(rootView, id);
      if (astroDrawer == null) {
        break missingId;
      }

      id = R.id.astro_drawer_scrim;
      // No cast is needed because the field type is View, so only a null result can fail this
      // step.
      View astroDrawerScrim = ViewFinder.findView(rootView, id);
      if (astroDrawerScrim == null) {
        break missingId;
      }

      id = R.id.astro_profile_title;
      AppCompatTextView astroProfileTitle = (AppCompatTextView) ViewFinder.findView(rootView, id);
      if (astroProfileTitle == null) {
        break missingId;
      }

      id = R.id.astro_scroll;
      NestedScrollView astroScroll = (NestedScrollView) ViewFinder.findView(rootView, id);
      if (astroScroll == null) {
        break missingId;
      }

      id = R.id.astro_share;
      AppCompatImageView astroShare = (AppCompatImageView) ViewFinder.findView(rootView, id);
      if (astroShare == null) {
        break missingId;
      }

      id = R.id.astro_switch;
      AppCompatImageView astroSwitch = (AppCompatImageView) ViewFinder.findView(rootView, id);
      if (astroSwitch == null) {
        break missingId;
      }

      id = R.id.astro_toolbar;
      // Cast to the androidx Toolbar; a platform android.widget.Toolbar with this ID would cause
      // ClassCastException.
      Toolbar astroToolbar = (Toolbar) ViewFinder.findView(rootView, id);
      if (astroToolbar == null) {
        break missingId;
      }

      id = R.id.astro_zodiac_toolbar_backdrop;
      View astroZodiacToolbarBackdrop = ViewFinder.findView(rootView, id);
      if (astroZodiacToolbarBackdrop == null) {
        break missingId;
      }

      id = R.id.astro_zodiac_toolbar_fade;
      RoundFrameLayout astroZodiacToolbarFade = (RoundFrameLayout) ViewFinder.findView(rootView, id);
      if (astroZodiacToolbarFade == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; the root must be a ConstraintLayout or this cast
      // throws.
      return new ActivityAstroProfileBinding((ConstraintLayout) rootView, astroContent, astroDrawer,
          astroDrawerScrim, astroProfileTitle, astroScroll, astroShare, astroSwitch, astroToolbar,
          astroZodiacToolbarBackdrop, astroZodiacToolbarFade);
    }
    // Converts the failing ID to its resource name, so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
