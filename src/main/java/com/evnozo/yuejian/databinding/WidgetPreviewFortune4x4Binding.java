/*
 * Binds the seven required views of the widget_preview_fortune_4x4 layout under a FrameLayout
 * root: four LinearLayout click areas, a moon-phase image, a LinearLayout named oneLine and a
 * widget image. Both inflate overloads funnel into bind, which looks up each id in turn. It
 * returns an immutable binding only when every lookup succeeds, and otherwise throws with the
 * resource name of the missing id.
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

import views.ViewFinder;

import com.evnozo.yuejian.R;

public final class WidgetPreviewFortune4x4Binding implements ViewBinding {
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

  private WidgetPreviewFortune4x4Binding(@NonNull FrameLayout rootView,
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
  public static WidgetPreviewFortune4x4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPreviewFortune4x4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the returned view, so bind receives the
    // FrameLayout itself; when attachToParent is true, parent must be non-null for the addView
    // call.
    View root = inflater.inflate(R.layout.widget_preview_fortune_4x4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null from ViewFinder.findChildViewById, so only the first missing id
   * is reported even if several are absent.
   */
  @NonNull
  public static WidgetPreviewFortune4x4Binding bind(@NonNull View rootView) {
    int id;
    // The labelled block keeps the last looked-up id in id, so a break carries that id out to the
    // exception code below; only the return at the end of the block avoids the throw.
    missingId: {
      id = R.id.clickAstroConsult;
      LinearLayout clickAstroConsult = ViewFinder.findChildViewById(rootView, id);
      if (clickAstroConsult == null) {
        break missingId;
      }

      id = R.id.clickConsult;
      LinearLayout clickConsult = ViewFinder.findChildViewById(rootView, id);
      if (clickConsult == null) {
        break missingId;
      }

      id = R.id.clickMyAstro;
      LinearLayout clickMyAstro = ViewFinder.findChildViewById(rootView, id);
      if (clickMyAstro == null) {
        break missingId;
      }

      id = R.id.clickTarot;
      LinearLayout clickTarot = ViewFinder.findChildViewById(rootView, id);
      if (clickTarot == null) {
        break missingId;
      }

      id = R.id.ivMoonPhase;
      ImageView ivMoonPhase = ViewFinder.findChildViewById(rootView, id);
      if (ivMoonPhase == null) {
        break missingId;
      }

      id = R.id.oneLine;
      LinearLayout oneLine = ViewFinder.findChildViewById(rootView, id);
      if (oneLine == null) {
        break missingId;
      }

      // The field widgetImage is bound to the id widget_image, so a search for the field name in
      // the layout will not find it; the layout uses the underscored name.
      id = R.id.widget_image;
      ImageView widgetImage = ViewFinder.findChildViewById(rootView, id);
      if (widgetImage == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's FrameLayout; a root of any other type throws
      // ClassCastException here even when all seven children were found.
      return new WidgetPreviewFortune4x4Binding((FrameLayout) rootView, clickAstroConsult,
          clickConsult, clickMyAstro, clickTarot, ivMoonPhase, oneLine, widgetImage);
    }
    // getResourceName turns the integer id into its package:type/name form for the message, so a
    // failure names the view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
