/*
 * Binds the item_portrait_des layout, whose ConstraintLayout root must contain tvContent, a
 * JustifyTextView, and tvTitle. inflate builds the tree and delegates to bind, which looks both
 * ids up in order and returns a binding or throws naming the first missing id.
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

import views.ViewFinder;

import com.evnozo.yuejian.R;
import com.evnozo.yuejian.utils.JustifyTextView;

public final class ItemPortraitDesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as JustifyTextView, so bind's lookup result is assigned to that type and the layout must
   * declare a matching view under this id.
   */
  @NonNull
  public final JustifyTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemPortraitDesBinding(@NonNull ConstraintLayout rootView,
      @NonNull JustifyTextView tvContent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPortraitDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPortraitDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; the root joins parent only through the addView below.
    View root = inflater.inflate(R.layout.item_portrait_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPortraitDesBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // With tvContent missing the break happens at the first check, so R.id.tvContent is reported
    // even if tvTitle is also absent.
    missingId: {
      id = R.id.tvContent;
      JustifyTextView tvContent = ViewFinder.find(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewFinder.find(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both lookups succeeded here; the cast throws ClassCastException for a root of another
      // type.
      return new ItemPortraitDesBinding((ConstraintLayout) rootView, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
