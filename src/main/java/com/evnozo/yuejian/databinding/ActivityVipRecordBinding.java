package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnozo.yuejian.R;

/**
 * Binds a small layout with two children: a FrameLayout container and a text view. inflate hands
 * the new tree to bind, which checks fragmentContainer first and tvBillTip second, and builds the
 * object only if both exist. The root must be a ConstraintLayout, as bind casts it to that class.
 */
public final class ActivityVipRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AppCompatTextView tvBillTip;

  /**
   * Stores the references only; every check has already been made in bind.
   */
  private ActivityVipRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull AppCompatTextView tvBillTip) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.tvBillTip = tvBillTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching is done
    // separately below when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vip_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipRecordBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // If both children are absent, only fragmentContainer is named, because it is checked first
      // and the block breaks at once.
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.tvBillTip;
      AppCompatTextView tvBillTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBillTip == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivityVipRecordBinding((ConstraintLayout) rootView, fragmentContainer, tvBillTip);
    }
    // id still holds the ID from the failed step, so the name passed to the exception is that
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
