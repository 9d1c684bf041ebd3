/*
 * Gives typed access to the widget_fortune_2x2 layout: an ImageView and a score title TextView
 * inside a root FrameLayout. inflate creates the tree and defers to bind. bind resolves
 * widgetImage, then widgetScoreTitle, and throws a NullPointerException carrying the resource name
 * of the first id that comes back null.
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

public final class WidgetFortune2x2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Holds the same root instance that getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView widgetImage;

  @NonNull
  public final TextView widgetScoreTitle;

  private WidgetFortune2x2Binding(@NonNull FrameLayout root, @NonNull FrameLayout rootView,
      @NonNull ImageView widgetImage, @NonNull TextView widgetScoreTitle) {
    this.root = root;
    this.rootView = rootView;
    this.widgetImage = widgetImage;
    this.widgetScoreTitle = widgetScoreTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static WidgetFortune2x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFortune2x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_fortune_2x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFortune2x2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    FrameLayout rootView2 = (FrameLayout) rootView;
    // The cast just above runs before any lookup. A root that is not a FrameLayout fails with
    // ClassCastException even when child ids are also missing.
    int id;
    missingId: {
      id = R.id.widgetImage;
      ImageView widgetImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (widgetImage == null) {
        break missingId;
      }

      id = R.id.widgetScoreTitle;
      TextView widgetScoreTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (widgetScoreTitle == null) {
        break missingId;
      }

      // The first argument and rootView2 are one object cast twice, so root and rootView end up
      // equal.
      return new WidgetFortune2x2Binding((FrameLayout) rootView, rootView2, widgetImage,
          widgetScoreTitle);
    }
    // id still holds whichever of the two ids failed. getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
