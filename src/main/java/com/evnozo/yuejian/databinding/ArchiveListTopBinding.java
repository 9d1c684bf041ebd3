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
import androidx.viewbinding.ViewBindings;

import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.evnozo.yuejian.R;

/**
 * Binds R.layout.archive_list_top. One field is itself a binding, built from the view found under
 * my_caldelio_view.
 */
public final class ArchiveListTopBinding implements ViewBinding {
  /**
   * getRoot returns this, typed as ConstraintLayout because bind casts the passed root to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the invite_wechat_entry ID, the first one bind checks.
   */
  @NonNull
  public final AppCompatImageView inviteWechatEntry;

  /**
   * Reach the views under my_caldelio_view through this nested binding. Its root is the view
   * found under that ID.
   */
  @NonNull
  public final ItemStartChartListSelectBinding myCaldelioView;

  /**
   * A ConstraintLayout Group is looked up by ID like any other child, and a missing one fails bind
   * the same way.
   */
  @NonNull
  public final Group myInfoGroup;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitle1;

  @NonNull
  public final RoundFrameLayout viewTag;

  @NonNull
  public final RoundFrameLayout viewTag1;

  /**
   * Receives the nested binding, not the raw view, so callers never see the my_caldelio_view
   * container except through myCaldelioView.getRoot.
   */
  private ArchiveListTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView inviteWechatEntry,
      @NonNull ItemStartChartListSelectBinding myCaldelioView, @NonNull Group myInfoGroup,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTitle1,
      @NonNull RoundFrameLayout viewTag, @NonNull RoundFrameLayout viewTag1) {
    this.rootView = rootView;
    this.inviteWechatEntry = inviteWechatEntry;
    this.myCaldelioView = myCaldelioView;
    this.myInfoGroup = myInfoGroup;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.viewTag = viewTag;
    this.viewTag1 = viewTag1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchiveListTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchiveListTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.archive_list_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchiveListTopBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the absent view.
      id = R.id.invite_wechat_entry;
      AppCompatImageView inviteWechatEntry = ViewBindings.findChildViewById(rootView, id);
      if (inviteWechatEntry == null) {
        break missingId;
      }

      id = R.id.my_caldelio_view;
      // Typed as plain View because only its presence is checked here; the views inside it are
      // found by the nested binding's own bind.
      View myCaldelioView = ViewBindings.findChildViewById(rootView, id);
      if (myCaldelioView == null) {
        break missingId;
      }
      // Runs before the four remaining lookups, so any exception thrown inside that nested bind
      // leaves this method before my_info_group and the later IDs are checked, and it does not go
      // through the missing-view message below.
      ItemStartChartListSelectBinding binding_myCaldelioView = ItemStartChartListSelectBinding.bind(myCaldelioView);

      id = R.id.my_info_group;
      Group myInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (myInfoGroup == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      AppCompatTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.view_tag;
      RoundFrameLayout viewTag = ViewBindings.findChildViewById(rootView, id);
      if (viewTag == null) {
        break missingId;
      }

      id = R.id.view_tag1;
      RoundFrameLayout viewTag1 = ViewBindings.findChildViewById(rootView, id);
      if (viewTag1 == null) {
        break missingId;
      }

      // Reached only after every lookup and the nested bind have succeeded; the root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ArchiveListTopBinding((ConstraintLayout) rootView, inviteWechatEntry,
          binding_myCaldelioView, myInfoGroup, tvTitle, tvTitle1, viewTag, viewTag1);
    }
    // Example: if view_tag1 is the only absent view, all earlier steps pass, id holds
    // R.id.view_tag1 at the break, and its resource name ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
