/*
 * Holds typed references to the views of the item_start_chart_head layout, so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree and hand its root to bind,
 * which finds every required child by id and passes them all to the private constructor; bind can
 * also be called directly on a tree inflated elsewhere. Construction is all-or-nothing: if any of
 * the seventeen child lookups returns null, no binding is built and bind throws instead. The
 * fields are final and set once, so a binding stays tied to the one tree it was bound to.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;

import views.ViewFinder;

public final class ItemStartChartHeadBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; it is the view passed to bind, cast to
   * ConstraintLayout, and is not one of the looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout accountInfoGroup;

  @NonNull
  public final RoundFrameLayout addStartChart;

  @NonNull
  public final ConstraintLayout groupSlogan;

  /**
   * A ConstraintLayout Group is a helper that controls the visibility of the views it references
   * rather than drawing content of its own.
   */
  @NonNull
  public final Group infoGroup;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final AppCompatTextView ivBirthTime;

  @NonNull
  public final AppCompatTextView ivStarSign;

  @NonNull
  public final AppCompatTextView ivUserName;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final AppCompatTextView tvSeeDetail;

  @NonNull
  public final AppCompatTextView tvSlogan;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitle1;

  @NonNull
  public final RoundFrameLayout unlockMyCaldelio;

  @NonNull
  public final RoundFrameLayout viewTag;

  @NonNull
  public final RoundFrameLayout viewTag1;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private ItemStartChartHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout accountInfoGroup, @NonNull RoundFrameLayout addStartChart,
      @NonNull ConstraintLayout groupSlogan, @NonNull Group infoGroup,
      @NonNull RoundedImageView ivAvatar, @NonNull AppCompatTextView ivBirthTime,
      @NonNull AppCompatTextView ivStarSign, @NonNull AppCompatTextView ivUserName,
      @NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView rightIcon,
      @NonNull AppCompatTextView tvSeeDetail, @NonNull AppCompatTextView tvSlogan,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTitle1,
      @NonNull RoundFrameLayout unlockMyCaldelio, @NonNull RoundFrameLayout viewTag,
      @NonNull RoundFrameLayout viewTag1) {
    this.rootView = rootView;
    this.accountInfoGroup = accountInfoGroup;
    this.addStartChart = addStartChart;
    this.groupSlogan = groupSlogan;
    this.infoGroup = infoGroup;
    this.ivAvatar = ivAvatar;
    this.ivBirthTime = ivBirthTime;
    this.ivStarSign = ivStarSign;
    this.ivUserName = ivUserName;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.tvSeeDetail = tvSeeDetail;
    this.tvSlogan = tvSlogan;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.unlockMyCaldelio = unlockMyCaldelio;
    this.viewTag = viewTag;
    this.viewTag1 = viewTag1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached until
   * the caller adds it.
   */
  @NonNull
  public static ItemStartChartHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStartChartHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by hand below, so bind always
    // receives the layout's own root rather than the parent; a given parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.item_start_chart_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStartChartHeadBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return and falling through
    // to the throw below.
    missingId: {
      id = R.id.account_info_group;
      // Lookups run in this fixed order and stop at the first null; for example, if both
      // account_info_group and tv_title are absent, only account_info_group is reported and the
      // later views are never searched.
      RoundConstraintLayout accountInfoGroup = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (accountInfoGroup == null) {
        break missingId;
      }

      id = R.id.add_start_chart;
      RoundFrameLayout addStartChart = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (addStartChart == null) {
        break missingId;
      }

      id = R.id.group_slogan;
      ConstraintLayout groupSlogan = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (groupSlogan == null) {
        break missingId;
      }

      id = R.id.info_group;
      // Declared and looked up like the other children, so a missing Group fails the whole bind
      // just as a missing visible view would.
      Group infoGroup = (Group) ViewFinder.findChildViewById(rootView, id);
      if (infoGroup == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = (RoundedImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_birth_time;
      AppCompatTextView ivBirthTime = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (ivBirthTime == null) {
        break missingId;
      }

      id = R.id.iv_star_sign;
      AppCompatTextView ivStarSign = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (ivStarSign == null) {
        break missingId;
      }

      id = R.id.iv_user_name;
      AppCompatTextView ivUserName = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (ivUserName == null) {
        break missingId;
      }

      id = R.id.left_icon;
      AppCompatImageView leftIcon = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      AppCompatImageView rightIcon = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.tv_see_detail;
      AppCompatTextView tvSeeDetail = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvSeeDetail == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      AppCompatTextView tvSlogan = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      AppCompatTextView tvTitle1 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.unlock_my_caldelio;
      RoundFrameLayout unlockMyCaldelio = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (unlockMyCaldelio == null) {
        break missingId;
      }

      id = R.id.view_tag;
      RoundFrameLayout viewTag = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (viewTag == null) {
        break missingId;
      }

      id = R.id.view_tag_1;
      RoundFrameLayout viewTag1 = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (viewTag1 == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout; any other root type
      // fails here with ClassCastException, and only after every child was found.
      return new ItemStartChartHeadBinding((ConstraintLayout) rootView, accountInfoGroup,
          addStartChart, groupSlogan, infoGroup, ivAvatar, ivBirthTime, ivStarSign, ivUserName,
          leftIcon, rightIcon, tvSeeDetail, tvSlogan, tvTitle, tvTitle1, unlockMyCaldelio, viewTag,
          viewTag1);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message, and throws Resources.NotFoundException if the id is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
