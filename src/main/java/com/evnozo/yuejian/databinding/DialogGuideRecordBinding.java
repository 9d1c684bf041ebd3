/*
 * Wraps the views of the dialog_guide_record layout in typed fields, so callers reach the dialog's
 * title, description, three guide frames and two buttons without id lookups. Both inflate
 * overloads end in bind, which looks up every child by id and only then calls the private
 * constructor, so an instance exists only when all seven views were found. A missing view makes
 * bind throw a NullPointerException naming its id.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

import views.ViewFinder;

public final class DialogGuideRecordBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out only through getRoot, whose return type narrows
   * ViewBinding's View to RoundConstraintLayout.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundFrameLayout guideRecord1;

  @NonNull
  public final RoundFrameLayout guideRecord2;

  @NonNull
  public final RoundFrameLayout guideRecord3;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final RoundTextView tvStartRecord;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleDes;

  private DialogGuideRecordBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundFrameLayout guideRecord1, @NonNull RoundFrameLayout guideRecord2,
      @NonNull RoundFrameLayout guideRecord3, @NonNull AppCompatTextView tvCancel,
      @NonNull RoundTextView tvStartRecord, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTitleDes) {
    this.rootView = rootView;
    this.guideRecord1 = guideRecord1;
    this.guideRecord2 = guideRecord2;
    this.guideRecord3 = guideRecord3;
    this.tvCancel = tvCancel;
    this.tvStartRecord = tvStartRecord;
    this.tvTitle = tvTitle;
    this.tvTitleDes = tvTitleDes;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the parent only supplies layout params, and attaching is
    // done by hand below so the returned root is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.dialog_guide_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is set before each lookup, so a failed lookup leaves the block holding exactly that id;
      // if several views are missing, the first in this order is reported.
      id = R.id.guide_record_1;
      RoundFrameLayout guideRecord1 = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (guideRecord1 == null) {
        break missingId;
      }

      id = R.id.guide_record_2;
      RoundFrameLayout guideRecord2 = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (guideRecord2 == null) {
        break missingId;
      }

      id = R.id.guide_record_3;
      RoundFrameLayout guideRecord3 = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (guideRecord3 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_start_record;
      RoundTextView tvStartRecord = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvStartRecord == null) {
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

      // The cast requires the layout root to be a RoundConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new DialogGuideRecordBinding((RoundConstraintLayout) rootView, guideRecord1,
          guideRecord2, guideRecord3, tvCancel, tvStartRecord, tvTitle, tvTitleDes);
    }
    // getResourceName returns the full package:type/entry name, so a missing tv_cancel gives a
    // message ending in id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
