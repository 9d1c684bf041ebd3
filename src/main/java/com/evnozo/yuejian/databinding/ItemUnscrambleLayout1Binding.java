/*
 * Binds the item_unscramble_layout1 layout to typed fields. The inflate methods build the view
 * tree from that layout and pass its root to bind. bind looks up each required child by id in a
 * fixed order and throws if one is absent. As a result, a returned instance has every field set
 * and non-null. The holder keeps no other state: callers reach the views through its public fields
 * and getRoot.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.utils.JustifyTextView;

import views.ViewFinder;

public final class ItemUnscrambleLayout1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundFrameLayout bgBottomView;

  @NonNull
  public final AppCompatImageView bgReportItem;

  /**
   * Found by R.id.item_root_view under the root, so it is a child view held apart from rootView
   * rather than the root itself.
   */
  @NonNull
  public final ConstraintLayout itemRootView;

  @NonNull
  public final AppCompatImageView ivBgTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final Space spacerTop;

  @NonNull
  public final JustifyTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, after every child was found non-null.
   */
  private ItemUnscrambleLayout1Binding(@NonNull ConstraintLayout rootView,
      @NonNull RoundFrameLayout bgBottomView, @NonNull AppCompatImageView bgReportItem,
      @NonNull ConstraintLayout itemRootView, @NonNull AppCompatImageView ivBgTop,
      @NonNull RecyclerView recyclerView, @NonNull Space spacer, @NonNull Space spacerTop,
      @NonNull JustifyTextView tvContent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bgBottomView = bgBottomView;
    this.bgReportItem = bgReportItem;
    this.itemRootView = itemRootView;
    this.ivBgTop = ivBgTop;
    this.recyclerView = recyclerView;
    this.spacer = spacer;
    this.spacerTop = spacerTop;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnscrambleLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflated root carries no layout params
    // from a parent until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnscrambleLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is wanted. Passing parent lets layout params
    // come from it, while attaching by hand below keeps bind receiving this layout's root rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_unscramble_layout1, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnscrambleLayout1Binding bind(@NonNull View rootView) {
    // id holds the id being looked up. Each failed lookup breaks out of the labeled block with id
    // still set, so the code after the block can name the missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first absent view. For example, if
      // bg_bottom_view exists but bg_report_item does not, id is R.id.bg_report_item when the
      // block is left.
      id = R.id.bg_bottom_view;
      RoundFrameLayout bgBottomView = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (bgBottomView == null) {
        break missingId;
      }

      id = R.id.bg_report_item;
      AppCompatImageView bgReportItem = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (bgReportItem == null) {
        break missingId;
      }

      id = R.id.item_root_view;
      ConstraintLayout itemRootView = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (itemRootView == null) {
        break missingId;
      }

      id = R.id.iv_bg_top;
      AppCompatImageView ivBgTop = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = (Space) ViewFinder.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.spacer_top;
      Space spacerTop = (Space) ViewFinder.findChildViewById(rootView, id);
      if (spacerTop == null) {
        break missingId;
      }

      id = R.id.tv_content;
      JustifyTextView tvContent = (JustifyTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemUnscrambleLayout1Binding((ConstraintLayout) rootView, bgBottomView,
          bgReportItem, itemRootView, ivBgTop, recyclerView, spacer, spacerTop, tvContent, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The local
    // String shares the label's name, but Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
