/*
 * Wraps an inflated progress dialog layout whose RoundRelativeLayout root holds a ProgressWheel
 * and a TextView. The inflate overloads inflate the layout and pass the root to bind, which finds
 * both children and builds the binding.
 */
package com.synonor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.CommonResources;
import com.synonor.common.widget.ProgressWheel;
import com.synonor.common.widget.view.widget.RoundRelativeLayout;

public final class PlatformDialogProgressBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final ProgressWheel dialogProgress;

  @NonNull
  public final TextView dialogProgressText;

  /**
   * Private; bind is the only caller and passes references it has already null-checked.
   */
  private PlatformDialogProgressBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull ProgressWheel dialogProgress, @NonNull TextView dialogProgressText) {
    this.rootView = rootView;
    this.dialogProgress = dialogProgress;
    this.dialogProgressText = dialogProgressText;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so parent only supplies layout params; a true attachToParent with
   * a null parent fails with NullPointerException at addView.
   */
  @NonNull
  public static PlatformDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(CommonResources.layout.platform_dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformDialogProgressBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // Checked first, so if both children are missing the message names dialog_progress.
      id = CommonResources.id.dialog_progress;
      ProgressWheel dialogProgress = (ProgressWheel) ViewFinder.findChildViewById(rootView, id);
      if (dialogProgress == null) {
        break missingId;
      }

      id = CommonResources.id.dialog_progress_text;
      TextView dialogProgressText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (dialogProgressText == null) {
        break missingId;
      }

      // A root that is not a RoundRelativeLayout throws ClassCastException here, after both
      // lookups succeed.
      return new PlatformDialogProgressBinding((RoundRelativeLayout) rootView, dialogProgress,
          dialogProgressText);
    }
    // id still holds whichever of the two ids was tried last, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
