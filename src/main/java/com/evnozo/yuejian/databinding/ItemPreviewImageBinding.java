/*
 * Binds the item_preview_image layout, exposing its cover image and two text views as typed
 * fields. inflate passes the inflated root to bind, which resolves iv_cover, tv_card_meaning and
 * tv_card_name in that order. bind throws on the first one that ViewFinder.find returns null for,
 * so only a fully resolved set reaches the private constructor.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;

public final class ItemPreviewImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final AppCompatTextView tvCardMeaning;

  @NonNull
  public final AppCompatTextView tvCardName;

  private ItemPreviewImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivCover, @NonNull AppCompatTextView tvCardMeaning,
      @NonNull AppCompatTextView tvCardName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvCardMeaning = tvCardMeaning;
    this.tvCardName = tvCardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the returned view the layout root that bind expects; a given parent
    // only supplies layout parameters. Attaching happens in the next step, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewImageBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips the return and lands on the error code, with id still holding
    // the id that failed. For example, a layout without tv_card_name passes the first two checks
    // and reports tv_card_name.
    missingId: {
      id = R.id.iv_cover;
      RoundedImageView ivCover = ViewFinder.find(rootView, R.id.iv_cover);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_card_meaning;
      AppCompatTextView tvCardMeaning = ViewFinder.find(rootView, R.id.tv_card_meaning);
      if (tvCardMeaning == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      AppCompatTextView tvCardName = ViewFinder.find(rootView, R.id.tv_card_name);
      if (tvCardName == null) {
        break missingId;
      }

      return new ItemPreviewImageBinding((ConstraintLayout) rootView, ivCover, tvCardMeaning,
          tvCardName);
    }
    // The message carries the resource name of the failed id, so it ends with id/tv_card_meaning
    // when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
