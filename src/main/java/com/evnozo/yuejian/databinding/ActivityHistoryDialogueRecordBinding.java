/*
 * Holds typed references to the views of the activity_history_dialogue_record layout, whose root
 * is a ConstraintLayout. Callers either use one of the two inflate methods, both of which end in
 * bind, or pass an already inflated root to bind directly. bind looks up eleven child views and
 * only then calls the private constructor, so an instance exists only when every field is filled.
 * A missing view ends in a NullPointerException naming its resource. The fields are final and set
 * once, so the binding stays tied to the single view tree it was built from.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import views.ViewFinder;

import com.synonor.tablayout.CommonTabLayout4;
import com.evnozo.yuejian.R;

public final class ActivityHistoryDialogueRecordBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomDeleteBar;

  @NonNull
  public final View divider;

  @NonNull
  public final Group normalActionGroup;

  @NonNull
  public final CommonTabLayout4 tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvBatchDelete;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvManage;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final AppCompatTextView tvSelectedCount;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that bind is the only way to create an instance; it stores the references without
   * checking them and relies on bind having rejected nulls.
   */
  private ActivityHistoryDialogueRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomDeleteBar, @NonNull View divider,
      @NonNull Group normalActionGroup, @NonNull CommonTabLayout4 tabLayout,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvBatchDelete,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvManage,
      @NonNull AppCompatTextView tvSearch, @NonNull AppCompatTextView tvSelectedCount,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomDeleteBar = bottomDeleteBar;
    this.divider = divider;
    this.normalActionGroup = normalActionGroup;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvBatchDelete = tvBatchDelete;
    this.tvCancel = tvCancel;
    this.tvManage = tvManage;
    this.tvSearch = tvSearch;
    this.tvSelectedCount = tvSelectedCount;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree: with no parent, the root's layout attributes are not turned into
   * layout parameters.
   */
  @NonNull
  public static ActivityHistoryDialogueRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryDialogueRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so the call returns the inflated layout itself rather
    // than the parent; a given parent only supplies layout parameters. Attaching is done by the
    // next step, so attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_history_dialogue_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryDialogueRecordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the error path,
    // and id always holds the ID of the last lookup tried. Lookups run in the order below, so if
    // both tvCancel and viewPager are absent, tvCancel is reported.
    missingId: {
      id = R.id.bottomDeleteBar;
      LinearLayout bottomDeleteBar = ViewFinder.findChildViewById(rootView, id);
      if (bottomDeleteBar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewFinder.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.normalActionGroup;
      Group normalActionGroup = ViewFinder.findChildViewById(rootView, id);
      if (normalActionGroup == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CommonTabLayout4 tabLayout = ViewFinder.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBatchDelete;
      AppCompatTextView tvBatchDelete = ViewFinder.findChildViewById(rootView, id);
      if (tvBatchDelete == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewFinder.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvManage;
      AppCompatTextView tvManage = ViewFinder.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      AppCompatTextView tvSearch = ViewFinder.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvSelectedCount;
      AppCompatTextView tvSelectedCount = ViewFinder.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewFinder.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast, not looked up; a layout whose root is not a ConstraintLayout fails here
      // with a ClassCastException, even when all eleven children were found.
      return new ActivityHistoryDialogueRecordBinding((ConstraintLayout) rootView, bottomDeleteBar,
          divider, normalActionGroup, tabLayout, toolbar, tvBatchDelete, tvCancel, tvManage,
          tvSearch, tvSelectedCount, viewPager);
    }
    // The name has the form package:id/entry, for example com.evnozo.yuejian:id/tvManage.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
