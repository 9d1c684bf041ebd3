/*
 * Binds the nine child views of dialog_consult_memory_clear, including a Lottie animation view and
 * an editable field, to typed fields on a ConstraintLayout root. inflate inflates the layout, can
 * attach it, and then defers to bind. bind fetches the children by id in a fixed order and aborts
 * at the first absent one with a NullPointerException that names it. Otherwise it constructs the
 * binding with every reference set once.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.airbnb.lottie.LottieAnimationView;
import com.synonor.common.widget.view.widget.RoundEditText;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class DialogConsultMemoryClearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundFrameLayout bgView;

  @NonNull
  public final RoundTextView btCancelClearMemory;

  /**
   * A LottieAnimationView despite the bt prefix. bind casts the view under bt_clear_memory_loading
   * to this type, so a plain button there would throw ClassCastException.
   */
  @NonNull
  public final LottieAnimationView btClearMemoryLoading;

  @NonNull
  public final RoundTextView btConfirmClearMemory;

  /**
   * This class only holds the reference and never reads or changes the field's text.
   */
  @NonNull
  public final RoundEditText etClearMemory;

  /**
   * Required like the other views even though a Space draws nothing, so its absence makes bind
   * fail.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView tvClearMemoryDesc;

  @NonNull
  public final RoundTextView tvClearMemoryTitle;

  @NonNull
  public final AppCompatTextView tvPassword;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private DialogConsultMemoryClearBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundFrameLayout bgView, @NonNull RoundTextView btCancelClearMemory,
      @NonNull LottieAnimationView btClearMemoryLoading,
      @NonNull RoundTextView btConfirmClearMemory, @NonNull RoundEditText etClearMemory,
      @NonNull Space space, @NonNull AppCompatTextView tvClearMemoryDesc,
      @NonNull RoundTextView tvClearMemoryTitle, @NonNull AppCompatTextView tvPassword) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.btCancelClearMemory = btCancelClearMemory;
    this.btClearMemoryLoading = btClearMemoryLoading;
    this.btConfirmClearMemory = btConfirmClearMemory;
    this.etClearMemory = etClearMemory;
    this.space = space;
    this.tvClearMemoryDesc = tvClearMemoryDesc;
    this.tvClearMemoryTitle = tvClearMemoryTitle;
    this.tvPassword = tvPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment.
   */
  @NonNull
  public static DialogConsultMemoryClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsultMemoryClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_consult_memory_clear, parent, false);
    // Attaching happens here rather than in the inflater, which was given false. attachToParent
    // set to true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsultMemoryClearBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so a break leaves the failing id behind. For example, if
    // et_clear_memory is absent, the four lookups before it succeed and the error names
    // et_clear_memory.
    missingId: {
      id = R.id.bg_view;
      RoundFrameLayout bgView = (RoundFrameLayout) ViewFinder.find(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bt_cancel_clear_memory;
      RoundTextView btCancelClearMemory = (RoundTextView) ViewFinder.find(rootView, id);
      if (btCancelClearMemory == null) {
        break missingId;
      }

      id = R.id.bt_clear_memory_loading;
      LottieAnimationView btClearMemoryLoading = (LottieAnimationView) ViewFinder.find(rootView, id);
      if (btClearMemoryLoading == null) {
        break missingId;
      }

      id = R.id.bt_confirm_clear_memory;
      RoundTextView btConfirmClearMemory = (RoundTextView) ViewFinder.find(rootView, id);
      if (btConfirmClearMemory == null) {
        break missingId;
      }

      id = R.id.et_clear_memory;
      RoundEditText etClearMemory = (RoundEditText) ViewFinder.find(rootView, id);
      if (etClearMemory == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) ViewFinder.find(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_clear_memory_desc;
      AppCompatTextView tvClearMemoryDesc = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvClearMemoryDesc == null) {
        break missingId;
      }

      id = R.id.tv_clear_memory_title;
      RoundTextView tvClearMemoryTitle = (RoundTextView) ViewFinder.find(rootView, id);
      if (tvClearMemoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_password;
      AppCompatTextView tvPassword = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new DialogConsultMemoryClearBinding((ConstraintLayout) rootView, bgView,
          btCancelClearMemory, btClearMemoryLoading, btConfirmClearMemory, etClearMemory, space,
          tvClearMemoryDesc, tvClearMemoryTitle, tvPassword);
    }
    // Runs only on the break path and converts the recorded id to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
