/*
 * Binds the twelve child views of item_merge_astro_middle and its ConstraintLayout root to final
 * public fields. Every field it declares, with the same type, also appears in the lunar-mansion
 * binding. It lacks btSkipView, ivIcon, placeholderClick and tvText, so code shared between the
 * two must not touch those four. Instances come only from bind, reached directly or through
 * inflate, which either returns a fully populated binding or throws naming the first id it could
 * not find.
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

/**
 * Generated class for item_merge_astro_middle.xml.
 */
public final class ItemMergeAstroMiddleBinding implements ViewBinding {

  /**
   * Private and returned as-is by getRoot. bind casts the given view to ConstraintLayout only once
   * all twelve lookups have passed.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageView bgHead;

  public final AppCompatImageView ivArrow;

  public final RoundedImageView ivFirstSmallHead;

  public final RoundedImageView ivSecondSmallHead;

  public final View line;

  /**
   * Held as a bare reference. Adapter and layout manager setup is left to whoever uses the
   * binding.
   */
  public final RecyclerView mRecyclerView;

  public final AppCompatTextView tvConnectLabel;

  public final AppCompatTextView tvFirstSmallNickname;

  public final AppCompatTextView tvSecondSmallNickname;

  public final RoundTextView tvTitle;

  public final AppCompatTextView tvUnderstandOneself;

  /**
   * Declared last but passed second to the constructor, following bind's lookup order. Edit the
   * constructor and the bind call together.
   */
  public final RoundFrameLayout bgHeadViewGroup;

  /**
   * Private so that construction goes through bind's null checks. Each argument has already been
   * verified non-null here.
   */
  private ItemMergeAstroMiddleBinding(ConstraintLayout rootView, AppCompatImageView bgHead,
      RoundFrameLayout bgHeadViewGroup, AppCompatImageView ivArrow,
      RoundedImageView ivFirstSmallHead, RoundedImageView ivSecondSmallHead, View line,
      RecyclerView mRecyclerView, AppCompatTextView tvConnectLabel,
      AppCompatTextView tvFirstSmallNickname, AppCompatTextView tvSecondSmallNickname,
      RoundTextView tvTitle, AppCompatTextView tvUnderstandOneself) {
    this.rootView = rootView;
    this.bgHead = bgHead;
    this.bgHeadViewGroup = bgHeadViewGroup;
    this.ivArrow = ivArrow;
    this.ivFirstSmallHead = ivFirstSmallHead;
    this.ivSecondSmallHead = ivSecondSmallHead;
    this.line = line;
    this.mRecyclerView = mRecyclerView;
    this.tvConnectLabel = tvConnectLabel;
    this.tvFirstSmallNickname = tvFirstSmallNickname;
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
  public static ItemMergeAstroMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMergeAstroMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root, which bind
    // needs. Attaching is done separately on the following lines.
    View root = inflater.inflate(R.layout.item_merge_astro_middle, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMergeAstroMiddleBinding bind(@NonNull View rootView) {
    // Updated just before each lookup, so it names the failing id when the labeled block is exited
    // by break.
    int id;
    // Any break lands on the throw after this block. Ids are checked alphabetically by name, so
    // only the first missing one is reported.
    missingId: {
      id = R.id.bg_head;
      // Null means the view is missing. A view of another class under this id causes
      // ClassCastException at the cast instead.
      AppCompatImageView bgHead = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (bgHead == null) {
        break missingId;
      }

      id = R.id.bg_head_view_group;
      RoundFrameLayout bgHeadViewGroup = (RoundFrameLayout) ViewFinder.find(rootView, id);
      if (bgHeadViewGroup == null) {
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

      // Argument order mirrors the constructor, not the field declarations.
      return new ItemMergeAstroMiddleBinding((ConstraintLayout) rootView, bgHead, bgHeadViewGroup,
          ivArrow, ivFirstSmallHead, ivSecondSmallHead, line, mRecyclerView, tvConnectLabel,
          tvFirstSmallNickname, tvSecondSmallNickname, tvTitle, tvUnderstandOneself);
    }
    // The numeric id is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
