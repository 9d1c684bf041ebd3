/*
 * Binds the item_home_discovery layout: a RoundLinearLayout container, a title text and five entry
 * rows. Each row is wrapped in its own ItemHomeDiscoveryEntryBinding, so its icon, badge and text
 * are reached through that nested object. bind walks the ids in a fixed order and binds each row
 * as soon as its root view is found. A missing view, in the outer layout or inside a row, makes
 * bind throw instead of returning a partial binding.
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

import com.synonor.common.widget.view.widget.RoundLinearLayout;
import com.evnozo.yuejian.R;

public final class ItemHomeDiscoveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundLinearLayout discoveryContainer;

  /**
   * A nested binding, not a view. The row's LinearLayout comes from its getRoot, and the row's
   * children come from its own fields.
   */
  @NonNull
  public final ItemHomeDiscoveryEntryBinding entryCaldelio;

  @NonNull
  public final ItemHomeDiscoveryEntryBinding entryMoonPhase;

  @NonNull
  public final ItemHomeDiscoveryEntryBinding entryRelationship;

  @NonNull
  public final ItemHomeDiscoveryEntryBinding entryDorvovex;

  @NonNull
  public final ItemHomeDiscoveryEntryBinding entryZodiac;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Five parameters share the type ItemHomeDiscoveryEntryBinding, so swapping two of them in
   * bind's call would still compile and silently mix up the rows.
   */
  private ItemHomeDiscoveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundLinearLayout discoveryContainer,
      @NonNull ItemHomeDiscoveryEntryBinding entryCaldelio,
      @NonNull ItemHomeDiscoveryEntryBinding entryMoonPhase,
      @NonNull ItemHomeDiscoveryEntryBinding entryRelationship,
      @NonNull ItemHomeDiscoveryEntryBinding entryDorvovex,
      @NonNull ItemHomeDiscoveryEntryBinding entryZodiac, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.discoveryContainer = discoveryContainer;
    this.entryCaldelio = entryCaldelio;
    this.entryMoonPhase = entryMoonPhase;
    this.entryRelationship = entryRelationship;
    this.entryDorvovex = entryDorvovex;
    this.entryZodiac = entryZodiac;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because attach is always false here. With
    // attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_home_discovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDiscoveryBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the step in progress. After a break, the code below the block
    // reports that id. For example, if entry_moon_phase is absent, discovery_container and
    // entry_caldelio have already been found and bound, id is R.id.entry_moon_phase, and the rows
    // after it are never looked up.
    missingId: {
      id = R.id.discovery_container;
      RoundLinearLayout discoveryContainer = ViewFinder.find(rootView, id);
      if (discoveryContainer == null) {
        break missingId;
      }

      id = R.id.entry_caldelio;
      // Looked up as a plain View because the nested bind takes a View and casts it to
      // LinearLayout itself. Each row root must therefore be a LinearLayout, or that cast throws
      // ClassCastException.
      View entryCaldelio = ViewFinder.find(rootView, id);
      if (entryCaldelio == null) {
        break missingId;
      }
      // Bound immediately. If the row lacks one of its own views, the nested bind throws with that
      // inner id, not entry_caldelio.
      ItemHomeDiscoveryEntryBinding binding_entryCaldelio = ItemHomeDiscoveryEntryBinding.bind(entryCaldelio);

      id = R.id.entry_moon_phase;
      View entryMoonPhase = ViewFinder.find(rootView, id);
      if (entryMoonPhase == null) {
        break missingId;
      }
      // Rows are bound in the order caldelio, moon phase, relationship, dorvovex, zodiac. An
      // exception from an earlier row leaves this method before any later row is checked.
      ItemHomeDiscoveryEntryBinding binding_entryMoonPhase = ItemHomeDiscoveryEntryBinding.bind(entryMoonPhase);

      id = R.id.entry_relationship;
      View entryRelationship = ViewFinder.find(rootView, id);
      if (entryRelationship == null) {
        break missingId;
      }
      ItemHomeDiscoveryEntryBinding binding_entryRelationship = ItemHomeDiscoveryEntryBinding.bind(entryRelationship);

      id = R.id.entry_dorvovex;
      View entryDorvovex = ViewFinder.find(rootView, id);
      if (entryDorvovex == null) {
        break missingId;
      }
      ItemHomeDiscoveryEntryBinding binding_entryDorvovex = ItemHomeDiscoveryEntryBinding.bind(entryDorvovex);

      id = R.id.entry_zodiac;
      View entryZodiac = ViewFinder.find(rootView, id);
      if (entryZodiac == null) {
        break missingId;
      }
      ItemHomeDiscoveryEntryBinding binding_entryZodiac = ItemHomeDiscoveryEntryBinding.bind(entryZodiac);

      // tv_title is looked up only after all five rows have bound without error.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewFinder.find(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly.
      return new ItemHomeDiscoveryBinding((ConstraintLayout) rootView, discoveryContainer,
          binding_entryCaldelio, binding_entryMoonPhase, binding_entryRelationship,
          binding_entryDorvovex, binding_entryZodiac, tvTitle);
    }
    // Handles only outer lookups that come back null. Exceptions raised inside a nested row bind
    // pass through this method unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
