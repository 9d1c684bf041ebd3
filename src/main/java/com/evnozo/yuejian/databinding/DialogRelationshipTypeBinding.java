/*
 * Binds the dialog_relationship_type layout to typed fields for its root and eleven child views.
 * Either inflate overload inflates the layout and hands the root to bind. bind looks up the eleven
 * ids in a fixed order, stops at the first one that yields no view and reports it, and builds the
 * object only when all are present. Callers then reach every view through the final public fields.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class DialogRelationshipTypeBinding implements ViewBinding {
  /**
   * Kept private behind getRoot. It is the inflated root itself, cast in bind, not a child found
   * by id.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btNext;

  /**
   * family, friend, intimacy and other share one container type, and each has a RoundTextView
   * field with the matching tv prefix. bind checks all eight, so none may be absent from the
   * layout.
   */
  @NonNull
  public final RoundConstraintLayout family;

  @NonNull
  public final RoundConstraintLayout friend;

  @NonNull
  public final RoundConstraintLayout intimacy;

  @NonNull
  public final RoundConstraintLayout other;

  @NonNull
  public final RoundTextView tvFamily;

  @NonNull
  public final RoundTextView tvFriend;

  @NonNull
  public final RoundTextView tvIntimacy;

  @NonNull
  public final RoundTextView tvOther;

  @NonNull
  public final RoundTextView tvTitle;

  @NonNull
  public final RoundFrameLayout viewTop;

  /**
   * Only bind calls this, and only once each of the eleven lookups has returned a view.
   */
  private DialogRelationshipTypeBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatTextView btNext, @NonNull RoundConstraintLayout family,
      @NonNull RoundConstraintLayout friend, @NonNull RoundConstraintLayout intimacy,
      @NonNull RoundConstraintLayout other, @NonNull RoundTextView tvFamily,
      @NonNull RoundTextView tvFriend, @NonNull RoundTextView tvIntimacy,
      @NonNull RoundTextView tvOther, @NonNull RoundTextView tvTitle,
      @NonNull RoundFrameLayout viewTop) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.family = family;
    this.friend = friend;
    this.intimacy = intimacy;
    this.other = other;
    this.tvFamily = tvFamily;
    this.tvFriend = tvFriend;
    this.tvIntimacy = tvIntimacy;
    this.tvOther = tvOther;
    this.tvTitle = tvTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRelationshipTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so it carries no container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRelationshipTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the layout root rather than parent, which bind
    // relies on. parent is dereferenced directly when attachToParent is true, so it must not be
    // null then.
    View root = inflater.inflate(R.layout.dialog_relationship_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRelationshipTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The first null lookup breaks here with id still set to that view's id. If bt_next through
    // tv_title are all found but view_top is missing, id is R.id.view_top and only that name goes
    // into the message.
    missingId: {
      id = R.id.bt_next;
      AppCompatTextView btNext = ViewFinder.findChildView(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.family;
      RoundConstraintLayout family = ViewFinder.findChildView(rootView, id);
      if (family == null) {
        break missingId;
      }

      id = R.id.friend;
      RoundConstraintLayout friend = ViewFinder.findChildView(rootView, id);
      if (friend == null) {
        break missingId;
      }

      id = R.id.intimacy;
      RoundConstraintLayout intimacy = ViewFinder.findChildView(rootView, id);
      if (intimacy == null) {
        break missingId;
      }

      id = R.id.other;
      RoundConstraintLayout other = ViewFinder.findChildView(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.tv_family;
      RoundTextView tvFamily = ViewFinder.findChildView(rootView, id);
      if (tvFamily == null) {
        break missingId;
      }

      id = R.id.tv_friend;
      RoundTextView tvFriend = ViewFinder.findChildView(rootView, id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.tv_intimacy;
      RoundTextView tvIntimacy = ViewFinder.findChildView(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.tv_other;
      RoundTextView tvOther = ViewFinder.findChildView(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = ViewFinder.findChildView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_top;
      RoundFrameLayout viewTop = ViewFinder.findChildView(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // All eleven lookups passed. The cast fails with ClassCastException if the view given to
      // bind is not a RoundConstraintLayout.
      return new DialogRelationshipTypeBinding((RoundConstraintLayout) rootView, btNext, family,
          friend, intimacy, other, tvFamily, tvFriend, tvIntimacy, tvOther, tvTitle, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
