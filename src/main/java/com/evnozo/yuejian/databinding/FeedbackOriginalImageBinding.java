/*
 * Holds the root of R.layout.feedback_original_image, which is a single RoundedImageView, so the
 * binding exposes nothing beyond getRoot. inflate builds that view and delegates to bind, which
 * rejects null and casts.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;

public final class FeedbackOriginalImageBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView rootView;

  private FeedbackOriginalImageBinding(@NonNull RoundedImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackOriginalImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackOriginalImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view joins parent solely through addView when
    // attachToParent is true, which needs parent non-null.
    View root = inflater.inflate(R.layout.feedback_original_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackOriginalImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RoundedImageView.
    return new FeedbackOriginalImageBinding((RoundedImageView) rootView);
  }
}
