/*
 * Binds the dialog_touchpoint layout, whose root is a TouchpointCardView. The root holds an
 * actions row, artwork image, body text, scroll container, title, primary action and two separate
 * dismiss controls, plus handle and plate frames. inflate creates the tree without attaching,
 * optionally adds it to a parent, and passes the layout root to bind. bind resolves the ten child
 * ids in alphabetical order and stops with a NullPointerException at the first one missing. The
 * binding stores references only; it sets no text, listeners or visibility, so callers decide
 * which dismiss control to use.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.touchpoint.TouchpointCardView;

public final class DialogTouchpointBinding implements ViewBinding {
  /**
   * The custom card view is the root and is exposed only through getRoot(). Layout root and card
   * are the same object.
   */
  @NonNull
  private final TouchpointCardView rootView;

  @NonNull
  public final LinearLayout touchpointActions;

  @NonNull
  public final AppCompatImageView touchpointArtwork;

  @NonNull
  public final AppCompatTextView touchpointBody;

  /**
   * touchpointDismiss and touchpointSingleDismiss are distinct required views. Both must exist in
   * the layout even if a caller uses only one.
   */
  @NonNull
  public final RoundTextView touchpointDismiss;

  @NonNull
  public final RoundFrameLayout touchpointHandle;

  @NonNull
  public final RoundFrameLayout touchpointPlate;

  @NonNull
  public final RoundTextView touchpointPrimary;

  @NonNull
  public final NestedScrollView touchpointScroll;

  @NonNull
  public final RoundTextView touchpointSingleDismiss;

  @NonNull
  public final RoundTextView touchpointTitle;

  /**
   * Private, so instances come only from bind, and all eleven references are non-null once
   * constructed.
   */
  private DialogTouchpointBinding(@NonNull TouchpointCardView rootView,
      @NonNull LinearLayout touchpointActions, @NonNull AppCompatImageView touchpointArtwork,
      @NonNull AppCompatTextView touchpointBody, @NonNull RoundTextView touchpointDismiss,
      @NonNull RoundFrameLayout touchpointHandle, @NonNull RoundFrameLayout touchpointPlate,
      @NonNull RoundTextView touchpointPrimary, @NonNull NestedScrollView touchpointScroll,
      @NonNull RoundTextView touchpointSingleDismiss, @NonNull RoundTextView touchpointTitle) {
    this.rootView = rootView;
    this.touchpointActions = touchpointActions;
    this.touchpointArtwork = touchpointArtwork;
    this.touchpointBody = touchpointBody;
    this.touchpointDismiss = touchpointDismiss;
    this.touchpointHandle = touchpointHandle;
    this.touchpointPlate = touchpointPlate;
    this.touchpointPrimary = touchpointPrimary;
    this.touchpointScroll = touchpointScroll;
    this.touchpointSingleDismiss = touchpointSingleDismiss;
    this.touchpointTitle = touchpointTitle;
  }

  @Override
  @NonNull
  public TouchpointCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTouchpointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTouchpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the card itself. Letting the inflater attach would
    // return parent, and the root cast in bind would then fail.
    View root = inflater.inflate(R.layout.dialog_touchpoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTouchpointBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from touchpoint_actions to touchpoint_title. If touchpoint_body and
    // touchpoint_title are both absent, the exception names touchpoint_body, because the walk
    // stops at the first null.
    missingId: {
      id = R.id.touchpoint_actions;
      LinearLayout touchpointActions = (LinearLayout) ViewFinder.findView(rootView, id);
      if (touchpointActions == null) {
        break missingId;
      }

      id = R.id.touchpoint_artwork;
      AppCompatImageView touchpointArtwork = (AppCompatImageView) ViewFinder.findView(rootView, id);
      if (touchpointArtwork == null) {
        break missingId;
      }

      id = R.id.touchpoint_body;
      AppCompatTextView touchpointBody = (AppCompatTextView) ViewFinder.findView(rootView, id);
      if (touchpointBody == null) {
        break missingId;
      }

      id = R.id.touchpoint_dismiss;
      RoundTextView touchpointDismiss = (RoundTextView) ViewFinder.findView(rootView, id);
      if (touchpointDismiss == null) {
        break missingId;
      }

      id = R.id.touchpoint_handle;
      RoundFrameLayout touchpointHandle = (RoundFrameLayout) ViewFinder.findView(rootView, id);
      if (touchpointHandle == null) {
        break missingId;
      }

      id = R.id.touchpoint_plate;
      RoundFrameLayout touchpointPlate = (RoundFrameLayout) ViewFinder.findView(rootView, id);
      if (touchpointPlate == null) {
        break missingId;
      }

      id = R.id.touchpoint_primary;
      RoundTextView touchpointPrimary = (RoundTextView) ViewFinder.findView(rootView, id);
      if (touchpointPrimary == null) {
        break missingId;
      }

      id = R.id.touchpoint_scroll;
      NestedScrollView touchpointScroll = (NestedScrollView) ViewFinder.findView(rootView, id);
      if (touchpointScroll == null) {
        break missingId;
      }

      id = R.id.touchpoint_single_dismiss;
      RoundTextView touchpointSingleDismiss = (RoundTextView) ViewFinder.findView(rootView, id);
      if (touchpointSingleDismiss == null) {
        break missingId;
      }

      id = R.id.touchpoint_title;
      RoundTextView touchpointTitle = (RoundTextView) ViewFinder.findView(rootView, id);
      if (touchpointTitle == null) {
        break missingId;
      }

      // The root cast to TouchpointCardView happens only after all ten children are found. A
      // layout whose root is another class passes every lookup and then throws ClassCastException
      // here.
      return new DialogTouchpointBinding((TouchpointCardView) rootView, touchpointActions,
          touchpointArtwork, touchpointBody, touchpointDismiss, touchpointHandle, touchpointPlate,
          touchpointPrimary, touchpointScroll, touchpointSingleDismiss, touchpointTitle);
    }
    // Converts the failing id into its resource name for the message. A missing touchpoint_plate
    // yields text ending in id/touchpoint_plate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
