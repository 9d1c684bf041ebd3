/*
 * Binds the item_user_center_banner layout. inflate builds the tree and passes its root to bind,
 * which looks up only the image view by ID and otherwise reuses the root. The private rootView_
 * and public rootView fields hold the same ConstraintLayout, and getRoot returns the first.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.evnozo.yuejian.R;

public final class ItemUserCenterBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatImageView ivImage;

  /**
   * Public alias of the root; bind passes the same layout for both this field and rootView_.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private ItemUserCenterBannerBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatImageView ivImage, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.ivImage = ivImage;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemUserCenterBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCenterBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which throws NullPointerException when
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_user_center_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCenterBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivImage;
      AppCompatImageView ivImage = (AppCompatImageView) ViewFinder.findViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // ivImage is the only lookup, so it is the only ID the exception can name; a root that is
      // not a ConstraintLayout fails this cast instead.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new ItemUserCenterBannerBinding(layout, ivImage, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
