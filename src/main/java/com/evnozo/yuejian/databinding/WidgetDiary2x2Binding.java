/*
 * Holds typed references into the widget_diary_2x2 layout. inflate builds the view tree, adds it
 * to a parent when asked, then hands it to bind. bind looks up the btnAddDiarySmall and
 * widgetTitle text views by id and fails fast if either is absent. The root FrameLayout is stored
 * twice: in the private root that getRoot returns and in the public rootView field.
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

public final class WidgetDiary2x2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView btnAddDiarySmall;

  /**
   * Same object as root; both come from casting the one view passed to bind.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView widgetTitle;

  private WidgetDiary2x2Binding(@NonNull FrameLayout root,
      @NonNull TextView btnAddDiarySmall, @NonNull FrameLayout rootView,
      @NonNull TextView widgetTitle) {
    this.root = root;
    this.btnAddDiarySmall = btnAddDiarySmall;
    this.rootView = rootView;
    this.widgetTitle = widgetTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static WidgetDiary2x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDiary2x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_diary_2x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDiary2x2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnAddDiarySmall;
      // Lookups run btnAddDiarySmall first, then widgetTitle, so when both are absent the
      // exception names btnAddDiarySmall.
      TextView btnAddDiarySmall = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (btnAddDiarySmall == null) {
        break missingId;
      }

      FrameLayout rootView2 = (FrameLayout) rootView;

      id = R.id.widgetTitle;
      TextView widgetTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (widgetTitle == null) {
        break missingId;
      }

      return new WidgetDiary2x2Binding((FrameLayout) rootView, btnAddDiarySmall, rootView2,
          widgetTitle);
    }
    // Runs only after a break, so id holds the last id tried. The message ends with that id's full
    // resource name, for example a name ending in id/widgetTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
