/*
 * Turns an inflated item_record_tarot_dialogue layout into one object of typed view fields.
 * inflate inflates the layout unattached, adds it to a parent if asked, and passes the root to
 * bind. bind checks the required ids one by one, casting each result to its widget type. It stops
 * at the first lookup that returns null and throws with that id's resource name; otherwise it
 * passes all views, plus the cast root twice, to the private constructor.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;

/**
 * Binding for item_record_tarot_dialogue. Compared with the caldelio item it has a photo, a
 * RecyclerView and a Barrier. It has no avatars, join icon, target name or Group. All views are
 * required.
 */
public final class ItemRecordTarotDialogueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RoundFrameLayout bgView;

  @NonNull
  public final RoundedImageView ivPhoto;

  @NonNull
  public final AppCompatImageView ivSelectRecord;

  @NonNull
  public final AppCompatImageView ivTime;

  @NonNull
  public final AppCompatImageView ivTypeIcon;

  @NonNull
  public final AppCompatTextView ivTypeText;

  @NonNull
  public final RoundConstraintLayout realView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundFrameLayout rightBottom;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout tvContinuityStatus;

  @NonNull
  public final AppCompatTextView tvCountdown;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ConstraintLayout viewGroupType;

  /**
   * Private, so a binding exists only after bind has found every one of these views.
   */
  private ItemRecordTarotDialogueBinding(@NonNull ConstraintLayout rootView_,
      @NonNull Barrier barrier, @NonNull RoundFrameLayout bgView,
      @NonNull RoundedImageView ivPhoto, @NonNull AppCompatImageView ivSelectRecord,
      @NonNull AppCompatImageView ivTime, @NonNull AppCompatImageView ivTypeIcon,
      @NonNull AppCompatTextView ivTypeText, @NonNull RoundConstraintLayout realView,
      @NonNull RecyclerView recyclerView, @NonNull RoundFrameLayout rightBottom,
      @NonNull ConstraintLayout rootView, @NonNull RoundConstraintLayout tvContinuityStatus,
      @NonNull AppCompatTextView tvCountdown, @NonNull AppCompatTextView tvDes,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle,
      @NonNull ConstraintLayout viewGroupType) {
    this.rootView_ = rootView_;
    this.barrier = barrier;
    this.bgView = bgView;
    this.ivPhoto = ivPhoto;
    this.ivSelectRecord = ivSelectRecord;
    this.ivTime = ivTime;
    this.ivTypeIcon = ivTypeIcon;
    this.ivTypeText = ivTypeText;
    this.realView = realView;
    this.recyclerView = recyclerView;
    this.rightBottom = rightBottom;
    this.rootView = rootView;
    this.tvContinuityStatus = tvContinuityStatus;
    this.tvCountdown = tvCountdown;
    this.tvDes = tvDes;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewGroupType = viewGroupType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always the root bind received, never the parent passed to inflate.
    return rootView_;
  }

  @NonNull
  public static ItemRecordTarotDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordTarotDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns this item's root. A non-null parent still supplies layout
    // params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_record_tarot_dialogue, parent, false);
    // True requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the attach, so a missing view throws while the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemRecordTarotDialogueBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the message after a break names the view that was
    // missing.
    int id;
    // Each null lookup breaks out of this labelled block past the return, straight to the throw.
    // The return is the only normal exit.
    missingId: {
      id = R.id.barrier;
      // The cast is unchecked. A different view type under this id raises ClassCastException
      // instead of the missing-view error, while null passes the cast and is caught by the check.
      Barrier barrier = (Barrier) ViewFinder.find(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bgView;
      RoundFrameLayout bgView = (RoundFrameLayout) ViewFinder.find(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      RoundedImageView ivPhoto = (RoundedImageView) ViewFinder.find(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivSelectRecord;
      AppCompatImageView ivSelectRecord = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (ivSelectRecord == null) {
        break missingId;
      }

      id = R.id.ivTime;
      AppCompatImageView ivTime = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.ivTypeIcon;
      AppCompatImageView ivTypeIcon = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (ivTypeIcon == null) {
        break missingId;
      }

      id = R.id.ivTypeText;
      AppCompatTextView ivTypeText = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (ivTypeText == null) {
        break missingId;
      }

      id = R.id.realView;
      RoundConstraintLayout realView = (RoundConstraintLayout) ViewFinder.find(rootView, id);
      if (realView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.find(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rightBottom;
      RoundFrameLayout rightBottom = (RoundFrameLayout) ViewFinder.find(rootView, id);
      if (rightBottom == null) {
        break missingId;
      }

      // The root is cast in its alphabetical place among the ids. A root that is not a
      // ConstraintLayout throws ClassCastException here, before tvContinuityStatus and the later
      // ids are looked up.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tvContinuityStatus;
      RoundConstraintLayout tvContinuityStatus = (RoundConstraintLayout) ViewFinder.find(rootView, id);
      if (tvContinuityStatus == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      AppCompatTextView tvCountdown = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvDes;
      AppCompatTextView tvDes = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewGroupType;
      ConstraintLayout viewGroupType = (ConstraintLayout) ViewFinder.find(rootView, id);
      if (viewGroupType == null) {
        break missingId;
      }

      // The first argument becomes the private rootView_ and the local rootView_ becomes the
      // public rootView field, so both fields hold the same root.
      return new ItemRecordTarotDialogueBinding((ConstraintLayout) rootView, barrier, bgView,
          ivPhoto, ivSelectRecord, ivTime, ivTypeIcon, ivTypeText, realView, recyclerView,
          rightBottom, rootView_, tvContinuityStatus, tvCountdown, tvDes, tvTime, tvTitle,
          viewGroupType);
    }
    // getResourceName maps the int id to its package:type/entry name. For example, a missing
    // recyclerView is reported by its id/recyclerView entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull return contract, so a returned binding never holds a null
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
