/*
 * Gives typed access to the eight child views of the dialog_feedback_notice layout, whose root is
 * a RoundFrameLayout, so callers read them as fields instead of looking up ids. Both inflate
 * overloads end in bind, the only path that builds an instance. bind looks up each id in a fixed
 * order and either hands every view to the private constructor or throws, naming the first id it
 * could not find.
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

import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;

public final class DialogFeedbackNoticeBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final RoundedImageView noticeAvatar;

  @NonNull
  public final AppCompatTextView noticeCount;

  @NonNull
  public final RoundTextView noticeDismiss;

  @NonNull
  public final RoundTextView noticeOriginal;

  @NonNull
  public final RoundTextView noticePrimary;

  @NonNull
  public final RoundTextView noticeReply;

  @NonNull
  public final AppCompatTextView noticeRole;

  @NonNull
  public final RoundTextView noticeTitle;

  /**
   * Private, so bind is the one place instances come from; each argument is stored as given in a
   * final field.
   */
  private DialogFeedbackNoticeBinding(@NonNull RoundFrameLayout rootView,
      @NonNull RoundedImageView noticeAvatar, @NonNull AppCompatTextView noticeCount,
      @NonNull RoundTextView noticeDismiss, @NonNull RoundTextView noticeOriginal,
      @NonNull RoundTextView noticePrimary, @NonNull RoundTextView noticeReply,
      @NonNull AppCompatTextView noticeRole, @NonNull RoundTextView noticeTitle) {
    this.rootView = rootView;
    this.noticeAvatar = noticeAvatar;
    this.noticeCount = noticeCount;
    this.noticeDismiss = noticeDismiss;
    this.noticeOriginal = noticeOriginal;
    this.noticePrimary = noticePrimary;
    this.noticeReply = noticeReply;
    this.noticeRole = noticeRole;
    this.noticeTitle = noticeTitle;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attachToParent is true: the parent only shapes the root's
    // layout params, and attaching happens through addView below. Passing true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_feedback_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackNoticeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view leaves its id for the error below.
    int id;
    // Any null lookup breaks out of this block and skips the return, so the lines after the block
    // run only on failure.
    missingId: {
      id = R.id.notice_avatar;
      RoundedImageView noticeAvatar = ViewFinder.findChildViewById(rootView, id);
      if (noticeAvatar == null) {
        break missingId;
      }

      id = R.id.notice_count;
      AppCompatTextView noticeCount = ViewFinder.findChildViewById(rootView, id);
      if (noticeCount == null) {
        break missingId;
      }

      id = R.id.notice_dismiss;
      RoundTextView noticeDismiss = ViewFinder.findChildViewById(rootView, id);
      if (noticeDismiss == null) {
        break missingId;
      }

      id = R.id.notice_original;
      RoundTextView noticeOriginal = ViewFinder.findChildViewById(rootView, id);
      if (noticeOriginal == null) {
        break missingId;
      }

      id = R.id.notice_primary;
      RoundTextView noticePrimary = ViewFinder.findChildViewById(rootView, id);
      if (noticePrimary == null) {
        break missingId;
      }

      id = R.id.notice_reply;
      RoundTextView noticeReply = ViewFinder.findChildViewById(rootView, id);
      if (noticeReply == null) {
        break missingId;
      }

      id = R.id.notice_role;
      AppCompatTextView noticeRole = ViewFinder.findChildViewById(rootView, id);
      if (noticeRole == null) {
        break missingId;
      }

      id = R.id.notice_title;
      RoundTextView noticeTitle = ViewFinder.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RoundFrameLayout; any other root type throws
      // ClassCastException here, even after all eight children were found.
      return new DialogFeedbackNoticeBinding((RoundFrameLayout) rootView, noticeAvatar, noticeCount,
          noticeDismiss, noticeOriginal, noticePrimary, noticeReply, noticeRole, noticeTitle);
    }
    // getResourceName gives the full package:type/entry name. For example, a missing notice_role
    // yields a message ending in id/notice_role. Only the first missing id in lookup order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
