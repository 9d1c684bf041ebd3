/*
 * Holds typed references to the 13 required children of the item_message_layout layout, whose root
 * is a ConstraintLayout. inflate builds the layout, optionally attaches it, and passes the root to
 * bind. bind resolves each child id in a fixed order and constructs the binding only when none is
 * missing; otherwise it throws with the first missing id's resource name. The children include a
 * RoundConstraintLayout content view, two ConstraintLayout Groups, three Space views, a
 * JustifyTextView and a RoundTextView, tvSendTime.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.utils.DividerView;
import com.evnozo.yuejian.utils.JustifyTextView;

public final class ItemMessageLayoutBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it with its ConstraintLayout type rather than as plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout contentView;

  @NonNull
  public final DividerView dividerView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final RoundedImageView ivMessageCover;

  /**
   * A ConstraintLayout Group draws nothing itself. Its visibility and elevation are applied to the
   * views it references, so changing it shows or hides all of them together.
   */
  @NonNull
  public final Group noClickGroup;

  /**
   * Works like noClickGroup: visibility set on this Group carries over to each view it references.
   */
  @NonNull
  public final Group noCoverClickGroup;

  /**
   * Space views draw nothing and only take up room, yet each one is still required; removing one
   * from the layout makes bind throw.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final Space spacer1;

  @NonNull
  public final Space spacerTop;

  @NonNull
  public final AppCompatTextView tvCheckDetail;

  @NonNull
  public final JustifyTextView tvMessageContent;

  @NonNull
  public final AppCompatTextView tvMessageTitle;

  @NonNull
  public final RoundTextView tvSendTime;

  /**
   * Private: only bind calls this, after every argument has been checked for null.
   */
  private ItemMessageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout contentView, @NonNull DividerView dividerView,
      @NonNull AppCompatImageView ivArrow, @NonNull RoundedImageView ivMessageCover,
      @NonNull Group noClickGroup, @NonNull Group noCoverClickGroup, @NonNull Space spacer,
      @NonNull Space spacer1, @NonNull Space spacerTop, @NonNull AppCompatTextView tvCheckDetail,
      @NonNull JustifyTextView tvMessageContent, @NonNull AppCompatTextView tvMessageTitle,
      @NonNull RoundTextView tvSendTime) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.dividerView = dividerView;
    this.ivArrow = ivArrow;
    this.ivMessageCover = ivMessageCover;
    this.noClickGroup = noClickGroup;
    this.noCoverClickGroup = noCoverClickGroup;
    this.spacer = spacer;
    this.spacer1 = spacer1;
    this.spacerTop = spacerTop;
    this.tvCheckDetail = tvCheckDetail;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageTitle = tvMessageTitle;
    this.tvSendTime = tvSendTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout's root is left detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflate call so the layout's own root comes back, not the parent.
    // With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in declaration order, so if several children are missing only the earliest,
      // starting from content_view, is named in the exception.
      id = R.id.content_view;
      RoundConstraintLayout contentView = ViewFinder.findViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.divider_view;
      DividerView dividerView = ViewFinder.findViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewFinder.findViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_message_cover;
      RoundedImageView ivMessageCover = ViewFinder.findViewById(rootView, id);
      if (ivMessageCover == null) {
        break missingId;
      }

      id = R.id.no_click_group;
      Group noClickGroup = ViewFinder.findViewById(rootView, id);
      if (noClickGroup == null) {
        break missingId;
      }

      id = R.id.no_cover_click_group;
      Group noCoverClickGroup = ViewFinder.findViewById(rootView, id);
      if (noCoverClickGroup == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewFinder.findViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.spacer1;
      Space spacer1 = ViewFinder.findViewById(rootView, id);
      if (spacer1 == null) {
        break missingId;
      }

      id = R.id.spacer_top;
      Space spacerTop = ViewFinder.findViewById(rootView, id);
      if (spacerTop == null) {
        break missingId;
      }

      id = R.id.tv_check_detail;
      AppCompatTextView tvCheckDetail = ViewFinder.findViewById(rootView, id);
      if (tvCheckDetail == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      JustifyTextView tvMessageContent = ViewFinder.findViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      AppCompatTextView tvMessageTitle = ViewFinder.findViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.tv_send_time;
      RoundTextView tvSendTime = ViewFinder.findViewById(rootView, id);
      if (tvSendTime == null) {
        break missingId;
      }

      // The root is cast only after all 13 lookups pass; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemMessageLayoutBinding((ConstraintLayout) rootView, contentView, dividerView,
          ivArrow, ivMessageCover, noClickGroup, noCoverClickGroup, spacer, spacer1, spacerTop,
          tvCheckDetail, tvMessageContent, tvMessageTitle, tvSendTime);
    }
    // Reached only by a break, with id left at the failed lookup. For example, if no_click_group
    // is absent, the first four checks pass and the message ends with id/no_click_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
