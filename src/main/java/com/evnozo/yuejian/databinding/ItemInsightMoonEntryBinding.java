/*
 * Binds item_insight_moon_entry, which nests an included layout: the child with id moonEntryView
 * is wrapped in its own ItemDorvovexBinding rather than held as a raw view. bind builds that
 * nested binding first, then looks up the title, and casts the root to ConstraintLayout for
 * getRoot.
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

import com.evnozo.yuejian.R;

import views.ViewFinder;

public final class ItemInsightMoonEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included layout; the views inside it are reached through that binding,
   * not through fields of this class.
   */
  @NonNull
  public final ItemDorvovexBinding moonEntryView;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemInsightMoonEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemDorvovexBinding moonEntryView, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.moonEntryView = moonEntryView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsightMoonEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsightMoonEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_insight_moon_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsightMoonEntryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.moonEntryView;
      // Fetched as a plain View with no cast, because ItemDorvovexBinding.bind checks the included
      // root's type itself.
      View moonEntryView = ViewFinder.findChildViewById(rootView, id);
      if (moonEntryView == null) {
        break missingId;
      }
      // The nested bind runs before tvTitle is looked up, so whatever it does with a malformed
      // included layout happens before the title is checked.
      ItemDorvovexBinding binding__moonEntryView = ItemDorvovexBinding.bind(moonEntryView);

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemInsightMoonEntryBinding((ConstraintLayout) rootView, binding__moonEntryView,
          tvTitle);
    }
    // Here id is moonEntryView or tvTitle, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
