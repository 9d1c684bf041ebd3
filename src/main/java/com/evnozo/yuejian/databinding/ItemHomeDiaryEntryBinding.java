/*
 * Binds the seven child views of the item_home_diary_entry layout to typed final fields, so
 * callers can reach them without repeated lookups. An instance can only be made through the static
 * factories. inflate builds the view tree and hands its root to bind, and bind can also wrap a
 * tree inflated elsewhere. bind either finds every required view and returns a fully populated
 * binding or throws, so a returned binding never holds a null field.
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

import com.evnozo.yuejian.R;
import com.evnozo.yuejian.utils.DividerView;

/**
 * Immutable: each field is set once, in the private constructor, from the views bind found.
 */
public final class ItemHomeDiaryEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DividerView backgroundDivider;

  @NonNull
  public final AppCompatTextView btGoRecord;

  @NonNull
  public final AppCompatImageView rootDiaryEntry;

  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleDes;

  private ItemHomeDiaryEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull DividerView backgroundDivider, @NonNull AppCompatTextView btGoRecord,
      @NonNull AppCompatImageView rootDiaryEntry, @NonNull Space space,
      @NonNull AppCompatTextView tvDes, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTitleDes) {
    this.rootView = rootView;
    this.backgroundDivider = backgroundDivider;
    this.btGoRecord = btGoRecord;
    this.rootDiaryEntry = rootDiaryEntry;
    this.space = space;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
    this.tvTitleDes = tvTitleDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDiaryEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDiaryEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params;
    // attaching happens through addView below. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_home_diary_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDiaryEntryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before checking the lookup result, so a null result breaks out with
    // id still naming that view. For example, if bt_go_record is absent, id holds
    // R.id.bt_go_record, the message names it, and root_diary_entry and the later ids are never
    // checked.
    missingId: {
      id = R.id.background_divider;
      DividerView backgroundDivider = ViewFinder.find(rootView, id);
      if (backgroundDivider == null) {
        break missingId;
      }

      id = R.id.bt_go_record;
      AppCompatTextView btGoRecord = ViewFinder.find(rootView, id);
      if (btGoRecord == null) {
        break missingId;
      }

      id = R.id.root_diary_entry;
      AppCompatImageView rootDiaryEntry = ViewFinder.find(rootView, id);
      if (rootDiaryEntry == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewFinder.find(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AppCompatTextView tvDes = ViewFinder.find(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewFinder.find(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_des;
      AppCompatTextView tvTitleDes = ViewFinder.find(rootView, id);
      if (tvTitleDes == null) {
        break missingId;
      }

      return new ItemHomeDiaryEntryBinding((ConstraintLayout) rootView, backgroundDivider,
          btGoRecord, rootDiaryEntry, space, tvDes, tvTitle, tvTitleDes);
    }
    // Reached only through a break. It turns the id of the first missing view into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
