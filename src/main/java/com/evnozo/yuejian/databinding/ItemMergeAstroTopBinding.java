/*
 * Holds typed references to the 17 required children of the item_merge_astro_top layout, with its
 * ConstraintLayout root behind getRoot. The three-argument inflate builds the layout, optionally
 * attaches it to a parent, then calls bind. bind can also wrap a root that was inflated elsewhere.
 * It checks the children one at a time in a fixed order and returns an instance only when every
 * one is present; otherwise it throws, naming the first id that failed. The children include four
 * RoundedImageView heads, a RecyclerView and a RoundTextView title.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;

public final class ItemMergeAstroTopBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which keeps the ConstraintLayout type
   * instead of the plain View that ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgHead;

  @NonNull
  public final RoundFrameLayout bgHeadViewGroup;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivConnect;

  @NonNull
  public final RoundedImageView ivFirstHead;

  @NonNull
  public final RoundedImageView ivFirstSmallHead;

  @NonNull
  public final RoundedImageView ivSecondHead;

  @NonNull
  public final RoundedImageView ivSecondSmallHead;

  /**
   * Bound as a plain View, so this field offers only View methods without a cast.
   */
  @NonNull
  public final View line;

  /**
   * Only located here. No adapter or layout manager is set by this class, so the caller must
   * supply both before the list can show anything.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final AppCompatTextView tvConnectLabel;

  @NonNull
  public final AppCompatTextView tvFirstNickname;

  @NonNull
  public final AppCompatTextView tvFirstSmallNickname;

  @NonNull
  public final AppCompatTextView tvSecondNickname;

  @NonNull
  public final AppCompatTextView tvSecondSmallNickname;

  @NonNull
  public final RoundTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUnderstandOneself;

  /**
   * Private: instances come only from bind, which has already rejected every null child before
   * this runs.
   */
  private ItemMergeAstroTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgHead, @NonNull RoundFrameLayout bgHeadViewGroup,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivConnect,
      @NonNull RoundedImageView ivFirstHead, @NonNull RoundedImageView ivFirstSmallHead,
      @NonNull RoundedImageView ivSecondHead, @NonNull RoundedImageView ivSecondSmallHead,
      @NonNull View line, @NonNull RecyclerView mRecyclerView,
      @NonNull AppCompatTextView tvConnectLabel, @NonNull AppCompatTextView tvFirstNickname,
      @NonNull AppCompatTextView tvFirstSmallNickname, @NonNull AppCompatTextView tvSecondNickname,
      @NonNull AppCompatTextView tvSecondSmallNickname, @NonNull RoundTextView tvTitle,
      @NonNull AppCompatTextView tvUnderstandOneself) {
    this.rootView = rootView;
    this.bgHead = bgHead;
    this.bgHeadViewGroup = bgHeadViewGroup;
    this.ivArrow = ivArrow;
    this.ivConnect = ivConnect;
    this.ivFirstHead = ivFirstHead;
    this.ivFirstSmallHead = ivFirstSmallHead;
    this.ivSecondHead = ivSecondHead;
    this.ivSecondSmallHead = ivSecondSmallHead;
    this.line = line;
    this.mRecyclerView = mRecyclerView;
    this.tvConnectLabel = tvConnectLabel;
    this.tvFirstNickname = tvFirstNickname;
    this.tvFirstSmallNickname = tvFirstSmallNickname;
    this.tvSecondNickname = tvSecondNickname;
    this.tvSecondSmallNickname = tvSecondSmallNickname;
    this.tvTitle = tvTitle;
    this.tvUnderstandOneself = tvUnderstandOneself;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMergeAstroTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the layout_ attributes on the
    // layout's root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMergeAstroTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and attaches by hand afterwards, because inflating with attach
    // true would return the parent instead of the layout's own root. With attachToParent true, a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_merge_astro_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMergeAstroTopBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      // The checks run in this fixed order, so when several children are missing only the first in
      // the order is reported. For example, bg_head is reported before bg_head_viewGroup.
      id = R.id.bg_head;
      AppCompatImageView bgHead = ViewFinder.findViewById(rootView, id);
      if (bgHead == null) {
        break missingId;
      }

      id = R.id.bg_head_viewGroup;
      RoundFrameLayout bgHeadViewGroup = ViewFinder.findViewById(rootView, id);
      if (bgHeadViewGroup == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewFinder.findViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_connect;
      AppCompatImageView ivConnect = ViewFinder.findViewById(rootView, id);
      if (ivConnect == null) {
        break missingId;
      }

      id = R.id.iv_first_head;
      RoundedImageView ivFirstHead = ViewFinder.findViewById(rootView, id);
      if (ivFirstHead == null) {
        break missingId;
      }

      id = R.id.iv_first_small_head;
      RoundedImageView ivFirstSmallHead = ViewFinder.findViewById(rootView, id);
      if (ivFirstSmallHead == null) {
        break missingId;
      }

      id = R.id.iv_second_head;
      RoundedImageView ivSecondHead = ViewFinder.findViewById(rootView, id);
      if (ivSecondHead == null) {
        break missingId;
      }

      id = R.id.iv_second_small_head;
      RoundedImageView ivSecondSmallHead = ViewFinder.findViewById(rootView, id);
      if (ivSecondSmallHead == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewFinder.findViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewFinder.findViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_connect_label;
      AppCompatTextView tvConnectLabel = ViewFinder.findViewById(rootView, id);
      if (tvConnectLabel == null) {
        break missingId;
      }

      id = R.id.tv_first_nickname;
      AppCompatTextView tvFirstNickname = ViewFinder.findViewById(rootView, id);
      if (tvFirstNickname == null) {
        break missingId;
      }

      id = R.id.tv_first_small_nickname;
      AppCompatTextView tvFirstSmallNickname = ViewFinder.findViewById(rootView, id);
      if (tvFirstSmallNickname == null) {
        break missingId;
      }

      id = R.id.tv_second_nickname;
      AppCompatTextView tvSecondNickname = ViewFinder.findViewById(rootView, id);
      if (tvSecondNickname == null) {
        break missingId;
      }

      id = R.id.tv_second_small_nickname;
      AppCompatTextView tvSecondSmallNickname = ViewFinder.findViewById(rootView, id);
      if (tvSecondSmallNickname == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = ViewFinder.findViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_understand_oneself;
      AppCompatTextView tvUnderstandOneself = ViewFinder.findViewById(rootView, id);
      if (tvUnderstandOneself == null) {
        break missingId;
      }

      // The root is cast only after all 17 children were found; a root of another class then
      // throws ClassCastException here instead of the missing-view error.
      return new ItemMergeAstroTopBinding((ConstraintLayout) rootView, bgHead, bgHeadViewGroup,
          ivArrow, ivConnect, ivFirstHead, ivFirstSmallHead, ivSecondHead, ivSecondSmallHead, line,
          mRecyclerView, tvConnectLabel, tvFirstNickname, tvFirstSmallNickname, tvSecondNickname,
          tvSecondSmallNickname, tvTitle, tvUnderstandOneself);
    }
    // Reachable only by a break, with id left at the lookup that failed. For example, if
    // iv_connect is absent, the three earlier checks pass, id holds R.id.iv_connect, and the
    // message ends with id/iv_connect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
