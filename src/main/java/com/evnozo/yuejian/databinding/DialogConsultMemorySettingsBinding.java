/*
 * Binds the seven child views of dialog_consult_memory_settings, including a SwitchButton, to
 * typed fields on a RoundConstraintLayout root. Layout inflation goes through inflate, which
 * always ends in bind. bind resolves the children by id one after another and builds the binding
 * only when none is missing. Otherwise it throws with the name of the first absent id.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.switchbutton.SwitchButton;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.widget.TopCropImageView;

public final class DialogConsultMemorySettingsBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TopCropImageView ivBuyKeyBackground;

  /**
   * Typed as RoundConstraintLayout, the same class as the root. bind's cast of the view under
   * memory_switcher_row requires that type.
   */
  @NonNull
  public final RoundConstraintLayout memorySwitcherRow;

  /**
   * The binding holds this SwitchButton without setting any listener or state on it.
   */
  @NonNull
  public final SwitchButton switchMemory;

  /**
   * A text view rather than a button type, so bind casts it to AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView tvClearMemory;

  @NonNull
  public final AppCompatTextView tvMemorySettingDesc;

  @NonNull
  public final AppCompatTextView tvMemorySettingTitle;

  @NonNull
  public final RoundFrameLayout viewTop;

  /**
   * Only bind calls this, with every view already found.
   */
  private DialogConsultMemorySettingsBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TopCropImageView ivBuyKeyBackground,
      @NonNull RoundConstraintLayout memorySwitcherRow, @NonNull SwitchButton switchMemory,
      @NonNull AppCompatTextView tvClearMemory, @NonNull AppCompatTextView tvMemorySettingDesc,
      @NonNull AppCompatTextView tvMemorySettingTitle, @NonNull RoundFrameLayout viewTop) {
    this.rootView = rootView;
    this.ivBuyKeyBackground = ivBuyKeyBackground;
    this.memorySwitcherRow = memorySwitcherRow;
    this.switchMemory = switchMemory;
    this.tvClearMemory = tvClearMemory;
    this.tvMemorySettingDesc = tvMemorySettingDesc;
    this.tvMemorySettingTitle = tvMemorySettingTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false).
   */
  @NonNull
  public static DialogConsultMemorySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsultMemorySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_consult_memory_settings, parent, false);
    // Because the inflater was told not to attach, the root joins the parent only here. A null
    // parent with attachToParent set to true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsultMemorySettingsBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed check leaves id at the view just sought. With several views absent,
    // only the first one in this order is named.
    missingId: {
      id = R.id.iv_buy_key_background;
      TopCropImageView ivBuyKeyBackground = (TopCropImageView) ViewFinder.find(rootView, id);
      if (ivBuyKeyBackground == null) {
        break missingId;
      }

      id = R.id.memory_switcher_row;
      RoundConstraintLayout memorySwitcherRow = (RoundConstraintLayout) ViewFinder.find(rootView, id);
      if (memorySwitcherRow == null) {
        break missingId;
      }

      id = R.id.switch_memory;
      SwitchButton switchMemory = (SwitchButton) ViewFinder.find(rootView, id);
      if (switchMemory == null) {
        break missingId;
      }

      id = R.id.tv_clear_memory;
      AppCompatTextView tvClearMemory = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvClearMemory == null) {
        break missingId;
      }

      id = R.id.tv_memory_setting_desc;
      AppCompatTextView tvMemorySettingDesc = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvMemorySettingDesc == null) {
        break missingId;
      }

      id = R.id.tv_memory_setting_title;
      AppCompatTextView tvMemorySettingTitle = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvMemorySettingTitle == null) {
        break missingId;
      }

      id = R.id.view_top;
      RoundFrameLayout viewTop = (RoundFrameLayout) ViewFinder.find(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // All seven lookups succeeded. The root must be a RoundConstraintLayout for this cast.
      return new DialogConsultMemorySettingsBinding((RoundConstraintLayout) rootView,
          ivBuyKeyBackground, memorySwitcherRow, switchMemory, tvClearMemory,
          tvMemorySettingDesc, tvMemorySettingTitle, viewTop);
    }
    // Reached only on the break path, where getResourceName expands the recorded id to its full
    // name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
