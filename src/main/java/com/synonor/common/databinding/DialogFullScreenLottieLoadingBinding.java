/*
 * Binds the dialog_full_screen_lottie_loading layout: a ConstraintLayout root, a media3
 * PlayerView, an AnalyzeTypingLoadingView subtitle and a RoundTextView title. bind resolves the
 * three views in the order surfaceView, subtitle, title. The first one not found stops the search
 * and is reported by resource name in a NullPointerException.
 */
package com.synonor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.R;
import com.synonor.common.widget.AnalyzeTypingLoadingView;
import com.synonor.common.widget.view.widget.RoundTextView;

public final class DialogFullScreenLottieLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView surfaceView;

  @NonNull
  public final AnalyzeTypingLoadingView tvReportLoadingSubtitle;

  @NonNull
  public final RoundTextView tvReportLoadingTitle;

  private DialogFullScreenLottieLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView surfaceView,
      @NonNull AnalyzeTypingLoadingView tvReportLoadingSubtitle,
      @NonNull RoundTextView tvReportLoadingTitle) {
    this.rootView = rootView;
    this.surfaceView = surfaceView;
    this.tvReportLoadingSubtitle = tvReportLoadingSubtitle;
    this.tvReportLoadingTitle = tvReportLoadingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullScreenLottieLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullScreenLottieLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent, while leaving the choice to attach to the flag below.
    View root = inflater.inflate(R.layout.dialog_full_screen_lottie_loading, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, as addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullScreenLottieLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Break-out block: a null from any of the three lookups jumps to the error lines, and later
    // lookups are skipped.
    missingId: {
      id = R.id.surfaceView;
      PlayerView surfaceView = ViewFinder.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tvReportLoadingSubtitle;
      AnalyzeTypingLoadingView tvReportLoadingSubtitle = ViewFinder.findChildViewById(rootView, id);
      if (tvReportLoadingSubtitle == null) {
        break missingId;
      }

      id = R.id.tvReportLoadingTitle;
      RoundTextView tvReportLoadingTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvReportLoadingTitle == null) {
        break missingId;
      }

      // All three views were found. The root cast requires a ConstraintLayout at the top of the
      // layout.
      return new DialogFullScreenLottieLoadingBinding((ConstraintLayout) rootView, surfaceView,
          tvReportLoadingSubtitle, tvReportLoadingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
