/*
 * Binds the edit record dialog layout: a text input with a character count, a recycler list,
 * cancel and send texts, titles, a tip, a divider and a rounded group, each reached through a
 * typed field. inflate builds R.layout.dialog_edit_record and passes the root to bind, which looks
 * up ten children in order and throws naming the first that is absent. The root is exposed twice,
 * as the private rootView behind getRoot and as the public dialogRoot, both the same object.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.evnozo.yuejian.R;

public final class DialogEditRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is identical to dialogRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up as a child: bind assigns the root view itself here, so callers can use it under
   * this name without calling getRoot.
   */
  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final AppCompatEditText edText;

  @NonNull
  public final RoundConstraintLayout group;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvSend;

  @NonNull
  public final AppCompatTextView tvTextNum;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleDes;

  /**
   * Receives the root twice, as rootView and dialogRoot, and stores both; only bind calls it.
   */
  private DialogEditRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogRoot, @NonNull AppCompatEditText edText,
      @NonNull RoundConstraintLayout group, @NonNull View line, @NonNull RecyclerView recycler,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvSend,
      @NonNull AppCompatTextView tvTextNum, @NonNull AppCompatTextView tvTip,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTitleDes) {
    this.rootView = rootView;
    this.dialogRoot = dialogRoot;
    this.edText = edText;
    this.group = group;
    this.line = line;
    this.recycler = recycler;
    this.tvCancel = tvCancel;
    this.tvSend = tvSend;
    this.tvTextNum = tvTextNum;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvTitleDes = tvTitleDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned and can be cast in bind;
    // parent only shapes layout params.
    View root = inflater.inflate(R.layout.dialog_edit_record, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails at once
      // with ClassCastException, before any missing child could be reported.
      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

      // From here each failed lookup breaks out with id set to the missing view's ID.
      id = R.id.ed_text;
      AppCompatEditText edText = (AppCompatEditText) ViewFinder.findChildViewById(rootView, id);
      if (edText == null) {
        break missingId;
      }

      id = R.id.group;
      RoundConstraintLayout group = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewFinder.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The list view must be a RecyclerView in the layout; another class under recycler fails
      // this cast.
      RecyclerView recycler = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_send;
      AppCompatTextView tvSend = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_text_num;
      AppCompatTextView tvTextNum = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTextNum == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_des;
      AppCompatTextView tvTitleDes = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTitleDes == null) {
        break missingId;
      }

      // rootView is cast again here although dialogRoot already holds the same object, so both
      // fields end up pointing at the same root.
      return new DialogEditRecordBinding((ConstraintLayout) rootView, dialogRoot, edText, group,
          line, recycler, tvCancel, tvSend, tvTextNum, tvTip, tvTitle, tvTitleDes);
    }
    // Produces the full resource name, such as package:id/tv_send, for the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
