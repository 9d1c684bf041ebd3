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

/**
 * Binds R.layout.item_insight_dorvovex. dorvovexView is wrapped in a nested ItemDorvovexBinding
 * rather than kept as a plain view.
 */
public final class ItemInsightDorvovexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemDorvovexBinding dorvovexView;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemInsightDorvovexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemDorvovexBinding dorvovexView, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.dorvovexView = dorvovexView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsightDorvovexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsightDorvovexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_insight_dorvovex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsightDorvovexBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dorvovexView;
      View dorvovexView = ViewFinder.findRequiredView(rootView, id);
      if (dorvovexView == null) {
        break missingId;
      }
      // Only the included view itself is checked here; the views inside it are left to
      // ItemDorvovexBinding.bind. That nested bind runs before tv_Title is looked up.
      ItemDorvovexBinding binding_dorvovexView = ItemDorvovexBinding.bind(dorvovexView);

      id = R.id.tv_Title;
      AppCompatTextView tvTitle = ViewFinder.findRequiredView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemInsightDorvovexBinding((ConstraintLayout) rootView, binding_dorvovexView,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
