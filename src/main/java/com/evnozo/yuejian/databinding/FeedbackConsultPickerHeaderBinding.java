/*
 * Binds R.layout.feedback_consult_picker_header: a ConstraintLayout root and seven required
 * children, including hint texts, a none option with its title, a radio image and two plain line
 * views. inflate creates the layout and passes it to bind, which fetches each child by id in a
 * fixed order and casts it to its field type. The first child not found stops the lookup and
 * becomes the subject of a NullPointerException; a found view of the wrong class fails its cast
 * instead.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.evnozo.yuejian.R;

import views.ViewFinder;

public final class FeedbackConsultPickerHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView hint;

  /**
   * Held as a plain View, so no cast is applied to it.
   */
  @NonNull
  public final View leftLine;

  /**
   * Looked up from the root like every other child here; noneTitle and radio are not searched for
   * inside this view.
   */
  @NonNull
  public final RoundConstraintLayout none;

  @NonNull
  public final AppCompatTextView noneTitle;

  @NonNull
  public final AppCompatImageView radio;

  @NonNull
  public final AppCompatTextView recentHint;

  @NonNull
  public final View rightLine;

  private FeedbackConsultPickerHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView hint, @NonNull View leftLine,
      @NonNull RoundConstraintLayout none, @NonNull AppCompatTextView noneTitle,
      @NonNull AppCompatImageView radio, @NonNull AppCompatTextView recentHint,
      @NonNull View rightLine) {
    this.rootView = rootView;
    this.hint = hint;
    this.leftLine = leftLine;
    this.none = none;
    this.noneTitle = noneTitle;
    this.radio = radio;
    this.recentHint = recentHint;
    this.rightLine = rightLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackConsultPickerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackConsultPickerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is left to the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.feedback_consult_picker_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackConsultPickerHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order matters for errors: if both radio and right_line are absent, id stops at R.id.radio
    // and only radio is reported.
    missingId: {
      id = R.id.hint;
      AppCompatTextView hint = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.left_line;
      View leftLine = ViewFinder.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.none;
      RoundConstraintLayout none = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (none == null) {
        break missingId;
      }

      id = R.id.none_title;
      AppCompatTextView noneTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (noneTitle == null) {
        break missingId;
      }

      id = R.id.radio;
      AppCompatImageView radio = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.recent_hint;
      AppCompatTextView recentHint = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (recentHint == null) {
        break missingId;
      }

      id = R.id.right_line;
      View rightLine = ViewFinder.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      // Each argument is non-null at this point, matching the @NonNull fields.
      return new FeedbackConsultPickerHeaderBinding((ConstraintLayout) rootView, hint, leftLine,
          none, noneTitle, radio, recentHint, rightLine);
    }
    // getResourceName turns the saved id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
