/*
 * Binds the six child views of dialog_consult_first_entry_guide to typed fields on a
 * RoundConstraintLayout root. Both inflate overloads produce the root view and pass it to bind.
 * bind resolves each child by id in order and either returns a finished binding or throws, naming
 * the first id it could not find.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.widget.TopCropImageView;

public final class DialogConsultFirstEntryGuideBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundTextView btFirstEntryGuideKnow;

  /**
   * Declared as RoundTextView even though it lacks a bt or tv prefix. bind casts to that type, so
   * the layout must use it under this id.
   */
  @NonNull
  public final RoundTextView firstEntryGuideDescription;

  /**
   * Uses the same id constant as the field of the same name in DialogBuyTarotKeyBinding and
   * DialogConsultMemorySettingsBinding. Each binding passes its own root to the lookup.
   */
  @NonNull
  public final TopCropImageView ivBuyKeyBackground;

  @NonNull
  public final AppCompatImageView ivFirstEntryGuideIllustration;

  @NonNull
  public final RoundTextView tvTitle;

  @NonNull
  public final RoundFrameLayout viewTop;

  /**
   * Called only from bind, with views already checked for null.
   */
  private DialogConsultFirstEntryGuideBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundTextView btFirstEntryGuideKnow,
      @NonNull RoundTextView firstEntryGuideDescription,
      @NonNull TopCropImageView ivBuyKeyBackground,
      @NonNull AppCompatImageView ivFirstEntryGuideIllustration, @NonNull RoundTextView tvTitle,
      @NonNull RoundFrameLayout viewTop) {
    this.rootView = rootView;
    this.btFirstEntryGuideKnow = btFirstEntryGuideKnow;
    this.firstEntryGuideDescription = firstEntryGuideDescription;
    this.ivBuyKeyBackground = ivBuyKeyBackground;
    this.ivFirstEntryGuideIllustration = ivFirstEntryGuideIllustration;
    this.tvTitle = tvTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with a null parent and attachToParent set to false.
   */
  @NonNull
  public static DialogConsultFirstEntryGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsultFirstEntryGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_consult_first_entry_guide, parent, false);
    // The parent is only consulted for layout params in the inflate call. It receives the root
    // here when attachToParent is true, and it must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsultFirstEntryGuideBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks decides the message: the first null result breaks out with id still
    // naming that view.
    missingId: {
      id = R.id.bt_first_entry_guide_know;
      RoundTextView btFirstEntryGuideKnow = (RoundTextView) ViewFinder.find(rootView, id);
      if (btFirstEntryGuideKnow == null) {
        break missingId;
      }

      id = R.id.first_entry_guide_description;
      RoundTextView firstEntryGuideDescription = (RoundTextView) ViewFinder.find(rootView, id);
      if (firstEntryGuideDescription == null) {
        break missingId;
      }

      id = R.id.iv_buy_key_background;
      TopCropImageView ivBuyKeyBackground = (TopCropImageView) ViewFinder.find(rootView, id);
      if (ivBuyKeyBackground == null) {
        break missingId;
      }

      id = R.id.iv_first_entry_guide_illustration;
      AppCompatImageView ivFirstEntryGuideIllustration = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (ivFirstEntryGuideIllustration == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = (RoundTextView) ViewFinder.find(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_top;
      RoundFrameLayout viewTop = (RoundFrameLayout) ViewFinder.find(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reaching here means all six children exist. A root that is not a RoundConstraintLayout
      // fails this cast with ClassCastException.
      return new DialogConsultFirstEntryGuideBinding((RoundConstraintLayout) rootView,
          btFirstEntryGuideKnow, firstEntryGuideDescription, ivBuyKeyBackground,
          ivFirstEntryGuideIllustration, tvTitle, viewTop);
    }
    // Converts the missing id into its resource name and throws NullPointerException, so no partly
    // bound instance is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
