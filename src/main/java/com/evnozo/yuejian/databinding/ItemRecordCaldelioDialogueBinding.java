/*
 * Turns an inflated item_record_caldelio_dialogue layout into one object of typed view fields.
 * inflate inflates the layout, adds it to a parent when asked, and passes the new root to bind.
 * Callers that already hold a root call bind directly. bind looks up each child id in turn and
 * casts it to its widget type. It stops at the first lookup that returns null and throws with that
 * id's resource name; otherwise it hands every view to the private constructor.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;

/**
 * Holds typed references to every view of the item_record_caldelio_dialogue layout. All views are
 * required: bind either finds every one of them or throws, so no field here is ever null.
 */
public final class ItemRecordCaldelioDialogueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final RoundFrameLayout bgView;

  @NonNull
  public final RoundConstraintLayout btSelectCaldelio;

  @NonNull
  public final AppCompatImageView ivJoin;

  @NonNull
  public final AppCompatImageView ivSelectRecord;

  @NonNull
  public final AppCompatImageView ivTime;

  @NonNull
  public final AppCompatImageView ivTypeIcon;

  @NonNull
  public final AppCompatTextView ivTypeText;

  @NonNull
  public final RoundedImageView myAvatar;

  @NonNull
  public final RoundedImageView otherAvatar;

  /**
   * A ConstraintLayout Group, so setting its visibility also changes the visibility of the views
   * it references in the layout.
   */
  @NonNull
  public final Group otherGroup;

  @NonNull
  public final RoundConstraintLayout realView;

  @NonNull
  public final RoundFrameLayout rightBottom;

  /**
   * Public twin of rootView_. bind gives it the cast root itself rather than a child found by id,
   * so it and getRoot() are the same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout tvContinuityStatus;

  @NonNull
  public final AppCompatTextView tvCountdown;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvTargetName;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ConstraintLayout viewGroupType;

  /**
   * Private, so instances come only from bind, after every argument has been found and cast.
   */
  private ItemRecordCaldelioDialogueBinding(@NonNull ConstraintLayout rootView_,
      @NonNull RoundFrameLayout bgView, @NonNull RoundConstraintLayout btSelectCaldelio,
      @NonNull AppCompatImageView ivJoin, @NonNull AppCompatImageView ivSelectRecord,
      @NonNull AppCompatImageView ivTime, @NonNull AppCompatImageView ivTypeIcon,
      @NonNull AppCompatTextView ivTypeText, @NonNull RoundedImageView myAvatar,
      @NonNull RoundedImageView otherAvatar, @NonNull Group otherGroup,
      @NonNull RoundConstraintLayout realView, @NonNull RoundFrameLayout rightBottom,
      @NonNull ConstraintLayout rootView, @NonNull RoundConstraintLayout tvContinuityStatus,
      @NonNull AppCompatTextView tvCountdown, @NonNull AppCompatTextView tvDes,
      @NonNull AppCompatTextView tvTargetName, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTitle, @NonNull ConstraintLayout viewGroupType) {
    this.rootView_ = rootView_;
    this.bgView = bgView;
    this.btSelectCaldelio = btSelectCaldelio;
    this.ivJoin = ivJoin;
    this.ivSelectRecord = ivSelectRecord;
    this.ivTime = ivTime;
    this.ivTypeIcon = ivTypeIcon;
    this.ivTypeText = ivTypeText;
    this.myAvatar = myAvatar;
    this.otherAvatar = otherAvatar;
    this.otherGroup = otherGroup;
    this.realView = realView;
    this.rightBottom = rightBottom;
    this.rootView = rootView;
    this.tvContinuityStatus = tvContinuityStatus;
    this.tvCountdown = tvCountdown;
    this.tvDes = tvDes;
    this.tvTargetName = tvTargetName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewGroupType = viewGroupType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root bind was given, which is the layout's own root and never the parent passed
    // to inflate.
    return rootView_;
  }

  @NonNull
  public static ItemRecordCaldelioDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller receives a detached root and must add
    // it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordCaldelioDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns this layout's root rather than parent; a
    // non-null parent still supplies layout params. Attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.item_record_caldelio_dialogue, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing the root has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ItemRecordCaldelioDialogueBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Every failed lookup breaks out of this labelled block, which skips the return and lands on
    // the throw below. The only way out without a break is the return.
    missingId: {
      id = R.id.bgView;
      // The cast is unchecked. A view of another type under this id throws ClassCastException
      // rather than the missing-view error, while a null result passes the cast and reaches the
      // check.
      RoundFrameLayout bgView = (RoundFrameLayout) ViewFinder.find(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.btSelectCaldelio;
      RoundConstraintLayout btSelectCaldelio = (RoundConstraintLayout) ViewFinder.find(rootView, id);
      if (btSelectCaldelio == null) {
        break missingId;
      }

      id = R.id.ivJoin;
      AppCompatImageView ivJoin = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (ivJoin == null) {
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

      id = R.id.myAvatar;
      RoundedImageView myAvatar = (RoundedImageView) ViewFinder.find(rootView, id);
      if (myAvatar == null) {
        break missingId;
      }

      id = R.id.otherAvatar;
      RoundedImageView otherAvatar = (RoundedImageView) ViewFinder.find(rootView, id);
      if (otherAvatar == null) {
        break missingId;
      }

      id = R.id.otherGroup;
      Group otherGroup = (Group) ViewFinder.find(rootView, id);
      if (otherGroup == null) {
        break missingId;
      }

      id = R.id.realView;
      RoundConstraintLayout realView = (RoundConstraintLayout) ViewFinder.find(rootView, id);
      if (realView == null) {
        break missingId;
      }

      id = R.id.rightBottom;
      RoundFrameLayout rightBottom = (RoundFrameLayout) ViewFinder.find(rootView, id);
      if (rightBottom == null) {
        break missingId;
      }

      // The root is cast rather than looked up, at its alphabetical place among the ids. A root
      // that is not a ConstraintLayout fails here with ClassCastException before
      // tvContinuityStatus and the later ids are checked.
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

      id = R.id.tvTargetName;
      AppCompatTextView tvTargetName = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvTargetName == null) {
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

      // The first argument fills the private rootView_ and the local rootView_ fills the public
      // rootView field. Both are the same object.
      return new ItemRecordCaldelioDialogueBinding((ConstraintLayout) rootView, bgView,
          btSelectCaldelio, ivJoin, ivSelectRecord, ivTime, ivTypeIcon, ivTypeText, myAvatar,
          otherAvatar, otherGroup, realView, rightBottom, rootView_, tvContinuityStatus,
          tvCountdown, tvDes, tvTargetName, tvTime, tvTitle, viewGroupType);
    }
    // getResourceName turns the int id into its full package:type/entry name. For example, a
    // missing tvTitle is reported under its id/tvTitle entry rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull contract of bind and of both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
