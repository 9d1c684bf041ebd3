/*
 * Maps the widget_fortune_4x2 layout onto typed fields: a moon-phase image and two quote text
 * views. inflate builds the tree, optionally attaches it, then calls bind. bind checks
 * ivMoonPhase, widgetQuoteDate and widgetQuoteTitle in that order and stops at the first absent
 * one. A binding is returned only when all three exist, and the root FrameLayout is kept both
 * privately for getRoot and publicly as rootView.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnozo.yuejian.R;

import views.ViewFinder;

public final class WidgetFortune4x2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView ivMoonPhase;

  /**
   * Same instance as the private root field.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView widgetQuoteDate;

  @NonNull
  public final TextView widgetQuoteTitle;

  private WidgetFortune4x2Binding(@NonNull FrameLayout root, @NonNull ImageView ivMoonPhase,
      @NonNull FrameLayout rootView, @NonNull TextView widgetQuoteDate,
      @NonNull TextView widgetQuoteTitle) {
    this.root = root;
    this.ivMoonPhase = ivMoonPhase;
    this.rootView = rootView;
    this.widgetQuoteDate = widgetQuoteDate;
    this.widgetQuoteTitle = widgetQuoteTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static WidgetFortune4x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFortune4x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so the explicit addView below is the only attach
    // and the view is never added twice.
    View root = inflater.inflate(R.layout.widget_fortune_4x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFortune4x2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivMoonPhase;
      ImageView ivMoonPhase = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivMoonPhase == null) {
        break missingId;
      }

      // Cast only after ivMoonPhase is found, so a non-FrameLayout root that is missing
      // ivMoonPhase reports the missing id instead of a cast error.
      FrameLayout rootView2 = (FrameLayout) rootView;

      id = R.id.widgetQuoteDate;
      TextView widgetQuoteDate = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (widgetQuoteDate == null) {
        break missingId;
      }

      id = R.id.widgetQuoteTitle;
      TextView widgetQuoteTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (widgetQuoteTitle == null) {
        break missingId;
      }

      return new WidgetFortune4x2Binding((FrameLayout) rootView, ivMoonPhase, rootView2,
          widgetQuoteDate, widgetQuoteTitle);
    }
    // Example: if only widgetQuoteTitle is absent, id was last set to R.id.widgetQuoteTitle and
    // the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
