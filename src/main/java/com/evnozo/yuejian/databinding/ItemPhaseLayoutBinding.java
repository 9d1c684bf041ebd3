/*
 * Wraps the item_phase_layout layout, giving typed access to a colour image, a title text view and
 * a JustifyTextView body under a ConstraintLayout root. inflate creates the view tree and passes
 * it to bind, which checks the three children in a fixed order. bind builds the binding only when
 * all three are present; otherwise it throws NullPointerException naming the first absent ID.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.utils.JustifyTextView;

public final class ItemPhaseLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivColorValue;

  @NonNull
  public final AppCompatTextView tvDesTitle;

  @NonNull
  public final JustifyTextView tvText;

  private ItemPhaseLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivColorValue, @NonNull AppCompatTextView tvDesTitle,
      @NonNull JustifyTextView tvText) {
    this.rootView = rootView;
    this.ivColorValue = ivColorValue;
    this.tvDesTitle = tvDesTitle;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but the view is added only below when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_phase_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhaseLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its ID to report it.
    int id;
    missingId: {
      // The children are checked as iv_color_value, then tv_des_title, then tv_text. For example,
      // if iv_color_value exists but tv_des_title is missing, the exception names tv_des_title and
      // tv_text is never looked up.
      RoundedImageView ivColorValue = ViewBindings.findChildViewById(rootView, R.id.iv_color_value);
      if (ivColorValue != null) {
        AppCompatTextView tvDesTitle = ViewBindings.findChildViewById(rootView, R.id.tv_des_title);
        if (tvDesTitle != null) {
          // tv_text must resolve to a JustifyTextView. A view of another type under this ID fails
          // at the assignment rather than here returning null.
          JustifyTextView tvText = ViewBindings.findChildViewById(rootView, R.id.tv_text);
          if (tvText != null) {
            // The root is cast to ConstraintLayout only after all children are found. A root of
            // another type passes the lookups and then throws ClassCastException.
            return new ItemPhaseLayoutBinding((ConstraintLayout) rootView, ivColorValue, tvDesTitle,
                tvText);
          }
          id = R.id.tv_text;
          break missingId;
        }
        id = R.id.tv_des_title;
        break missingId;
      }
      id = R.id.iv_color_value;
      break missingId;
    }
    // getResourceName converts the ID recorded by the break into its full resource name, so the
    // exception states exactly which required view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
