/*
 * Holds typed references to every view in the consultation feedback dialog layout: the rating
 * buttons, the six reason chips with their Flow helper, the titles and the submit button, so
 * callers never look them up again. An instance comes either from inflate, which builds
 * R.layout.dialog_consultation_feedback and passes the new root to bind, or from bind called on a
 * view tree the caller already has. bind checks seventeen children in a fixed order and constructs
 * the object only when all are present, so every public field is non-null once an instance exists.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class DialogConsultationFeedbackBinding implements ViewBinding {
  /**
   * Private and handed out only through getRoot; it is the same object given to bind, cast to
   * RoundConstraintLayout.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundTextView btSubmit;

  @NonNull
  public final View line;

  @NonNull
  public final RadioGroup ratingGroup;

  @NonNull
  public final AppCompatRadioButton rbNegative;

  @NonNull
  public final AppCompatRadioButton rbNeutral;

  @NonNull
  public final AppCompatRadioButton rbPositive;

  @NonNull
  public final ConstraintLayout reasonContainer;

  /**
   * Flow is a ConstraintLayout helper rather than a drawn widget, yet bind still requires it, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Flow reasonFlow;

  @NonNull
  public final RoundTextView reasonInaccurate;

  @NonNull
  public final RoundTextView reasonMechanical;

  @NonNull
  public final RoundTextView reasonMisunderstood;

  @NonNull
  public final RoundTextView reasonRepeated;

  @NonNull
  public final RoundTextView reasonTone;

  @NonNull
  public final RoundTextView reasonVague;

  @NonNull
  public final RoundTextView tvReasonTitle;

  @NonNull
  public final RoundTextView tvTitle;

  @NonNull
  public final RoundFrameLayout viewTop;

  /**
   * Private so that instances come only from bind, which has checked every argument for null
   * before calling it.
   */
  private DialogConsultationFeedbackBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundTextView btSubmit, @NonNull View line, @NonNull RadioGroup ratingGroup,
      @NonNull AppCompatRadioButton rbNegative, @NonNull AppCompatRadioButton rbNeutral,
      @NonNull AppCompatRadioButton rbPositive, @NonNull ConstraintLayout reasonContainer,
      @NonNull Flow reasonFlow, @NonNull RoundTextView reasonInaccurate,
      @NonNull RoundTextView reasonMechanical, @NonNull RoundTextView reasonMisunderstood,
      @NonNull RoundTextView reasonRepeated, @NonNull RoundTextView reasonTone,
      @NonNull RoundTextView reasonVague, @NonNull RoundTextView tvReasonTitle,
      @NonNull RoundTextView tvTitle, @NonNull RoundFrameLayout viewTop) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.line = line;
    this.ratingGroup = ratingGroup;
    this.rbNegative = rbNegative;
    this.rbNeutral = rbNeutral;
    this.rbPositive = rbPositive;
    this.reasonContainer = reasonContainer;
    this.reasonFlow = reasonFlow;
    this.reasonInaccurate = reasonInaccurate;
    this.reasonMechanical = reasonMechanical;
    this.reasonMisunderstood = reasonMisunderstood;
    this.reasonRepeated = reasonRepeated;
    this.reasonTone = reasonTone;
    this.reasonVague = reasonVague;
    this.tvReasonTitle = tvReasonTitle;
    this.tvTitle = tvTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsultationFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsultationFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent is only used to build the root's layout params
    // and the inflater returns the inflated view itself rather than parent.
    View root = inflater.inflate(R.layout.dialog_consultation_feedback, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true, parent must be
    // non-null or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsultationFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in an exception naming its ID.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the ID being
    // searched for; reaching the return inside means every lookup succeeded.
    missingId: {
      id = R.id.bt_submit;
      // Each cast assumes the layout gives this ID that class; a view of another class fails with
      // ClassCastException rather than the missing-view message.
      RoundTextView btSubmit = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewFinder.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rating_group;
      RadioGroup ratingGroup = (RadioGroup) ViewFinder.findChildViewById(rootView, id);
      if (ratingGroup == null) {
        break missingId;
      }

      id = R.id.rb_negative;
      AppCompatRadioButton rbNegative = (AppCompatRadioButton) ViewFinder.findChildViewById(rootView, id);
      if (rbNegative == null) {
        break missingId;
      }

      id = R.id.rb_neutral;
      AppCompatRadioButton rbNeutral = (AppCompatRadioButton) ViewFinder.findChildViewById(rootView, id);
      if (rbNeutral == null) {
        break missingId;
      }

      id = R.id.rb_positive;
      AppCompatRadioButton rbPositive = (AppCompatRadioButton) ViewFinder.findChildViewById(rootView, id);
      if (rbPositive == null) {
        break missingId;
      }

      id = R.id.reason_container;
      ConstraintLayout reasonContainer = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (reasonContainer == null) {
        break missingId;
      }

      id = R.id.reason_flow;
      Flow reasonFlow = (Flow) ViewFinder.findChildViewById(rootView, id);
      if (reasonFlow == null) {
        break missingId;
      }

      id = R.id.reason_inaccurate;
      RoundTextView reasonInaccurate = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (reasonInaccurate == null) {
        break missingId;
      }

      id = R.id.reason_mechanical;
      RoundTextView reasonMechanical = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (reasonMechanical == null) {
        break missingId;
      }

      id = R.id.reason_misunderstood;
      RoundTextView reasonMisunderstood = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (reasonMisunderstood == null) {
        break missingId;
      }

      id = R.id.reason_repeated;
      RoundTextView reasonRepeated = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (reasonRepeated == null) {
        break missingId;
      }

      id = R.id.reason_tone;
      RoundTextView reasonTone = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (reasonTone == null) {
        break missingId;
      }

      id = R.id.reason_vague;
      RoundTextView reasonVague = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (reasonVague == null) {
        break missingId;
      }

      id = R.id.tv_reason_title;
      RoundTextView tvReasonTitle = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvReasonTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_top;
      RoundFrameLayout viewTop = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a missing child is reported before
      // a root of the wrong type would be.
      return new DialogConsultationFeedbackBinding((RoundConstraintLayout) rootView, btSubmit, line,
          ratingGroup, rbNegative, rbNeutral, rbPositive, reasonContainer, reasonFlow,
          reasonInaccurate, reasonMechanical, reasonMisunderstood, reasonRepeated, reasonTone,
          reasonVague, tvReasonTitle, tvTitle, viewTop);
    }
    // getResourceName returns the full name, so a missing bt_submit is reported in the form
    // package:id/bt_submit.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either returns a complete binding or throws here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
