/*
 * Binds the widget_fortune_4x4 layout: a FrameLayout root holding five LinearLayout children and
 * two ImageViews. inflate builds the tree and hands it to bind. bind looks up the seven children
 * in a fixed order and constructs the binding only when none is null. Unlike the smaller widget
 * bindings, the root is stored once, in the private rootView returned by getRoot.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnozo.yuejian.R;

import views.ViewFinder;

public final class WidgetFortune4x4Binding implements ViewBinding {
  /**
   * Private and the only reference to the root. No public field exposes it, so callers reach it
   * through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout clickAstroConsult;

  @NonNull
  public final LinearLayout clickConsult;

  @NonNull
  public final LinearLayout clickMyAstro;

  @NonNull
  public final LinearLayout clickTarot;

  @NonNull
  public final ImageView ivMoonPhase;

  @NonNull
  public final LinearLayout oneLine;

  @NonNull
  public final ImageView widgetImage;

  private WidgetFortune4x4Binding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout clickAstroConsult, @NonNull LinearLayout clickConsult,
      @NonNull LinearLayout clickMyAstro, @NonNull LinearLayout clickTarot,
      @NonNull ImageView ivMoonPhase, @NonNull LinearLayout oneLine,
      @NonNull ImageView widgetImage) {
    this.rootView = rootView;
    this.clickAstroConsult = clickAstroConsult;
    this.clickConsult = clickConsult;
    this.clickMyAstro = clickMyAstro;
    this.clickTarot = clickTarot;
    this.ivMoonPhase = ivMoonPhase;
    this.oneLine = oneLine;
    this.widgetImage = widgetImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFortune4x4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFortune4x4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent supplies layout params only. The add happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.widget_fortune_4x4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFortune4x4Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids here use underscore names such as click_astro_consult while the fields are camel case.
      // Renaming an id in the layout means changing the matching R.id reference here.
      id = R.id.click_astro_consult;
      LinearLayout clickAstroConsult = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (clickAstroConsult == null) {
        break missingId;
      }

      id = R.id.click_consult;
      LinearLayout clickConsult = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (clickConsult == null) {
        break missingId;
      }

      id = R.id.click_my_astro;
      LinearLayout clickMyAstro = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (clickMyAstro == null) {
        break missingId;
      }

      id = R.id.click_tarot;
      LinearLayout clickTarot = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (clickTarot == null) {
        break missingId;
      }

      // Lookups continue in field order, so if both ivMoonPhase and widgetImage are absent the
      // exception names ivMoonPhase, the earlier one.
      id = R.id.ivMoonPhase;
      ImageView ivMoonPhase = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivMoonPhase == null) {
        break missingId;
      }

      id = R.id.oneLine;
      LinearLayout oneLine = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (oneLine == null) {
        break missingId;
      }

      id = R.id.widgetImage;
      ImageView widgetImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (widgetImage == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only here, after all seven views are found. A root of
      // another type then fails with ClassCastException rather than a missing-id error.
      return new WidgetFortune4x4Binding((FrameLayout) rootView, clickAstroConsult, clickConsult,
          clickMyAstro, clickTarot, ivMoonPhase, oneLine, widgetImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
