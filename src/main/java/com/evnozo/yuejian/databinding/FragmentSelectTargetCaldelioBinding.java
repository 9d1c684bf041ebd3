/*
 * Wraps the fragment_select_target_caldelio layout in an object whose fields point at its views.
 * Callers either inflate the layout, which then calls bind on the new root, or call bind on a root
 * they already have. bind looks up each view by id in a fixed order and builds the object only if
 * all are found; otherwise it throws, naming the first missing id.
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

import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.evnozo.yuejian.R;

import views.ViewFinder;

/**
 * Typed handles to the views of fragment_select_target_caldelio. Instances come only from bind,
 * which returns only after every lookup succeeds, so every field is non-null.
 */
public final class FragmentSelectTargetCaldelioBinding implements ViewBinding {
  /**
   * The layout's own root, returned by getRoot; bind casts the passed view to ConstraintLayout, so
   * a root of any other class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundFrameLayout addStartChart;

  /**
   * The included layout is held as its own binding rather than as a View, so its children are
   * reached through this field.
   */
  @NonNull
  public final ItemStartChartListSelectBinding myCaldelioView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitle1;

  @NonNull
  public final RoundFrameLayout viewTag;

  @NonNull
  public final RoundFrameLayout viewTag1;

  private FragmentSelectTargetCaldelioBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundFrameLayout addStartChart, @NonNull ItemStartChartListSelectBinding myCaldelioView,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTitle1,
      @NonNull RoundFrameLayout viewTag, @NonNull RoundFrameLayout viewTag1) {
    this.rootView = rootView;
    this.addStartChart = addStartChart;
    this.myCaldelioView = myCaldelioView;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.viewTag = viewTag;
    this.viewTag1 = viewTag1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectTargetCaldelioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout
    // params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectTargetCaldelioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false defers attaching,
    // so bind sees the same view either way; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_target_caldelio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectTargetCaldelioBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id.
    int id;
    // The return at the end of this block runs only when every lookup succeeds; each break skips
    // it and drops to the throw below. For example, if tvTitle and viewTag are both absent, the
    // block exits at the tvTitle check, and only that name is reported.
    missingId: {
      id = R.id.add_start_chart;
      RoundFrameLayout addStartChart = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (addStartChart == null) {
        break missingId;
      }

      id = R.id.myCaldelioView;
      View myCaldelioView = ViewFinder.findChildViewById(rootView, id);
      if (myCaldelioView == null) {
        break missingId;
      }
      // Only a null result is caught here; a view of the wrong class under a checked id fails at
      // its cast with ClassCastException instead of the named error.
      ItemStartChartListSelectBinding binding_myCaldelioView = ItemStartChartListSelectBinding.bind(myCaldelioView);

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      AppCompatTextView tvTitle1 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.view_tag;
      RoundFrameLayout viewTag = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (viewTag == null) {
        break missingId;
      }

      id = R.id.view_tag1;
      RoundFrameLayout viewTag1 = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (viewTag1 == null) {
        break missingId;
      }

      return new FragmentSelectTargetCaldelioBinding((ConstraintLayout) rootView, addStartChart,
          binding_myCaldelioView, tvTitle, tvTitle1, viewTag, viewTag1);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
