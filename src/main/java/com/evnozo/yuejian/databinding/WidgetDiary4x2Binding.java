/*
 * Binds the widget_diary_4x2 layout to typed fields. inflate inflates it without attaching, adds
 * it to the parent when asked, and passes the root to bind. bind finds btnAddDiary and widgetTitle
 * under the root FrameLayout and throws NullPointerException naming the first one not found. A
 * caller therefore gets either every field non-null or no binding at all.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnozo.yuejian.R;

import views.ViewFinder;

public final class WidgetDiary4x2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView btnAddDiary;

  /**
   * Refers to the same FrameLayout as the private root returned by getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView widgetTitle;

  private WidgetDiary4x2Binding(@NonNull FrameLayout root, @NonNull TextView btnAddDiary,
      @NonNull FrameLayout rootView, @NonNull TextView widgetTitle) {
    this.root = root;
    this.btnAddDiary = btnAddDiary;
    this.rootView = rootView;
    this.widgetTitle = widgetTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static WidgetDiary4x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDiary4x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, parent only supplies layout params. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.widget_diary_4x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDiary4x2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnAddDiary;
      TextView btnAddDiary = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (btnAddDiary == null) {
        break missingId;
      }

      // The cast comes after the first lookup. A root that is not a FrameLayout and also lacks
      // btnAddDiary therefore reports the missing id, not a ClassCastException.
      FrameLayout rootView2 = (FrameLayout) rootView;

      id = R.id.widgetTitle;
      TextView widgetTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (widgetTitle == null) {
        break missingId;
      }

      return new WidgetDiary4x2Binding((FrameLayout) rootView, btnAddDiary, rootView2, widgetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
