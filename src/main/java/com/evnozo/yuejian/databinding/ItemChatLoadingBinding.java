/*
 * Binds the item_chat_loading layout, rooted in a LinearLayout, to fields for its avatar, its
 * retry icon and text, and its progress indicator. The inflate overloads build the tree and
 * delegate to bind. bind looks up the four children in order and throws, naming the first missing
 * id, if any of them is absent.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.evnozo.yuejian.R;
import com.evnozo.yuejian.utils.DotPollingView;

import views.ViewFinder;

public final class ItemChatLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAiAvatar;

  @NonNull
  public final AppCompatImageView ivRetry;

  @NonNull
  public final DotPollingView progress;

  @NonNull
  public final AppCompatTextView tvRetry;

  /**
   * Private, so instances come only from bind, after each view has been confirmed non-null.
   */
  private ItemChatLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAiAvatar, @NonNull AppCompatImageView ivRetry,
      @NonNull DotPollingView progress, @NonNull AppCompatTextView tvRetry) {
    this.rootView = rootView;
    this.ivAiAvatar = ivAiAvatar;
    this.ivRetry = ivRetry;
    this.progress = progress;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the root itself is returned. When attachToParent is true,
    // parent must be non-null, since the view is added to it through addView.
    View root = inflater.inflate(R.layout.item_chat_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLoadingBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the id of the view that was
    // missing. For example, if only iv_retry is absent, the message names iv_retry. A root that is
    // not a LinearLayout passes every lookup but fails at the cast instead.
    missingId: {
      id = R.id.iv_ai_avatar;
      AppCompatImageView ivAiAvatar = ViewFinder.findChildViewById(rootView, id);
      if (ivAiAvatar == null) {
        break missingId;
      }

      id = R.id.iv_retry;
      AppCompatImageView ivRetry = ViewFinder.findChildViewById(rootView, id);
      if (ivRetry == null) {
        break missingId;
      }

      id = R.id.progress;
      DotPollingView progress = ViewFinder.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      AppCompatTextView tvRetry = ViewFinder.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      return new ItemChatLoadingBinding((LinearLayout) rootView, ivAiAvatar, ivRetry, progress,
          tvRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
