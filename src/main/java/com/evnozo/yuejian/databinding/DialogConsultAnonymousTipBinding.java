/*
 * Binds the nine child views of dialog_consult_anonymous_tip to typed fields. inflate creates the
 * layout and can attach it to a parent, and both inflate paths end in bind. bind finds each child
 * by id in a set order, stops at the first one that is absent, and builds the binding only from a
 * complete set. The root is a plain ConstraintLayout, and the instance holds only references set
 * once in the constructor.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class DialogConsultAnonymousTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so bind takes whatever view carries this id without a cast, and no type
   * mismatch can fail at this field.
   */
  @NonNull
  public final View anonymousDialogDivider;

  @NonNull
  public final RoundTextView btAnonymousAcknowledge;

  @NonNull
  public final RoundTextView btAnonymousDontRemind;

  @NonNull
  public final AppCompatImageView ivAnonymousDialogHeader;

  @NonNull
  public final AppCompatImageView ivAnonymousDialogNote;

  /**
   * A Space under the id space. It is still required, so removing it from the layout makes bind
   * throw even though it draws nothing.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView tvAnonymousDialogDescription;

  @NonNull
  public final AppCompatTextView tvAnonymousDialogNote;

  @NonNull
  public final RoundTextView tvAnonymousDialogTitle;

  /**
   * Private, so instances come only from bind, which has already rejected null lookups.
   */
  private DialogConsultAnonymousTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull View anonymousDialogDivider, @NonNull RoundTextView btAnonymousAcknowledge,
      @NonNull RoundTextView btAnonymousDontRemind, @NonNull AppCompatImageView ivAnonymousDialogHeader,
      @NonNull AppCompatImageView ivAnonymousDialogNote, @NonNull Space space,
      @NonNull AppCompatTextView tvAnonymousDialogDescription,
      @NonNull AppCompatTextView tvAnonymousDialogNote,
      @NonNull RoundTextView tvAnonymousDialogTitle) {
    this.rootView = rootView;
    this.anonymousDialogDivider = anonymousDialogDivider;
    this.btAnonymousAcknowledge = btAnonymousAcknowledge;
    this.btAnonymousDontRemind = btAnonymousDontRemind;
    this.ivAnonymousDialogHeader = ivAnonymousDialogHeader;
    this.ivAnonymousDialogNote = ivAnonymousDialogNote;
    this.space = space;
    this.tvAnonymousDialogDescription = tvAnonymousDialogDescription;
    this.tvAnonymousDialogNote = tvAnonymousDialogNote;
    this.tvAnonymousDialogTitle = tvAnonymousDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment.
   */
  @NonNull
  public static DialogConsultAnonymousTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsultAnonymousTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_consult_anonymous_tip, parent, false);
    // The inflate call above passes false, so the root is added here at most once. A true flag
    // with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsultAnonymousTipBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view just sought, so
    // the error reports the first absent view in this order. For example, with both the
    // description and the note gone, the error names tv_anonymous_dialog_description.
    missingId: {
      id = R.id.anonymous_dialog_divider;
      // The only lookup without a cast, which matches the View field type.
      View anonymousDialogDivider = ViewFinder.find(rootView, id);
      if (anonymousDialogDivider == null) {
        break missingId;
      }

      id = R.id.bt_anonymous_acknowledge;
      RoundTextView btAnonymousAcknowledge = (RoundTextView) ViewFinder.find(rootView, id);
      if (btAnonymousAcknowledge == null) {
        break missingId;
      }

      id = R.id.bt_anonymous_dont_remind;
      RoundTextView btAnonymousDontRemind = (RoundTextView) ViewFinder.find(rootView, id);
      if (btAnonymousDontRemind == null) {
        break missingId;
      }

      id = R.id.iv_anonymous_dialog_header;
      AppCompatImageView ivAnonymousDialogHeader = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (ivAnonymousDialogHeader == null) {
        break missingId;
      }

      id = R.id.iv_anonymous_dialog_note;
      AppCompatImageView ivAnonymousDialogNote = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (ivAnonymousDialogNote == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) ViewFinder.find(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_anonymous_dialog_description;
      AppCompatTextView tvAnonymousDialogDescription = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvAnonymousDialogDescription == null) {
        break missingId;
      }

      id = R.id.tv_anonymous_dialog_note;
      AppCompatTextView tvAnonymousDialogNote = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvAnonymousDialogNote == null) {
        break missingId;
      }

      id = R.id.tv_anonymous_dialog_title;
      RoundTextView tvAnonymousDialogTitle = (RoundTextView) ViewFinder.find(rootView, id);
      if (tvAnonymousDialogTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views. The root cast requires
      // rootView to be a ConstraintLayout.
      return new DialogConsultAnonymousTipBinding((ConstraintLayout) rootView,
          anonymousDialogDivider, btAnonymousAcknowledge, btAnonymousDontRemind,
          ivAnonymousDialogHeader, ivAnonymousDialogNote, space, tvAnonymousDialogDescription,
          tvAnonymousDialogNote, tvAnonymousDialogTitle);
    }
    // Only the break path gets here, and getResourceName gives the full name of the recorded id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
