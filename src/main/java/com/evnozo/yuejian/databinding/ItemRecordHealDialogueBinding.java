/*
 * Binds the item_record_heal_dialogue layout into typed fields. Both inflate overloads inflate the
 * layout, add it to a parent by hand when asked, and pass the root to bind. bind looks up the
 * eight child ids in order, casting each one. It either constructs the binding or throws with the
 * resource name of the first id whose lookup returned null. The root itself is cast rather than
 * looked up and is exposed through both getRoot and the public rootView field.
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

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.evnozo.yuejian.R;

/**
 * Binding for item_record_heal_dialogue. It has a smaller set of views than the caldelio and
 * tarot items, with no bgView, ivTime or countdown. Every view listed is required.
 */
public final class ItemRecordHealDialogueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatImageView ivSelectRecord;

  @NonNull
  public final AppCompatImageView ivTypeIcon;

  @NonNull
  public final AppCompatTextView ivTypeText;

  @NonNull
  public final RoundConstraintLayout realView;

  @NonNull
  public final RoundFrameLayout rightBottom;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ConstraintLayout viewGroupType;

  /**
   * Private, so it is reached only from bind once every view has been found and cast.
   */
  private ItemRecordHealDialogueBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatImageView ivSelectRecord, @NonNull AppCompatImageView ivTypeIcon,
      @NonNull AppCompatTextView ivTypeText, @NonNull RoundConstraintLayout realView,
      @NonNull RoundFrameLayout rightBottom, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle,
      @NonNull ConstraintLayout viewGroupType) {
    this.rootView_ = rootView_;
    this.ivSelectRecord = ivSelectRecord;
    this.ivTypeIcon = ivTypeIcon;
    this.ivTypeText = ivTypeText;
    this.realView = realView;
    this.rightBottom = rightBottom;
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewGroupType = viewGroupType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemRecordHealDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned binding's root is detached and the caller must place
    // it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordHealDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root rather than parent. With true, bind
    // would be handed the parent and would cast it as this layout's root.
    View root = inflater.inflate(R.layout.item_record_heal_dialogue, parent, false);
    // A true flag with a null parent fails here, since addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordHealDialogueBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the throw below reports exactly the view that failed.
    int id;
    // A failed lookup breaks to the end of this labelled block and skips the return, so control
    // reaches the throw only on a missing view.
    missingId: {
      id = R.id.ivSelectRecord;
      AppCompatImageView ivSelectRecord = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (ivSelectRecord == null) {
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

      id = R.id.rightBottom;
      RoundFrameLayout rightBottom = (RoundFrameLayout) ViewFinder.find(rootView, id);
      if (rightBottom == null) {
        break missingId;
      }

      // A cast, not a lookup. A root of another type throws ClassCastException here, before tvTime
      // and the later ids are tried.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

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

      // The root is passed twice, once for the private rootView_ behind getRoot and once as the
      // public rootView.
      return new ItemRecordHealDialogueBinding((ConstraintLayout) rootView, ivSelectRecord,
          ivTypeIcon, ivTypeText, realView, rightBottom, rootView_, tvTime, tvTitle, viewGroupType);
    }
    // Converts the int id to its resource name, so the message shows the id's entry name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partial binding, so a returned binding never has a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
