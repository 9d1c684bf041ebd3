/*
 * Binds the views of the activity_dialogue_share layout into typed fields so an activity can use
 * them without repeated lookups. Callers get an instance from inflate, which builds the layout and
 * passes its root to bind, or from bind directly on a tree that is already built. bind looks up
 * eight required child views by id in a fixed order. It constructs the binding only once every one
 * of them is found, and otherwise throws with the name of the first missing id.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.synonor.tablayout.CommonTabLayout4;

import views.ViewFinder;

public final class ActivityDialogueShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final CommonTabLayout4 tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null before calling it.
   */
  private ActivityDialogueShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomView, @NonNull CommonTabLayout4 tabLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvFriend, @NonNull TextView tvSave,
      @NonNull TextView tvShareTitle, @NonNull TextView tvWechat, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvFriend = tvFriend;
    this.tvSave = tvSave;
    this.tvShareTitle = tvShareTitle;
    this.tvWechat = tvWechat;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogueShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the resulting view detached from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogueShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root separately, so the value held is always
    // the layout's own root that bind expects; inflating with true would return the parent
    // instead.
    View root = inflater.inflate(com.evnozo.yuejian.R.layout.activity_dialogue_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogueShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup sets id before searching, so after a break id still holds the id of the view
      // that was not found; for example, if the toolbar is absent, id equals R.id.toolbar and the
      // exception names it.
      id = com.evnozo.yuejian.R.id.bottomView;
      ConstraintLayout bottomView = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = com.evnozo.yuejian.R.id.tabLayout;
      CommonTabLayout4 tabLayout = (CommonTabLayout4) ViewFinder.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.evnozo.yuejian.R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.evnozo.yuejian.R.id.tv_friend;
      TextView tvFriend = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvFriend == null) {
        break missingId;
      }

      id = com.evnozo.yuejian.R.id.tv_save;
      TextView tvSave = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = com.evnozo.yuejian.R.id.tv_share_title;
      TextView tvShareTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = com.evnozo.yuejian.R.id.tv_wechat;
      TextView tvWechat = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = com.evnozo.yuejian.R.id.view_pager;
      ViewPager viewPager = (ViewPager) ViewFinder.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a tree whose root is another type fails here with
      // ClassCastException even when all eight children exist.
      return new ActivityDialogueShareBinding((ConstraintLayout) rootView, bottomView, tabLayout,
          toolbar, tvFriend, tvSave, tvShareTitle, tvWechat, viewPager);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
