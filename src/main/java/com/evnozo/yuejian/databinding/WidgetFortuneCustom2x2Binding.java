/*
 * Provides typed references for the widget_fortune_custom_2x2 layout: a ConstraintLayout root
 * holding a CircleProgressView and two AppCompatTextViews for a score label and value. inflate
 * creates the tree and passes it to bind. bind resolves progress, widgetScoreLabel and
 * widgetScoreValue in order and throws with the name of the first id that is absent.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evnozo.yuejian.R;
import com.evnozo.yuejian.utils.CircleProgressView;

import views.ViewFinder;

public final class WidgetFortuneCustom2x2Binding implements ViewBinding {
  /**
   * The only reference to the root, returned by getRoot; there is no public duplicate.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleProgressView progress;

  @NonNull
  public final AppCompatTextView widgetScoreLabel;

  @NonNull
  public final AppCompatTextView widgetScoreValue;

  private WidgetFortuneCustom2x2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleProgressView progress, @NonNull AppCompatTextView widgetScoreLabel,
      @NonNull AppCompatTextView widgetScoreValue) {
    this.rootView = rootView;
    this.progress = progress;
    this.widgetScoreLabel = widgetScoreLabel;
    this.widgetScoreValue = widgetScoreValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFortuneCustom2x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFortuneCustom2x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so a true value with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.widget_fortune_custom_2x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFortuneCustom2x2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.progress;
      // The cast assumes the view with this id is a CircleProgressView. A view of another type
      // under the same id throws ClassCastException here instead of breaking out.
      CircleProgressView progress = (CircleProgressView) ViewFinder.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.widgetScoreLabel;
      AppCompatTextView widgetScoreLabel =
          (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (widgetScoreLabel == null) {
        break missingId;
      }

      id = R.id.widgetScoreValue;
      AppCompatTextView widgetScoreValue =
          (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (widgetScoreValue == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once all three children are found.
      return new WidgetFortuneCustom2x2Binding((ConstraintLayout) rootView, progress,
          widgetScoreLabel, widgetScoreValue);
    }
    // Example: with progress present but widgetScoreLabel absent, id is R.id.widgetScoreLabel here
    // and widgetScoreValue is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
