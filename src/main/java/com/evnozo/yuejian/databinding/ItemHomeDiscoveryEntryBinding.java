/*
 * Binds one discovery row (item_home_discovery_entry): a LinearLayout root holding ivIcon,
 * tvNewBadge and tvText. It can be inflated on its own. ItemHomeDiscoveryBinding also calls bind
 * on each of its five row views, so the same field set describes every row there.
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

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class ItemHomeDiscoveryEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final RoundTextView tvNewBadge;

  @NonNull
  public final AppCompatTextView tvText;

  private ItemHomeDiscoveryEntryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull RoundTextView tvNewBadge,
      @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvNewBadge = tvNewBadge;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDiscoveryEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDiscoveryEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_discovery_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDiscoveryEntryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_icon, tv_new_badge, tv_text. For example, with tv_new_badge
    // missing, id stays R.id.tv_new_badge, the message names that id, and tv_text is never
    // searched.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewFinder.find(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_new_badge;
      RoundTextView tvNewBadge = ViewFinder.find(rootView, id);
      if (tvNewBadge == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AppCompatTextView tvText = ViewFinder.find(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. This also applies to every row view that
      // ItemHomeDiscoveryBinding passes in.
      return new ItemHomeDiscoveryEntryBinding((LinearLayout) rootView, ivIcon, tvNewBadge, tvText);
    }
    // When called from ItemHomeDiscoveryBinding, this exception propagates through the outer bind
    // unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
