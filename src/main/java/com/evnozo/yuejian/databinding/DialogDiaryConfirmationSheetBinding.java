/*
 * Binds the diary confirmation sheet layout, exposing its two action buttons, drag handle, top
 * background image, title and subtitle as typed fields. inflate builds
 * R.layout.dialog_diary_confirmation_sheet and passes the root to bind, which checks six children
 * in a fixed order and throws naming the first missing one. Unlike the dialog layouts with rounded
 * roots, this root is a plain ConstraintLayout, which getRoot returns.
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

import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class DialogDiaryConfirmationSheetBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to ConstraintLayout once every child has been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btConfirmationPrimary;

  @NonNull
  public final RoundTextView btConfirmationSecondary;

  /**
   * Typed as RoundTextView; bind casts the drag_handle view to that class, so a plain view under
   * that ID would throw ClassCastException.
   */
  @NonNull
  public final RoundTextView dragHandle;

  @NonNull
  public final AppCompatImageView ivConfirmationTopBackground;

  @NonNull
  public final AppCompatTextView tvConfirmationSubtitle;

  @NonNull
  public final RoundTextView tvConfirmationTitle;

  /**
   * Private; bind is the only caller and has checked every argument for null.
   */
  private DialogDiaryConfirmationSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btConfirmationPrimary,
      @NonNull RoundTextView btConfirmationSecondary, @NonNull RoundTextView dragHandle,
      @NonNull AppCompatImageView ivConfirmationTopBackground,
      @NonNull AppCompatTextView tvConfirmationSubtitle,
      @NonNull RoundTextView tvConfirmationTitle) {
    this.rootView = rootView;
    this.btConfirmationPrimary = btConfirmationPrimary;
    this.btConfirmationSecondary = btConfirmationSecondary;
    this.dragHandle = dragHandle;
    this.ivConfirmationTopBackground = ivConfirmationTopBackground;
    this.tvConfirmationSubtitle = tvConfirmationSubtitle;
    this.tvConfirmationTitle = tvConfirmationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiaryConfirmationSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiaryConfirmationSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated sheet root is returned; parent only supplies its
    // layout params.
    View root = inflater.inflate(R.layout.dialog_diary_confirmation_sheet, parent, false);
    // Attaching is a separate step, and it requires parent to be non-null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiaryConfirmationSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in an exception naming its ID.
    int id;
    // Lookups run in declaration order, so if several views are missing the exception names the
    // first of them, for example bt_confirmation_primary before drag_handle.
    missingId: {
      id = R.id.bt_confirmation_primary;
      RoundTextView btConfirmationPrimary = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (btConfirmationPrimary == null) {
        break missingId;
      }

      id = R.id.bt_confirmation_secondary;
      RoundTextView btConfirmationSecondary = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (btConfirmationSecondary == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      RoundTextView dragHandle = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.iv_confirmation_top_background;
      AppCompatImageView ivConfirmationTopBackground = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivConfirmationTopBackground == null) {
        break missingId;
      }

      id = R.id.tv_confirmation_subtitle;
      AppCompatTextView tvConfirmationSubtitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvConfirmationSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_confirmation_title;
      RoundTextView tvConfirmationTitle = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvConfirmationTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new DialogDiaryConfirmationSheetBinding((ConstraintLayout) rootView,
          btConfirmationPrimary, btConfirmationSecondary, dragHandle, ivConfirmationTopBackground,
          tvConfirmationSubtitle, tvConfirmationTitle);
    }
    // Fails with the full resource name, such as package:id/tv_confirmation_title, so the missing
    // view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
