/*
 * Gives typed access to the sixteen child views of the item_merge_astro_lunar_mansion layout and
 * to its ConstraintLayout root. Calls run from inflate to bind to the private constructor. inflate
 * builds the view tree and may add it to a parent, then bind looks up each child by id and casts
 * it to its declared class. If any lookup comes back null, bind throws instead of building a
 * binding. Every field is final and set once, and getRoot returns the same view that bind was
 * given.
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

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;

/**
 * Generated class for item_merge_astro_lunar_mansion.xml.
 */
public final class ItemMergeAstroLunarMansionBinding implements ViewBinding {

  /**
   * Kept private and reached only through getRoot. bind casts its argument to ConstraintLayout
   * only after all sixteen child lookups succeed, so a layout whose top element is another class
   * fails late, with ClassCastException rather than the missing-view error.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageView bgHead;

  public final RoundConstraintLayout btSkipView;

  public final AppCompatImageView ivArrow;

  public final RoundedImageView ivFirstSmallHead;

  public final AppCompatImageView ivIcon;

  public final RoundedImageView ivSecondSmallHead;

  public final View line;

  /**
   * Only the reference is stored. Nothing here sets an adapter or layout manager, so the caller
   * must attach them before the list can show any items.
   */
  public final RecyclerView mRecyclerView;

  public final View placeholderClick;

  public final AppCompatTextView tvConnectLabel;

  public final AppCompatTextView tvFirstSmallNickname;

  public final AppCompatTextView tvSecondSmallNickname;

  public final AppCompatTextView tvText;

  public final RoundTextView tvTitle;

  public final AppCompatTextView tvUnderstandOneself;

  /**
   * Declared last, but the constructor takes it second, right after bgHead, to match the order
   * bind looks views up. When adding or moving a view, keep the constructor parameters and the
   * bind call in step with each other, not with this field list.
   */
  public final RoundFrameLayout bgHeadViewGroup;

  /**
   * Private, so every instance comes from bind, directly or through inflate. bind only reaches
   * this call after checking each argument for null.
   */
  private ItemMergeAstroLunarMansionBinding(ConstraintLayout rootView, AppCompatImageView bgHead,
      RoundFrameLayout bgHeadViewGroup, RoundConstraintLayout btSkipView, AppCompatImageView ivArrow,
      RoundedImageView ivFirstSmallHead, AppCompatImageView ivIcon,
      RoundedImageView ivSecondSmallHead, View line, RecyclerView mRecyclerView,
      View placeholderClick, AppCompatTextView tvConnectLabel, AppCompatTextView tvFirstSmallNickname,
      AppCompatTextView tvSecondSmallNickname, AppCompatTextView tvText, RoundTextView tvTitle,
      AppCompatTextView tvUnderstandOneself) {
    this.rootView = rootView;
    this.bgHead = bgHead;
    this.bgHeadViewGroup = bgHeadViewGroup;
    this.btSkipView = btSkipView;
    this.ivArrow = ivArrow;
    this.ivFirstSmallHead = ivFirstSmallHead;
    this.ivIcon = ivIcon;
    this.ivSecondSmallHead = ivSecondSmallHead;
    this.line = line;
    this.mRecyclerView = mRecyclerView;
    this.placeholderClick = placeholderClick;
    this.tvConnectLabel = tvConnectLabel;
    this.tvFirstSmallNickname = tvFirstSmallNickname;
    this.tvSecondSmallNickname = tvSecondSmallNickname;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.tvUnderstandOneself = tvUnderstandOneself;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMergeAstroLunarMansionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root element's layout_ attributes have no container to build layout
    // params from and the view is not attached. The caller is expected to add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMergeAstroLunarMansionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in with attachToRoot false so the inflater can use it to build correct
    // layout params without adding the view. With true, inflate would return the parent, and bind
    // would then search the wrong root.
    View root = inflater.inflate(R.layout.item_merge_astro_lunar_mansion, parent, false);
    // If attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMergeAstroLunarMansionBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so when the block is left early it still holds the id that
    // failed and the error below can name it.
    int id;
    // Each break skips the return and falls through to the throw, so reaching the return proves
    // every view was found. Lookups run in alphabetical order of the id names, so when several
    // views are missing only the first is reported.
    missingId: {
      id = R.id.bg_head;
      // A null result counts as missing. If the id exists but belongs to a view of another class,
      // the cast throws ClassCastException instead.
      AppCompatImageView bgHead = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (bgHead == null) {
        break missingId;
      }

      id = R.id.bg_head_view_group;
      RoundFrameLayout bgHeadViewGroup = (RoundFrameLayout) ViewFinder.find(rootView, id);
      if (bgHeadViewGroup == null) {
        break missingId;
      }

      id = R.id.bt_skip_view;
      RoundConstraintLayout btSkipView = (RoundConstraintLayout) ViewFinder.find(rootView, id);
      if (btSkipView == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_first_small_head;
      RoundedImageView ivFirstSmallHead = (RoundedImageView) ViewFinder.find(rootView, id);
      if (ivFirstSmallHead == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_second_small_head;
      RoundedImageView ivSecondSmallHead = (RoundedImageView) ViewFinder.find(rootView, id);
      if (ivSecondSmallHead == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewFinder.find(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.m_recycler_view;
      RecyclerView mRecyclerView = (RecyclerView) ViewFinder.find(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.placeholder_click;
      View placeholderClick = ViewFinder.find(rootView, id);
      if (placeholderClick == null) {
        break missingId;
      }

      id = R.id.tv_connect_label;
      AppCompatTextView tvConnectLabel = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvConnectLabel == null) {
        break missingId;
      }

      id = R.id.tv_first_small_nickname;
      AppCompatTextView tvFirstSmallNickname = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvFirstSmallNickname == null) {
        break missingId;
      }

      id = R.id.tv_second_small_nickname;
      AppCompatTextView tvSecondSmallNickname = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvSecondSmallNickname == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AppCompatTextView tvText = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = (RoundTextView) ViewFinder.find(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_understand_oneself;
      AppCompatTextView tvUnderstandOneself = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvUnderstandOneself == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order above.
      return new ItemMergeAstroLunarMansionBinding((ConstraintLayout) rootView, bgHead,
          bgHeadViewGroup, btSkipView, ivArrow, ivFirstSmallHead, ivIcon, ivSecondSmallHead, line,
          mRecyclerView, placeholderClick, tvConnectLabel, tvFirstSmallNickname,
          tvSecondSmallNickname, tvText, tvTitle, tvUnderstandOneself);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows which
    // layout element is absent rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so it also reaches callers of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
